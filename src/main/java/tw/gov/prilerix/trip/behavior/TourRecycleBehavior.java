/*
 * Slides and fades a child of a CoordinatorLayout as a RecyclerView sibling moves. Any
 * RecyclerView is the dependency. On each change, the child is moved up by the gap between its
 * height and the dependency's Y, then 100px down. Its alpha becomes the dependency's Y over the
 * child's height minus 100.
 */
package tw.gov.prilerix.trip.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TourRecycleBehavior extends CoordinatorLayout.Behavior<View> {
    private int offset;

    public TourRecycleBehavior(
            Context context,
            AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(
            CoordinatorLayout parent,
            View child,
            View dependency) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(
            CoordinatorLayout parent,
            View child,
            View dependency) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
        if (offset == 0) {
            offset = (int) dependency.getY() - child.getHeight();
        }



        // Example: with a child height of 400 and the dependency at y=300, translation is
        // -(400-300)+100 = 0 and alpha is 300/300 = 1. At y=150, translation is -150 and alpha is
        // 0.5.
        child.setTranslationY(-( child.getHeight()-dependency.getY())+100);
        child.setAlpha(dependency.getY()/(child.getHeight()-100));
        return true;
    }
}
