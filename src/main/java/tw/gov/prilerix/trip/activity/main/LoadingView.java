/*
 * Contract for switching the implementer's visibility with one boolean.
 */
package tw.gov.prilerix.trip.activity.main;

public interface LoadingView {
    void setVisible(boolean isVisible);
}
