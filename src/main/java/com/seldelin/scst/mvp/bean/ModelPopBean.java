/*
 * Holds one choice in a filter popup. Both the name and the selection flag can be set by the
 * popup's own code.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:筛选弹窗选项
 */
public class ModelPopBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
