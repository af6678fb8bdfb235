/*
 * A compact option entry with an icon, a text and a dot badge, built from XML attributes in the
 * constructor and then inflated and bound in init(). The dot always starts hidden and is switched
 * only through showPoint and hidePoint.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;

public class MyOptView extends ConstraintLayout {
    private ImageView iconView;
    private TextView contentView;
    private TextView pointView;

    private int iconSrc;
    private String contentStr;

    public MyOptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Reuses the MyItemView attribute set, so index 0 is the icon and index 3 is the text,
            // the same as in MyItemView.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
            iconSrc = array.getResourceId(0, R.mipmap.ic_my_message);
            contentStr = array.getString(3);
            array.recycle();
        }

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_my_opt_layout, this);
        iconView = (ImageView) findViewById(R.id.opt_icon_view);
        contentView = (TextView) findViewById(R.id.opt_content_view);
        pointView = (TextView) findViewById(R.id.opt_point_view);
        pointView.setVisibility(GONE);

        iconView.setImageResource(iconSrc);
        contentView.setText(contentStr);
        // The dot is only shown by an explicit showPoint call.
        hidePoint();
    }

    public void hidePoint() {
        pointView.setVisibility(GONE);
    }

    public void showPoint() {
        pointView.setVisibility(VISIBLE);
    }

}
