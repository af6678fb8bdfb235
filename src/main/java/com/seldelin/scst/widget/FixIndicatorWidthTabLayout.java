/*
 * Replaces each tab of a ViewPager-backed tab layout with an inflated view holding a title and an
 * indicator, and keeps the indicator and title colour in step with selection. setupWithViewPager
 * lets the base class build the tabs, then attaches the custom views and registers this layout as
 * its own selection listener. Each custom view carries its TabViewHolder as a tag, which the
 * selection callbacks read back to switch state. The pager is kept so that custom views can be
 * rebuilt when tabs come back without them.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldelin.scst.R;

public class FixIndicatorWidthTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private ViewPager viewPager;

    public FixIndicatorWidthTabLayout(Context context) {
        this(context, null);
    }

    public FixIndicatorWidthTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixIndicatorWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The cast below expects the tag set in setCustomView.
        if (tab == null) {
            return;
        }
        // An adapter refresh rebuilds the tabs without custom views and then selects the current
        // one, so they get theirs again here.
        if (tab.getCustomView() == null) {
            if (viewPager != null && viewPager.getAdapter() != null) {
                setCustomView(viewPager.getAdapter());
            }
            return;
        }
        TabViewHolder holder = (TabViewHolder) tab.getCustomView().getTag();
        holder.select();
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TabViewHolder holder = (TabViewHolder) tab.getCustomView().getTag();
        holder.deselect();
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // This must run first, because the base call creates the tabs that setCustomView fills in.
        super.setupWithViewPager(viewPager, autoRefresh);
        this.viewPager = viewPager;
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        setCustomView(viewPager.getAdapter());
        addOnTabSelectedListener(this);
    }

    private void setCustomView(PagerAdapter pagerAdapter) {
        for (int position = 0; position < pagerAdapter.getCount(); position++) {
            Tab tab = getTabAt(position);
            if (tab == null) {
                continue;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fix_indicator_width_layout, null, false);
            // The adapter must give a non-null page title for every position, since toString is
            // called on it.
            TabViewHolder viewHolder = new TabViewHolder(view, pagerAdapter.getPageTitle(position).toString());
            // Holders start deselected, so only the tab already selected by the base class is
            // switched on here.
            if (position == getSelectedTabPosition()) {
                viewHolder.select();
            }
            view.setTag(viewHolder);
            tab.setCustomView(view);
        }
    }

    /**
     * Binds one tab view's title and indicator. select and deselect are its only state changes.
     */
    private class TabViewHolder {
        TextView titleView;
        TextView indicatorView;

        TabViewHolder(View view, String title) {
            titleView = view.findViewById(R.id.title_view);
            titleView.setText(title);
            indicatorView = view.findViewById(R.id.indicator_view);
            deselect();
        }

        void select() {
            indicatorView.setVisibility(View.VISIBLE);
            titleView.setTextColor(getResources().getColor(R.color.text_blue));
        }

        void deselect() {
            // INVISIBLE keeps the indicator's space, so the title does not shift when selection
            // moves.
            indicatorView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(Color.parseColor("#55616C"));
        }
    }
}
