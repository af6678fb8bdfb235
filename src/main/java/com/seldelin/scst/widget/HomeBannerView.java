/*
 * A looping image banner. It loads AdviceItem data through a presenter in banner mode, shows one
 * image page per item in a ViewPager with an indicator image per item, and advances pages on RxBus
 * Timer events. The page list wraps the real pages with a copy of the last item in front and a
 * copy of the first at the end. When a scroll settles on a copy, the pager jumps to the matching
 * real page without animation, so the banner seems endless. The page callbacks read indicatorViews
 * and items, which only resetBanner fills, and touches pause and resume auto-play.
 */
package com.seldelin.scst.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.bean.event.Timer;

import app.presenter.AdviceListPresenter;
import app.ui.view.AdviceListView;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.RxBus;
import network.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerView<T> extends LinearLayout implements ViewPager.OnPageChangeListener, AdviceListView {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<T> items;
    private List<ImageView> indicatorViews;
    private int indicatorSelectedRes = R.drawable.point_select;
    private int indicatorUnselectedRes = R.drawable.point_unselect;
    private BannerPagerAdapter pagerAdapter;
    private OnBannerSelectListener<T> selectListener;
    private OnBannerClickListener<T> clickListener;
    private AdviceListPresenter presenter;
    private int pageIndex = 1;

    /**
     * The adapter position of the current page, counting the leading copy, so the first real page
     * is 1.
     */
    private int currentPage;
    /**
     * Each page item is treated as an AdviceItem and shown by loading its image into a
     * centre-cropped ImageView.
     */
    private BannerImageLoader<AdviceItem> imageLoader = new BannerImageLoader<AdviceItem>() {
        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void displayImage(Context context, AdviceItem path, ImageView imageView) {
            ImageLoader.loadDefaultImage(imageView, path.getImg());
        }
    };
    private TextView textView;
    private Disposable timerDisposable;
    private boolean autoPlay;

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_banner_layout, this);
        indicatorLayout = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.image_page);
        textView = findViewById(R.id.text_view);
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        presenter = new AdviceListPresenter(AppComponent.getInstance().getApiService());
        presenter.setBannerMode(true);
        presenter.attachView(this);
        // Auto-advance is driven by Timer events posted on RxBus and handled on the main thread.
        // The subscription is made here, disposed when the view is detached and made again when it
        // is attached.
        timerDisposable = RxBus.getDefault().toObservable(Timer.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerTick);
    }

    private void onImageClick(Object entity, View view) {
        if (clickListener != null) {
            // The position is -1 on every call from createPageView, and the item is the one the
            // page was built from.
            clickListener.onItemClick(-1, (T) entity);
        }
    }

    private void onTimerTick(Timer timer) throws Exception {
        if (autoPlay) {
            if (pagerAdapter.getCount() > 0) {
                // Moves one page right with animation, wrapping modulo the page count, and
                // onPageScrolled then resolves landing on the trailing copy. With three items the
                // count is 5, so from page 3 the next tick goes to 4, the copy of the first item.
                viewPager.setCurrentItem((currentPage + 1) % pagerAdapter.getCount(), true);
            }
        }
    }

    private ImageView createPageView(T path) {
        ImageView view = imageLoader.createImageView(getContext());
        imageLoader.displayImage(getContext(), (AdviceItem) path, view);
        view.setOnClickListener(v -> onImageClick(path, v));
        return view;
    }

    private void setIndicatorResource(int page) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == page) {
                indicatorViews.get(i).setImageResource(indicatorSelectedRes);
            } else {
                indicatorViews.get(i).setImageResource(indicatorUnselectedRes);
            }
        }
        if (selectListener != null) {
            // items and indicatorViews have the same length, so page is a valid index into both.
            selectListener.onSelect(page, items.get(page));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int j) {
        // An offset of 0 means the scroll has settled exactly on page i.
        if (v == 0) {
            setViewPagerItemIndex(i);
        }
    }

    private void setViewPagerItemIndex(int i) {
        // With three items a, b, c the pages are [c, a, b, c, a]. Settling on 4 jumps to 1 and
        // settling on 0 jumps to 3, the real pages showing the same image.
        if (i == pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(1, false);
        } else if (i == 0) {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 2, false);
        }
    }

    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        // Pages 1 to n are the real items and map to indicators 0 to n-1. The copies at 0 and n+1
        // leave the indicator unchanged, and the jump that follows selects the real page.
        if (i > 0 && i <= indicatorViews.size()) {
            setIndicatorResource(i - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    public void setClickListener(OnBannerClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageUrls(List<T> urls) {
        // Null or empty input hides the banner and stops auto-play but keeps the previous items.
        if (ListUtils.isEmpty(urls)) {
            setVisibility(GONE);
            stopAutoPlay();
        } else {
            setVisibility(VISIBLE);
            items = urls;
            resetBanner();
        }
    }

    public void setSelectListener(OnBannerSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    private void refreshViews() {
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        }
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        List<View> views = new ArrayList<>();
        // Creates one page and one indicator per item, in list order.
        for (T t : items) {
            views.add(createPageView(t));
            ImageView imageView = createIndicatorView();
            indicatorLayout.addView(imageView);
            indicatorViews.add(imageView);
        }
        // The first item is appended and then the last is inserted at 0, giving [last, items...,
        // first]. This needs at least one item.
        views.add(createPageView(items.get(0)));
        views.add(0, createPageView(items.get(items.size() - 1)));
        pagerAdapter.setViews(views);
    }


    private ImageView createIndicatorView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 8;
        params.rightMargin = 8;
        imageView.setLayoutParams(params);
        return imageView;
    }

    public void resetBanner() {
        refreshViews();
        // Set directly so the timer counts from the first real page, even if the pager raises no
        // selection callback for this move.
        currentPage = 1;
        // The views must already be in the adapter, done by refreshViews above, before page 1 can
        // be shown.
        viewPager.setCurrentItem(1);
        setIndicatorResource(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        autoPlay = true;
    }

    public void stopAutoPlay() {
        autoPlay = false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-play pauses while a finger is down and resumes when the gesture ends. The event is
        // passed on unchanged either way.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showAdviceList(List<AdviceItem> items) {
        setImageUrls((List<T>) items);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction finds the live subscription from initView and keeps
        // it, so there is never a second one.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = RxBus.getDefault().toObservable(Timer.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerTick);
        }
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
        // Ends the Timer subscription; onAttachedToWindow makes it again.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public static class BannerPagerAdapter extends PagerAdapter {
        private List<View> views;

        public BannerPagerAdapter() {
        }

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so matching is by identity.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Views still in the new list keep their position, and any other view returns
            // POSITION_NONE. After setViews the pager therefore drops and recreates pages that are
            // no longer in the list.
            int index = views == null ? -1 : views.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }

    public interface BannerImageLoader<T> extends Serializable {
        ImageView createImageView(Context context);

        void displayImage(Context context, T item, ImageView imageView);
    }

    public interface OnBannerSelectListener<T> {
        void onSelect(int position, T item);
    }

    public interface OnBannerClickListener<T> {
        void onItemClick(int position, T item);
    }

    public void loadData() {
        // The results come back through showAdviceList, which feeds setImageUrls.
        presenter.loadAdviceList(pageIndex, 1, 7);
    }
}
