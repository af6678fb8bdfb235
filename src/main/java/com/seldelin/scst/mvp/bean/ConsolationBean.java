/*
 * Describes one option for an online condolence message. It keeps a display name, an id for the
 * request, and a selection flag owned by the UI.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:在线慰问可选项，select 为界面上的选中状态。
 */
public class ConsolationBean {
    private int id;
    private String name;
    /**
     * This is the only field with a setter, so the list can toggle selection without touching the
     * server values.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
