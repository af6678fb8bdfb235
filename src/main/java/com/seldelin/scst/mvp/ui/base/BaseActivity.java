/*
 * Base class for MVP screens that runs a fixed startup sequence: it builds the activity's
 * dependency component, inflates the layout, attaches an optional presenter, sets up the title bar
 * and status bar, and then listens for BaseBean results posted on RxBus. Subclasses supply the
 * layout, view setup, data setup and presenter through the abstract methods, which onCreate calls
 * in a fixed order. One CompositeDisposable holds the RxBus subscription. onDestroy disposes it,
 * tears down the presenter and dismisses the dialog. BaseView's loading and message calls are
 * served by one lazily created ProgressDialog, and text is kept from scaling above the default
 * font size.
 */
package com.seldelin.scst.mvp.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.seldelin.scst.App;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.TitleBarView;

import app.inject.ActivityComponent;
import app.inject.AppComponent2;

import module.ActivityModule;

import base.BasePresenter2;
import base.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import app.util.PreferenceHelper;
import app.util.RxBus;
import app.util.ToastHelper;
import app.util.InputMethodUtils;
import app.util.NetworkUtils;

import scheduler.UiSchedulers;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter2<V>>
        extends AppCompatActivity implements BaseView {

    // CompositeDisposable
    protected CompositeDisposable disposables2 = new CompositeDisposable();
    /**
     * Refers to the same object as disposables2, so anything added through either field is
     * disposed when onDestroy disposes compositeDisposable.
     */
    protected CompositeDisposable compositeDisposable = disposables2;

    /**
     * component2, activityComponent and component all end up holding the same instance, assigned
     * once in initComponent.
     */
    protected ActivityComponent component2;
    protected ActivityComponent activityComponent;
    protected ActivityComponent component;

    protected P basePresenter;

    protected ProgressDialog progressDialog;

    // Activity 创建之前调用
    protected void onBeforeCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * MVP 初始化presenter
     *
     * @return presenter对象
     */
    @Nullable
    public abstract P createPresenter();

    @LayoutRes
    public abstract int getLayoutId();

    // 初始化组件
    private void initComponent() {
        // The chained assignment stores one built component in all three fields, so subclasses may
        // read whichever name they use.
        component = activityComponent = component2 = AppComponent2.builder()
                .serviceModule(((App) (getApplication())).getAppComponent())
                .appModule(new ActivityModule(this))
                .build();
    }

    /**
     * 初始化数据，子类实现
     *
     * @param savedInstanceState 缓存数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any non-default scale goes through the overridden getResources, which resets a scale
        // above 1 back to 1 and leaves a scale below 1 unchanged.
        if (newConfig.fontScale != 1) {
            // 非默认值
            getResources();
        }
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * The page a FragmentPagerAdapter on this pager left in the fragment manager (restored after
     * recreation, under the adapter's tag), or null.
     */
    protected Fragment restoredPage(ViewPager pager, int position) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so a
        // pager with id 5 at position 1 is looked up under "android:switcher:5:1".
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    public void openWebPage(String url) {
        Intent intent = new Intent(BaseActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The order matters. initView runs before ButterKnife.bind and before the presenter exists, so
     * bound fields and basePresenter are still null there. initData runs last, with views bound and
     * the presenter attached.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e("XMM", "=="+getClass().getName());
        onBeforeCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        NetworkUtils.checkNetworkConnected();

        // Every subclass is locked to portrait unless it changes the orientation after this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Built before the layout and initView, so activityComponent is usable in both.
        initComponent();
        setContentView(getLayoutId());
        initView();

        // createPresenter may return null, and every later presenter call is guarded by a null
        // check.
        basePresenter = createPresenter();
        ButterKnife.bind(this);
        if (basePresenter != null) {
            // The cast to V is unchecked because of erasure, so the subclass itself must implement
            // the view type its presenter expects.
            basePresenter.attachView((V) this);
            basePresenter.onCreate();
        }

        // Runs after setContentView, because initTitleBar looks up R.id.title_bar in the inflated
        // layout.
        setStatusBar(initTitleBar());

        initData(savedInstanceState);

        // Each instance subscribes to BaseBean events from onCreate until onDestroy and handles
        // them on the main thread, so handleBaseBean can touch views and dialogs.
        io.reactivex.disposables.Disposable disposable =
                RxBus.getInstance().toObservable(BaseBean.class)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(
                                this::handleBaseBean
                        );
        compositeDisposable.add(disposable);


    }

    /**
     * Always hides the loading dialog first. For codes 80051, 80056 and -1 it does nothing more.
     * Any other unlisted code shows the bean's error text as a toast when that text is non-empty.
     */
    private void handleBaseBean(BaseBean baseBean) throws Exception {
        hideLoading();
        if (baseBean != null) {
            switch (baseBean.errorCode) {
                case 80005:
                    // Blanks the stored userSID and phone strings before opening the login screen.
                    PreferenceHelper.getInstance().putString("userSID", "");
                    PreferenceHelper.getInstance().putString("phone", "");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("whereFrom", 10001);
                    // CLEAR_TOP removes the activities above LoginActivity if it is already in the
                    // task, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case 80051:
                    break;
                case 80056:
                    break;
                case -1:
                    break;
                default:
                    if (!TextUtils.isEmpty(baseBean.error)) {
                        ToastHelper.showToast(baseBean.error);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null when createPresenter returned null, so the guard skips teardown.
        if (null != basePresenter) {
            basePresenter.onDestroy();
        }
        // Disposing ends the RxBus subscription, so a destroyed activity no longer receives
        // BaseBean events.
        compositeDisposable.dispose();
        // Dismisses a dialog that is still showing before the window goes away.
        hideLoading();
        InputMethodUtils.fixInputMethodLeak(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(msg);
    }

    @Override
    public void hideLoading() {
        // Calling this with no dialog or a hidden one does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is created once and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
        }

        // Null or empty text falls back to the R.string.loading resource.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.loading);
        }

        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog, but touches outside it do not.
        progressDialog.setCancelable(true);

        // If the dialog is already showing, only its message is updated.
        if (progressDialog.isShowing()) {
            return;
        }

        progressDialog.show();
    }

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * Title bar left button: runs the subclass hook first, then the normal back handling.
     */
    private void onLeftBtnClicked(View view) {
        onBackClicked();
        onBackPressed();
    }

    protected void onBackClicked() {

    }

    /**
     * Caps the font scale at 1 by changing the shared Configuration and reapplying it. For
     * example, a scale of 1.3 becomes 1, while 0.85 is left unchanged.
     */
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale > 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Returns null when the layout has no R.id.title_bar view or that view is not a TitleBarView.
     * The instanceof check also covers null.
     */
    final TitleBarView initTitleBar() {
        View titleLayout = findViewById(R.id.title_bar);
        if (titleLayout != null && titleLayout instanceof TitleBarView) {
            TitleBarView titleBarView = ((TitleBarView) titleLayout);
            titleBarView.setOnLeftBtnClickListener(this::onLeftBtnClicked);
            return titleBarView;
        }

        return null;
    }

    /**
     * Only acts on API 23 and above; on older versions the status bar is left untouched.
     */
    protected void setStatusBar(@Nullable TitleBarView titleBarView) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (titleBarView == null) {
                // With no title bar the status bar is transparent. Otherwise it takes the title
                // bar's background colour, so the two look continuous.
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().setStatusBarColor(titleBarView.getBgColor());
            }
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR asks
            // for dark status icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
