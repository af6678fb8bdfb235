/*
 * Describes one consultation topic by id and display title.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:咨询主题
 */
public class ConsultTheme {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
