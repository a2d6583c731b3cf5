package tw.gov.prilerix.trip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class NameMatchKt {
	/** Returns whether any language variant of the name equals the given text. */
	public static final boolean matches(Travel.Name name, String compare2) {
		// A null or empty compare2, or a null name, gives false before any language variant is
		// looked at.
		return !((compare2 == null || compare2.length() == 0) ||
				(name == null
						|| !Intrinsics.areEqual(name.getZh(), compare2)
						&& !Intrinsics.areEqual(name.getJa(), compare2)
						&& !Intrinsics.areEqual(name.getEn(), compare2)));
	}
}
