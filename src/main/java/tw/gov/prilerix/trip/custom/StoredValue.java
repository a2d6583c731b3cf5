package tw.gov.prilerix.trip.custom;

/**
 * A value kept in the preferences, by the type it is kept as (ValueTypeSwitchMap numbers them in
 * this order).
 */
public final class StoredValue {
    public enum ValueType {
        INT, STRING, LONG, DOUBLE, BOOLEAN
    }
}
