// Stand-in for the Qiyu customer-service SDK's screen helper (not served by any registry).
package com.qiyukf.basesdk.utils.ui;

import android.content.res.Resources;

public class ScreenUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
