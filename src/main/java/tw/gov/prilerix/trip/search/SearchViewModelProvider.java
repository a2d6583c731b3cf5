package tw.gov.prilerix.trip.search;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory for the fragment's SearchViewModel. The fragment passes null for qualifier and
 * parameters.
 */
public final class SearchViewModelProvider extends Lambda implements Function0<SearchViewModel> {
    final ComponentCallbacks callbacks;

    final Function0 parameters;

    final m.a.b.k.a qualifier;


    public SearchViewModelProvider(ComponentCallbacks callbacks, m.a.b.k.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final SearchViewModel invoke() {
        // Looks the view model up by its Kotlin class, using the given qualifier and parameters.
        return (SearchViewModel) m.a.a.b.a.a.a(this.callbacks).c().e(Reflection.getOrCreateKotlinClass(SearchViewModel.class), this.qualifier, this.parameters);
    }
}
