package base;

/**
 * What BaseActivity and BaseFragment call on the presenter of a screen.
 */
public interface BasePresenter2<V> {
    void attachView(V view);

    void onCreate();

    void onDestroy();
}
