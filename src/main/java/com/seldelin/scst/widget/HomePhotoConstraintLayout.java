/*
 * Constraint layout whose height is forced to 1.1 times a third of the screen width. The value is
 * computed once and cached in static fields that every instance shares.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

public class HomePhotoConstraintLayout extends ConstraintLayout {

    private static int cachedWidth;

    private static int cachedScreenWidth;

    public HomePhotoConstraintLayout(Context context) {
        super(context);
    }

    public HomePhotoConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePhotoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static int computeWidth(Resources res) {
        int screenWidth = res.getDisplayMetrics().widthPixels;
        // Recomputes when nothing is cached yet or the screen width has changed, e.g. after
        // rotation. The integer division runs first: 1000px gives 333, then 333 × 1.1 = 366.
        if (cachedWidth == 0 || cachedScreenWidth != screenWidth) {
            cachedScreenWidth = screenWidth;
            cachedWidth = (int) ((screenWidth / 3) * 1.1f);
        }
        return cachedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height is replaced with an exact size.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(computeWidth(getResources()), View.MeasureSpec.EXACTLY));
    }
}
