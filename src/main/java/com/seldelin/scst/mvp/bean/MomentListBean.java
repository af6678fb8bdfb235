/*
 * Serializable page of MomentItemBean entries with its page number and a count. The count is
 * stored as supplied, not computed from the list, and the list is null until set.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class MomentListBean implements Serializable {

    private int page;
    private int count;
    private List<MomentItemBean> list;

    public int getCount() {
        return count;
    }

    public List<MomentItemBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<MomentItemBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
