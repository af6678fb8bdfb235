/*
 * Shows one moment by id with a praises tab and a comments tab, and lets the user praise, comment,
 * reply, share, delete or report it. The id from the intent is loaded through momentPresenter, and
 * showMomentDetail fills the header, bottom bar and tabs each time a load returns. The field
 * moment stays null until a displayable moment arrives, and share, send, praise and the back
 * result do nothing while it is null. Comment text comes back from the input dialog over RxBus and
 * is sent with the current replyPosition. Praise and refresh callbacks reload the moment and
 * refresh the matching tab, and leaving hands the moment or a deletion flag back as the result.
 */
package com.seldelin.scst.mvp.ui.moment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.event.InputEvent;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.CommentFragment;
import com.seldelin.scst.mvp.ui.fragment.PraisesFragment;
import com.seldelin.scst.mvp.ui.fragment.common.InputDialogFragment;
import com.seldelin.scst.widget.MomentActionView;
import com.seldelin.scst.widget.TitleBarView;

import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.MomentPresenter;
import app.ui.view.ActionView;
import app.ui.view.MomentDetailView;
import app.ui.view.RefreshView;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.RxBus;
import app.util.Session;
import app.util.ToastHelper;
import app.util.UserSession;

import base.BasePresenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import popup.MorePopup;

import share.ShareHelper;

/**
 * Acts as the view for three presenters: momentPresenter reaches the base class through
 * createPresenter, while the other two are attached by hand in initData.
 */
public class MomentInfoActivity extends BaseActivity implements MomentDetailView, ActionView, RefreshView {

