/*
 * Icon screen: it loads home icons through HomeIconPresenter, shows them in a HomeIconView inside
 * a refresh-only swipe layout, and opens a screen when an icon is tapped. initData sets the title,
 * switches the icon view to navigation mode, wires the click and refresh callbacks and turns the
 * refresh indicator on. A pull reaches onRefresh, which asks the presenter to load icons and then
 * hides the indicator; the icons arrive in showHomeIcons. A tapped icon passes a login gate, then
 * opens either WebActivity or the activity of its JumpTarget.
 */
package com.seldelin.scst.mvp.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import com.seldelin.scst.R;
import base.BasePresenter2;
import app.jump.JumpTarget;
import app.jump.JumpType;
import app.presenter.HomeIconPresenter;
import app.ui.view.HomeIconView2;
import app.util.AppUiUtils;
import app.util.UserSession;
import com.seldelin.scst.mvp.bean.HomeIcon;
import com.seldelin.scst.mvp.ui.base.BaseActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.HomeIconView;
import com.seldelin.scst.widget.MySwipeRefreshLayout;
import com.seldelin.scst.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class HomeNavigationActivity extends BaseActivity implements MySwipeRefreshLayout.RefreshCallback,
        HomeIconView2 {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.swipe_refresh)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_icon_view)
    HomeIconView<HomeIcon> homeIconView;

    @Inject
    HomeIconPresenter presenter;


    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_navigation;
    }

    @Override
    public void initView() {
        activityComponent.injectHomeNavigationActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the built-in default title.
        titleBarView.setTitleText(TextUtils.isEmpty(title) ? "导航" : title);
        homeIconView.setNavigation(true);
        // The lambda drops the position, and only the icon decides where a tap leads.
        homeIconView.setClickListener((position, icon) -> onIconItemClick(position, icon));
        swipeRefreshLayout.setOnlyRefresh(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPullRefresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadHomeIcons();
        // The indicator is hidden as soon as the request is sent, not when icons arrive;
        // hideLoading hides it as well.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onIconItemClick(int position, HomeIcon icon) {
        onIconClicked(icon);
    }

    private void onIconClicked(HomeIcon icon) {
        // For icons that need login, the tap stops here when ensureLoggedIn returns false.
        if (icon.isNeedLogin() && !UserSession.ensureLoggedIn(this)) {
            return;
        }
        // The icon's jump type is compared with the JUMP_HTML key; a match opens its URL in
        // WebActivity.
        if (icon.getJumpType() == JumpType.JUMP_HTML.getKey()) {
            AppUiUtils.startWebActivity(this, WebActivity.class, icon.getUrls());
        } else {
            JumpTarget jumpTarget = JumpTarget.value(icon.getValueKey());
            // A JumpTarget with no activity class makes the tap do nothing.
            if (jumpTarget.getJumpClazz() != null) {
                Bundle bundle = jumpTarget.getBundle();
                // A null bundle is replaced, so the icon's title is always sent to the target
                // under "title".
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("title", icon.getTitles());
                AppUiUtils.startActivityWithBundle(this, jumpTarget.getJumpClazz(), bundle);
            }
        }
    }

    /**
     * 首页图标
     */
    @Override
    public void showHomeIcons(List<HomeIcon> list) {
        // Replaces the icon view's list with the presenter's result.
        homeIconView.setList(list);
    }
}
