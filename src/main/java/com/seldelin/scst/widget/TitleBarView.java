/*
 * Builds four children in a RelativeLayout, each 48 dp tall, then copies the layout attributes
 * onto them, so attribute values replace the defaults set while building. The right text and the
 * right image share the right edge. The image is added later, so it lies on top when visible, and
 * it starts hidden. Every setter acts directly on one child view, and they can be called in any
 * order.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldelin.scst.R;

/**
 * Title bar built in code: a back text on the left, the title in the middle, and on the right a
 * text and an image button. The title, right text and right image come from the layout's tb_title,
 * tb_right_text and tb_right_src; what the code sets later wins. From API 23 the activity draws
 * under the status bar, so the bar adds the status bar height on top and takes the status bar
 * colour (see BaseActivity.setStatusBar).
 */
public class TitleBarView extends RelativeLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImg;
    /**
     * Fixed white; getBgColor returns this value.
     */
    private final int bgColor = Color.WHITE;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(bgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The top padding comes on top of the 48 dp rows, so the bar's full height is 48 dp
            // plus the status bar height.
            setPadding(0, getStatusBarHeight(), 0, 0);
        }
        // dp rounds to the nearest pixel: at density 1.5, 48 dp is 72 px and 15 dp is 22.5 + 0.5 =
        // 23 px.
        int height = dp(48);

        leftView = text("返回", Color.parseColor("#333333"), 15);
        leftView.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, lp);

        titleView = text("", Color.parseColor("#333333"), 18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centred on the whole bar, not between the side views.
        lp.addRule(CENTER_HORIZONTAL);
        addView(titleView, lp);

        rightTextView = text("", Color.parseColor("#333333"), 15);
        rightTextView.setPadding(dp(15), 0, dp(15), 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, lp);

        rightImg = new ImageView(context);
        rightImg.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Stays hidden even when tb_right_src sets an image; setRightBtnVisibility shows it.
        rightImg.setVisibility(GONE);
        lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightImg, lp);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            // A missing attribute gives null, which TextView shows as empty text.
            titleView.setText(array.getString(R.styleable.TitleBarView_tb_title));
            rightTextView.setText(array.getString(R.styleable.TitleBarView_tb_right_text));
            // The resource id is 0 when tb_right_src is absent.
            rightImg.setImageResource(array.getResourceId(R.styleable.TitleBarView_tb_right_src, 0));
            // The TypedArray is recycled right after reading, as the framework requires.
            array.recycle();
        }
    }

    private TextView text(String s, int color, int sp) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        return view;
    }

    private int dp(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Takes a string resource id; setTitleRightStr takes the text itself.
     */
    public void setTitleRightText(int resId) {
        rightTextView.setText(resId);
    }

    public void setTitleRightStr(String text) {
        rightTextView.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value; getColor resolves it.
     */
    public void setTitleRightColor(int colorRes) {
        rightTextView.setTextColor(getResources().getColor(colorRes));
    }

    public void setTitleLeftColor(int colorRes) {
        leftView.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
    }

    public void setOnRightTextClickListener(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setOnLeftBtnClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightBtnVisibility(int visibility) {
        rightImg.setVisibility(visibility);
    }

    public void setRightBtnSrc(int resId) {
        rightImg.setImageResource(resId);
    }

    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        rightImg.setOnClickListener(listener);
    }

    public View getRightImg() {
        return rightImg;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name and returns 0 when the lookup
        // finds no id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
