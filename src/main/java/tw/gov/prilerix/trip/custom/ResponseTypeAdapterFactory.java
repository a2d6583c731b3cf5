package tw.gov.prilerix.trip.custom;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Registered on the Gson that reads every reply. The replies are plain JSON objects and lists that
 * Gson's own adapters read, so it declines every type and leaves them to those.
 */
public final class ResponseTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
