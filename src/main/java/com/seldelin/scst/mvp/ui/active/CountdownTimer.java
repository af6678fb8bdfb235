/*
 * Counts down to an end time given in epoch seconds and reports each tick to a callback, both as
 * split fields and as formatted text. startTicking works out the seconds left and picks a
 * one-second interval under an hour, otherwise a one-minute interval. Each emission recomputes the
 * seconds left and switches an hour-plus countdown to one-second ticks once it drops below 3600.
 * The formatted string passes through RxTransformers.defaultTransformer to dispatchText. An empty
 * string means time is up: the timer is cancelled and onFinish is called. start resets any earlier
 * run first, so one instance drives one countdown at a time.
 */
package com.seldelin.scst.mvp.ui.active;

import android.text.TextUtils;

import rx.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CountdownTimer{

    /**
     * Epoch seconds, compared with currentTimeMillis divided by 1000.
     */
    private long endTime;

    private long remainingSeconds;

    /**
     * Written by formatRemaining and read by dispatchText, so they describe the most recently
     * formatted value.
     */
    private int days,hours,minutes,seconds;

    private CountdownCallback callback;

    private Disposable timerDisposable;

    /**
     * True while the current subscription ticks once per minute.
     */
    private boolean perMinute;

    public void cancelTimer(){
        if(timerDisposable != null){
            if(!timerDisposable.isDisposed()){
                timerDisposable.dispose();
            }
        }
    }

    public void reset(){
        cancelTimer();
        // The callback is cleared so that any later emission reaches no callback.
        this.callback = null;
    }

    public void start(long endTime, CountdownCallback callback){
        reset();
        setEndTime(endTime);
        setCallback(callback);
        startTicking();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    public void startTicking(){
        // Example: 5400 seconds left selects minute ticks, while 1800 selects second ticks.
        remainingSeconds = (endTime - (System.currentTimeMillis()/1000));
        //剩余时间在1个小时内,每秒执行
        Observable<Long> observable;
        perMinute = remainingSeconds >= 3600;
        if(remainingSeconds < 3600){
            // An initial delay of 0 makes the first tick arrive at once.
            observable = Observable.interval(0,1, TimeUnit.SECONDS);
        }else {
            //剩余时间大于1个小时,每分钟执行
            observable = Observable.interval(0,1,TimeUnit.MINUTES);
        }
        timerDisposable = observable.map(aLong -> updateRemaining(aLong))
            .compose(RxTransformers.defaultTransformer())
            .subscribe(s -> dispatchText(s));
    }

    private String updateRemaining(Long aLong) throws Exception {
        remainingSeconds = (endTime - (System.currentTimeMillis()/1000));
        //是否大于1个小时,每次到3600时都要重新订阅一次
        if(perMinute && remainingSeconds < 3600){
            cancelTimer();
            startTicking();
        }
        return formatRemaining(remainingSeconds);
    }

    private void dispatchText(String text)throws Exception{
        if (callback != null) {
            if (TextUtils.isEmpty(text)) {
                cancelTimer();
                callback.onFinish();
            } else {
                callback.onTick(days, hours, minutes, seconds, text);
            }
        }
    }

    private String formatRemaining(long remainingSeconds){
        // Zero or a negative value yields the empty string, which is the finish signal.
        if(remainingSeconds <= 0){
            return "";
        }
        long remainingMinutes = remainingSeconds/60;
        // Example: 3599 seconds gives 59 minutes 59 seconds, shown as 59分59秒.
        if(remainingMinutes < 60){
            days = 0;
            hours = 0;
            minutes = (int)remainingMinutes;
            seconds = (int)(remainingSeconds % 60);
            return String.format(Locale.CHINA, "%02d分%02d秒",minutes,seconds);
        }
        long remainingHours = remainingMinutes/60;
        // Example: 5400 seconds gives 90 minutes, so 1 hour and 30 minutes, shown as 01时30分;
        // seconds are dropped.
        if(remainingHours < 24){
            days = 0;
            hours = (int)remainingHours;
            minutes = (int)remainingMinutes % 60;
            seconds = 0;
            return String.format(Locale.CHINA, "%02d时%02d分",hours,minutes);
        }
        // Example: 90000 seconds gives 25 hours, so 1 day, 1 hour and 0 minutes.
        days = (int)(remainingHours/24);
        hours = (int)remainingHours % 24;
        minutes = (int)remainingMinutes % 60;
        seconds = 0;
        return String.format(Locale.CHINA, "%s天%02d时%02d分",days,hours,minutes);
    }

    public interface CountdownCallback{
        void onTick(int days,int hours,int minutes,int seconds, String remainingText);
        void onFinish();
    }
}
