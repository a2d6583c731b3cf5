package tw.gov.prilerix.trip.activity.main;

/**
 * Both calls take no arguments, so any progress state lives in the implementer.
 */
public interface ProgressView {
    void showProgress();
    void hideProgress();
}
