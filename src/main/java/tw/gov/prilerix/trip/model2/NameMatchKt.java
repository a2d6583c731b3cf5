package tw.gov.prilerix.trip.model2;

import j.y.d.j_2;

public final class NameMatchKt {
	/** Returns whether any language variant of the name equals the given text. */
	public static final boolean matches(NameResponse.Name name, String compare2) {
		// A null or empty compare2, or a null name, gives false before any language variant is
		// looked at.
		return !((compare2 == null || compare2.length() == 0) ||
				(name == null
						|| !j_2.a(name.getZh(), compare2)
						&& !j_2.a(name.getJa(), compare2)
						&& !j_2.a(name.getEn(), compare2)));
	}
}
