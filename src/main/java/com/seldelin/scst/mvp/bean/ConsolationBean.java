package com.seldelin.scst.mvp.bean;

/**
 * desc:在线慰问可选项，select 为界面上的选中状态。
 */
public class ConsolationBean {
    private int id;
    private boolean select;

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
