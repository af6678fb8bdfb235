// Stand-in for HappyBubble's bubble dialog (not served by any registry): shows its content view inside the bubble
// next to the clicked view (below it for BOTTOM, the default), moved by the offsets (in dp), the bubble's pointer
// facing the clicked view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private View content;
    private BubbleLayout bubbleLayout;
    private Position position = Position.BOTTOM;
    private int offsetX;
    private int offsetY;
    private View clickedView;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog addContentView(View view) {
        content = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog setOffsetX(int dp) {
        offsetX = dp;
        return this;
    }

    public BubbleDialog setOffsetY(int dp) {
        offsetY = dp;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        if (content != null && content.getParent() != bubbleLayout) {
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            bubbleLayout.addView(content);
            setContentView(bubbleLayout);
        }
        bubbleLayout.setLook(position == Position.BOTTOM ? Position.TOP : position == Position.TOP ? Position.BOTTOM
                : position == Position.LEFT ? Position.RIGHT : Position.LEFT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (clickedView != null) {
            bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = bubbleLayout.getMeasuredWidth(), h = bubbleLayout.getMeasuredHeight();
            int[] at = new int[2];
            clickedView.getLocationOnScreen(at);
            int cx = at[0] + clickedView.getWidth() / 2, cy = at[1] + clickedView.getHeight() / 2;
            float density = getContext().getResources().getDisplayMetrics().density;
            int x = position == Position.LEFT ? at[0] - w : position == Position.RIGHT ? at[0] + clickedView.getWidth() : cx - w / 2;
            int y = position == Position.TOP ? at[1] - h : position == Position.BOTTOM ? at[1] + clickedView.getHeight() : cy - h / 2;
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = x + (int) (offsetX * density);
            lp.y = y + (int) (offsetY * density);
        }
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        super.show();
    }
}
