/*
 * Raises an activity window's brightness to full and later puts the saved value back.
 */
package app.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 工具类--屏幕亮度
 */
public class ScreenBrightnessUtils {

    /**
     * One static slot serves all activities: maximizeBrightness must run before restoreBrightness,
     * and a second maximize overwrites the value saved by the first.
     */
    private static float originalBrightness;

    /**
     * 恢复亮度
     */
    public static void restoreBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = originalBrightness;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置屏幕亮度最亮
     */
    public static void maximizeBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        originalBrightness = lp.screenBrightness;
        lp.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
