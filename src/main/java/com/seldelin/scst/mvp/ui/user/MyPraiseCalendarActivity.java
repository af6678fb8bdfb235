/*
 * Shows a month-by-month calendar where the user picks one day or a date range, then hands the
 * choice back to the calling screen as start and end timestamp strings. Taps reach onChildClick,
 * which updates startDate and endDate, copies them into the adapter and redraws. The OK button
 * runs submitSelection, which turns the chosen days into day-start and day-end timestamps and
 * finishes.
 */
package com.seldelin.scst.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.layoutmanager.GroupedGridLayoutManager;
import com.seldelin.scst.mvp.bean.CalendarBean;
import com.seldelin.scst.mvp.bean.CalendarGroup;
import com.seldelin.scst.mvp.ui.adapter.CalendarAdapter;
import com.seldelin.scst.mvp.ui.adapter.GroupedAdapter;
import com.seldelin.scst.mvp.ui.base.BaseActivity;

import app.util.CalendarUtils;
import app.util.TimestampUtils;

import holder.ChildViewHolder;

import base.BasePresenter2;

import java.util.List;

public class MyPraiseCalendarActivity extends BaseActivity implements GroupedAdapter.OnChildClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private CalendarAdapter calendarAdapter;
    /**
     * Decides what a valid tap does in onChildClick: true builds a range, false closes the screen.
     */
    private boolean selectingStart = true; // 当前选择的是开始日期
    /**
     * Null until a valid day is tapped; endDate stays null for a single day or while the second
     * day is awaited.
     */
    private CalendarBean startDate = null;
    private CalendarBean endDate = null;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        calendarAdapter = new CalendarAdapter(this);
        // Seven columns, so each calendar row holds a week.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(this, 7, calendarAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(calendarAdapter);
        calendarAdapter.setOnChildClickListener(this);
        loadCalendarData();
    }

    private void loadCalendarData() {
        int monthBeforeCurrent = 36;
        List<CalendarGroup> groups = CalendarUtils.buildCalendarGroups(monthBeforeCurrent);
        calendarAdapter.setGroups(groups);

        // Posted so the scroll runs after the RecyclerView has laid out the new groups; it then
        // shows the last adapter position when the screen opens.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(calendarAdapter.getItemCount()-1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_praise_calendar;
    }

    @Override
    public void onChildClick(GroupedAdapter adapter, ChildViewHolder holder, int groupPosition, int childPosition) {
        CalendarBean bean = calendarAdapter.getCalendarBean(groupPosition, childPosition);
        // Null beans, days marked -1 and future days are ignored, so none of them can become an
        // endpoint.
        if (bean == null || bean.isFuture() || bean.getDay()==-1) {
            //空白位置或者将来的日期，忽略这次点击
        } else {
            //不是空白位置，不是将来的日期

            if (selectingStart) {
                //选择的开始
                if (startDate == null || (startDate!=null&&endDate!=null)) {
                    //刚才没有点过，或者刚才点过的时间结束日期不为空
                    startDate = bean;
                    // A first tap, or a tap after a finished range, starts over: with the 3rd to
                    // the 10th chosen, tapping the 15th gives start 15 and no end.
                    endDate = null;
                    calendarAdapter.setStartDate(startDate);
                    calendarAdapter.setEndDate(endDate);
                    calendarAdapter.notifyDataChanged();
                } else {
                    //刚才点过的时间结束日期为空,即将点击结束日期

                    if (!startDate.equals(bean)){
                        // The second tap completes the range in date order: with start on the
                        // 10th, tapping the 3rd gives start 3 and end 10, and tapping the 20th
                        // gives end 20. Tapping a day equal to the start changes nothing.
                        if (isBefore(bean, startDate)) {
                            endDate = startDate;
                            startDate = bean;
                            calendarAdapter.setStartDate(startDate);
                        } else {
                            endDate = bean;
                        }
                        calendarAdapter.setEndDate(endDate);
                        calendarAdapter.notifyDataChanged();
                    }
                }
            } else {
                // 不在选择日期时，直接关闭
                finish();
            }
        }
    }

    /**
     * Compares year, then month, then day; equal dates give false. For example, 2023-12-31 against
     * 2024-01-01 returns true at the year check.
     */
    private boolean isBefore(CalendarBean a, CalendarBean b) {
        if (a.getYear() != b.getYear()) return a.getYear() < b.getYear();
        if (a.getMonth() != b.getMonth()) return a.getMonth() < b.getMonth();
        return a.getDay() < b.getDay();
    }

    private void submitSelection() {
        // Without a start day, no result is set and the screen stays open.
        if (startDate == null) {
            Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        CalendarBean bean = new CalendarBean();
        String startTime="";
        String endTime = "";
        if (endDate == null) {
            // 单日
            bean.setStartDate(startDate.getTime());
            bean.setEndDate(startDate.getTime());

            // The strings are built without zero padding: year 2024, month 3, day 5 gives
            // 2024年3月5日00时00分00秒. A single day runs from that first second to 23时59分59秒 of the
            // same day.
            startTime = TimestampUtils.parseDateTimeToTimestamp(startDate.getYear() + "年" + startDate.getMonth() + "月" + startDate.getDay() + "日00时00分00秒");

            endTime = TimestampUtils.parseDateTimeToTimestamp(startDate.getYear() + "年" + startDate.getMonth() + "月" + startDate.getDay() + "日23时59分59秒");

        } else {
            //不同一天
            bean.setStartDate(startDate.getTime());
            bean.setEndDate(endDate.getTime());
            // A range runs from the first second of startDate to the last second of endDate, so
            // both end days are included.
            startTime = TimestampUtils.parseDateTimeToTimestamp(startDate.getYear() + "年" + startDate.getMonth() + "月" + startDate.getDay() + "日00时00分00秒");
            endTime = TimestampUtils.parseDateTimeToTimestamp(endDate.getYear() + "年" + endDate.getMonth() + "月" + endDate.getDay() + "日23时59分59秒");

        }

        Intent intent = new Intent();
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        // Both timestamps are returned as the startTime and endTime extras under
        // MyPraiseActivity.RESULT_CALENDAR.
        setResult(MyPraiseActivity.RESULT_CALENDAR,intent);
        Log.e("showTime!!!", startTime+"????"+endTime);

        finish();
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        submitSelection();

    }
}
