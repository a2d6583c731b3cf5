package tw.gov.prilerix.trip.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import j.y.d.j_2;

/**
 * Scales the child with the vertical position of a NestedScrollView dependency.
 */
public final class FloatingImageBehavior extends CoordinatorLayout.c<View> {
    public FloatingImageBehavior(
            Context context,
            AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean e(
            CoordinatorLayout parent,
            View child,
            View dependency) {
        j_2.c(parent, "parent");
        j_2.c(child, "child");
        j_2.c(dependency, "dependency");
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean h(
            CoordinatorLayout parent,
            View child,
            View dependency) {
        j_2.c(parent, "parent");
        j_2.c(child, "child");
        j_2.c(dependency, "dependency");
        // Scale is the scroll view's Y over the child's height: Y 150 with height 300 gives 0.5.
        float y = dependency.getY() / (float)child.getHeight();
        // Once Y passes the child's height, the scale stays at its last value instead of growing.
        if(y <= 1) {
            child.setScaleX(y);
            child.setScaleY(y);
        }

        return true;
    }
}
