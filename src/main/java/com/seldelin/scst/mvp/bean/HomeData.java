/*
 * Gson-mapped home payload pairing a list of HomeIcon entries with a list of AdviceItem entries.
 * If a key is absent from the JSON, that list stays null.
 */
package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {
    /**
     * Gson fills this from the JSON key navigation, not from the field name.
     */
    @SerializedName("navigation")
    private List<HomeIcon> homeIconList;
    /**
     * Gson fills this from the JSON key alerts, not from the field name.
     */
    @SerializedName("alerts")
    private List<AdviceItem> homeNewsList;

    public List<HomeIcon> getHomeIconList() {
        return homeIconList;
    }

    public List<AdviceItem> getHomeNewsList() {
        return homeNewsList;
    }

    public void setHomeIconList(List<HomeIcon> homeIconList) {
        this.homeIconList = homeIconList;
    }

    public void setHomeNewsList(List<AdviceItem> homeNewsList) {
        this.homeNewsList = homeNewsList;
    }
}
