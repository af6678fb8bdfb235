package response;

import app.util.NetworkUtils;
import callback.ResultCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each event of a request to a ResultCallback; errors arrive as the text from
 * NetworkUtils.getErrorMessage.
 */
public class CallbackObserver<T> implements Observer<T> {
    private final ResultCallback<T> callback;

    public CallbackObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.beforeRequest(d);
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        callback.onError(NetworkUtils.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
