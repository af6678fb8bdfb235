/*
 * Message badge area placed under the status bar. It pads its top by the status bar height, then
 * shows a numeric unread count, a plain dot, or neither. setUnReadCount and setUnReadToast both
 * clear the badges before showing one, so the count and the dot never show together.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldelin.scst.R;

public class HomeMsgCountView extends RelativeLayout {

    private TextView countView;
    private TextView pointView;

    public HomeMsgCountView(Context context) {
        this(context, null);
    }

    public HomeMsgCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMsgCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Runs before inflation and adds to whatever top padding the view already has; each later
        // call adds the height again.
        applyStatusBarPadding();
        LayoutInflater.from(getContext()).inflate(R.layout.home_msg_count_layout, this);
        countView = findViewById(R.id.msg_count_tv);
        pointView = findViewById(R.id.msg_point_tv);
    }

    public void hideBadges() {
        countView.setVisibility(GONE);
        pointView.setVisibility(GONE);
    }

    public void applyStatusBarPadding() {
        int statusBarHeight = getStatusBarHeight();
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void showPoint() {
        countView.setVisibility(GONE);
        pointView.setVisibility(VISIBLE);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. A missing resource gives id
        // 0 and a result of 0, so no padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setUnReadCount(int count) {
        hideBadges();
        // Zero and negative counts show nothing. Counts over 99 show "99+", so 150 becomes "99+",
        // while 42 shows "42".
        if (count <= 0) {
            countView.setVisibility(GONE);
        } else if (count > 99) {
            countView.setVisibility(VISIBLE);
            countView.setText("99+");
        } else {
            countView.setVisibility(VISIBLE);
            countView.setText(count + "");
        }
    }

    public void setUnReadToast(boolean haveRead) {
        // True shows only the dot; false hides both badges.
        if (haveRead) {
            showPoint();
        } else {
            hideBadges();
        }
    }
}
