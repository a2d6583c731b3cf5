package tw.gov.prilerix.trip.utils;

import android.view.View;
import android.widget.TextView;

import j.r;

import java.util.concurrent.TimeUnit;

public final class ViewExtensionsKt {
    public static final <T extends View> void click(final T view, final j.y.c.l_2<? super T, r> block) {
        // ignore repeated clicks within 500 ms
        g.c.a.c.a.a(view).F(500L, TimeUnit.MILLISECONDS).B(new i.a.q.d_2<Object>() {
            @Override
            public final void a(Object event) {
                block.d(view);
            }
        }, ErrorConsumer.INSTANCE);
    }

    public static final void hide(View view) {
        view.setVisibility(8);
    }

    public static final void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? 0 : 8);
    }

    public static final <T extends TextView> void onTextChange(T textView, final j.y.c.l_2<? super String, r> block) {
        g.c.a.d.a.a(textView).m(new i.a.q.d_2<CharSequence>() {
            @Override
            public final void a(CharSequence charSequence) {
                block.d(charSequence.toString());
            }
        }).z();
    }

    public static final void show(View view, boolean visible) {
        if (!visible) {
            hide(view);
        } else {
            view.setVisibility(0);
        }
    }

    public static void show$default(View view, boolean visible, int mask, Object marker) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        show(view, visible);
    }
}
