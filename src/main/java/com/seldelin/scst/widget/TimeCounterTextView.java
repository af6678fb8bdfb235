/*
 * Shows a days, hours and minutes countdown as six single-digit text views. After setTime supplies
 * the seconds left, start schedules a tick every second on a one-thread executor. Each tick splits
 * the seconds into days, hours and minutes and posts them to a handler on the thread that built
 * the view. The handler writes the digits, calls the show listener at zero and then takes one
 * second off the shared counter, so seconds are counted but never shown.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.scst.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimeCounterTextView extends LinearLayout {

    private Context context;
    private TextView hourTensView;
    private TextView hourUnitView;
    private TextView minTensView;
    private TextView minUnitView;

    private TextView dayTensView;
    private TextView dayUnitView;
    ShowListener showListener;

    /**
     * Span lengths in milliseconds; each product fits in int before widening, a day being
     * 86,400,000.
     */
    long dayMillis = 24 * 60 * 60 * 1000;
    long hourMillis = 60 * 60 * 1000;
    long minuteMillis = 60 * 1000;
    /**
     * Seconds left; volatile because the tick thread reads it while the UI handler decrements it.
     */
    private volatile long remainingSeconds = 0L;
    private boolean finished = true;
    private ScheduledExecutorService executor;

    private Runnable tickRunnable;

    {
        // Runs before each constructor body, so the runnable exists before any tick can be
        // scheduled.
        initTickRunnable();
    }

    /**
     * Builds the runnable at most once; the null check turns the second call from the constructor
     * into a no-op.
     */
    private void initTickRunnable() {
        if (tickRunnable == null) {
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // At zero or below, clamps to zero and shuts the executor down, but still
                    // posts one final all-zero reading below.
                    if (remainingSeconds <= 0) {
                        finished = true;
                        remainingSeconds = 0;
                        if (executor != null && !executor.isShutdown()) {
                            executor.shutdown();
                        }
                    }
                    // Example: 90061 s is 90,061,000 ms, giving 1 day, then 1 hour from the
                    // 3,661,000 ms left, then 1 minute; the last second is dropped.
                    long millis = remainingSeconds * 1000;
                    long day = millis / dayMillis;
                    long hour = (millis % dayMillis) / hourMillis;
                    long minutes = millis % dayMillis % hourMillis / minuteMillis;

                    RemainingTime remainingTime = new RemainingTime();
                    remainingTime.days = day;
                    remainingTime.hours = hour;
                    remainingTime.minutes = minutes;
                    // A what of 1 is the only code the handler acts on.
                    Message msg = uiHandler.obtainMessage(1, remainingTime);
                    uiHandler.sendMessage(msg);
                }
            };
        }
    }

    public long getTime() {
        return remainingSeconds;
    }

    public void start() {
        // Schedules only when no live executor exists, so repeated calls do not stack ticks; the
        // zero initial delay shows the first value at once.
        if(executor == null || executor.isShutdown()) {
            executor = Executors.newScheduledThreadPool(1);
            executor.scheduleAtFixedRate(tickRunnable, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Leaves remainingSeconds as it is, so a later start resumes from the same count.
     */
    public void stop() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * Takes seconds, not milliseconds; call before start so the first tick shows this value.
     */
    public void setTime(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        if(remainingSeconds > 0) {
            finished = false;
        }
    }

    public TimeCounterTextView(Context context) {
        this(context, null);
    }

    public TimeCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_timer, this);
        hourTensView = (TextView) view.findViewById(R.id.tv_hour_decade);
        hourUnitView = (TextView) view.findViewById(R.id.tv_hour_unit);
        minTensView = (TextView) view.findViewById(R.id.tv_min_decade);
        minUnitView = (TextView) view.findViewById(R.id.tv_min_unit);
        dayTensView = (TextView) view.findViewById(R.id.tv_day_decade);
        dayUnitView = (TextView) view.findViewById(R.id.tv_day_unit);

        initTickRunnable();
    }

    public interface ShowListener {
        void onShow();

    }
    public class RemainingTime {
        public long days;
        public long hours;
        public long minutes;
    }
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the view; all view writes and the decrement happen there.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                RemainingTime remainingTime = (RemainingTime)(msg.obj);
                long hourTensNum = remainingTime.hours / 10;
                long hourUnitNum = remainingTime.hours % 10;
                long minTensNum = remainingTime.minutes / 10;
                long minUnitNum = remainingTime.minutes % 10;
                // Days of 100 or more give a multi-digit tens value, so 123 days shows 12 and 3.
                long dayTensNum = remainingTime.days / 10;
                long dayUnitNum = remainingTime.days % 10;
                hourTensView.setText(hourTensNum + "");
                hourUnitView.setText(hourUnitNum + "");
                minTensView.setText(minTensNum + "");
                minUnitView.setText(minUnitNum + "");
                dayTensView.setText(dayTensNum + "");
                dayUnitView.setText(dayUnitNum + "");

                // Fires for the reading the tick sent at zero; the decrement that follows then
                // moves the counter to -1.
                if(showListener != null && remainingSeconds == 0) {
                    showListener.onShow();
                }
                remainingSeconds--;
            }
        }

    };
}
