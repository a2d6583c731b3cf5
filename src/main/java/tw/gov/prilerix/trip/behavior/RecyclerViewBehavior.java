package tw.gov.prilerix.trip.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import j.y.d.j_2;

/**
 * Keeps the RecyclerView placed just under an ImageView dependency.
 */
public final class RecyclerViewBehavior extends CoordinatorLayout.c<RecyclerView> {
    public RecyclerViewBehavior(
            Context context,
            AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean e(
            CoordinatorLayout parent,
            RecyclerView child,
            View dependency) {
        j_2.c(parent, "parent");
        j_2.c(child, "child");
        j_2.c(dependency, "dependency");
        return dependency instanceof ImageView;
    }

    @Override
    public boolean h(
            CoordinatorLayout parent,
            RecyclerView child,
            View dependency) {
        j_2.c(parent, "parent");
        j_2.c(child, "child");
        j_2.c(dependency, "dependency");
        // The list sits 10 pixels above the image's bottom edge so the two overlap: bottom 400
        // puts the list at Y 390.
        child.setY(dependency.getBottom() - 10);
        return true;
    }
}
