/*
 * Supplies the search view model on demand. When invoked as a no-argument Kotlin function, it
 * finds the Koin container through the given component callbacks. It then fetches a
 * SearchViewModel from the root scope, passing the stored qualifier and parameter supplier, either
 * of which may be null.
 */
package tw.gov.prilerix.trip.search;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SearchViewModelProvider extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
    final ComponentCallbacks callbacks;

    final Function0 parameters;

    final Qualifier qualifier;


    public SearchViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final SearchViewModel invoke() {
        // Each invoke does a fresh lookup; the fragment's Lazy wrapper is what makes it run once
        // per fragment.
        return (SearchViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(SearchViewModel.class), this.qualifier, this.parameters);
    }
}
