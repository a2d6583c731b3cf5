package tw.gov.prilerix.trip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class NameMatchKt {
	/** Returns whether any language variant of the name equals the given text. */
	public static final boolean matches(Travel.Name name, String text) {
		// A null or empty text, or a null name, gives false before any language variant is
		// looked at.
		return !((text == null || text.length() == 0) ||
				(name == null
						|| !Intrinsics.areEqual(name.getZh(), text)
						&& !Intrinsics.areEqual(name.getJa(), text)
						&& !Intrinsics.areEqual(name.getEn(), text)));
	}
}
