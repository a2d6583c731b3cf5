package tw.gov.prilerix.trip.utils;

final class ErrorConsumer<T> implements i.a.q.d_2<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
    }
}
