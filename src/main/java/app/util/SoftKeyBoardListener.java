/*
 * Watches the decor view's global layouts, measures the visible window frame each time and
 * compares its height with the last one recorded. A drop of more than 200 pixels is reported as
 * the keyboard shown, a rise of more than 200 as hidden; smaller changes are ignored.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height;
 * the listener gets the keyboard height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    /**
     * Visible height at the last reported change; 0 until the first layout, which only records the
     * baseline.
     */
    private int visibleHeight;

    private SoftKeyBoardListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > 200) {
                listener.onKeyboardShown(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                listener.onKeyboardHidden(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not kept; it lives on through the layout listener, which reads its
        // visibleHeight field.
        new SoftKeyBoardListener(activity, listener);
    }
}
