/*
 * Contract for reporting an AppError or showing a titled message.
 */
package tw.gov.prilerix.trip.activity.main;

import tw.gov.prilerix.trip.base.AppError;

public interface MainView {
    void showError(AppError error);

    void showDetail(String title, String message);
}
