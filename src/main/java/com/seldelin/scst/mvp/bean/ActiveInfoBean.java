/*
 * Mutable holder of every field the activity detail screen shows, set one by one through its
 * setters. Nothing is defaulted or checked: until a setter runs, strings read null, numbers 0 and
 * flags false, and no getter changes the stored value.
 */
package com.seldelin.scst.mvp.bean;

/**
 * 活动详情界面使用的数据，由接口返回的 ActiveReturnInfoBean 转换而来。时间为秒。
 */
public class ActiveInfoBean {
    private int id;
    private String activeIcon;
    private String activeTitle;
    /**
     * Held as text while joinCount is an int, so comparing the two needs a parse first.
     */
    private String maxJoinCount;
    private int joinCount;
    /**
     * Start and end are kept as numbers; formatting them through DateUtils multiplies them by
     * 1000.
     */
    private long startTemp;
    private long endTemp;
    private String activeLimit;
    /**
     * The show status is written here, but no getter returns it.
     */
    private int showStatus;
    private String activeContent;
    private int signUpStatus;
    private String activeAddress;
    /**
     * A text form of the time, kept apart from startTemp and endTemp and not derived from them
     * here.
     */
    private String activeTemp;
    /**
     * Kept apart from signUpStatus; the class keeps no link between the two.
     */
    private boolean join;
    private boolean valid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public void setActiveIcon(String activeIcon) {
        this.activeIcon = activeIcon;
    }

    public String getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    public String getMaxJoinCount() {
        return maxJoinCount;
    }

    public void setMaxJoinCount(String maxJoinCount) {
        this.maxJoinCount = maxJoinCount;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public long getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(long startTemp) {
        this.startTemp = startTemp;
    }

    public long getEndTemp() {
        return endTemp;
    }

    public void setEndTemp(long endTemp) {
        this.endTemp = endTemp;
    }

    public String getActiveLimit() {
        return activeLimit;
    }

    public void setActiveLimit(String activeLimit) {
        this.activeLimit = activeLimit;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getActiveContent() {
        return activeContent;
    }

    public void setActiveContent(String activeContent) {
        this.activeContent = activeContent;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public String getActiveTemp() {
        return activeTemp;
    }

    public void setActiveTemp(String activeTemp) {
        this.activeTemp = activeTemp;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
