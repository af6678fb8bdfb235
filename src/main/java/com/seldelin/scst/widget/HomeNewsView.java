/*
 * Rotating headline strip: each Timer event from the RxBus moves to the next item's title and
 * replays the text animation, and a tap on the container reports the current index and item. The
 * subscription is made at construction, disposed on detach and remade on reattach, and events are
 * observed on the main thread so the text view is updated there. A touch down pauses rotation
 * until the finger lifts or the gesture is cancelled, and setList restarts from the first item.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.bean.event.Timer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import scheduler.UiSchedulers;

import app.util.ListUtils;
import app.util.RxBus;

public class HomeNewsView<T extends AdviceItem> extends LinearLayout {

    private AutoVerticalScrollTextView scrollTextView;
    private List<T> items;
    private LinearLayout container;
    private Disposable disposable;
    /**
     * Current position in items. The modulo on each tick keeps it in range, and setList resets it
     * to 0.
     */
    private int index;
    private HomeBannerView.OnBannerClickListener<T> clickListener;
    private boolean autoScroll = true;

    public HomeNewsView(Context context) {
        this(context, null);
    }

    public HomeNewsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_news_layout, this);

        container = findViewById(R.id.linear_layout);
        scrollTextView = findViewById(R.id.auto_text_1);
        container.setOnClickListener(this::onContainerClick);
        disposable = RxBus.getInstance().toObservable(Timer.class).observeOn(UiSchedulers.mainThread()).subscribe(this::onTimerTick);
    }

    private void onContainerClick(View v) {
        // Uses the index last shown, so a tap reports the title currently on screen.
        if (clickListener != null && ListUtils.isNotEmpty(items)) {
            clickListener.onItemClick(index, items.get(index));
        }
    }

    private void onTimerTick(Timer timer) throws Exception {
        if (autoScroll && ListUtils.isNotEmpty(items)) {
            int size = items.size();
            // Wraps around: with 3 items, index 2 becomes 3 % 3 = 0.
            index = ++index % size;
            showCurrentItem();
        }
    }

    private void showCurrentItem() {
        if (ListUtils.isNotEmpty(items)) {
            scrollTextView.setText(items.get(index).getTitle());
            scrollTextView.refreshAnimations();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the flag changes here; the event is still dispatched normally, so clicks on the
        // container keep working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                autoScroll = true;
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Creates a new subscription only when none is live, so the one made in initView is not
        // doubled on the first attach.
        if (disposable == null || disposable.isDisposed()) {
            disposable = RxBus.getInstance().toObservable(Timer.class).observeOn(UiSchedulers.mainThread()).subscribe(this::onTimerTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setClickListener(HomeBannerView.OnBannerClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(List<T> list) {
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        this.items = list;
        // Starts from the first title. An empty or null list hides the view and leaves the text as
        // it was.
        index = 0;
        showCurrentItem();
    }
}
