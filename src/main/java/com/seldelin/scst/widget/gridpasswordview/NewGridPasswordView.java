/*
 * Lays out six TextViews of equal width in a row. setPassword only changes which cells show a dot
 * and never stores the digits.
 */
package com.seldelin.scst.widget.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six bordered cells that only display how many password digits are typed, as dots.
 */
public class NewGridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView[] cells = new TextView[LENGTH];

    public NewGridPasswordView(Context context) {
        this(context, null);
    }

    public NewGridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 48 dp, truncated to whole pixels.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // The stroke is 1 pixel wide at any density, and neighbouring cells each draw their
            // own border.
            border.setStroke(1, Color.parseColor("#DEDEDE"));
            cell.setBackgroundDrawable(border);
            cells[i] = cell;
            // Width 0 with weight 1 gives the six cells equal shares of the row.
            addView(cell, new LayoutParams(0, height, 1));
        }
    }

    public void setPassword(int length) {
        for (int i = 0; i < LENGTH; i++) {
            // A length of 2 puts dots in cells 0 and 1 and clears the rest; 0 or less clears every
            // cell, and 6 or more fills all six.
            cells[i].setText(i < length ? "●" : "");
        }
    }
}
