/*
 * Full-width bottom popup menu built in code as a vertical white column: optional grey title, one
 * 50dp row per text, then a cancel row. Row taps go through the overridable onItemClick, which
 * subclasses can replace instead of passing a listener, and every row tap or the cancel row closes
 * the popup.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom menu: an optional title, one row per text (with its icon when icons are given) and a
 * cancel row. A tap on a row goes to the listener with the row's index, then the menu closes.
 */
public class MediaPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May be null, in which case taps reach only an overriding onItemClick.
     */
    private final OnItemClickListener listener;

    public MediaPopupWindow(Activity activity, OnItemClickListener listener, View root, List<String> texts,
                            List<Integer> icons, String title) {
        super(activity);
        this.listener = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(activity, title);
            titleView.setTextColor(Color.parseColor("#999999"));
            layout.addView(titleView);
        }
        for (int i = 0; i < texts.size(); i++) {
            TextView item = row(activity, texts.get(i));
            // Icons are matched by index; with three texts and one icon only the first row gets
            // one.
            if (icons != null && i < icons.size()) {
                item.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
                item.setCompoundDrawablePadding(dp(activity, 10));
            }
            // Copies the loop index so each lambda reports its own row.
            final int position = i;
            item.setOnClickListener(v -> {
                // Forwards before dismiss so the handler runs while the popup is still showing;
                // dismiss then fires any dismiss listener.
                onItemClick(v, position);
                dismiss();
            });
            layout.addView(item);
        }
        TextView cancel = row(activity, "取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void onItemClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    private static TextView row(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50)));
        return view;
    }

    private static int dp(Activity activity, int dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, rounded to 28.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
