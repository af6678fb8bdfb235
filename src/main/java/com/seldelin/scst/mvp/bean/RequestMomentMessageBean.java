/*
 * Wraps one page of MomentMessageBean entries together with count, page and unReadCount values,
 * each behind a plain getter and setter. Because it implements Serializable, serializing it also
 * requires every list element to be serializable.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class RequestMomentMessageBean implements Serializable{
    /**
     * count : 数据总数
     * page : 当前页
     * list : [{}]
     */


    private int count;
    private int page;
    /**
     * unReadCount has no entry in the class comment above.
     */
    private int unReadCount;
    private List<MomentMessageBean> list;

    public int getCount() {
        return count;
    }

    public List<MomentMessageBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<MomentMessageBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
