/*
 * Shows a resend countdown in one text view. startCountdown runs a 120-second CountDownTimer with
 * one-second ticks, and each tick and the finish are sent as messages to a handler, which calls
 * setCountText. That method shows a gray sent message with the seconds left or, for the value
 * 99999, the title text in yellow. The counting flag blocks a second start until the timer
 * finishes or the view is detached.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldelin.scst.R;

public class TimerLayout extends FrameLayout {
    private TextView oneText;
    /**
     * Title shown once the countdown ends or is cut short; replaceable through setOneTextTitle.
     */
    private String oneTextTitle = "重新获取";
    private boolean counting = false;

    private CodeCountdown countdown;
    private TimerHandler handler;

    public TimerLayout(Context context) {
        this(context, null);
    }

    public TimerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_timer_layout, this, true);
        oneText = (TextView) findViewById(R.id.one_text);
        handler = new TimerHandler(this);
    }

    private void applyCountText(TextView textView, int second) {
        String text ;
        // 99999 is the value both the handler and onDetachedFromWindow pass to restore the title.
        if(second == 99999){
            text = oneTextTitle;
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
        } else {
            text = "验证码已发送(" + second + "s)";
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        }
        textView.setText(text);
    }

    public boolean isCounting() {
        return counting;
    }

    public void setCountText(int second) {
        applyCountText(oneText, second);
    }

    public void startCountdown() {
        // A repeated request while counting only plays the shake animation and does not restart
        // the timer.
        if (counting) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
            return;
        }
        if (countdown == null) {
            // Created once and reused; each start begins a fresh 120,000 ms run.
            countdown = new CodeCountdown(1000 * 120, 1000);
        }
        countdown.start();
        counting = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countdown != null) {
            countdown.cancel();
        }
        // Drops queued tick messages so none rewrite the text after detaching.
        handler.removeCallbacksAndMessages(null);
        if (counting) {
            counting = false;
            setCountText(99999);
        }
        super.onDetachedFromWindow();
    }

    class CodeCountdown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval between {@link #onTick(long)} callbacks.
         */
        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(0);
            // Clearing counting here lets the next startCountdown run.
            counting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Message message = new Message();
            message.what = 1;
            // Integer division truncates, so 119,999 ms left shows 119.
            message.arg1 = (int) (millisUntilFinished / 1000);
            handler.sendMessage(message);
        }
    }

    public TextView getOne() {
        return oneText;
    }

    public String getOneTextTitle() {
        return oneTextTitle;
    }

    /**
     * Swaps the view that setCountText writes to; the inflated view stays in the layout.
     */
    public void setOne(TextView one) {
        this.oneText = one;
    }

    public void setOneTextTitle(String oneTextTitle) {
        this.oneTextTitle = oneTextTitle;
    }

    /**
     * Static, so it reaches the layout only through this field; a what of 1 carries seconds in
     * arg1, and any other what restores the title.
     */
    static class TimerHandler extends Handler {
        private TimerLayout layout;

        public TimerHandler(TimerLayout layout) {
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            if (layout == null) {
                return;
            }
            if (msg.what == 1) {
                layout.setCountText(msg.arg1);
            } else {
                layout.setCountText(99999);
            }
        }
    }
}
