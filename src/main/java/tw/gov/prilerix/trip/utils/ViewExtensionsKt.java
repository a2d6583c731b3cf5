/*
 * Attaches RxBinding-based click and text listeners to views and sets their visibility. Hiding
 * always uses GONE, so a hidden view takes no layout space.
 */
package tw.gov.prilerix.trip.utils;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class ViewExtensionsKt {
    /**
     * Only the first click in each window runs block; errors from the click stream go to
     * ErrorConsumer and are dropped.
     */
    public static final <T extends View> void setThrottledClickListener(final T view, final kotlin.jvm.functions.Function1<? super T, Unit> block) {
        // ignore repeated clicks within 500 ms
        com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public final void accept(Object event) {
                block.invoke(view);
            }
        }, ErrorConsumer.INSTANCE);
    }

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final <T extends TextView> void setOnTextChange(T textView, final kotlin.jvm.functions.Function1<? super String, Unit> block) {
        // textChanges emits the current text as soon as it is subscribed, so block runs once right
        // away and then again on every edit.
        com.jakewharton.rxbinding3.widget.RxTextView.textChanges(textView).doOnNext(new io.reactivex.functions.Consumer<CharSequence>() {
            @Override
            public final void accept(CharSequence charSequence) {
                block.invoke(charSequence.toString());
            }
        }).subscribe();
    }

    public static final void showOrHide(View view, boolean visible) {
        if (!visible) {
            hide(view);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bit 1 of mask marks visible as omitted, so it defaults to true and the view is shown; marker
     * is not read.
     */
    public static void show$default(View view, boolean visible, int mask, Object marker) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        showOrHide(view, visible);
    }
}
