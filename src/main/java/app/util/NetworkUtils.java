/*
 * Network status checks and user-facing error texts, both reading connectivity from the
 * application context's ConnectivityManager.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldelin.scst.App;
import com.seldelin.scst.R;

import app.exception.BusinessException;
import retrofit2.HttpException;

public class NetworkUtils {

    /**
     * 获取网络提示语
     */
    public static String getErrorMessage(Throwable throwable) {
        // Later checks override earlier ones: load_error to start, retry_after when offline, back
        // to load_error for HTTP 403 even when offline, and a BusinessException's own message over
        // everything.
        String msg = AppUiUtils.getStringById(R.string.load_error);
        if (!isNetworkAvailable()) {
            msg = AppUiUtils.getStringById(R.string.retry_after);
        }

        if (throwable instanceof HttpException){
            if (((HttpException)throwable).code() == 403){
                msg= AppUiUtils.getStringById(R.string.load_error);
            }
        }
        if (throwable instanceof BusinessException) {
            msg = throwable.getMessage();
        }
        return msg;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as unavailable.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * 检查网络
     *
     * @return 没有网络返回true
     */
    public static boolean checkNetworkConnected() {

        // The sense is inverted: true means no network, and a toast has been shown; false means
        // connected.
        if (!isNetworkAvailable()) {
            ToastHelper.showToast(App.getAppContext().getString(R.string.internet_error));
            return true;
        }
        return false;
    }

}
