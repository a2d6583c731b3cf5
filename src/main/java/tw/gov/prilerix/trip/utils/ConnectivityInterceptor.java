package tw.gov.prilerix.trip.utils;

import android.content.Context;

import java.io.IOException;

import k.f0;
import k.x;

/**
 * 判斷網路是否有連線
 */
public final class ConnectivityInterceptor implements x {

    private final Context context;

    public ConnectivityInterceptor(Context mContext) {
        this.context = mContext;
    }

    @Override
    public f0 a(x.a chain) throws IOException {
        if (!NetworkUtils.isConnected(context)) {
            throw new NoConnectivityException();
        }
        return chain.f(chain.b().i().a());
    }

}
