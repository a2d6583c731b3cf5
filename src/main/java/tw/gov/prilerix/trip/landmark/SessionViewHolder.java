/*
 * Binds one Session into a landmark list row: its image, its name, a heading chosen by the list
 * type, and a label shown for nearby sessions. A throttled tap on the card asks the
 * SessionController to navigate to a DetailFragment built from the session's section id and the
 * list type.
 */
package tw.gov.prilerix.trip.landmark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.BaseControllerViewHolder;
import tw.gov.prilerix.trip.model2.Session;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.utils.ImageBindingKt;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class SessionViewHolder extends BaseControllerViewHolder<Session, LandmarkAdapter.SessionController> {

    public SessionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Session data, LandmarkAdapter.SessionController controller) {
        ImageView imgSession = (ImageView) itemView.findViewById(R.id.imgSession);
        ImageBindingKt.bindImage(imgSession, data.getImagePath());

        TextView tvSession = (TextView) itemView.findViewById(R.id.tvSession);
        tvSession.setText(data.getName());

        ViewExtensionsKt.setThrottledClickListener((CardView) itemView.findViewById(R.id.cvItem), cardView -> {
            Integer sectionId = data.getSectionId();
            controller.navigateTo(DetailFragment.Companion.newInstance(
                    sectionId == null ? Integer.valueOf(0) : sectionId,
                    getListType()
            ));
            return Unit.INSTANCE;
        });

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        Integer type = getListType();
        Context context;
        int titleRes;
        // List type 1, 2 and 3 pick the attraction, food and stay headings; any other value, null
        // included, falls back to the event heading.
        if (type == null || type.intValue() != 1) {
            if (type == null || type.intValue() != 2) {
                if (type == null || type.intValue() != 3) {
                    context = itemView.getContext();
                    titleRes = R.string.more_event_title;
                } else {
                    context = itemView.getContext();
                    titleRes = R.string.more_stay_title;
                }
            } else {
                context = itemView.getContext();
                titleRes = R.string.more_food_title;
            }
        } else {
            context = itemView.getContext();
            titleRes = R.string.more_attraction_title;
        }
        tvTitle.setText(context.getString(titleRes));

        TextView tvIsAround = (TextView) itemView.findViewById(R.id.tvIsAround);
        Integer isAround = data.getIsAround();
        // The label shows only when isAround is exactly 1; null or any other value hides it.
        ViewExtensionsKt.showOrHide(tvIsAround, isAround != null && isAround.intValue() == 1);
    }
}
