/*
 * Static helpers for Android UI chores: hiding the soft keyboard at once or toggling it after a
 * delay, converting between dp and px with the app's display density, reading screen and status
 * bar metrics, looking up strings, and launching activities. The web launchers pass the address in
 * a "url" extra, plus a "title" extra in one variant. openAdviceItem chooses an item's URL, opens
 * it through startWebActivity, then reports the item id to ApiRequester.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldelin.scst.App;
import com.seldelin.scst.mvp.bean.AdviceItem;

import app.presenter.ApiRequester;

public class AppUiUtils {
    public static Context getAppContext() {
        return App.getAppContext();
    }

    /**
     * HIDE_NOT_ALWAYS lets a keyboard shown with SHOW_FORCED stay up; hideSoftInputFromActivity
     * passes 0 instead.
     */
    public static void hideSoftInputFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInputFromActivity(Activity activity) {
        // peekDecorView gives null before the window's decor view exists, and then nothing is
        // done.
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5 px, and at density 2.0, 10 dp gives 20 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static int getScreenWidth() {
        return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getStringById(int id) {
        return getAppResources().getString(id);
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when
        // it is absent, so the result stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    public static <T extends Context> void startActivity(T context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    public static <T extends Context> void startActivityWithBundle(T context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        // A null bundle launches the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static <T extends Activity> void startActivityAndFinish(T context, Class<?> activity) {
        startActivity(context, activity);
        // finish runs after the new activity has been requested, so the current screen closes only
        // once the next one is on its way.
        context.finish();
    }

    public static <T extends Context> void openAdviceItem(T context, Class<?> activity, AdviceItem item) {
        String url;
        // isLink == 1 selects linkUrl and any other value selects jumpUrl. An empty chosen URL
        // returns before anything is launched or reported, so requestById runs only after a page
        // was opened.
        if (item.getIsLink() == 1) {
            url = item.getLinkUrl();
        } else {
            url = item.getJumpUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startWebActivity(context, activity, url);
        ApiRequester.getInstance().requestById(item.getId());
    }

    public static <T extends Context> void startWebActivity(T context, Class<?> webActivity, String url) {
        // A null or empty URL is ignored; the target activity reads the address from the "url"
        // extra.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, webActivity);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    // type 为 4 时不跳转
    public static <T extends Context> void startWebActivityForType(T context, Class<?> webActivity, int type, String url) {
        if (type == 4) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, webActivity);
        intent.putExtra("url", url);
        // NEW_TASK lets this be called with a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static <T extends Context> void startWebActivityWithTitle(T context, Class<?> webActivity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, webActivity);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void showSoftInputDelayed(Context context) {
        // The Handler binds to the calling thread's Looper, so the caller needs one, normally the
        // main thread. After 500 ms the keyboard is toggled, which shows it when hidden and hides
        // it when showing. The message code 1 is never examined.
        KeyboardToggleHandler handler = new KeyboardToggleHandler(context);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    static class KeyboardToggleHandler extends Handler {
        /**
         * Holds the context until the delayed message has been handled.
         */
        private Context context;

        public KeyboardToggleHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            if (context != null) {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 验证中是否包含无效内容
    public static boolean containsInvalidChar(String text) {
        // Returns true at the first character outside the ranges isValidXmlChar accepts; an empty
        // string returns false.
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!isValidXmlChar(text.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    private static boolean isValidXmlChar(char c) {
        return c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD
                || c >= 0x10000 && c <= 0x10FFFF;
    }

    public static int pxToDp(int px) {
        // Same rounding as dpToPx in reverse: 5 px at density 1.5 gives 3.33 + 0.5, truncated to 3
        // dp.
        return (int) (px / getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
