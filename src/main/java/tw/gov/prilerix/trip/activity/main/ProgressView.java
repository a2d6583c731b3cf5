package tw.gov.prilerix.trip.activity.main;

/**
 * Both calls take no arguments, so any navigation bar state lives in the implementer.
 */
public interface ProgressView {
    void showNavigationBar();
    void hideNavigationBar();
}
