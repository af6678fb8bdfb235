package callback;

import io.reactivex.disposables.Disposable;

/**
 * Receives the outcome of one request: beforeRequest when it is subscribed, then either onSuccess
 * with the payload or onError with a message ready to show.
 */
public interface ResultCallback<T> {
    void beforeRequest(Disposable d);

    void onSuccess(T t);

    void onError(String msg);
}
