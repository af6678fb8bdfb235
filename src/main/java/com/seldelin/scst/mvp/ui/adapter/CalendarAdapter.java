/*
 * Shows calendar months as groups, each with a title header and one cell per CalendarBean, using
 * the grouped base adapter's layout and bind callbacks. The selection kept in startDate and
 * endDate decides which cells are filled with the main color. With only a start, just that date is
 * filled; with both, every date between them, inclusive. The date setters do not refresh the view,
 * so callers trigger a rebind after changing them.
 */
package com.seldelin.scst.mvp.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.CalendarBean;
import com.seldelin.scst.mvp.bean.CalendarGroup;

import app.util.CalendarUtils;

import holder.ChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends GroupedAdapter {

    /**
     * Starts as an empty list so group counts are zero before setGroups is called.
     */
    private List<CalendarGroup> groups;
    private CalendarBean startDate = null;
    private CalendarBean endDate = null;

    public CalendarAdapter(Context context) {
        super(context);
        groups = new ArrayList<>();
    }

    /**
     * Replaces the groups by reference and refreshes through the base adapter.
     */
    public void setGroups(List<CalendarGroup> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int group) {
        return groups.get(group).getCalendarBeanList().size();
    }

    @Override
    public boolean hasFooter(int group) {
        return false;
    }

    /**
     * Every group gets a header showing its title and none gets a footer, which is why
     * getFooterLayout can return 0.
     */
    @Override
    public boolean hasHeader(int group) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(ChildViewHolder holder, int group) {
        TextView textView = (TextView) holder.getView(R.id.tv_title);
        textView.setText(groups.get(group).getTitle());
    }

    @Override
    public void onBindFooterViewHolder(ChildViewHolder holder, int group) {
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int group, int child) {
        CalendarBean bean = groups.get(group).getCalendarBeanList().get(child);
        ConstraintLayout l = (ConstraintLayout) holder.getView(R.id.item_layout);
        TextView tv_positon = (TextView) holder.getView(R.id.tv_position);
        View tv_date = holder.getView(R.id.tv_date);
        // Each cell is reset first (date hidden, transparent background) because holders are
        // recycled and may still carry a previous selection.
        tv_date.setVisibility(View.GONE);
        l.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // A day of -1 marks a padding cell with no date; it gets empty text and is skipped by the
        // selection check below.
        if (bean.getDay() != -1) {
            if (bean.isToday()) {
                tv_positon.setText("今");
            } else {
                tv_positon.setText(String.valueOf(bean.getDay()));
            }
        } else {
            tv_positon.setText("");
        }
        // Text is gray for future days, the main color for today and the title color otherwise; a
        // selected cell later overrides this with white.
        if (bean.isFuture()) {
            tv_positon.setTextColor(context.getResources().getColor(R.color.text_gray));
        } else if (bean.isToday()) {
            tv_positon.setTextColor(context.getResources().getColor(R.color.calendar_main_color));
        } else {
            tv_positon.setTextColor(context.getResources().getColor(R.color.text_title));
        }

        if (bean.getDay() != -1) {
            if (getStartDate() != null) {
                // With only a start chosen, just the cell on the same date as the start is
                // highlighted.
                if (getEndDate() == null) {
                    if (CalendarUtils.isSameDate(bean.getTime(), getStartDate().getTime())) {
                        l.setBackgroundColor(context.getResources().getColor(R.color.calendar_main_color));
                        tv_positon.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                } else {
                    // With both ends chosen, cells before the start or after the end keep the
                    // reset look and all others are highlighted; e.g. start 3 and end 5 fill 3, 4
                    // and 5.
                    if (CalendarUtils.isDateBefore(bean.getTime(), getStartDate().getTime()) || CalendarUtils.isDateAfter(bean.getTime(), getEndDate().getTime())) {

                    } else {
                        l.setBackgroundColor(context.getResources().getColor(R.color.calendar_main_color));
                        tv_positon.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                }

            } else {
                // No start means no selection, so the background stays transparent.
                l.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

        }
    }

    @Override
    public int getHeaderLayout(int groupType) {
        return R.layout.item_calendar_head_layout;
    }

    @Override
    public int getChildLayout(int childType) {
        return R.layout.item_calendar_layout;
    }

    @Override
    public int getFooterLayout(int group) {
        return 0;
    }

    public CalendarBean getStartDate() {
        return startDate;
    }

    public void setStartDate(CalendarBean startDate) {
        this.startDate = startDate;
    }

    public CalendarBean getEndDate() {
        return endDate;
    }

    public void setEndDate(CalendarBean endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns null instead of throwing when either index is out of range, after printing the stack
     * trace.
     */
    public CalendarBean getCalendarBean(int groupPosition, int childPosition) {
        try {
            return groups.get(groupPosition).getCalendarBeanList().get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
