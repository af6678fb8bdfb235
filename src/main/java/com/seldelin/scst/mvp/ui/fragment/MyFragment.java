/*
 * Renders the account tab: avatar, masked phone number, wallet and assist balances, coupon count
 * and unread markers, or a placeholder look when nobody is logged in. loadData binds the cached
 * session user first and then asks the presenters for fresh data; view callbacks such as
 * showUserInfo, showConsultState, showCoupons and showMomentStatus update the screen.
 * userPresenter is the one returned from createPresenter, while the other four presenters are
 * attached in initView and destroyed in onDestroy. Each click on the listed entries requires a
 * login before it opens its screen.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mvp.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ConsultState;
import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.event.LogouOut;
import com.seldelin.scst.mvp.bean.event.RefreshUser;
import com.seldelin.scst.mvp.ui.active.ActiveJoinActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultDetailListActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultThemeListActivity;
import com.seldelin.scst.mvp.ui.coupon.CouponActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMessageActivity;
import com.seldelin.scst.mvp.ui.moment.MomentMyPublishActivity;
import com.seldelin.scst.mvp.ui.setting.SafeCenterActivity;
import com.seldelin.scst.mvp.ui.user.AbutUsActivity;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity;
import com.seldelin.scst.mvp.ui.user.OrderTypeListActivity;
import com.seldelin.scst.mvp.ui.user.UserInfoActivity;
import com.seldelin.scst.mvp.ui.wallet.NewWalletActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CircleImageView;
import com.seldelin.scst.widget.MyItemView;
import com.seldelin.scst.widget.MyOptView;

import app.ui.view.ConsultStateView;
import app.ui.view.CouponListView;
import app.ui.view.MomentDetailView;
import app.ui.view.UserView;

import base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.presenter.ConsultStatePresenter;
import app.presenter.CouponPresenter;
import app.presenter.MomentPresenter;
import app.presenter.OkHttpClientPresenter;
import app.presenter.UserPresenter;

import app.util.AppUiUtils;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.PreferenceHelper;
import app.util.RxBus;
import app.util.Session;
import app.util.StringUtils;
import app.util.UserSession;

public class MyFragment extends BaseFragment implements UserView, ConsultStateView, MomentDetailView, CouponListView {
    @Inject
    UserPresenter userPresenter;
    @Inject
    ConsultStatePresenter messagePresenter;
    /**
     * Holds the MomentPresenter; it is attached here, asked for the unread count for source-1
     * users, and destroyed in onDestroy.
     */
    @Inject
    MomentPresenter consultPresenter;
    /**
     * Holds the OkHttpClientPresenter; this class only attaches and destroys it.
     */
    @Inject
    OkHttpClientPresenter momentPresenter;

    @Inject
    CouponPresenter couponPresenter;

    @BindView(R.id.name_view)
    TextView nameView;

    @BindView(R.id.iv_head_img)
    CircleImageView iconView;

    @BindView(R.id.tv_wallet)
    MyItemView tvWallet;

    @BindView(R.id.tv_order)
    MyItemView orderView;

    @BindView(R.id.tv_help_market)
    MyItemView helpMarketView;

    @BindView(R.id.tv_activity)
    MyItemView activityView;

    @BindView(R.id.tv_setting)
    MyItemView settingView;

    @BindView(R.id.tv_about)
    MyItemView aboutView;

    @BindView(R.id.tv_consult)
    MyItemView tvConsult;

    @BindView(R.id.tv_advice)
    MyItemView tvAdvice;

    @BindView(R.id.coupon_view)
    TextView couponView;

    @BindView(R.id.weather_view)
    TextView weatherView;

    @BindView(R.id.local_view)
    TextView localView;

    @BindView(R.id.company_view)
    TextView companyView;

    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;

    @BindView(R.id.wallet_layout)
    LinearLayout walletLayout;

    @BindView(R.id.opt_layout)
    LinearLayout optLayout;

    @BindView(R.id.notic_opt_view)
    MyOptView noticOpt;

    @BindView(R.id.publish_opt_view)
    MyOptView publishOpt;

    @BindView(R.id.advice_opt_view)
    MyOptView adviceOpt;

    @BindView(R.id.message_opt_view)
    MyOptView messageOpt;

    @BindView(R.id.right_arrow_view)
    ImageView tagView;

    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Set to 0 by showUserInfo and to 1 once the logged-out look is applied; because it starts at
     * 0, the first logged-out call still renders.
     */
    private int loginState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    private void onAboutClick(View view) {
        AppUiUtils.startActivity(getActivity(), AbutUsActivity.class);
    }

    private void onLogoutEvent(LogouOut out) throws Exception {
        // On logout the home screen is started and this activity is finished.
        AppUiUtils.startActivityAndFinish(getActivity(), HomeActivity.class);
    }

    private void onRefreshUserEvent(RefreshUser dummy) throws Exception {
        // A RefreshUser event only reloads the user; the result then goes through showUserInfo.
        userPresenter.loadUser();
    }

    private void bindUser(User user) {
        ImageLoader.loadHeadImage(iconView, user.getHead_portrait());
        // Amounts are divided by 100 and shown with two decimals, so an amount of 12345 shows as
        // 123.45.
        tvWallet.setToastStr(String.format(Locale.getDefault(), "%.2f", user.getAmount() / 100f));
        tvWallet.showToast();
        tagView.setVisibility(View.VISIBLE);
        String number = user.getTelephone();
        // Only 11-character numbers are masked: 12345678901 becomes 123****8901, and any other
        // length is shown unchanged.
        nameView.setText(number.length() == 11 ? number.substring(0, 3) + "****" + number.substring(7) : number);

        // Source 1 shows the company name and the activity entry and uses the second tag image;
        // any other source hides both and uses the first.
        if (user.getSource() == 1) {
            companyView.setVisibility(View.VISIBLE);
            activityView.setVisibility(View.VISIBLE);
            companyView.setText(user.getCompanyName());
            tagView.setImageResource(R.mipmap.tag_dom_user_02);
        } else {
            companyView.setVisibility(View.GONE);
            activityView.setVisibility(View.GONE);
            tagView.setImageResource(R.mipmap.tag_dom_user_01);
        }
        tvSignature.setVisibility(View.VISIBLE);
        tvSignature.setText(user.getIndividualitySignature());
        // The assist entry is shown only when it has a name; when the name is empty this method
        // leaves its visibility as it was, and showLoggedOutState hides it.
        if (StringUtils.isNotEmpty(user.getAmountNameAssist())) {
            helpMarketView.setVisibility(View.VISIBLE);
            helpMarketView.setTitleStr(user.getAmountNameAssist());
            helpMarketView.setToastStr(String.format(Locale.getDefault(), "%.2f", user.getAmountAssist() / 100f));
            helpMarketView.showToast();
        }

    }

    private void showLoggedOutState() {
        // Skips the work when the logged-out look is already on screen.
        if (loginState == 1) {
            return;
        }
        loginState = 1;
        // An empty image path is passed so the avatar loses the previous user's picture.
        ImageLoader.loadHeadImage(iconView, "");
        nameView.setText("你好，请登录");
        companyView.setVisibility(View.GONE);
        tvWallet.setToastStr("*");
        tvWallet.showToast();
        couponView.setText("优惠券：*张");
        messageOpt.hidePoint();
        noticOpt.hidePoint();
        tvConsult.resetToast();
        publishOpt.hidePoint();
        adviceOpt.hidePoint();
        tvAdvice.resetToast();
        activityView.setVisibility(View.VISIBLE);
        tagView.setVisibility(View.GONE);
        tvSignature.setText("");
        tvSignature.setVisibility(View.GONE);
        helpMarketView.setVisibility(View.GONE);
    }

    @Override
    public void showConsultState(ConsultState state) {
        // Type 1 drives the advice markers and type 4 the consult markers, matching the whereFrom
        // values 1 and 4 used in viewOnClick; status 0 shows a marker and any other status clears
        // it.
        if (state.getType() == 1) {
            if (state.getStatus() == 0) {
                adviceOpt.showPoint();
                tvAdvice.showToast();
            } else {
                adviceOpt.hidePoint();
                tvAdvice.resetToast();
            }
        }
        if (state.getType() == 4) {
            if (state.getStatus() == 0) {
                noticOpt.showPoint();
                tvConsult.showToast();
            } else {
                noticOpt.hidePoint();
                tvConsult.resetToast();
            }
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return userPresenter;
    }

    @Override
    public void initData() {
        component.inject(this);
    }

    @Override
    public void initView(View view) {
        aboutView.setOnClickListener(this::onAboutClick);
        // These four presenters are attached by hand because only userPresenter is returned from
        // createPresenter.
        messagePresenter.attachView(this);
        momentPresenter.attachView(this);
        consultPresenter.attachView(this);
        couponPresenter.attachView(this);
        // Logout and RefreshUser events are handled on the main thread, and both subscriptions are
        // kept in disposables.
        Disposable d = RxBus.getInstance().toObservable(LogouOut.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutEvent);
        disposables.add(d);

        d = RxBus.getInstance().toObservable(RefreshUser.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshUserEvent);
        disposables.add(d);
    }

    @Override
    public void showUserInfo(User user) {
        // loginState is reset even when nothing is drawn, so a later logout renders the
        // placeholder again.
        loginState = 0;
        // hidden and paused are not set in this class; while either is true, the fresh user is
        // neither shown nor used to load states.
        if (!hidden && !paused) {
            bindUser(user);
            // Consult states and the unread count are loaded only for source-1 users.
            if (user.getSource() == 1) {
                messagePresenter.loadConsultState(1);
                messagePresenter.loadConsultState(4);
                consultPresenter.loadUnreadCount();
            }
        }

    }

    @Override
    public void showUserEmpty() {

    }

    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public void showCoupons(List<CouponBean> retList) {
        // A null or empty list counts as 0 coupons.
        int count = ListUtils.isEmpty(retList) ? 0 : retList.size();
        couponView.setText(String.format(Locale.getDefault(), "优惠券：%d张", count));
    }

    @Override
    protected void loadData() {
        if (UserSession.isLoggedIn()) {
            // The cached session user is drawn at once, so the screen is filled before
            // userPresenter answers.
            bindUser(Session.getUser());
            userPresenter.loadUser();
            couponPresenter.loadCoupons(0, 1, Integer.MAX_VALUE);
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void showMomentStatus(int count) {

        // A count above 0 shows the message marker; 0 or a negative count clears it.
        if (count > 0) {
            messageOpt.showPoint();
        } else {
            messageOpt.hidePoint();
        }
    }

    @Override
    public void showMomentDetail(MomentItemBean bean) {

    }

    @Override
    public void finishMomentLoad() {

    }

    @Override
    public void finishUserLoad() {

    }

    public void finishConsultDetail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the four presenters attached in initView are destroyed here; userPresenter is not
        // in this list.
        messagePresenter.onDestroy();
        momentPresenter.onDestroy();
        consultPresenter.onDestroy();
        couponPresenter.onDestroy();
    }

    @OnClick({R.id.info_layout, R.id.iv_head_img,
            R.id.message_opt_view,
            R.id.tv_consult, R.id.notic_opt_view,
            R.id.publish_opt_view, R.id.advice_opt_view,
            R.id.tv_advice, R.id.tv_activity,
            R.id.tv_wallet, R.id.coupon_layout, R.id.wallet_layout,
            R.id.tv_order,
            R.id.tv_help_market,
            R.id.tv_setting, R.id.tv_my_praise
    })
    public void viewOnClick(View view) {
        // When no user is logged in, nothing is opened.
        if (!UserSession.ensureLoggedIn(view.getContext())) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.info_layout:
            case R.id.iv_head_img:
                AppUiUtils.startActivity(getActivity(), UserInfoActivity.class);
                break;

            case R.id.tv_consult:
            case R.id.notic_opt_view:
                // The markers are cleared locally before the list opens, without waiting for the
                // server.
                noticOpt.hidePoint();
                tvConsult.resetToast();
                bundle = new Bundle();
                bundle.putInt("whereFrom", 4);
                AppUiUtils.startActivityWithBundle(getActivity(), ConsultThemeListActivity.class, bundle);
                break;

            case R.id.tv_advice:
            case R.id.advice_opt_view:
                adviceOpt.hidePoint();
                tvAdvice.resetToast();
                bundle = new Bundle();
                bundle.putInt("whereFrom", 1);
                AppUiUtils.startActivityWithBundle(getActivity(), ConsultDetailListActivity.class, bundle);
                break;
            case R.id.publish_opt_view:
                AppUiUtils.startActivity(getActivity(), MomentMyPublishActivity.class);
                break;
            case R.id.message_opt_view:
                messageOpt.hidePoint();
                AppUiUtils.startActivity(getActivity(), MomentMessageActivity.class);
                break;
            case R.id.tv_activity:
                AppUiUtils.startActivity(getActivity(), ActiveJoinActivity.class);
                break;
            case R.id.coupon_layout:
                AppUiUtils.startActivity(getActivity(), CouponActivity.class);
                break;
            case R.id.tv_wallet:
            case R.id.wallet_layout:
                // If an account_url is saved, the wallet opens as a web page at that address;
                // otherwise the native wallet screen opens.
                String accUrl = PreferenceHelper.getInstance().getString("account_url");
                if (StringUtils.isNotEmpty(accUrl)) {
                    AppUiUtils.startWebActivity(getActivity(), WebActivity.class, accUrl);
                } else {
                    AppUiUtils.startActivity(getActivity(), NewWalletActivity.class);
                }
                break;
            case R.id.tv_help_market:
                AppUiUtils.startWebActivity(getActivity(), WebActivity.class, Session.getHelpMarketUrl());
                break;
            case R.id.tv_order:
                AppUiUtils.startActivity(getActivity(), OrderTypeListActivity.class);
                break;
            case R.id.tv_setting:
                AppUiUtils.startActivity(getActivity(), SafeCenterActivity.class);
                break;
            case R.id.tv_my_praise:
                AppUiUtils.startActivity(getActivity(), MyPraiseActivity.class);
                break;
            default:
                break;
        }
    }
}
