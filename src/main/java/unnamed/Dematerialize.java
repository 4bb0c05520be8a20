/*
 * Unwraps HTTP responses in an RxJava stream. A successful response passes its body downstream,
 * and any other response becomes an HttpException error. Completion and upstream errors pass
 * through unchanged.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class Dematerialize<T>
        implements Observable.Operator<T, HttpResponse<T>> {
    /**
     * One instance serves every element type, because the operator holds no state, so the
     * unchecked cast in instance() is harmless.
     */
    public static final Dematerialize<Object> instance = new Dematerialize<>();

    @SuppressWarnings("unchecked")
    public static <R> Dematerialize<R> instance() {
        return (Dematerialize<R>) instance;
    }

    @Override
    public Subscriber<? super HttpResponse<T>> call(final Subscriber<? super T> subscriber) {
        // Building the inner subscriber from the downstream one shares its subscription chain, so
        // unsubscribing downstream also stops upstream.
        return new Subscriber<HttpResponse<T>>(subscriber) {

            @Override
            public void onNext(HttpResponse<T> response) {
                if (response.isSuccessful())
                    subscriber.onNext(response.body());
                else
                    subscriber.onError(new HttpException(response));
            }

            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

        };
    }
}
