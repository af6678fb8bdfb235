/*
 * Serializable post record read from JSON by Gson. Several fields take a different JSON key
 * through SerializedName. Two values are derived lazily and cached in fields: photoList from list,
 * and temp from createTime through DateUtils.formatMinute. Both caches are filled on the first
 * getter call and then returned unchanged, so setting list or createTime later does not refresh
 * them. The type checks compare against the integers 1, 2 and 3.
 */
package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

/**
 * desc:基栎信息实体 列表中使用
 */
public class MomentItemBean implements Serializable {
    /**
     * isPhoto, isVideo and isTxt compare against the literals 1, 2 and 3, not these constants, so
     * changing a constant here does not change those checks.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TXT = 3;
    private int id;
    /**
     * Read from the JSON key typ.
     */
    @SerializedName("typ")
    private int type;
    private String title;
    private String content;
    /**
     * Read from the JSON key userName.
     */
    @SerializedName("userName")
    private String name;
    private int display;
    private long createTime;
    private String temp;//时间转换后的字符串
    /**
     * Separate from praiseCount, which comes from praiseNum; neither setter updates the other.
     */
    private int praise;
    private int isHot;//0 推荐，1 置顶
    private String path;//视频格式
    private String vPath;//视频格式
    private int userId;
    /**
     * Read from the JSON key userHeadPortrait.
     */
    @SerializedName("userHeadPortrait")
    private String iconPath;
    @SerializedName("commNum")
    private int talkCount;
    @SerializedName("praiseNum")
    private int praiseCount;
    @SerializedName("readNum")
    private int readCount;

    /**
     * Source for getPhotoList; a later setList does not rebuild an already cached photoList.
     */
    private List<PathBean> list;//图片队列
    /**
     * Not transient, so once it is built it is serialized along with the bean. It can also come
     * straight from a photoList JSON key, and then list is never consulted.
     */
    private List<String> photoList;
    private String shareUrl;



    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDisplay() {
        return display;
    }

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public List<PathBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * 图片列表
     */
    public List<String> getPhotoList() {
        // Built at most once. After that the cached list is returned even if list has changed,
        // unless setPhotoList(null) clears the cache first.
        if (photoList == null){
            // Gives null rather than an empty list, and caches nothing, so a later setList can
            // still produce a result.
            if (list == null){
                return null;
            }
            photoList = new ArrayList<>();
            // Copies each PathBean's path in order. Paths a.jpg and b.jpg give ["a.jpg", "b.jpg"],
            // and a null path stays a null element.
            for (PathBean bean : list) {
                photoList.add(bean.path);
            }
        }
        return photoList;
    }

    public int getPraise() {
        return praise;
    }

    public String getTemp() {
        // Formatted from createTime on the first call only; a later setCreateTime does not refresh
        // it. A createTime of 0 is still formatted, because only a null temp triggers the
        // formatting.
        if (temp == null){
            temp = DateUtils.formatMinute(getCreateTime());
        }
        return temp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getvPath() {
        return vPath;
    }

    public boolean isPhoto() {
        // True only for type 1; a type outside 1 to 3 makes all three checks false.
        return getType() == 1;
    }

    public boolean isTxt() {
        return getType() == 3;
    }

    public boolean isVideo() {
        return getType() == 2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setList(List<PathBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setvPath(String vPath) {
        this.vPath = vPath;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
