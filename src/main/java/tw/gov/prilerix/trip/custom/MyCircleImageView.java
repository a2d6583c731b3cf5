/*
 * A CardView whose corner radius is recomputed on every measure to half its smaller side, so a
 * square view draws as a circle. Construction reads the MyCircleImageView attributes with
 * MyCircleViewStyle as the default style, and the foreground is set only when circleForeground is
 * present.
 */
package tw.gov.prilerix.trip.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.gov.prilerix.taiwantrip.R;

public final class MyCircleImageView extends CardView {
	public MyCircleImageView(Context context, AttributeSet attrs) {
		// Passes mask 4 through the default-argument constructor, which keeps attrs but replaces
		// defStyleAttr with 0.
		this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
	}

	public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		// The superclass always receives the fixed myCircleImageViewStyle attribute; defStyleAttr
		// only affects reading this view's own attributes.
		super(context, attrs, R.attr.myCircleImageViewStyle);
		Intrinsics.checkParameterIsNotNull(context, "context");
		TypedArray typedArray = context.obtainStyledAttributes(
				attrs, R.styleable.MyCircleImageView, defStyleAttr,
				R.style.MyCircleViewStyle);
		// circleForeground is read as a drawable resource for the foreground; when it is absent, the
		// foreground is left unchanged.
		if (typedArray.hasValue(R.styleable.MyCircleImageView_circleForeground)) {
			int resourceId = typedArray.getResourceId(R.styleable.MyCircleImageView_circleForeground, 0);
			this.setForeground(this.getResources().getDrawable(resourceId));
		}

		typedArray.recycle();
	}

	// Default-argument entry: bits in mask select which arguments fall back to their defaults.
	public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		float width = (float) this.getMeasuredWidth();
		// Example: a measured size of 120x80 gives a radius of 40. Equal sides take the height
		// branch, which gives the same value.
		this.setRadius(width < (float) this.getMeasuredHeight() ? (float) this
				.getMeasuredWidth() / 2.0F : (float) this.getMeasuredHeight() / 2.0F);
	}
}
