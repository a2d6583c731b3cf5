/*
 * Keeps a RecyclerView just under an ImageView in a CoordinatorLayout. Any ImageView sibling is
 * the dependency. Whenever it changes, the list's Y is set from the image's bottom edge.
 */
package tw.gov.prilerix.trip.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    public RecyclerViewBehavior(
            Context context,
            AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(
            CoordinatorLayout parent,
            RecyclerView child,
            View dependency) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
        return dependency instanceof ImageView;
    }

    @Override
    public boolean onDependentViewChanged(
            CoordinatorLayout parent,
            RecyclerView child,
            View dependency) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
        // The list overlaps the image by 10px: an image bottom at 400 puts the list top at 390.
        // Returning true tells the CoordinatorLayout that the child's position changed.
        child.setY(dependency.getBottom() - 10);
        return true;
    }
}
