/*
 * Input-method helpers. One clears the InputMethodManager's references to views of a given
 * context; the other hides the keyboard for a window token through the application context.
 */
package app.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {
    public static void fixInputMethodLeak(Context context) {
        if (context == null) return;

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) return;
        // Each named private field is read by reflection. A field holding a View of this context
        // is set to null, while a View from another context ends the whole loop and leaves later
        // fields as they are. Any reflection failure is only printed before the next name is
        // tried.
        String[] broken = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String work : broken) {
            try {
                Field broke = imm.getClass().getDeclaredField(work);
                if (!broke.isAccessible()) broke.setAccessible(true);
                Object video = broke.get(imm);
                if (video != null && video instanceof View) {
                    if (((View) video).getContext() == context) {
                        broke.set(imm, null);
                    } else {
                        return;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void hideSoftInput(IBinder binder) {
        // A null token does nothing.
        if (binder != null) {
            InputMethodManager imm =
                    (InputMethodManager) AppUiUtils.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }
}
