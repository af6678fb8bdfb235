/*
 * Shows the details of one activity and lets the user sign up for it or cancel. initData reads
 * "canJoin" and "id" from the intent and asks detailPresenter for the detail, which arrives in
 * showActiveInfo. bindActiveInfo then fills the views and calls refreshStatus. refreshStatus works
 * out the status from the start and end timestamps and starts a countdown; when that countdown
 * finishes it calls refreshStatus again, so the screen moves from not started to under way to
 * ended without a reload. joinListPresenter fills the avatar row through showSignPersons, sign-up
 * results come back in resetActiveState, and refresh reloads the detail.
 */
package com.seldelin.scst.mvp.ui.active;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.ActiveInfoBean;
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.widget.ActiveJoinView;
import com.seldelin.scst.widget.TitleBarView;
import com.xujiaji.happybubble.BubbleLayout;
import com.zzhoujay.richtext.RichText;

import app.jump.ActiveStatus;

import app.ui.view.ActiveInfoView;
import app.ui.view.ActiveSignPersonView;

import app.presenter.ActiveDetailPresenter;
import app.presenter.ActiveSignPersonPresenter;
import app.presenter.OrderPresenter;
import app.presenter.RefreshView;

import app.util.ImageLoader;
import app.util.StringUtils;

import base.BasePresenter2;

import dialog.ConfirmDialog;
import dialog.MorePopup;

import java.util.List;

import javax.inject.Inject;

