/*
 * Wraps one PopupWindow, given a transparent background, behind chainable setters. setLayout must
 * run before findViewById or getViewById, which use the inflated content view.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow from a layout and then stands for it: look up its views, show it under an
 * anchor and dismiss it.
 */
public class PopupBuilder {
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Null until setLayout inflates a layout; each later setLayout replaces it.
     */
    private View contentView;

    public PopupBuilder(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public PopupBuilder setLayout(int layoutRes) {
        // Inflated with a null parent, so the root's layout width and height attributes are not
        // applied; the size comes from setWidth and setHeight.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        popupWindow.setContentView(contentView);
        return this;
    }

    public PopupBuilder setContentView(int layoutRes) {
        return setLayout(layoutRes);
    }

    public PopupBuilder setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    public PopupBuilder setHeight(int height) {
        popupWindow.setHeight(height);
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    /**
     * build and create do nothing but return this; every setter already acts on the window
     * directly.
     */
    public PopupBuilder build() {
        return this;
    }

    public PopupBuilder create() {
        return this;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getViewById(int id) {
        return findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        // Shows below the anchor's bottom-left corner with no offset.
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
