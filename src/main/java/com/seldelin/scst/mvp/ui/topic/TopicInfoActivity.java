/*
 * Detail screen for one moment, loaded by the id passed in the intent. MomentPresenter3 delivers
 * the moment to showMomentItem. If the moment is missing or not displayable, that method shows a
 * placeholder. Otherwise it fills the header and counters and, on the first such load, a two-page
 * pager of praise and comment fragments. Praise taps go through AttendanceCountPresenter and
 * comments through EventRatingPresenter, and the ActionView and RefreshView callbacks reload the
 * moment and the matching fragment. The moment field is the shared state: while it is null, the
 * praise, share and send actions do nothing.
 */
package com.seldelin.scst.mvp.ui.topic;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seldelin.scst.widget.NineGridLayout;

import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.MomentPresenter3;
import app.ui.view.ActionView;
import app.ui.view.MomentItemView;
import app.ui.view.RefreshView;
import app.util.RxBus;
import app.util.StringUtils;
import app.util.UserSession;

import base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import share.ShareHelper;

public class TopicInfoActivity extends BaseActivity implements MomentItemView, ActionView, RefreshView {

    @BindView(R.id.title_view)
    TextView titleView;

    @BindView(R.id.temp_view)
    TextView tempView;

    @BindView(R.id.content_view)
    TextView contentView;

    @BindView(R.id.nine_grid_layout)
    NineGridLayout nineGridLayout;

    @BindView(R.id.fire_view)
    TextView fireView;

    @BindView(R.id.toast_layout)
    View toastView;

    @BindView(R.id.ll_bottom)
    View bottomView;

    @BindView(R.id.coordinator)
    View infoView;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Set in setupViewPager, either restored or newly built. refreshPraises and refreshComments
     * require it, so they depend on a displayable moment having arrived first.
     */
    private PraisesFragment praisesFragment;
    private CommentFragment commentFragment;
    @BindView(R.id.coll_layout)
    CollapsingToolbarLayout collLayout;

    @Inject
    MomentPresenter3 presenter;

