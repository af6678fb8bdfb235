/*
 * Base support fragment for the MVP screens. onCreate builds a FragmentComponent from the App's
 * component and a FragmentModule wrapping this fragment, then runs initData and createPresenter.
 * onCreateView inflates and binds the layout once, attaches the presenter and calls initView and
 * initListener. onResume and onHiddenChanged decide when loadData runs, and onDestroy releases the
 * presenter and disposables.
 */
package mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BasePresenter2;
import base.BaseView;

import butterknife.ButterKnife;

import com.seldelin.scst.App;
import com.seldelin.scst.mvp.ui.base.BaseActivity;

import app.inject.FragmentComponent;
import app.inject.FragmentComponentImpl;

import modules.FragmentModule;

import app.util.ToastHelper;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter2<V>> extends Fragment
    implements BaseView {

  protected P presenter;
  private View rootView;
  protected Context context;

  /**
   * Set by onPause and cleared by onResume.
   */
  protected boolean paused;
  /**
   * Mirrors the last onHiddenChanged value; while true, onResume skips loadData.
   */
  protected boolean hidden;
  protected FragmentComponent component;

  /**
   * Disposed in onDestroy; RxJava disposes anything added to a disposed CompositeDisposable right
   * away.
   */
  protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public abstract P createPresenter();

  @LayoutRes
  public abstract int getLayoutId();

  public abstract void initData();

  public abstract void initView(View rootView);

  public void initListener() {

  }

  protected void loadData() {

  }

  public void refresh() {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component = FragmentComponentImpl.builder()
        .appComponent(((App) getActivity().getApplication()).getAppComponent())
        .fragmentModule(new FragmentModule(this))
        .build();
    // Runs before the presenter exists and before any view is inflated.
    initData();
    presenter = createPresenter();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    context = getContext();
    // Reusing the cached root keeps inflation, binding, presenter attach and initView to one run
    // per fragment instance, even when the view is requested again.
    if (null == rootView) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      // A clickable root consumes touches so they do not reach views beneath this fragment.
      rootView.setClickable(true);
      ButterKnife.bind(this, rootView);
      if (presenter != null) {
        // The cast is unchecked, so subclasses must implement V.
        presenter.attachView((V) this);
        presenter.onCreate();
      }
      initView(rootView);
      initListener();
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.onDestroy();
    }
    disposables.dispose();
  }

  /**
   * context is only set in onCreateView and must be a BaseActivity, else the cast throws.
   */
  @Override
  public void showLoading(String message) {
    ((BaseActivity) context).showLoading(message);
  }

  @Override
  public void hideLoading() {
    ((BaseActivity) context).hideLoading();
  }

  @Override
  public void showMessage(String message) {
    ToastHelper.showToast(message);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    // Becoming visible through show/hide goes through onResume, so loadData also runs then.
    if (!hidden) {
      onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
    if (hidden) {
      return;
    }
    loadData();
  }
}
