/*
 * Shows one picture post: it reads a PicItem from the launching Intent, renders its text, counts
 * and image carousel, and puts a praises page and a comments page in a tabbed pager. Three
 * injected presenters do the work: detailPresenter is handed to BaseActivity and reloads the post,
 * praisePresenter toggles a praise, and commentPresenter submits comments whose text arrives as
 * InputEvent objects on RxBus. The ActionView and RefreshView callbacks refresh the matching list
 * fragment and reload the post, and showPicItem then re-renders the counts and tab titles.
 * replyIndex carries reply context from the dialog methods to sendComment.
 */
package com.seldelin.scst.mvp.ui.photo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.event.InputEvent;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.fragment.CommentFragment;
import com.seldelin.scst.mvp.ui.fragment.PraisesFragment;
import com.seldelin.scst.mvp.ui.fragment.common.InputDialogFragment;
import com.seldelin.scst.widget.CirclePageIndicator;
import com.seldelin.scst.widget.TitleBarView;

import base.BasePresenter2;
import app.presenter.AttendanceCountPresenter;
import app.presenter.EventRatingPresenter;
import app.presenter.PicDetailPresenter;
import share.ShareHelper;
import app.ui.view.ActionView;
import app.ui.view.PicView;
import app.ui.view.RefreshView;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.RxBus;
import scheduler.UiSchedulers;
import app.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoDetailActivity extends BaseActivity implements ActionView, RefreshView, PicView {

    @Inject
    PicDetailPresenter detailPresenter;
    @Inject
    AttendanceCountPresenter praisePresenter;
    @Inject
    EventRatingPresenter commentPresenter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager_pic)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_praises)
    TextView tvPraises;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.title_left_btn)
    ImageView titleLeftBtn;
    @BindView(R.id.indicator_layout)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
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
    @BindView(R.id.view_show_name)
    View viewShow;
    @BindView(R.id.tv_author)
    TextView tvAuthor;

    /**
     * The post being shown. initData sets it from the Intent and every showPicItem call replaces
     * it, so later ids and counts come from the newest copy.
     */
    private PicItem picItem;
    private PraisesFragment praisesFragment;
    /**
     * Keeps its last value until showCommentDialog or showReplyDialog sets it.
     */
    private int replyIndex;
    private CommentFragment commentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return detailPresenter;
    }

    @Override
    public void initView() {
        // Fills the three @Inject presenters. They stay null until this runs, and both
        // createPresenter and initData read them.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching Intent must carry a serializable PicItem under "pic_item"; without it
        // picItem is null and the next line throws a NullPointerException.
        picItem = (PicItem) getIntent().getSerializableExtra("pic_item");
        detailPresenter.loadPicDetail(picItem.getId());
        // Renders the Intent copy at once, so the screen is filled before the detail load answers.
        refreshContent();
        // The image pager and its dot indicator are set up only when the post has at least one
        // image; otherwise that pager keeps no adapter.
        if (ListUtils.isNotEmpty(picItem.getList())) {
            viewPager.setAdapter(new ImagePagerAdapter(picItem.getList()));
            pageIndicator.setViewPager(viewPager);
        }

        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);

        if (viewpager != null) {
            setupViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The limit equals the page count, two here, so neither the praises fragment nor the
            // comments fragment is torn down when the user switches tabs.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // These two presenters are attached here by hand; detailPresenter is instead returned from
        // createPresenter.
        praisePresenter.attachView(this);
        commentPresenter.attachView(this);

        llComment.setOnClickListener(v -> showCommentDialog(v));
        llPraise.setOnClickListener(v -> togglePraise(v));
        llShare.setOnClickListener(v -> sharePic(v));

        // Each InputEvent posted on the bus becomes a comment submission. The disposable goes into
        // compositeDisposable so the clear in onDestroy stops it.
        Disposable event = RxBus.getInstance().toObservable(InputEvent.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(este -> sendComment(este));
        compositeDisposable.add(event);

    }

    private void refreshContent() {
        // Type 3 posts show an author line instead of the sex and age line. For other types, a
        // post with sex 1 and age 30 shows "男 30岁", and any other sex value gives "女".
        if (picItem.getTyp() == 3) {
            tvName.setText(picItem.getUsername());
            tvAge.setVisibility(View.GONE);
            viewShow.setVisibility(View.GONE);
            tvAuthor.setVisibility(View.VISIBLE);
            tvAuthor.setText("作者：" + picItem.getAuthor());
        } else {
            tvName.setText(picItem.getUsername());
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText((picItem.getSex() == 1 ? "男" : "女") + " " + picItem.getAge() + "岁");
            viewShow.setVisibility(View.VISIBLE);
            tvAuthor.setVisibility(View.GONE);
        }

        tvContent.setText(picItem.getContent());
        // The read count is shown one higher than the stored value; for example, readNum 41
        // displays 42.
        tvPraises.setText(String.valueOf(picItem.getReadNum() + 1));
        tvPraiseNum.setText(String.valueOf(picItem.getPraiseNum()));
        tvCommentNum.setText(String.valueOf(picItem.getCommNum()));

        // Praise 1 means the viewer has praised the post and gets the filled icon with blue text;
        // any other value gets the plain icon.
        if (picItem.getPraise() == 1) {
            ivPraise.setImageResource(R.mipmap.ic_like);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_blue));
        } else {
            ivPraise.setImageResource(R.mipmap.ic_like_nor);
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_content));
        }
    }

    private void showCommentDialog(View view) {
        // Only personal users may comment; others just get a toast. The pager jumps to the
        // comments page (index 1), and replyIndex is reset so the next submission uses reply
        // position 0.
        if (UserSession.isPersonalUser()) {
            viewpager.setCurrentItem(1);
            replyIndex = 0;
            InputDialogFragment dialogFragment = InputDialogFragment.newInstance("");
            dialogFragment.show(getFragmentManager(), "CommentDialogFragment");
        } else {
            Toast.makeText(PhotoDetailActivity.this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    private void togglePraise(View view) {
        if (UserSession.isPersonalUser()) {
            viewpager.setCurrentItem(0);
            // The pager first moves to the praises page (index 0). Praise 0 then calls
            // loadSecondCount and any other value calls loadFirstCount, both with the post id and
            // 1.
            if (picItem.getPraise() == 0) {
                praisePresenter.loadSecondCount(picItem.getId(), 1);
            } else {
                praisePresenter.loadFirstCount(picItem.getId(), 1);
            }
        } else {
            Toast.makeText(PhotoDetailActivity.this, "非职工用户无权限操作", Toast.LENGTH_SHORT).show();
        }
    }

    private void sharePic(View view) {
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.share(PhotoDetailActivity.this,
                picItem.getUrl(),
                PhotoDetailActivity.this.getString(R.string.app_name),
                picItem.getContent(), picItem.getList() != null && picItem.getList().size() > 0 ? picItem.getList().get(0).getPath() : "");

    }

    public enum ScrollState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Turns raw offsets into three states and calls onStateChanged only when the state changes.
     * With a scroll range of 300, offsets 0, -150 and -300 report EXPANDED, IDLE and COLLAPSED,
     * and repeated offsets in the same band report nothing. The state starts at IDLE, so a first
     * offset in the middle band fires no call.
     */
    abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        private ScrollState state = ScrollState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (state != ScrollState.EXPANDED) {
                    onStateChanged(appBarLayout, ScrollState.EXPANDED);
                }
                state = ScrollState.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (state != ScrollState.COLLAPSED) {
                    onStateChanged(appBarLayout, ScrollState.COLLAPSED);
                }
                state = ScrollState.COLLAPSED;
            } else {
                if (state != ScrollState.IDLE) {
                    onStateChanged(appBarLayout, ScrollState.IDLE);
                }
                state = ScrollState.IDLE;
            }
        }

        /***
         * 当Toolbar的状态发生改变的时候，会调用这个方法
         * @param appBarLayout
         * @param state Toolbar当前的状态
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, ScrollState state);
    }

    /**
     * replyIndex is what showReplyDialog last stored; showCommentDialog sets it back to 0.
     */
    private void sendComment(InputEvent event) throws Exception {
        commentPresenter.submitRating(picItem.getId(), 1, replyIndex, event.content);
    }

    private void refreshPraises() {
        praisesFragment.refresh();
    }

    private void setupViewPager(ViewPager viewPager) {
        DetailTabAdapter adapter = new DetailTabAdapter(getSupportFragmentManager());
        // These references are kept for refreshPraises and reloadComments, and they stay null if
        // setupViewPager never ran.
        // After recreation the pager reuses the fragments restored under its tags, so those are
        // kept when present.
        Fragment restoredPraises = restoredPage(viewPager, 0);
        Fragment restoredComments = restoredPage(viewPager, 1);
        // The instanceof checks also cover a null return, so a new fragment is built for the post
        // id whenever nothing usable was restored.
        praisesFragment = restoredPraises instanceof PraisesFragment
                ? (PraisesFragment) restoredPraises : PraisesFragment.newInstance(1, picItem.getId());
        commentFragment = restoredComments instanceof CommentFragment
                ? (CommentFragment) restoredComments : CommentFragment.newInstance(1, picItem.getId());

        // The order fixes the page indexes used elsewhere: praises at 0 and comments at 1.
        // togglePraise, showCommentDialog and the tab lookups in showPicItem depend on it.
        adapter.addFragment(praisesFragment, "赞 " + picItem.getPraiseNum());
        adapter.addFragment(commentFragment, "评论 " + picItem.getCommNum());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showCouponEmpty() {
        // Refreshes the praises list and reloads the post, so the new praise count and icon come
        // back through showPicItem.
        refreshPraises();
        detailPresenter.loadPicDetail(picItem.getId());
    }

    @Override
    public void showPicItem(PicItem item) {
        this.picItem = item;
        refreshContent();
        // getTabAt(0) and getTabAt(1) rely on the two pages added in setupViewPager. The titles
        // take the fresh counts; for example, praiseNum 5 gives "赞 5".
        tabs.getTabAt(0).setText("赞 " + item.getPraiseNum());
        tabs.getTabAt(1).setText("评论 " + item.getCommNum());
    }

    @Override
    public void finishCouponLoad() {
        // The same follow-up as showCouponEmpty: the praises list first, then the post reload.
        refreshPraises();
        detailPresenter.loadPicDetail(picItem.getId());
    }

    @Override
    public void hideRefreshing() {
        reloadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showReplyDialog(String name, int position) {
        // The position stays in replyIndex until sendComment uses it or showCommentDialog resets
        // it to 0.
        this.replyIndex = position;
        InputDialogFragment dialogFragment = InputDialogFragment.newInstance(name);
        dialogFragment.show(getFragmentManager(), "CommentDialogFragment");
    }

    public void reloadComments() {
        // commentFragment is used without a null check, so this requires setupViewPager to have
        // run.
        commentFragment.refresh();
        detailPresenter.loadPicDetail(picItem.getId());
    }

    /**
     * Image carousel adapter. Each page is a fresh center-cropped ImageView loaded from the list
     * entry's path and removed again in destroyItem. instantiateItem returns the view itself as
     * the page key, which is why isViewFromObject compares by identity.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<PicItem.ListBean> paths;

        public ImagePagerAdapter(List<PicItem.ListBean> paths) {
            this.paths = paths;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // initData builds this adapter only for a non-empty image list.
            return paths.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(PhotoDetailActivity.this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadDefaultImage(view, paths.get(position).getPath());
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Pager adapter over two parallel lists. addFragment appends a page and its title at the same
     * index, and all pages must be added before the adapter is set on the pager.
     */
    static class DetailTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DetailTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        public void addFragment(Fragment fragment, String s) {
            fragments.add(fragment);
            titles.add(s);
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
