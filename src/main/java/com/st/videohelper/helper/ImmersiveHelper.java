package com.st.videohelper.helper;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen window whose content reaches under the status bar.
 */
public class ImmersiveHelper {

    public static void setup(Window window, View root) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
