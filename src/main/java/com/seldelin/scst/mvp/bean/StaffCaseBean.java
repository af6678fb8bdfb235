/*
 * Holds one case entry: int id, events and types, plus String img, title, url and templateContent,
 * each behind a plain getter and setter with no checks. It implements Serializable, and every
 * field is a primitive or a String.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class StaffCaseBean implements Serializable{
    /**
     * id : int
     *
     * img : url
     *
     * title : string
     *
     * events : int
     *
     * types :int
     *
     * url :
     */

    private int events;
    /**
     * events and types are plain ints, so any value is accepted.
     */
    private int id;
    private int types;
    private String img;
    /**
     * templateContent has no entry in the class comment, and like the other Strings it stays null
     * until set.
     */
    private String templateContent;

    private String url;
    private String title;

    public int getEvents() {
        return events;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTitle() {
        return title;
    }

    public int getTypes() {
        return types;
    }

    public String getUrl() {
        return url;
    }

    public void setEvents(int events) {
        this.events = events;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
