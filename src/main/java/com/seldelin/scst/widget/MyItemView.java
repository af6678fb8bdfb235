/*
 * A settings-style row that inflates a layout holding an icon, a red dot, a title, a hint text and
 * a bottom line, and fills them from XML attributes. The constructor reads the attributes into
 * fields first, then init() inflates the layout and pushes those values into the child views, so
 * the attributes must be read before init runs. The hint and red dot start hidden; showToast
 * reveals them from the stored toastStr and showRedPoint, and resetToast clears them again.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldelin.scst.R;

public class MyItemView extends RelativeLayout {
    private ImageView iconView;
    private TextView pointView;
    private TextView titleView;
    private TextView toastView;
    private TextView bottomLineView;

    private int iconSrc;
    private String titleStr;
    private String toastStr;
    private int toastColor;
    private boolean showRedPoint;
    private boolean showBottomLine;

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attrs the fields keep their Java defaults (0, null, false), and init still
        // applies them to the views.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
            // Attributes are read by position in the styleable array; an absent icon falls back to
            // the message icon resource.
            iconSrc = array.getResourceId(0, R.mipmap.ic_my_message);
            titleStr = array.getString(3);
            toastStr = array.getString(5);
            toastColor = array.getColor(4, getResources().getColor(R.color.jf_record));
            showRedPoint = array.getBoolean(2, false);
            showBottomLine = array.getBoolean(1, false);
            array.recycle();
        }

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_my_item_layout, this);

        iconView = (ImageView) findViewById(R.id.icon_view);
        pointView = (TextView) findViewById(R.id.point_view);
        titleView = (TextView) findViewById(R.id.title_view);
        toastView = (TextView) findViewById(R.id.toast_view);
        bottomLineView = (TextView) findViewById(R.id.bottom_line_view);

        iconView.setImageResource(iconSrc);
        titleView.setText(titleStr);
        toastView.setTextColor(toastColor);
        // The bottom line is fixed at construction; no setter changes it afterwards.
        bottomLineView.setVisibility(showBottomLine ? VISIBLE : GONE);
        // Ending init with resetToast means a new row shows no hint and no dot, even when
        // showRedPoint was true in XML.
        resetToast();
    }

    public void resetToast() {
        toastView.setText("");
        pointView.setVisibility(GONE);
    }

    /**
     * This is where the stored toastStr and showRedPoint take effect, so call it again after
     * setToastStr or setShowRedPoint.
     */
    public void showToast() {
        toastView.setText(toastStr);
        pointView.setVisibility(showRedPoint ? VISIBLE : GONE);
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getPointView() {
        return pointView;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public int getToastColor() {
        return toastColor;
    }

    public String getToastStr() {
        return toastStr;
    }

    public TextView getToastView() {
        return toastView;
    }

    /**
     * The icon, title and colour setters update their view at once, unlike setShowRedPoint and
     * setToastStr.
     */
    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
        this.iconView.setImageResource(iconSrc);
    }

    /**
     * This only stores the flag; the dot changes at the next showToast or resetToast.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        this.titleView.setText(titleStr);
    }

    public void setToastColor(int toastColor) {
        this.toastColor = toastColor;
        this.toastView.setTextColor(toastColor);
    }

    /**
     * This only stores the text; it is shown at the next showToast.
     */
    public void setToastStr(String toastStr) {
        this.toastStr = toastStr;
    }
}