    @BindView(R.id.action_view)
    MomentActionView actionView;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.coordinator)
    View infoView;
    @BindView(R.id.ll_bottom)
    View bottomView;
    @BindView(R.id.toast_layout)
    View toastView;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;


    @Inject
    MomentPresenter momentPresenter;
    @Inject
    AttendanceCountPresenter praisePresenter;
    @Inject
    EventRatingPresenter commentPresenter;

    private int momentId;
    /**
     * Reply target sent with the next submitted comment; showCommentDialog sets it and
     * onCommentClick resets it to 0.
     */
    private int replyPosition;
    /**
     * Last displayable moment; null before the first load and after a load that cannot be shown.
     */
    private MomentItemBean moment;
    private Dialog dialog;
    /**
     * Decided once, when the more popup is first built, and not recomputed on later loads.
     */
    private boolean isOwner;
    private MorePopup morePopup;
    private PraisesFragment praisesFragment;
    private CommentFragment commentFragment;
    /**
     * One-shot flags read from the intent; each is cleared by the first displayable load that acts
     * on it.
     */
    private boolean openCommentOnLoad;
    private boolean fromMomentList;
    /**
     * False until the first displayable moment builds the pager; later loads only retitle the
     * tabs.
     */
    private boolean tabsReady;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_info_layout;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 is the fallback when no id was passed, and the check below closes the screen before
        // anything is loaded.
        momentId = getIntent().getIntExtra("id", -1);
        // isMes opens the comments tab and the input dialog on first load, while isMom only
        // switches to the comments tab.
        openCommentOnLoad=getIntent().getBooleanExtra("isMes",false);
        fromMomentList=getIntent().getBooleanExtra("isMom",false);

        if (momentId == -1) {
            finish();
            return;
        }
        llComment.setOnClickListener(this::onCommentClick);
        llPraise.setOnClickListener(this::onPraiseClick);
        llShare.setOnClickListener(this::share);
        praisePresenter.attachView(this);
        commentPresenter.attachView(this);
        // The load is requested only after the click listeners and presenters are set up; its
        // result arrives in showMomentDetail.
        momentPresenter.loadMoment(momentId);

        // Comments typed into the input dialog arrive as InputEvent
        Disposable disposable = RxBus.getDefault().toObservable(InputEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendComment);
        compositeDisposable.add(disposable);
    }

    /**
     * Shares the moment's link with the app name as title and the content as text; the image is
     * the moment's media path, or the author's icon when that path is empty.
     */
    private void share(View view) {
        if (moment == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper();
        if (TextUtils.isEmpty(moment.getPath())) {
            shareHelper.shareLink(this, moment.getShareUrl(), getString(R.string.app_name), moment.getContent(), moment.getIconPath());
        } else {
            shareHelper.shareLink(this, moment.getShareUrl(), getString(R.string.app_name), moment.getContent(), moment.getPath());
        }
    }

    /**
     * Input that arrives with no moment shown is dropped. replyPosition is the comment replied to,
     * 0 for a plain comment.
     */
    private void sendComment(InputEvent event) throws Exception {
        if (moment == null) {
            return;
        }
        // The type 2 is the same one passed to the praise calls and to both tab fragments.
        commentPresenter.submitRating(moment.getId(), 2, replyPosition, event.content);
    }

    @Override
    public void showMomentDetail(MomentItemBean momentItemBean) {
        moment = momentItemBean;

        // A null result or a display value other than 1 hides the content and bottom bar and shows
        // the notice view; moment is cleared so the action handlers stop early.
        if (moment == null || moment.getDisplay() != 1) {
            moment = null;
            titleBar.setRightBtnVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            toastView.setVisibility(View.VISIBLE);
            return;
        }
        toastView.setVisibility(View.GONE);
        infoView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        ImageLoader.loadHeadImage(actionView.getIconView(), moment.getIconPath());
        actionView.getNameView().setText(moment.getName());
        actionView.getTempView().setText(DateUtils.formatMinute(moment.getCreateTime()));
        actionView.getContentView().setText(moment.getContent());
        // The nine-grid gets the video flag, the media path and the photo list together.
        actionView.getNineGridLayout().setMedia(moment.isVideo(), moment.getPath(), moment.getPhotoList());

        // Only logged-in users get the more button with its delete or report menu.
        if (UserSession.isLoggedIn()) {
            titleBar.setRightBtnVisibility(View.VISIBLE);
            titleBar.setOnRightBtnClickListener(this::onMoreClick);
        }

        updatePraiseState();
        // First build: the tabs are tied to the pager, both pages are created, and the offscreen
        // limit is set to the page count (2), so neither fragment is dropped when switching tabs.
        if (!tabsReady) {
            tabs.setupWithViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_FIXED);
            if (viewpager != null) {
                setupViewPager(viewpager);
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
            }
        } else {
            tabs.getTabAt(0).setText("赞 " + moment.getPraiseCount());
            tabs.getTabAt(1).setText("评论 " + moment.getTalkCount());
        }
        // Page 1 is the comments tab; the dialog opens with an empty hint and replyPosition keeps
        // its value, 0 unless showCommentDialog set it.
        if (openCommentOnLoad) {
            viewpager.setCurrentItem(1);
            InputDialogFragment commentDialogFragment = InputDialogFragment.newInstance("");
            commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
            openCommentOnLoad=false;
        }
        if(fromMomentList){
            viewpager.setCurrentItem(1);
            fromMomentList=false;
        }
        // Set even on the first pass, so every following load takes the retitle branch.
        tabsReady = true;

    }

    @Override
    public void showMomentStatus(int status) {

    }

    @Override
    public void showMomentEmpty() {
        // Shows the report-success toast; the screen stays open.
        ToastHelper.showToast("举报成功！");
    }

    /**
     * After a deletion, result code -1 (RESULT_OK) with opt 2 tells the caller the moment is gone,
     * then the screen closes.
     */
    @Override
    public void finishMomentLoad() {
        ToastHelper.showToast("删除成功！");
        Intent intent = new Intent();
        intent.putExtra("opt", 2);
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes a delete or report dialog that is still showing before the activity goes away.
        dismissDialog();
        super.onDestroy();

    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index i in one
     * matches index i in the other.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<Fragment>();
            titles = new ArrayList<String>();
        }

        private final List<Fragment> fragments;
        private final List<String> titles;

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Only personal users may comment; anyone else gets a toast and no dialog.
     */
    private void onCommentClick(View view) {

        if (UserSession.isPersonalUser()) {
            viewpager.setCurrentItem(1);
            // A plain comment, not a reply to the comment last offered a reply.
            replyPosition = 0;
            InputDialogFragment
                    commentDialogFragment = InputDialogFragment.newInstance("");
            commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
        } else {
            Toast.makeText(this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to the praises tab and acts on the current state: praise 0 calls loadSecondCount,
     * any other value loadFirstCount, both with type 2.
     */
    private void onPraiseClick(View view) {
        if (UserSession.isPersonalUser()) {
            if (moment == null) {
                return;
            }
            viewpager.setCurrentItem(0);
            if (moment.getPraise() == 0) {
                praisePresenter.loadSecondCount(moment.getId(), 2);
            } else {
                praisePresenter.loadFirstCount(moment.getId(), 2);
            }
        } else {
            Toast.makeText(this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs moment to be set, since the titles and fragment arguments read it; page 0 is praises
     * and page 1 comments, the indexes used by the click handlers and the retitle branch.
     */
    private void setupViewPager(ViewPager viewPager) {

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Both fragments get type 2 and the moment id, the same type passed to the praise and
        // comment presenters.
        // After recreation the pager reuses the fragments restored under its tags, so those are
        // kept when present.
        Fragment restoredPraises = restoredPage(viewPager, 0);
        Fragment restoredComments = restoredPage(viewPager, 1);
        praisesFragment = restoredPraises instanceof PraisesFragment
                ? (PraisesFragment) restoredPraises : PraisesFragment.newInstance(2, moment.getId());
        commentFragment = restoredComments instanceof CommentFragment
                ? (CommentFragment) restoredComments : CommentFragment.newInstance(2, moment.getId());
        adapter.addFragment(praisesFragment, "赞 " + moment.getPraiseCount());
        adapter.addFragment(commentFragment, "评论 " + moment.getTalkCount());
        viewPager.setAdapter(adapter);

    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    /**
     * The popup holds a single item, so position 0 is its only action: delete for the owner,
     * report for anyone else.
     */
    private void onMoreItemClick(View view, int position) {
        if (position == 0) {
            if (isOwner) {
                showDeleteDialog();
            } else {
                showReportDialog();
            }
        }
    }

    private void deleteMoment(DialogInterface dialogInterface, int i) {
        momentPresenter.deleteMoment(moment.getId());
    }

    private void reportMoment(DialogInterface dialogInterface, int i) {
        // Sends at most the first 15 characters of the content: a 20-character text is cut to 15,
        // a 10-character one goes whole.
        momentPresenter.reportMoment(moment.getId(), moment.getType(), moment.getContent().length() > 15 ? moment.getContent().substring(0, 15) : moment.getContent());
    }

    private void showMoreMenu() {
        // Built on first use and then reused, so its single item reflects ownership as it was on
        // that first open.
        if (morePopup == null) {
            // The owner may delete the moment, everyone else may report it
            isOwner = Session.getCurrentUserId() == moment.getUserId();
            List<String> items = Collections.singletonList(isOwner ? "删除" : "举报");
            morePopup = new MorePopup(this, this::onMoreItemClick, rootLayout, items, "");
        }

        morePopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Any earlier dialog is dismissed before the field is overwritten, so the field always points
     * at the dialog on screen.
     */
    private void showDeleteDialog() {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("删除后将不能恢复，确认删除？？")
                .setPositiveButton("确认删除", this::deleteMoment)
                .setNegativeButton("取消", null).create();
        dialog.show();
    }

    private void showReportDialog() {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("举报信息涉及网络不良内容与垃圾信息，确认举报？？")
                .setPositiveButton("确认举报", this::reportMoment)
                .setNegativeButton("取消", null).create();
        dialog.show();
    }

    /**
     * Reloads the moment so counts and praise state update, then refreshes the praises tab; relies
     * on setupViewPager having created praisesFragment.
     */
    private void refreshData() {
        momentPresenter.loadMoment(momentId);
        praisesFragment.refresh();
    }

    /**
     * Same as refreshData, but refreshes the comments tab instead.
     */
    public void refreshComments() {
        momentPresenter.loadMoment(momentId);
        commentFragment.refresh();
    }

    @Override
    public void onBackPressed() {
        // The result carries opt 1 and the latest moment, letting the caller replace its copy;
        // with no moment shown no result is set.
        if (moment != null) {
            Intent intent = new Intent();
            intent.putExtra("opt", 1);
            intent.putExtra("model", moment);
            setResult(-1, intent);
        }
        super.onBackPressed();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Praise value 1 shows the filled icon with a blue count; any other value shows the plain icon
     * in the content colour.
     */
    private void updatePraiseState() {
        tvPraiseNum.setText(String.valueOf(moment.getPraiseCount()));
        tvCommentNum.setText(String.valueOf(moment.getTalkCount()));
        if (moment.getPraise() == 1) {
            ivPraise.setImageResource(R.mipmap.ic_like);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_blue));
        } else {
            ivPraise.setImageResource(R.mipmap.ic_like_nor);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_content));
        }
    }

    /**
     * Both ActionView callbacks end in the same reload of the moment and the praises tab.
     */
    @Override
    public void showCouponEmpty() {
        refreshData();
    }

    @Override
    public void finishCouponLoad() {
        refreshData();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return momentPresenter;
    }

    /**
     * Opens the input with the given hint and records position as the reply target; the typed text
     * returns through the InputEvent subscription from initData.
     */
    public void showCommentDialog(String hint, int position) {
        replyPosition = position;
        InputDialogFragment commentDialogFragment = InputDialogFragment.newInstance(hint);
        commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
    }

    /**
     * The RefreshView callback reloads the moment and the comments tab.
     */
    @Override
    public void hideRefreshing() {
        refreshComments();
    }
}
