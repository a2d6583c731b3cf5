package tw.gov.prilerix.trip.activity.main;

/**
 * Single-method contract; how the drawer opens is left to each implementer.
 */
public interface Resettable {
    void openDrawer();
}
