/*
 * Drives the home screen: a swipe-refresh layout over a scroll view that holds a message badge,
 * banner, icon grid, news list, cover, three photo sections and an activity list. initView wires
 * each section's click callback, attaches three presenters, gives the photo views types 1 to 3,
 * and starts a repeating timer whose ticks are posted on RxBus. refreshAll asks every section and
 * two presenters to reload; it runs on each onResume and each pull-to-refresh, and the activity
 * list's load-finished callback is what turns the spinner off. Presenter results come back through
 * showHome, showHomeData, showCondition and setSwitchState, which show or hide sections, fill
 * lists, or route to pay-password screens.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.bean.HomeData;
import com.seldelin.scst.mvp.bean.HomeIcon;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.ShowHomeBean;
import com.seldelin.scst.mvp.bean.event.Timer;
import com.seldelin.scst.mvp.ui.message.MsgTypeActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoDetailActivity;
import com.seldelin.scst.mvp.ui.photo.PhotoPagerActivity;
import com.seldelin.scst.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.setting.ValidatePayPwdActivity;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.HomeActivityView;
import com.seldelin.scst.widget.HomeBannerView;
import com.seldelin.scst.widget.HomeCoverView;
import com.seldelin.scst.widget.HomeIconView;
import com.seldelin.scst.widget.HomeMsgCountView;
import com.seldelin.scst.widget.HomeNewsView;
import com.seldelin.scst.widget.HomePhotoView;
import com.seldelin.scst.widget.MySwipeRefreshLayout;

import io.reactivex.Observable;

import app.jump.JumpTarget;
import app.jump.JumpType;
import app.presenter.HomePresenter;
import app.presenter.HomePresenter2;
import app.presenter.PayPwdPresenter;
import app.presenter.PayPwdStatusPresenter;
import app.presenter.ShowHomeView;
import scheduler.UiSchedulers;
import app.util.AppUiUtils;
import app.util.RxBus;
import app.util.UserSession;
import app.ui.view.ConditionView;
import app.ui.view.HomeView;
import app.ui.view.SwitchView;

import base.BasePresenter2;
import mvp.BaseFragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <b>功能描述：</b>以模块化的方式进行布局<br />
 */
public class HomeFragment extends BaseFragment implements HomeView, MySwipeRefreshLayout.RefreshCallback, ConditionView,SwitchView, ShowHomeView {
    /**
     * The view fields below are assigned by HomeFragment_ViewBinding from these layout ids and set
     * back to null by its unbind, so they can only be used while the view is bound.
     */
    @BindView(R.id.home_refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.home_msg_view)
    HomeMsgCountView homeMsgCountView;
    @BindView(R.id.home_banner_view)
    HomeBannerView<AdviceItem> homeBannerView;
    @BindView(R.id.home_icon_view)
    HomeIconView<HomeIcon> homeIconView;
    @BindView(R.id.home_news_view)
    HomeNewsView<AdviceItem> homeNewsView;
    @BindView(R.id.homeCoverView)
    HomeCoverView homeCoverView;
    @BindView(R.id.homeBabyPhotoView)
    HomePhotoView babyPhotoView;
    @BindView(R.id.homePhotoView)
    HomePhotoView homePhotoView;
    @BindView(R.id.goodPhotoView)
    HomePhotoView goodPhotoView;

    @BindView(R.id.home_activity_view)
    HomeActivityView<AdviceItem> homeActivityView;

    /**
     * Filled by component.inject in initData; homePresenter goes to the base class through
     * createPresenter, while the other three are attached to this view by hand in initView.
     */
    @Inject
    HomePresenter homePresenter;
    @Inject
    HomePresenter2 advicePresenter;

    /**
     * handleIconClick calls its loadCondition after showing a loading dialog, and showCondition
     * hides that dialog again.
     */
    @Inject
    PayPwdPresenter codePresenter;

    /**
     * loadData asks it for the pay-password status, and only for a logged-in user.
     */
    @Inject
    PayPwdStatusPresenter userPresenter;

    /**
     * These ConditionView callbacks have empty bodies, so picker, clear, reset and loading events
     * change nothing on this screen.
     */
    @Override
    public void showConditionPicker( ) {
    }

    @Override
    public void clearConditions( ) {

    }

    @Override
    public void resetConditions( ) {

    }

    @Override
    public void showConditionLoading( ) {

    }

    @Override
    public void hideConditionLoading( ) {

    }

    public void showConditionEmpty( ) {

    }

    /**
     * Passes the flag straight to the message badge view's unread-toast setting.
     */
    @Override
    public void setSwitchState(boolean sign) {
        homeMsgCountView.setUnReadToast(sign);
    }