    /**
     * Null until a displayable moment arrives, and reset to null when a loaded one is hidden.
     * onBackPressed returns it as the result.
     */
    private MomentItemBean moment;
    /**
     * Guards the one-time pager setup. Later loads only relabel the tabs.
     */
    private boolean tabsInitialized;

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
    AttendanceCountPresenter praisePresenter;
    @Inject
    EventRatingPresenter commentPresenter;
    /**
     * Read once from the "id" extra, with -1 when the extra is absent, and reused by every reload.
     */
    private int momentId;
    /**
     * Reply target sent with the next comment. It is 0 for a plain comment from the bottom bar, or
     * the position passed to showCommentDialog.
     */
    private int replyPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_info_layout;
    }

    @Override
    public void initView() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        momentId = getIntent().getIntExtra("id", -1);
        presenter.loadMoment(momentId);

        llComment.setOnClickListener(this::onCommentClick);
        llPraise.setOnClickListener(this::onPraiseClick);
        llShare.setOnClickListener(this::onShareClick);

        // These two presenters are attached by hand. Only presenter is returned from
        // createPresenter.
        praisePresenter.attach(this);
        commentPresenter.attach(this);

        // Comments typed in InputDialogFragment arrive on the bus as InputEvent. The subscription
        // is kept in compositeDisposable along with the others.
        Disposable commentDisposable = RxBus.getDefault().toObservable(InputEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::sendComment);
        compositeDisposable.add(commentDisposable);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }

    private void onCommentClick(View view) {
        // Only personal users may comment or praise, and others get a no-permission toast. This
        // path does not check moment, but sendComment drops the input while moment is null.
        if (UserSession.isPersonalUser()) {
            viewpager.setCurrentItem(1);
            // The hint is empty here, and the comment replies to no one.
            replyPosition = 0;
            InputDialogFragment.newInstance("").show(getFragmentManager(), "CommentDialogFragment");
        } else {
            Toast.makeText(this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPraiseClick(View view) {
        if (UserSession.isPersonalUser()) {
            if (moment == null)
                return;
            viewpager.setCurrentItem(0);
            // The request depends on the current praise state. A praise of 0 calls
            // loadSecondCount, and any other value calls loadFirstCount. Both pass the moment id
            // and type 3, the same type used for the fragments and comments.
            if (moment.getPraise() == 0) {
                praisePresenter.loadSecondCount(moment.getId(), 3);
            } else {
                praisePresenter.loadFirstCount(moment.getId(), 3);
            }
        } else {
            Toast.makeText(this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    private void onShareClick(View view) {
        if (moment == null)
            return;
        ShareHelper shareHelper = new ShareHelper();
        String picUrl = "";
        // The first attached media item supplies the preview image. With no list or an empty one,
        // picUrl stays empty.
        if (moment.getList() != null && moment.getList().size() > 0) {
            picUrl = moment.getList().get(0).getPath();
        }
        shareHelper.share(this, moment.getShareUrl(), getString(R.string.app_name), moment.getContent(), picUrl);
    }

    /**
     * The signature fits an RxJava Consumer. It runs on the main thread because of observeOn, so
     * it reads the replyPosition that was set when the dialog opened.
     */
    private void sendComment(InputEvent event) throws Exception {
        if (null == moment) {
            return;
        }
        commentPresenter.submitRating(moment.getId(), 3, replyPosition, event.content);
    }

    private void refreshPraises() {
        // Both the moment and the praise list are reloaded, so the counters and the list stay in
        // step.
        presenter.loadMoment(momentId);
        praisesFragment.refresh();
    }

    private void setupViewPager(final ViewPager viewPager) {

        // Must run only after moment is set, since the new fragments and both tab titles read it.
        TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager());
        // After recreation the pager reuses the fragments restored under its tags, so those are
        // kept when present.
        Fragment restoredPraises = restoredPage(viewPager, 0);
        Fragment restoredComments = restoredPage(viewPager, 1);
        praisesFragment = restoredPraises instanceof PraisesFragment
                ? (PraisesFragment) restoredPraises : PraisesFragment.newInstance(3, moment.getId());
        commentFragment = restoredComments instanceof CommentFragment
                ? (CommentFragment) restoredComments : CommentFragment.newInstance(3, moment.getId());
        // Titles hold the counts at build time, so 5 praises gives "赞 5". showMomentItem relabels
        // the tabs on later loads.
        adapter.addFragment(praisesFragment, "赞 " + moment
                .getPraiseCount());
        adapter.addFragment(commentFragment, "评论 " + moment
                .getTalkCount());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showCouponEmpty() {
        refreshPraises();
    }

    @Override
    public void showMomentItem(MomentItemBean moment) {
        this.moment = moment;

        // A null moment, or any display value other than 1, counts as not viewable. The content
        // and bottom bar are hidden, the placeholder is shown, and moment is cleared so the click
        // handlers stop early.
        if (moment == null || moment.getDisplay() != 1) {
            this.moment = null;
            toastView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            return;
        }
        toastView.setVisibility(View.GONE);
        infoView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        titleView.setText(this.moment.getTitle());
        tempView.setText(this.moment.getTemp());
        contentView.setText(this.moment.getContent());
        nineGridLayout.setMedia(this.moment.isVideo(), this.moment.getvPath(), this.moment.getPhotoList());
        // Shows one more than getReadCount(), so a count of 41 is formatted as 42.
        fireView.setText(StringUtils.formatCount(this.moment.getReadCount() + 1));
        refreshPraiseInfo();

        if (!tabsInitialized) {
            tabs.setupWithViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_FIXED);
            ViewPager pager = viewpager;
            if (pager != null) {
                setupViewPager(pager);
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                // With two fragments the limit becomes 2, so both pages stay alive when switching
                // tabs.
                viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
            }
        } else {
            // On reloads only the titles change, and the pager and fragments built on the first
            // pass are reused.
            tabs.getTabAt(0).setText("赞 " + this.moment.getPraiseCount());
            tabs.getTabAt(1).setText("评论 " + this.moment.getTalkCount());
        }
        tabsInitialized = true;
    }

    private void refreshPraiseInfo() {
        int praiseCount = moment.getPraiseCount();
        int talkCount = moment.getTalkCount();
        int praise = moment.getPraise();

        tvPraiseNum.setText(String.valueOf(praiseCount));
        tvCommentNum.setText(String.valueOf(talkCount));
        // Only praise == 1 shows the liked icon with blue text. A value of 0 or any other value
        // shows the plain icon in the content colour.
        if (praise == 1) {
            ivPraise.setImageResource(R.mipmap.ic_like);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_blue));
        } else {
            ivPraise.setImageResource(R.mipmap.ic_like_nor);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_content));
        }
    }

    @Override
    @Nullable
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    /**
     * This callback and showCouponEmpty both end in refreshPraises, so either praise outcome
     * reloads the moment and the praise list.
     */
    @Override
    public void finishCouponLoad() {
        refreshPraises();
    }

    /**
     * A RefreshView callback that reloads the moment and the comment list through refreshComments.
     */
    @Override
    public void hideRefreshing() {
        refreshComments();
    }

    @Override
    public void onBackPressed() {
        // The current moment goes back to the caller as the "model" extra with RESULT_OK. When
        // nothing displayable is loaded, no result is set.
        if (moment != null) {
            Intent intent = new Intent();
            intent.putExtra("model", moment);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Entry point for replying to a specific comment. The position is kept for sendComment and the
     * hint is passed to the dialog.
     */
    public void showCommentDialog(String hint, int position) {
        replyPosition = position;
        InputDialogFragment.newInstance(hint).show(getFragmentManager(), "CommentDialogFragment");
    }

    public void refreshComments() {
        presenter.loadMoment(momentId);
        commentFragment.refresh();
    }

    /**
     * Pager adapter that keeps fragments and their tab titles in two parallel lists. addFragment
     * adds to both, so a page and its title share an index.
     */
    class TopicPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 添加fragment
         */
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
}
