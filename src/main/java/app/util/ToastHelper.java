package app.util;

import android.widget.Toast;

import com.seldelin.scst.App;

/**
 * Shows short toasts on the application context, so they do not depend on a screen.
 */
public class ToastHelper {
    public static void showToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        showToast(msg);
    }
}