    @Override
    public void initData( ) {
        // Fills the @Inject fields; initView attaches those presenters, so injection has to have
        // happened by then.
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        // Registers this fragment as the RefreshCallback, so a pull ends in onPullRefresh and then
        // refreshAll.
        refreshLayout.setOnlyRefresh(this);

        homeMsgCountView.setOnClickListener(this::onMsgClick);
        homeBannerView.setSelectListener(this::showBannerTitle);
        homeBannerView.setClickListener(this::openBannerItem);
        homeIconView.setClickListener(this::onIconItemClick);
        homeNewsView.setClickListener(this::openNewsItem);
        homeCoverView.setClickListener(this::openTopicList);
        babyPhotoView.setClickListener(this::openPhotoDetail);
        // The home and good photo sections reuse the baby section's listener, so all three open
        // PhotoDetailActivity the same way; these lines must follow the babyPhotoView line, or
        // they would copy a listener that is not yet set.
        homePhotoView.setClickListener(babyPhotoView.getClickListener());
        goodPhotoView.setClickListener(babyPhotoView.getClickListener());
        homeActivityView.setItemClickListener(this::openActivityItem);
        // The activity list finishing its load is the only callback here that stops the refresh
        // spinner.
        homeActivityView.setOnLoadFinishListener(this::stopRefreshing);

        codePresenter.attachView(this);
        advicePresenter.attachView(this);
        userPresenter.attachView(this);
        // Each of the three HomePhotoView instances gets a distinct type value: 1, 2 or 3.
        babyPhotoView.setType(1);
        homePhotoView.setType(2);
        goodPhotoView.setType(3);
        // Despite its name, initListener registers nothing: it scrolls a scrolled view back to the
        // top, or else shows the refresh spinner.
        initListener();

        // The timer subscription is stored in disposables, which the base class holds.
        startTimer();
    }

