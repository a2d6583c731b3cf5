package tw.gov.prilerix.trip.activity.main;

/**
 * Single-method contract; what reset restores is left to each implementer.
 */
public interface Resettable {
    void reset();
}
