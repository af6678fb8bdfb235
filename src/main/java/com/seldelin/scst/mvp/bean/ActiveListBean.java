/*
 * Holds one activity entry exactly as the server sends it. No method in the class sets a field, so
 * callers can only read it once it is filled. The time fields, the sign-up cap and the sign-up
 * flag are the values most screens branch on.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:活动列表项。start、end 为秒；limits 为 0 表示人数不限；detail 为 JSON 字符串。
 */
public class ActiveListBean {
    private int id;
    private String cover;
    private String title;
    private String description;
    private String detail;
    /**
     * When this is 0, any check against it must treat the activity as open to any number of
     * people, not as full.
     */
    private int limits;
    private int actRecordNum;
    private int clicks;
    private long createTime;
    private long start;
    /**
     * Like start, this is in seconds, so multiply by 1000 before passing it to millisecond APIs
     * such as java.util.Date.
     */
    private long end;
    private int auditStatus;
    private int status;
    private boolean asSignUp;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public int getLimits() {
        return limits;
    }

    public int getActRecordNum() {
        return actRecordNum;
    }

    public int getClicks() {
        return clicks;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAsSignUp() {
        return asSignUp;
    }
}
