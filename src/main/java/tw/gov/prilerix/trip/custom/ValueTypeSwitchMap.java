package tw.gov.prilerix.trip.custom;

/** Maps each value type's ordinal to its switch case number. */
public final class ValueTypeSwitchMap {
	/**
	 * Sized to the full ValueType count; any constant not assigned below keeps 0, which matches
	 * none of the cases 1 to 5.
	 */
	public static final int[] VALUE_TYPE_CASES = new int[StoredValue.ValueType.values().length];
	public static final int[] OTHER_VALUE_TYPE_CASES;

	static {
		VALUE_TYPE_CASES[StoredValue.ValueType.INT.ordinal()] = 1;
		VALUE_TYPE_CASES[StoredValue.ValueType.STRING.ordinal()] = 2;
		VALUE_TYPE_CASES[StoredValue.ValueType.LONG.ordinal()] = 3;
		VALUE_TYPE_CASES[StoredValue.ValueType.DOUBLE.ordinal()] = 4;
		VALUE_TYPE_CASES[StoredValue.ValueType.BOOLEAN.ordinal()] = 5;
		// Filled with the same five values for the same constants, so both tables give identical
		// results for every ordinal.
		OTHER_VALUE_TYPE_CASES = new int[StoredValue.ValueType.values().length];
		OTHER_VALUE_TYPE_CASES[StoredValue.ValueType.INT.ordinal()] = 1;
		OTHER_VALUE_TYPE_CASES[StoredValue.ValueType.STRING.ordinal()] = 2;
		OTHER_VALUE_TYPE_CASES[StoredValue.ValueType.LONG.ordinal()] = 3;
		OTHER_VALUE_TYPE_CASES[StoredValue.ValueType.DOUBLE.ordinal()] = 4;
		OTHER_VALUE_TYPE_CASES[StoredValue.ValueType.BOOLEAN.ordinal()] = 5;
	}
}
