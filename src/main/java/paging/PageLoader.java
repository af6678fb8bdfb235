package paging;

import android.support.v4.content.ContextCompat;

import com.seldelin.scst.mvp.ui.adapter.BaseHeaderFooterAdapter;
import com.seldelin.scst.widget.CustomRecyclerView;

import java.util.List;

/**
 * Paging state of one CustomRecyclerView list. reset() goes back to page 1; every loaded page goes
 * through one of the result methods, which replace the rows on page 1 and append them later, end
 * the refresh or load-more, move to the next page and show the empty view when nothing is listed.
 * An answer is a later page only while the list's load-more runs; any other answer is page 1 and
 * replaces the rows, also after an earlier page-1 answer has moved on to page 2.
 * A page shorter than pageSize is the last one. page, pageIndex and pageNumber are the same number
 * under the names the screens use, and so are size and pageSize.
 */
public class PageLoader {
    public int page = 1;
    public int pageIndex = 1;
    public int pageNumber = 1;
    public int pageSize = 10;
    public int size = 10;
    private final CustomRecyclerView recyclerView;
    private final BaseHeaderFooterAdapter adapter;

    private boolean hasMore = true;
    private String emptyText = "暂无数据";
    private int emptyImage;

    public PageLoader(CustomRecyclerView recyclerView, BaseHeaderFooterAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void reset() {
        setPage(1);
        hasMore = true;
        recyclerView.reset();
    }

    private void setPage(int p) {
        page = pageIndex = pageNumber = p;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean canLoadMore() {
        return hasMore;
    }

    public boolean isEmpty() {
        return adapter.getItemCount() == 0;
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setEmptyHint(String text) {
        emptyText = text;
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        recyclerView.setLoadMoreEnabled(enabled);
    }

    @SuppressWarnings("unchecked")
    public void onDataLoaded(List list) {
        boolean first = page == 1 || !recyclerView.isLoading();
        if (first) {
            adapter.setItems(list);
        } else if (list != null) {
            adapter.appendItems(list);
        }
        adapter.notifyDataSetChanged();
        hasMore = list != null && list.size() >= pageSize;
        if (list != null && !list.isEmpty()) {
            setPage((first ? 1 : page) + 1);
        }
        recyclerView.stopRefresh();
        if (isEmpty()) {
            recyclerView.showEmptyView(emptyText, emptyImage == 0 ? null
                    : ContextCompat.getDrawable(recyclerView.getContext(), emptyImage));
        } else {
            recyclerView.hideEmptyView();
        }
    }

    public void setData(List list, String emptyText) {
        this.emptyText = emptyText;
        onDataLoaded(list);
    }

    public void bindDataOrEmpty(List list, String emptyText) {
        setData(list, emptyText);
    }

    public void setData(List list) {
        onDataLoaded(list);
    }

    public void onPageLoaded(List list) {
        onDataLoaded(list);
    }

    public void handleResult(List list) {
        onDataLoaded(list);
    }

    public void addData(List list) {
        onDataLoaded(list);
    }

    public void appendItems(List list) {
        onDataLoaded(list);
    }

    public void update(List list) {
        onDataLoaded(list);
    }

    public void showItems(List list) {
        onDataLoaded(list);
    }

    public void bindData(List list) {
        onDataLoaded(list);
    }
}
