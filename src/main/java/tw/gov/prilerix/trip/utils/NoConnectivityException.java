/*
 * Connectivity failure whose getLocalizedMessage always returns the same fixed text, since no
 * message is ever passed in.
 */
package tw.gov.prilerix.trip.utils;

import java.io.IOException;

/**
 * 繼承於 IOException,
 * 使用 Interceptor 來判斷是否有網路連線
 */
public final class NoConnectivityException extends IOException {

    @Override
    public String getLocalizedMessage() {
        return "No connectivity exception";
    }

}
