package base;

/**
 * Contract every screen, fragment and widget view shares. Screens show loading and messages;
 * the home widgets report toasts, errors and load completion. Each implementer overrides what it
 * handles.
 */
public interface BaseView {
    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void showMessage(String msg) {
    }

    default void showToast(String msg) {
    }

    default void showError(String msg) {
    }

    default void onLoadComplete() {
    }
}
