/*
 * Lays out list items as selectable text chips that wrap onto new lines, with at most one selected
 * at a time. setList creates one TextView per item, styled with shared margins and padding and
 * labelled by the listener. onMeasure places each child left to right, wraps when the next one
 * would pass the width, stores its rectangle under its index, and writes that index into the
 * child's tag. onLayout reads the tag to find the rectangle and onClick reads it to find the item.
 * The listener must be set before setList, because adding items asks it for their text.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelin.scst.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUiUtils;
import app.util.ListUtils;

public class FlowLayout<T> extends ViewGroup implements View.OnClickListener {
    /**
     * Holds one rectangle per child index, rebuilt on each measure and read by onLayout.
     */
    private List<Rect> childRects = new ArrayList<>();
    /**
     * A value of -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    private List<T> items;
    private OnItemSelectListener<T> itemSelectListener;
    /**
     * A single instance shared by every item view, created for the first item together with the
     * padding below.
     */
    private MarginLayoutParams itemLayoutParams;

    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public FlowLayout(Context context) {
        super(context);
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addItemView(T item) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_14));
        textView.setText(itemSelectListener.getItemText(item));
        if (itemLayoutParams == null) {
            initItemLayoutParams();
            initPadding();
        }
        textView.setLayoutParams(itemLayoutParams);
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        textView.setOnClickListener(this);
        addView(textView);
    }

    private void initItemLayoutParams() {
        itemLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.leftMargin = AppUiUtils.dpToPx(8);
        itemLayoutParams.rightMargin = itemLayoutParams.leftMargin;
        itemLayoutParams.bottomMargin = AppUiUtils.dpToPx(16);
    }

    private void initPadding() {
        paddingLeft = paddingRight = AppUiUtils.dpToPx(16);
        paddingTop = paddingBottom = AppUiUtils.dpToPx(8);
    }

    private void setItemViewBg(int selectedIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            if (i == selectedIndex) {
                textView.setBackgroundResource(R.drawable.selector_btn);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                textView.setBackgroundResource(R.drawable.shape_btn_border_gray);
                textView.setTextColor(getResources().getColor(R.color.colorGray6));
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    public void onClick(View view) {
        if (itemSelectListener == null || !(view instanceof TextView)) {
            return;
        }
        int index = (int) ((TextView) view).getTag();
        // Tapping the selected item, or an index with no item, clears the selection and reports
        // null.
        if (index == selectedIndex || index >= items.size()) {
            selectedIndex = -1;
            setItemViewBg(-1);
            itemSelectListener.onItemSelected(null);
        } else {
            selectedIndex = index;
            setItemViewBg(index);
            itemSelectListener.onItemSelected(items.get(selectedIndex));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Relies on onMeasure having tagged this child with its index and filled childRects.
            Rect rect = childRects.get((int) child.getTag());
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the screen width and lets the parent's measure spec limit it. Only the size
        // bits are used for wrapping, while the full value with state goes to
        // setMeasuredDimension.
        int width = getResources().getDisplayMetrics().widthPixels;
        int widthAndState = resolveSizeAndState(width, widthMeasureSpec, 0);
        width = widthAndState & MEASURED_SIZE_MASK;
        int height = 0;
        childRects.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTag(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // Wraps when the child and its side margins would pass the width. With width 300 and
            // chips 100 wide plus 8 on each side, two chips take 232 and a third would need 348.
            // The third therefore starts a new line below the tallest chip so far.
            if (child.getMeasuredWidth() + lineWidth + params.leftMargin + params.rightMargin > width) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            Rect rect = new Rect(params.leftMargin + lineWidth, height + params.topMargin,
                    lineWidth + params.leftMargin + child.getMeasuredWidth(),
                    height + params.topMargin + child.getMeasuredHeight());
            childRects.add(rect);
            lineWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            // The last line is added here. With no children the height stays 0.
            if (i == getChildCount() - 1) {
                height += lineHeight;
            }
        }
        setMeasuredDimension(widthAndState, height);
    }

    /**
     * New item views are added after any existing children. A null or empty list is stored and
     * adds nothing.
     */
    public void setList(List<T> items) {
        this.items = items;
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (T item : items) {
            addItemView(item);
        }
        setItemViewBg(selectedIndex);
    }

    public void setOnItemClickListener(OnItemSelectListener<T> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener<T> {
        String getItemText(T t);

        void onItemSelected(T t);
    }
}
