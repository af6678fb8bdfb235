/*
 * Read-only holder of the about text.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:关于我们 描述
 */
public class AboutDesc {
    /**
     * No setter or constructor sets it, so it stays null unless filled reflectively.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
