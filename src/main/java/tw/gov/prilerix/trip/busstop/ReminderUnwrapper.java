/*
 * Applied through its shared INSTANCE in the flatMap of loadReminders. A response with a non-2xx
 * status ends that stream with an error, which the subscriber there turns into a NetworkError with
 * a reload retry.
 */
package tw.gov.prilerix.trip.busstop;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import tw.gov.prilerix.trip.model2.ReminderResponse;

// Emits the body of a successful response, otherwise an error.
final class ReminderUnwrapper<T, R> implements Function {
    public static final ReminderUnwrapper INSTANCE = new ReminderUnwrapper<>();

    public final Flowable<ReminderResponse> apply(Response<ReminderResponse> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isSuccessful() ? Flowable.just(it.body()) : Flowable.error(new Exception(""));
    }

    @Override
    public Object apply(Object value) {
        return apply((Response) value);
    }
}