public class ActiveInfoActivity extends BaseActivity implements ActiveInfoView, ActiveSignPersonView, RefreshView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @BindView(R.id.info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.toast_layout)
    LinearLayout toastLayout;

    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.status_sign_view)
    TextView signTv;
    @BindView(R.id.down_layout)
    LinearLayout timeDownLayout;
    @BindView(R.id.down_time_view)
    TextView timeDownTv;

    @BindView(R.id.active_title_iv)
    ImageView titleIv;
    @BindView(R.id.active_status_tag_iv)
    ImageView statusTagIv;
    @BindView(R.id.active_title_tv)
    TextView titleTv;
    @BindView(R.id.active_time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.limit_tv)
    ExpandableTextView limitTv;
    @BindView(R.id.join_icon_rv)
    ActiveJoinView activeJoinView;
    @BindView(R.id.active_start_time_tv)
    TextView activeStartTimeTv;
    @BindView(R.id.active_address_tv)
    TextView activeAddressTv;
    @BindView(R.id.active_content_tv)
    TextView activeContentTv;
    @BindView(R.id.ll_sign_again)
    LinearLayout llSA;
    @BindView(R.id.tv_sign_again)
    TextView tvSA;

    /**
     * One timer is shared by every countdown on this screen; onDestroy resets it before the extra
     * presenters are released.
     */
    private CountdownTimer countdownTimer = new CountdownTimer();

    @Inject
    ActiveDetailPresenter detailPresenter;
    @Inject
    ActiveSignPersonPresenter joinListPresenter;
    @Inject
    OrderPresenter cancelPresenter;

    /**
     * The latest detail from the presenter. It is null until showActiveInfo runs, and it can later
     * be replaced by null or by an invalid bean, which shows the empty placeholder.
     */
    private ActiveInfoBean activeInfo;
    /**
     * Comes from the "canJoin" extra and defaults to true. Every loadDetail and signUp call passes
     * it along.
     */
    private boolean canJoin;
    /**
     * Comes from the "id" extra and defaults to 0. It is used for every reload and for the cancel
     * request in the more menu.
     */
    private int activeId;

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return detailPresenter;
    }

    @Override
    public void initView() {
        // Fills the @Inject presenters; every presenter call in this class depends on it.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These two presenters are attached manually because createPresenter only returns
        // detailPresenter.
        joinListPresenter.attachView(this);
        joinListPresenter.onCreate();
        cancelPresenter.attachView(this);
        cancelPresenter.onCreate();
        // The content and the empty placeholder both start hidden until the detail request
        // answers.
        infoLayout.setVisibility(View.GONE);
        toastLayout.setVisibility(View.GONE);
        canJoin = getIntent().getBooleanExtra("canJoin", true);
        activeId = getIntent().getIntExtra("id", 0);
        detailPresenter.loadDetail(canJoin, activeId);
        // The more button stays hidden here; updateSignUpState shows it only for sign-up statuses
        // 1 and 2.
        titleBar.setRightBtnVisibility(View.GONE);
        titleBar.setRightBtnSrc(R.mipmap.navigation_detail_more_btn);
        titleBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleLayout bubbleLayout = new BubbleLayout(ActiveInfoActivity.this);
                bubbleLayout.setBubbleColor(getResources().getColor(R.color.tv_e3));
                // The popup is anchored to the title bar's right image, with a vertical offset of
                // -25.
                final MorePopup popup = (MorePopup) new MorePopup(ActiveInfoActivity.this)
                        .setBubbleLayout(bubbleLayout)
                        .setOffsetY(-25)
                        .setClickedView(titleBar.getRightImg());
                popup.setClickListener(new MorePopup.PopupClickListener() {
                    @Override
                    public void onClick() {
                        final ConfirmDialog dialog = ConfirmDialog.newInstance();
                        dialog.onYesClick(new ConfirmDialog.YesClickListener() {
                            @Override
                            public void onConfirm() {
                                // The cancel uses activeId from the intent, not activeInfo, so it
                                // works even if the bean was replaced.
                                cancelPresenter.removeById(activeId);
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirmDialog");
                        popup.dismiss();
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        countdownTimer.reset();
        joinListPresenter.onDestroy();
        cancelPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.ll_sign_again, R.id.status_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.status_layout:
                // A tap on the status area signs up only while sign-up is open and the user has
                // not joined yet. activeInfo must already be loaded when this runs.
                if (currentStatus == ActiveStatus.ACTIVE_GOING && !activeInfo.isJoin()) {
                    detailPresenter.signUp(canJoin, activeInfo.getId());
                }
                break;
            case R.id.ll_sign_again:
                // The sign-again row is visible only for sign-up status 4, so this path submits
                // again without checking the status.
                detailPresenter.signUp(canJoin, activeInfo.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Holds the last value computed by refreshStatus and is null before the first bind.
     * showActiveInfo reads it right after bindActiveInfo has set it.
     */
    private ActiveStatus currentStatus;

    private void refreshStatus() {
        // The icon and the status area are both updated from this one value, so they always agree.
        currentStatus = ActiveStatus.getActiveStatusEnum(activeInfo.getStartTemp(), activeInfo.getEndTemp());
        updateStatusIcon(currentStatus);
        updateStatusView(currentStatus, activeInfo.isJoin());
    }

    private void updateStatusIcon(ActiveStatus actives) {
        switch (actives) {
            case ACTIVE_NOT_START:
                statusTagIv.setImageResource(R.mipmap.activity_ic_state_notstart_show);
                break;
            case ACTIVE_GOING:
                statusTagIv.setImageResource(R.mipmap.activity_ic_state_ongoing_show);
                break;
            case ACTIVE_END:
                statusTagIv.setImageResource(R.mipmap.activity_ic_state_end_show);
                break;
        }
    }


    private void updateStatusView(ActiveStatus actives, boolean isJoin) {
        switch (actives) {
            case ACTIVE_NOT_START:
                timeDownLayout.setVisibility(View.VISIBLE);
                signTv.setVisibility(View.GONE);
                statusLayout.setBackgroundResource(R.color.active_gray);

                // Counts down to the start. onFinish recomputes the status from the timestamps,
                // which normally moves into ACTIVE_GOING and starts the countdown to the end.
                countdownTimer.start(activeInfo.getStartTemp(), new CountdownTimer.CountdownCallback() {
                    @Override
                    public void onTick(int d, int h, int mi, int s, String formatLongToTimeStr) {
                        // The count is read on each tick, so a changed maximum shows up without a
                        // rebind.
                        String maxCount = activeInfo.getMaxJoinCount();
                        timeCountTv.setText(Html.fromHtml("还有<font color='#F16C75'>"
                                + formatLongToTimeStr + "</font>开始报名  可参与人数：" + maxCount));
                        timeDownTv.setText(formatLongToTimeStr);
                    }

                    @Override
                    public void onFinish() {
                        refreshStatus();
                    }
                });
                break;
            case ACTIVE_GOING:
                timeDownLayout.setVisibility(View.GONE);
                signTv.setVisibility(View.VISIBLE);
                updateSignUpState();
                //获取结束时间
                countdownTimer.start(activeInfo.getEndTemp(), new CountdownTimer.CountdownCallback() {
                    @Override
                    public void onTick(int d, int h, int mi, int s, String formatLongToTimeStr) {
                        // Example: with 5 joined out of 20, this builds "还有<red>time</red>结束报名
                        // 已参与<red>5</red>人/20", and Html.fromHtml renders it.
                        StringBuffer buffer = new StringBuffer("还有<font color='#F16C75'>").append(formatLongToTimeStr)
                                .append("</font>结束报名  已参与<font color='#F16C75'>").append(activeInfo.getJoinCount())
                                .append("</font>人/").append(activeInfo.getMaxJoinCount());
                        timeCountTv.setText(Html.fromHtml(buffer.toString()));
                    }

                    @Override
                    public void onFinish() {
                        refreshStatus();
                    }
                });
                break;
            case ACTIVE_END:
                timeDownLayout.setVisibility(View.GONE);
                signTv.setVisibility(View.VISIBLE);
                // After the end, status 0 shows "我要报名", 1 and 3 show "未通过", 2 shows "已报名" and 4
                // shows "已取消". Any other value keeps the previous text.
                if (activeInfo.getSignUpStatus() == 0) {
                    signTv.setText("我要报名");
                } else if (activeInfo.getSignUpStatus() == 1) {
                    signTv.setText("未通过");
                } else if (activeInfo.getSignUpStatus() == 2) {
                    signTv.setText("已报名");
                } else if (activeInfo.getSignUpStatus() == 3) {
                    signTv.setText("未通过");
                } else if (activeInfo.getSignUpStatus() == 4) {
                    signTv.setText("已取消");
                }
                statusLayout.setBackgroundResource(R.color.active_gray);
                // Once ended, the cancel menu and the sign-again row are hidden whatever the
                // sign-up status is.
                titleBar.setRightBtnVisibility(View.GONE);
                llSA.setVisibility(View.GONE);
                timeCountTv.setText("报名已结束");

                // Ending needs no further countdown, so the running one is cancelled instead of
                // restarted.
                countdownTimer.cancelTimer();
                break;
        }
    }

    private void bindActiveInfo() {
        if (activeInfo == null) {
            showEmptyView();
            return;
        }
        activeJoinView.setModel(activeInfo);
        toastLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);

        //动态设置标题左缩进
        statusTagIv.post(this::applyTitleIndent);
        ImageLoader.loadDefaultImage(titleIv, activeInfo.getActiveIcon());
        limitTv.setText("参与限制：" + activeInfo.getActiveLimit());
        // This is also posted so the ExpandableTextView has measured the new text before the
        // simulated click.
        limitTv.post(this::expandLimitText);
        if (StringUtils.isEmpty(activeInfo.getActiveTemp())) {
            activeStartTimeTv.setVisibility(View.GONE);
        } else {
            activeStartTimeTv.setVisibility(View.VISIBLE);
            activeStartTimeTv.setText(activeInfo.getActiveTemp());
        }
        if (StringUtils.isEmpty(activeInfo.getActiveAddress())) {
            activeAddressTv.setVisibility(View.GONE);
        } else {
            activeAddressTv.setVisibility(View.VISIBLE);
            activeAddressTv.setText(activeInfo.getActiveAddress());
        }
        // Without this link movement method, links in the HTML content would not respond to taps.
        activeContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.fromHtml(activeInfo.getActiveContent()).into(activeContentTv);

        // This runs last so the status views read fields that have just been bound.
        refreshStatus();
    }

    /**
     * 动态设置缩进
     */
    private void applyTitleIndent() {
        // Example: if the tag icon is 48 px wide, the title's first line starts 48 px in and
        // wrapped lines start at 0, so the text flows beside the icon that overlays it.
        SpannableString text = new SpannableString(activeInfo.getActiveTitle());
        final int indent = statusTagIv.getWidth();
        text.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        titleTv.setText(text);
    }

    /**
     * 展开限制
     */
    private void expandLimitText() {
        // The ExpandableTextView is expanded by simulating a tap on it.
        limitTv.performClick();
    }

    private void showEmptyView() {
        infoLayout.setVisibility(View.GONE);
        toastLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActiveInfo(ActiveInfoBean active) {
        this.activeInfo = active;
        // An invalid bean shows the empty view but leaves the timer running; only a null bean
        // cancels it.
        if (activeInfo == null || !activeInfo.isValid()) {
            if (activeInfo == null) {
                countdownTimer.cancelTimer();
            }
            showEmptyView();
            return;
        }
        bindActiveInfo();
        // currentStatus has just been set by bindActiveInfo. Before the start, or with zero
        // participants, the avatar list is cleared and no request is sent.
        if (currentStatus == ActiveStatus.ACTIVE_NOT_START || activeInfo.getJoinCount() == 0) {
            activeJoinView.setJoinInfoList(null);
            return;
        }
        // Asks for page 1, sized to as many avatars as the join view can show.
        joinListPresenter.loadActiveSignPersons(activeInfo.getId(), 1, activeJoinView.getMaxLineCount());
    }

    @Override
    public void resetActiveState() {
        // Marks the user as joined locally and redraws right away, then reloads the full detail to
        // pick up the server's sign-up status.
        activeInfo.setJoin(true);
        refreshStatus();
        Toast.makeText(this, "报名成功，等待审核！", Toast.LENGTH_LONG).show();
        detailPresenter.loadDetail(canJoin, activeId);
    }

    @Override
    public void showSignPersons(List<ActiveSignPersonBean> personList) {
        activeJoinView.setJoinInfoList(personList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_info;
    }

    @Override
    public void refresh() {
        detailPresenter.loadDetail(canJoin, activeId);
    }

    /**
     * 根据报名状态刷新报名按钮
     */
    public void updateSignUpState() {
        // Status 0 shows a green "我要报名" button with a pen icon. Only statuses 1 and 2 show the
        // cancel menu, and only status 4 shows the sign-again row.
        if (activeInfo.getSignUpStatus() == 0) {
            llSA.setVisibility(View.GONE);
            titleBar.setRightBtnVisibility(View.GONE);
            signTv.setText("我要报名");
            signTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.mipmap.ic_pen), null, null, null);
            statusLayout.setBackgroundResource(R.color.active_green);
        } else if (activeInfo.getSignUpStatus() == 1) {
            llSA.setVisibility(View.GONE);
            titleBar.setRightBtnVisibility(View.VISIBLE);
            signTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signTv.setText("待审核");
            statusLayout.setBackgroundResource(R.color.active_gray);
        } else if (activeInfo.getSignUpStatus() == 2) {
            llSA.setVisibility(View.GONE);
            titleBar.setRightBtnVisibility(View.VISIBLE);
            signTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.mipmap.ic_pen), null, null, null);
            signTv.setText("已报名");
            statusLayout.setBackgroundResource(R.color.active_red);
        } else if (activeInfo.getSignUpStatus() == 3) {
            llSA.setVisibility(View.GONE);
            titleBar.setRightBtnVisibility(View.GONE);
            signTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signTv.setText("未通过");
            statusLayout.setBackgroundResource(R.color.active_gray);
        } else if (activeInfo.getSignUpStatus() == 4) {
            llSA.setVisibility(View.VISIBLE);
            titleBar.setRightBtnVisibility(View.GONE);
            signTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvSA.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.mipmap.ic_pen), null, null, null);
            signTv.setText("已取消");
            statusLayout.setBackgroundResource(R.color.active_gray);
        }
    }
}