    /**
     * Each bean flag drives one section: babySpace the baby photos, personShow the home photos,
     * laborUnionShow the activity list, literaryArts the good photos. A false flag sets GONE, so
     * the hidden section takes no space.
     */
    @Override
    public void showHome(ShowHomeBean bean) {
        if(bean.isBabySpace()){
            babyPhotoView.setVisibility(View.VISIBLE);
        }else {
            babyPhotoView.setVisibility(View.GONE);
        }
        if(bean.isPersonShow()) {
              homePhotoView.setVisibility(View.VISIBLE);
        }else {
            homePhotoView.setVisibility(View.GONE);
        }
        if(bean.isLaborUnionShow()){
            homeActivityView.setVisibility(View.VISIBLE);
        }else {
            homeActivityView.setVisibility(View.GONE);
        }
        if(bean.isLiteraryArts()){
            goodPhotoView.setVisibility(View.VISIBLE);
        }else {
            goodPhotoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // When the view is not at the top it only scrolls back and no spinner is shown. At the top
        // it turns the spinner on, and stopRefreshing clears it later.
        if(mScrollView.getScrollY()!=0) {
            mScrollView.smoothScrollTo(0,0);
        }else {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void loadData() {
        // A logged-out user gets no pay-password request here.
        if (UserSession.isLoggedIn()) {
            userPresenter.loadPayPwdStatus();
        }
    }

    @Override
    public void showCondition(Condition conditions) {
        // Hides the dialog that handleIconClick showed before the JUMP_PHSM request.
        hideLoading();
        // A payPasswordEmpty of 0 sends the user to set a pay password and returns at once, so the
        // pay switch is not checked in that case.
        if (conditions.getPayPasswordEmpty() == 0) {
            Intent intent = new Intent(getActivity(), SetPayPwdActivity.class);
            intent.putExtra("whereFrom", 341);
            startActivity(intent);
            return;
        }

        // A paySwitch of 1 opens the code screen directly, 0 goes through password validation
        // first, and any other value opens nothing.
        if (conditions.getPaySwitch() == 1) {
            AppUiUtils.startActivity(getActivity(), CreateCodeAcitivity.class);
        } else if (conditions.getPaySwitch() == 0) {
            Intent intent = new Intent(getActivity(), ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 80);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId( ) {
        return R.layout.fragment_home_layout;
    }

    /**
     * Both the pull callback and onRefresh end in refreshAll.
     */
    @Override
    public void onPullRefresh( ) {
        onRefresh();
    }

    @Override
    public void onRefresh( ) {
        refreshAll();
    }

    @Override
    public BasePresenter2 createPresenter( ) {
        return homePresenter;
    }

    /**
     * Every section reloads on each resume, including coming back from screens this fragment
     * opened.
     */
    @Override
    public void onResume( ) {
        super.onResume();

        refreshAll();
    }

    /**
     * 处理首页图标点击
     */
    private void handleIconClick(HomeIcon homeIcon) {
        // An icon that needs login stops here when ensureLoggedIn returns false.
        if (homeIcon.isNeedLogin() && !UserSession.ensureLoggedIn(getContext())) {
            return;
        }
        // Native jumps choose a target from the icon's valueKey, and HTML jumps open either a web
        // page or the photo pager. Any other jump type does nothing.
        if (homeIcon.getJumpType() == JumpType.JUMP_NATIVE.getKey()) {
            JumpTarget jumpTarget = JumpTarget.value(homeIcon.getValueKey());
            switch (JumpTarget.value(homeIcon.getValueKey())) {
                // JUMP_PHSM does not navigate here: it checks pay conditions through
                // codePresenter, and showCondition later decides which screen to open.
                case JUMP_PHSM:
                    showLoading("");
                    codePresenter.loadCondition();
                    break;
                case JUMP_NULL:
                    break;
                default:
                    // A target with no class is ignored. Otherwise the target's own bundle, or a
                    // new one when it has none, gets the icon title under "title".
                    Class<?> clazz = jumpTarget.getJumpClazz();
                    if (clazz != null) {
                        Bundle bundle = jumpTarget.getBundle();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("title", homeIcon.getTitles());
                        AppUiUtils.startActivityWithBundle(getContext(), clazz, bundle);
                    }

                    break;
            }
        } else if (homeIcon.getJumpType() == JumpType.JUMP_HTML.getKey()) {
            // The icon titled 照片墙 opens PhotoPagerActivity; every other HTML icon opens its url in
            // WebActivity.
            if(homeIcon.getTitles().equals("照片墙")){
                AppUiUtils.startActivity(getActivity(), PhotoPagerActivity.class);
            } else {
                AppUiUtils.startWebActivity(getActivity(),WebActivity.class,homeIcon.getUrls());
            }
        }
    }

    /**
     * Independent loads with no ordering between them.
     */
    private void refreshAll() {
        homeBannerView.loadData();
        homePresenter.loadHomeData();
        advicePresenter.loadHome();
        homeActivityView.loadData();
        homeCoverView.loadData();
        babyPhotoView.loadData();
        homePhotoView.loadData();
        goodPhotoView.loadData();
    }

    private void startTimer() {
        // Emits after Timer.DELAY_TEMP seconds and then every Timer.SPACE_TEMP seconds, delivered
        // on the main thread, and each tick posts a new Timer event on RxBus.
        disposables.add(Observable.interval(Timer.DELAY_TEMP, Timer.SPACE_TEMP, TimeUnit.SECONDS)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(HomeFragment::onTimerTick));
    }

    private void onMsgClick(View view) {
        if (!UserSession.ensureLoggedIn(getActivity())) {
            return;
        }

        AppUiUtils.startActivity(getActivity(), MsgTypeActivity.class);

        // Badges are hidden only after the message screen has been started, never when the login
        // check fails.
        homeMsgCountView.hideBadges();
    }

    private void showBannerTitle(int position, AdviceItem adviceItem) {
        // The selected banner item's title is written into the banner's own text view, which is
        // then made visible.
        homeBannerView.getTextView().setText(adviceItem.getTitle());
        homeBannerView.getTextView().setVisibility(View.VISIBLE);
    }

    private void openBannerItem(int position, AdviceItem adviceItem) {
        AppUiUtils.openAdviceItem(getActivity(), WebActivity.class, adviceItem);
    }

    private void onIconItemClick(int position, HomeIcon homeIcon) {
        handleIconClick(homeIcon);
    }

    private void openNewsItem(int position, AdviceItem adviceItem) {
        AppUiUtils.openAdviceItem(getActivity(), WebActivity.class, adviceItem);
    }

    /**
     * The clicked item is ignored; every cover click opens the same topic list.
     */
    private void openTopicList(int position, Object topicItem) {
        AppUiUtils.startActivity(getActivity(), TopicListActivity.class);
    }

    /**
     * Login is required first; the PicItem then travels whole as a Serializable under "pic_item".
     */
    private void openPhotoDetail(int position, PicItem picItem) {
        if (!UserSession.ensureLoggedIn(getActivity())) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("pic_item", picItem);

        AppUiUtils.startActivityWithBundle(getActivity(), PhotoDetailActivity.class, bundle);
    }

    private void openActivityItem(int position, AdviceItem item) {
        AppUiUtils.openAdviceItem(getActivity(), WebActivity.class, item);
    }

    private void stopRefreshing( ) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Static, so the timer subscription holds no reference to the fragment; the tick count is
     * ignored.
     */
    private static void onTimerTick(Long data) throws Exception {
        RxBus.getDefault().post(new Timer());
    }

    /**
     * A null HomeData clears both lists by passing null; otherwise the icons and news come from
     * it.
     */
    @Override
    public void showHomeData(HomeData data) {
        if (data != null) {
            homeIconView.setList(data.getHomeIconList());
            homeNewsView.setList(data.getHomeNewsList());
        } else {
            homeIconView.setList(null);
            homeNewsView.setList(null);
        }
    }
}
