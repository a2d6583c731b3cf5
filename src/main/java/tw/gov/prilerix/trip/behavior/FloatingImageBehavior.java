/*
 * Shrinks a child of a CoordinatorLayout as a NestedScrollView sibling moves toward the top.
 * layoutDependsOn makes any NestedScrollView the dependency. Each time that view changes,
 * onDependentViewChanged sets the child's X and Y scale to the dependency's Y divided by the
 * child's height.
 */
package tw.gov.prilerix.trip.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingImageBehavior extends CoordinatorLayout.Behavior<View> {
    public FloatingImageBehavior(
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
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(
            CoordinatorLayout parent,
            View child,
            View dependency) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
        // Example: a dependency at y=150 with a 300px child gives 0.5. At y=450 the ratio is 1.5
        // and is skipped, so the child keeps its last applied scale rather than growing past full
        // size.
        float scale = dependency.getY() / (float)child.getHeight();
        if(scale <= 1) {
            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        return true;
    }
}
