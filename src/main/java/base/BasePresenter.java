package base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the requests in flight; onDestroy cancels them and drops the view.
 */
public abstract class BasePresenter<V, T> implements BasePresenter2<V> {
    protected V view;
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected CompositeDisposable compositeDisposable = disposables;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public void attach(V view) {
        attachView(view);
    }

    public V getView() {
        return view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
