/*
 * RxJava error handler that ignores every throwable; a single shared instance serves all
 * subscribers.
 */
package tw.gov.prilerix.trip.utils;

final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
