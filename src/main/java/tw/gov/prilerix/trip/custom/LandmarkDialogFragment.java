/*
 * Shows a full-screen dialog about a landmark, built from a Bundle that Factory.newInstance fills.
 * onCreateDialog reads id, name, summary, stopName and sectionType back out and fills a lazily
 * inflated layout. It wires a go button, which dismisses the dialog and adds a DetailFragment page
 * for that id and section type, and a cancel button, which only dismisses. The block given to the
 * factory is stored and run from onDestroy.
 */
package tw.gov.prilerix.trip.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tw.gov.prilerix.taiwantrip.R;
import tw.gov.prilerix.trip.base.FragmentExtensionsKt;
import tw.gov.prilerix.trip.collection2.DetailFragment;
import tw.gov.prilerix.trip.utils.ViewExtensionsKt;

public final class LandmarkDialogFragment extends DialogFragment  {
	private HashMap cache;
	private Dialog dialog;
	/**
	 * Callback set by the factory and invoked on each onDestroy; when it is null, nothing runs.
	 */
	private Function0<Unit> action;

	private final Lazy dialogView;

	public LandmarkDialogFragment() {
		// The layout is inflated on the first getDialogView call rather than at construction,
		// because getContext is null until the fragment is attached. Later calls return the same
		// view.
		this.dialogView = LazyKt.lazy(() -> LayoutInflater.from(this.getContext())
				.inflate(R.layout.landmark_dialog_fragment, null, false));
	}

	private final View getDialogView() {
		return (View) this.dialogView.getValue();
	}


	@Override
	public Dialog onCreateDialog(
			Bundle savedInstanceState) {
		// Missing arguments fall back to 0 for the ints and to empty strings for the text, so the
		// dialog still builds without a Bundle. getInt also returns 0 for an absent key.
		Bundle arguments = this.getArguments();
		int id = 0;
		if(arguments != null){
			id = arguments.getInt("id");
		}
		arguments = this.getArguments();

		String name = arguments != null ? arguments.getString("name") : null;
		if (name == null) {
			name = "";
		}
		Intrinsics.checkExpressionValueIsNotNull(name, "arguments?.getString(\"name\") ?: \"\"");
		arguments = this.getArguments();
		String summary = arguments != null ? arguments.getString("summary") : null;
		if (summary == null) {
			summary = "";
		}
		Intrinsics.checkExpressionValueIsNotNull(summary, "arguments?.getString(\"summary\") ?: \"\"");
		arguments = this.getArguments();
		String stopName = arguments != null?arguments.getString("stopName"):null;
		if (stopName == null) {
			stopName = "";
		}
		Intrinsics.checkExpressionValueIsNotNull(stopName, "arguments?.getString(\"stopName\") ?: \"\"");
		arguments = this.getArguments();
		int sectionType = 0;
		if(arguments != null){
			sectionType = arguments.getInt("sectionType");
		}

		this.getDialogView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		TextView tvLandmarkName = (TextView) this.getDialogView().findViewById(R.id.tvLandmarkName);
		// A non-empty stopName selects the stop format, which takes both stopName and name.
		// Otherwise only the name goes into the attraction format.
		if (stopName.length() > 0) {
			tvLandmarkName.setText(this.getString(R.string.format_stop, stopName, name));
		} else {
			tvLandmarkName.setText(this.getString(R.string.format_attraction, name));
		}

		TextView tvSummary = (TextView) this.getDialogView().findViewById(R.id.tvSummary);
		tvSummary.setText(summary);

		// Copied into final locals so the click lambdas can capture them.
		final int landmarkId = id;
		final int sectionTypeValue = sectionType;
		ViewExtensionsKt.setThrottledClickListener((Button) this.getDialogView().findViewById(R.id.btnGo), button -> {
			this.dismiss();
			FragmentExtensionsKt.addPage(this, DetailFragment.Companion.newInstance(landmarkId, sectionTypeValue));
			return Unit.INSTANCE;
		});
		ViewExtensionsKt.setThrottledClickListener((Button) this.getDialogView().findViewById(R.id.btnCancel), button -> {
			this.dismiss();
			return Unit.INSTANCE;
		});

		// A detached fragment has no context; in that case a NullPointerException is thrown
		// instead of a dialog being built.
		Context context = this.getContext();
		if (context == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		this.dialog = new Dialog(context);
		// FEATURE_NO_TITLE must be requested before setContentView.
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.setContentView(this.getDialogView());
		Window window = this.dialog.getWindow();
		if (window != null) {
			// Each window call is skipped if getWindow returns null. setLayout with MATCH_PARENT
			// makes the dialog fill the screen in both directions over the dialog_background
			// color.
			int color = this.getResources().getColor(R.color.dialog_background);
			window.setBackgroundDrawable(new ColorDrawable(color));
		}
		window = this.dialog.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		return dialog;
	}


	@Override
	public void onDestroy() {
		// Runs before the superclass teardown and on every destroy of this instance, whether or
		// not a button closed it.
		Function0<Unit> action = this.action;
		if (action != null) {
			action.invoke();
		}

		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
	}

	public void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}

	}


	public final void setAction(Function0<Unit> action) {
		this.action = action;
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * A null id or sectionType is stored as 0, matching the defaults that onCreateDialog reads
		 * back. block must be non-null and becomes the onDestroy callback.
		 */
		public final LandmarkDialogFragment newInstance(Integer id, String name, String summary, String stopName, Integer sectionType, Function0<Unit> block) {
			Intrinsics.checkParameterIsNotNull(block, "block");
			LandmarkDialogFragment landmarkDialogFragment = new LandmarkDialogFragment();
			Bundle args = new Bundle();
			args.putInt("id", id != null ? (int)id : 0);
			args.putString("name", name);
			args.putString("summary", summary);
			args.putString("stopName", stopName);
			args.putInt("sectionType", sectionType != null? (int) sectionType : 0);
			landmarkDialogFragment.setArguments(args);
			landmarkDialogFragment.setAction(block);
			return landmarkDialogFragment;
		}
	}


	/**
	 * Shared factory instance; the null marker only selects the public constructor.
	 */
	public static final LandmarkDialogFragment.Factory FACTORY = new LandmarkDialogFragment.Factory((DefaultConstructorMarker)null);
}
