/*
 * Listener base that leaves onRefresh and onLoadMore abstract and gives every other callback an
 * empty body, so subclasses override only the progress or completion events they need.
 */
package refresh;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class RefreshListenerAdapter implements RefreshListener {
  /**
   * Redeclared abstract so any concrete subclass must handle the refresh.
   */
  @Override public abstract void onRefresh(final TwinklingRefreshLayout refreshLayout);

  @Override public void onPullDownProgress(final TwinklingRefreshLayout refreshLayout,
      float fraction) {

  }

  @Override public void onPullUpProgress(final TwinklingRefreshLayout refreshLayout,
      float fraction) {

  }

  @Override public void onRefreshBegin() {

  }

  /**
   * Redeclared abstract so any concrete subclass must handle load-more.
   */
  @Override public abstract void onLoadMore(final TwinklingRefreshLayout refreshLayout);

  @Override public void onPullDownScroll(final TwinklingRefreshLayout refreshLayout,
      float distanceY) {

  }

  @Override public void onPullUpScroll(final TwinklingRefreshLayout refreshLayout,
      float distanceY) {

  }

  @Override public void onRefreshComplete() {

  }

  @Override public void onLoadMoreComplete() {

  }

  @Override public void onRefreshCancelled() {

  }
}
