/*
 * Callbacks from a TwinklingRefreshLayout covering both directions. Pull-down refresh and pull-up
 * load-more each report progress fractions and scroll distances. A refresh or load cycle signals
 * its start, its completion, or a cancelled refresh.
 */
package refresh;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public interface RefreshListener {
  void onRefresh(final TwinklingRefreshLayout refreshLayout);

  void onPullDownProgress(final TwinklingRefreshLayout refreshLayout, float fraction);

  void onPullUpProgress(final TwinklingRefreshLayout refreshLayout, float fraction);

  void onRefreshBegin();

  void onLoadMore(final TwinklingRefreshLayout refreshLayout);

  void onPullDownScroll(final TwinklingRefreshLayout refreshLayout, float distanceY);

  void onPullUpScroll(final TwinklingRefreshLayout refreshLayout, float distanceY);

  void onRefreshComplete();

  void onLoadMoreComplete();

  void onRefreshCancelled();
}
