/*
 * Main screen that hosts five tab fragments under a RadioGroup; each fragment is created once
 * through FragmentFactory and afterwards only hidden or shown. initData wires the tab listener and
 * shows the home tab. It also starts a once-a-day advert request, a staff-case request for
 * logged-in users and a living load, all through the two injected presenters. Results come back
 * through the view callbacks: an advert with an image opens HomeImgActivity, and staff cases open
 * StaffCaseActivity. showLivingInfo saves the returned mid and starts a one-minute timer that
 * reloads the living info. initView does the injection, so it must run before initData uses either
 * presenter.
 */
package com.seldelin.scst.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.seldelin.scst.App;
import com.seldelin.scst.R;
import base.BasePresenter2;
import app.presenter.LivingAdvPresenter;
import app.presenter.StaffCasePresenter;
import app.ui.view.AppLivingView;
import app.ui.view.StaffCaseView;
import app.util.AppUiUtils;
import app.util.DateUtils;
import app.util.ListUtils;
import app.util.LocationHelper;
import util.LocationInfo;
import app.util.PreferenceHelper;
import app.util.ToastHelper;
import app.util.UserSession;
import mvp.BaseFragment;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AppLivingBean;
import com.seldelin.scst.mvp.bean.LocationPoint;
import com.seldelin.scst.mvp.bean.StaffCaseBean;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.FragmentFactory;
import com.seldelin.scst.mvp.ui.staff.StaffCaseActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements LocationHelper.LocationCallback,
        AppLivingView, StaffCaseView {

    @BindView(R.id.home_rg)
    RadioGroup radioGroup;

    @Inject
    LivingAdvPresenter adPresenter;
    @Inject
    StaffCasePresenter staffCasePresenter;


    /**
     * Time of the last counted back press; with backPressPending it drives the
     * two-presses-within-two-seconds exit.
     */
    private long lastBackPressTime;
    /**
     * Set by the first back press and never cleared, so later presses always go through the
     * interval check.
     */
    private boolean backPressPending;

    /**
     * Maps a radio button id to its view, so isTabPressed calls findViewById at most once per id.
     */
    private SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Indexed by tabIndexOf (0 to 4); a slot stays null until its tab is first shown.
     */
    private BaseFragment[] fragments = new BaseFragment[5];
    /**
     * Starts on the home tab, matching the first showFragment call in initData; onRadioButtonClick
     * updates it on every tab click.
     */
    private int selectedTabId = R.id.home_rg_home;

    /**
     * An inner class, so it reads the activity's adPresenter and sourceTag; ticks only log the
     * remaining milliseconds.
     */
    class AppLivingTimer extends CountDownTimer {
        public AppLivingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            Log.e("time_app", l + "");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the saved mid and the sourceTag from initData are reused;
            // if each reload calls showLivingInfo again, the cycle repeats about once a minute.
            adPresenter.loadLiving(PreferenceHelper.getInstance().getString("app_mid"), sourceTag);
        }
    }


    /**
     * Assigned once, inside the loadLiving argument in initData, and reused by every timer reload.
     */
    private String sourceTag;
    private AppLivingTimer livingTimer;

    /**
     * These callbacks from the implemented interfaces, and onAddress below, do nothing on this
     * screen.
     */
    @Override
    public void onPoiList(List<PoiInfo> poiInfo) {

    }

    public void onAddress(String address) {

    }


    @Override
    public void showLinkUrl(String linkUrl) {

    }

    @Override
    public void onFailed() {

    }

    /**
     * 保存app
     */
    @Override
    public void showLivingInfo(AppLivingBean bean) {
        // The mid is stored before the timer starts, so both the timer's reload and the next
        // initData read the newest value.
        PreferenceHelper.getInstance().putString("app_mid", bean.getMid());
        if (livingTimer == null) {
            // Built only once with 60,000 ms in total and 1,000 ms ticks, so onFinish fires about
            // 60 seconds after each start.
            livingTimer = new AppLivingTimer(1000 * 60, 1000);
        }
        livingTimer.start();
    }

    /**
     * 广告页
     */
    @Override
    public void showAdvert(Adv adv) {
        // Today's date is saved before the image check, so initData skips the advert request for
        // the rest of the day even when this advert has no image.
        PreferenceHelper.getInstance().putString("current_date_adv", DateUtils.getCurrentDate());
        // HomeImgActivity reads the extra with getParcelableExtra, so Adv must be Parcelable for
        // this hand-off.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            Intent intent = new Intent(HomeActivity.this, HomeImgActivity.class);
            intent.putExtra("adv", adv);
            startActivity(intent);
        }
    }

    /**
     * staff case
     */
    @Override
    public void showStaffCases(List<StaffCaseBean> staffCaseList) {
        // The list goes into the bundle through a Serializable cast, so the list instance must be
        // Serializable or the cast throws.
        if (ListUtils.isNotEmpty(staffCaseList)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) staffCaseList);
            AppUiUtils.startActivityWithBundle(this, StaffCaseActivity.class, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Only staffCasePresenter is returned here; adPresenter is attached separately in
        // initData.
        return staffCasePresenter;
    }


    @Override
    public void initView() {
        // Fills adPresenter and staffCasePresenter, which initData and the callbacks rely on.
        activityComponent.injectHomeActivity(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        radioGroup.setOnCheckedChangeListener(this::onTabChecked);
        // A Home started by another (logging in or out) gets fragments of its own, not the old one's.
        FragmentFactory.clear();
        showFragment(selectedTabId);
        // adPresenter is not the presenter returned by createPresenter, so it is attached to this
        // view here, before any of its loads.
        adPresenter.attachView(this);
        final String currentDate = DateUtils.getCurrentDate();
        // The stored date is compared with today; e.g. if it still holds yesterday's date, the
        // advert is requested one second later, and showAdvert then stores today.
        if (!PreferenceHelper.getInstance().getString("current_date_adv").equals(currentDate)) {
            radioGroup.postDelayed(this::requestAdv, 1000);
        }

        // Staff cases are requested only for a logged-in user, one second after start.
        scheduleLocationRequest();
        // sourceTag is assigned inside the argument, so the timer's later reloads send the same
        // value as this first load.
        adPresenter.loadLiving(PreferenceHelper.getInstance().getString("app_mid"), sourceTag = LocationInfo.getInfo());
    }

    private void showFragment(int checkedId) {
        // Ids outside the five tabs map to -1, and the whole switch is skipped.
        int tabIndex = tabIndexOf(checkedId);
        if (tabIndex != -1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Every created fragment is hidden first, so after the add or show below, only the
            // selected fragment is visible.
            hideAllFragments(ft);
            BaseFragment fragment = fragments[tabIndex];
            if (fragment == null) {
                // On the first visit the fragment comes from FragmentFactory and is added under
                // its simple class name; later visits only show it, so its state is kept.
                fragment = FragmentFactory.getFragment(tabIndex);
                fragments[tabIndex] = fragment;
                ft.add(R.id.home_frame_layout, fragment, fragment.getClass().getSimpleName());
            } else {
                ft.show(fragment);
            }
            // commit is asynchronous; the transaction runs later on the main thread.
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
       handleBackPress();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling adPresenter after the activity is gone.
        if (livingTimer != null) {
            livingTimer.cancel();
        }
        FragmentFactory.clear();
        super.onDestroy();
    }

    @OnClick({R.id.home_rg_news, R.id.home_rg_service, R.id.home_rg_home,
            R.id.home_rg_my, R.id.home_rg_find})
    public void onRadioButtonClick(View view) {
        // Tapping the tab that is already selected does not switch tabs; it runs that fragment's
        // initListener again.
        if (view.getId() == selectedTabId) {
            // All five click ids map to an index from 0 to 4, so this lookup never uses -1; the
            // slot can still be null if the tab was never shown.
            BaseFragment baseFragment = fragments[tabIndexOf(view.getId())];
            if (baseFragment != null){
                baseFragment.initListener();
            }
        } else {
            // Checking a different button fires onTabChecked, which switches the fragment when
            // isTabPressed allows it.
            radioGroup.check(view.getId());
        }
        selectedTabId = view.getId();
    }

    @Override
    public void onSuccess(LocationPoint locationPoint) {
        // The location is stored in App's static field, where other code can read it.
        App.currentLocation = locationPoint;
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
       // Check changes switch fragments only while the button reports itself pressed; otherwise
       // the shown fragment stays the same.
       if (isTabPressed(checkedId)) {
            showFragment(checkedId);
        }
    }

    private void handleBackPress() {
        // Trace: a first press at 0 ms only shows the toast. A second press at 1500 ms finishes
        // the activity. A second press at 3000 ms instead restarts the two-second window and shows
        // the toast again.
        if (backPressPending) {
            long interval = System.currentTimeMillis() - lastBackPressTime;
            if (interval < 2000) {
                FragmentFactory.clear();
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastHelper.showToast(getString(R.string.twice_click_exit));
            }
        } else {
            backPressPending = true;
            lastBackPressTime = System.currentTimeMillis();
            ToastHelper.showToast(getString(R.string.twice_click_exit));
        }
    }

    private void requestLocation() {
        // Only requests staff cases; showStaffCases handles the reply.
        staffCasePresenter.loadStaffCases();
    }

    private void scheduleLocationRequest() {
        if (UserSession.isLoggedIn()) {
            radioGroup.postDelayed(this::requestLocation, 1000);
        }
    }

    /**
     * 广告页
     */
    private void requestAdv() {
        adPresenter.loadAdv(131);
    }


    private boolean isTabPressed(int checkedId) {
        View view = viewCache.get(checkedId);
        // On a cache miss the view is looked up in the RadioGroup and stored, even when the lookup
        // returns null.
        if (view == null) {
            view = radioGroup.findViewById(checkedId);
            viewCache.put(checkedId, view);
        }
        return view.isPressed();
    }

    private int tabIndexOf(int checkedId) {
        // Tab order is news, service, home, find, my; this index is also what
        // FragmentFactory.getFragment receives.
        switch (checkedId) {
            case R.id.home_rg_news:
                return 0;
            case R.id.home_rg_service:
                return 1;
            case R.id.home_rg_home:
                return 2;
            case R.id.home_rg_find:
                return 3;
            case R.id.home_rg_my:
                return 4;
            default:
                return -1;
        }
    }

    private void hideAllFragments(FragmentTransaction ft) {
        // This also hides the fragment about to be selected; showFragment's show call in the same
        // transaction makes it visible again.
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
    }
}
