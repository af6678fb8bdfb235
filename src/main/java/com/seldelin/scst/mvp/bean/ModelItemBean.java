/*
 * Detail record for one entry in the selection module, with name, type, reward level, cover,
 * description, image list, times, view count, thumbs-up state and award details. Unlike most beans
 * in this package it does not implement Serializable, so Java serialization cannot carry it as is.
 * ModelListBean.ListBean holds the same fields without desc, images and thumbsUp.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

/**
 * desc:模范评选 选手基栎信息实体
 */
public class ModelItemBean {


    private int id;
    private String name; // 姓名
    /**
     * No enum or check limits this to the values in the comment; any int is stored.
     */
    private int type; // 类型 1单位 2个人
    /**
     * Like type, any int is accepted; the listed levels are not enforced here.
     */
    private int rewardLevel; // 获奖级别 （1国家级 2省级 3市级 4区县级 5其他）
    private String cover; // 封面地址
    private String desc; // 简介
    /**
     * getImages and setImages pass the same list reference through, so a caller that changes the
     * list changes this bean's view too. The list is null until set.
     */
    private List<String> images; // 图集
    /**
     * Held as int; nothing here converts it to a date.
     */
    private int createTime; // 申请时间
    private int pv; // 浏览量
    /**
     * The state is false until set. Toggling it does not change pv or any other count.
     */
    private boolean thumbsUp; // 点赞状态
    private String affiliated; // 隶属于
    private String rewardBureau; // 获奖部门
    /**
     * int here, while ModelListBean.ListBean keeps awardTime as long, so copying from the list
     * entry into this bean narrows the value.
     */
    private int awardTime; // 获奖时间
    private String awardName; // 获奖名

    public String getAffiliated() {
        return affiliated;
    }

    public String getAwardName() {
        return awardName;
    }

    public int getAwardTime() {
        return awardTime;
    }

    public String getCover() {
        return cover;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getPv() {
        return pv;
    }

    public String getRewardBureau() {
        return rewardBureau;
    }

    public int getRewardLevel() {
        return rewardLevel;
    }

    public int getType() {
        return type;
    }

    public boolean isThumbsUp() {
        return thumbsUp;
    }

    public void setAffiliated(String affiliated) {
        this.affiliated = affiliated;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardTime(int awardTime) {
        this.awardTime = awardTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setRewardBureau(String rewardBureau) {
        this.rewardBureau = rewardBureau;
    }

    public void setRewardLevel(int rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    public void setThumbsUp(boolean thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
