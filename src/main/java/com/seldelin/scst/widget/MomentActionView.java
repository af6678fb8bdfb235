/*
 * Container for one moment entry. It inflates the moments action layout and finds the icon, name,
 * read count, temp, expandable content and nine-grid views. It exposes these through getters so
 * callers can fill them in. Each constructor repeats the same inflation and lookups, then hands
 * this view to the nine-grid layout as its root view.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.scst.R;

public class MomentActionView extends ConstraintLayout {
    private ImageView iconView;
    private TextView nameView;
    private TextView readCountView;
    private TextView tempView;
    private ExpandTextView contentView;
    private NineGridLayout nineGridLayout;

    /**
     * All three constructors do the same work, so any change to the inflation or lookups has to be
     * repeated in each one.
     */
    public MomentActionView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.moments_action_layout,this);
        iconView = findViewById(R.id.icon_view);
        nameView = findViewById(R.id.name_view);
        readCountView = findViewById(R.id.read_count_view);
        tempView = findViewById(R.id.temp_view);
        contentView = findViewById(R.id.content_view);
        nineGridLayout = findViewById(R.id.nine_grid_layout);

        // Runs after all children are found and gives the grid the whole entry view, not just the
        // grid itself.
        nineGridLayout.setRootView(this);
    }

    public MomentActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.moments_action_layout,this);
        iconView = findViewById(R.id.icon_view);
        nameView = findViewById(R.id.name_view);
        readCountView = findViewById(R.id.read_count_view);
        tempView = findViewById(R.id.temp_view);
        contentView = findViewById(R.id.content_view);
        nineGridLayout = findViewById(R.id.nine_grid_layout);

        nineGridLayout.setRootView(this);
    }

    public MomentActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.moments_action_layout,this);
        iconView = findViewById(R.id.icon_view);
        nameView = findViewById(R.id.name_view);
        readCountView = findViewById(R.id.read_count_view);
        tempView = findViewById(R.id.temp_view);
        contentView = findViewById(R.id.content_view);
        nineGridLayout = findViewById(R.id.nine_grid_layout);

        nineGridLayout.setRootView(this);
    }

    /**
     * Each getter returns the live child view; callers set content on it directly, and this class
     * keeps no copy of that content.
     */
    public ExpandTextView getContentView() {
        return contentView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public NineGridLayout getNineGridLayout() {
        return nineGridLayout;
    }

    public TextView getReadCountView() {
        return readCountView;
    }

    public TextView getTempView() {
        return tempView;
    }
}
