/*
 * OkHttp interceptor that fails a call with NoConnectivityException before it is sent, whenever
 * NetworkUtils reports no connection.
 */
package tw.gov.prilerix.trip.utils;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 判斷網路是否有連線
 */
public final class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    public ConnectivityInterceptor(Context mContext) {
        this.context = mContext;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The exception is an IOException, so Retrofit callers receive it as an ordinary network
        // error.
        if (!NetworkUtils.isConnected(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request().newBuilder().build());
    }

}
