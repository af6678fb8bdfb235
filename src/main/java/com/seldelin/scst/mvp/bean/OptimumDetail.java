package com.seldelin.scst.mvp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail payload with one MemberEvaluateBean header and a list of DetailBean entries. The header
 * repeats Optimum's fields and adds countDown, multiSelect and url. Each entry carries its own
 * activityId, vote count and vote flag. Nothing here links entries to the header or counts votes;
 * every value is stored as Gson or a caller supplies it. None of the three classes implements
 * Serializable.
 */
public class OptimumDetail {

    /**
     * Null if the JSON lacks a memberEvaluate key; callers must check it before reading fields.
     */
    private MemberEvaluateBean memberEvaluate;
    /**
     * Null if absent, as distinct from an empty list; entry order is kept as supplied.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public MemberEvaluateBean getMemberEvaluate() {
        return memberEvaluate;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public void setMemberEvaluate(MemberEvaluateBean memberEvaluate) {
        this.memberEvaluate = memberEvaluate;
    }

    /**
     * Static nested header, so it needs no enclosing OptimumDetail instance. It has Optimum's
     * fields plus countDown, multiSelect and url, with start and end as int.
     */
    public static class MemberEvaluateBean {

        private String title;
        private int start;
        private int end;
        private int clicks;
        private int appStatus;
        private boolean asSign;
        private String unions;
        private String description;
        /**
         * Package-private and read from the JSON key cover, as in Optimum.
         */
        @SerializedName("cover")
        String img;
        /**
         * long while start and end are int. It is stored as given and never computed from start or
         * end here.
         */
        private long countDown;
        /**
         * An int rather than a boolean, so any value is accepted; nothing here limits it to 0 or
         * 1.
         */
        private int multiSelect;
        private int id;
        private int sort;
        private int signNumber;
        private String startTime;
        /**
         * Exists here and in InvestigationBean but not in Optimum, so copying a header into
         * Optimum drops it.
         */
        private String url;
        /**
         * Independent of appStatus; setting one leaves the other unchanged.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getClicks() {
            return clicks;
        }

        public int getAppStatus() {
            return appStatus;
        }

        public boolean isAsSign() {
            return asSign;
        }

        public String getUnions() {
            return unions;
        }

        public String getDescription() {
            return description;
        }

        public long getCountDown() {
            return countDown;
        }

        public int getMultiSelect() {
            return multiSelect;
        }

        public int getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getSignNumber() {
            return signNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public void setAppStatus(int appStatus) {
            this.appStatus = appStatus;
        }

        public void setAsSign(boolean asSign) {
            this.asSign = asSign;
        }

        public void setUnions(String unions) {
            this.unions = unions;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setMultiSelect(int multiSelect) {
            this.multiSelect = multiSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSignNumber(int signNumber) {
            this.signNumber = signNumber;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Static nested entry holding a participant's id, activityId, number, content, userId, vote
     * count, name, head image and vote flag.
     */
    public static class DetailBean {

        private int id;
        /**
         * A plain int; nothing checks that it matches memberEvaluate's id.
         */
        private int activityId;
        /**
         * Kept as a String, so any leading zeros or letters survive as given.
         */
        private String number;
        private String content;
        private int userId;
        /**
         * A stored count; changing asVotes does not change it.
         */
        private int votes;
        private String userName;
        private String headImg;
        /**
         * The accessors are isAsVotes() and setAsVotes(boolean); the flag stays false until set
         * and is independent of votes.
         */
        private boolean asVotes;

        public int getId() {
            return id;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getNumber() {
            return number;
        }

        public String getContent() {
            return content;
        }

        public int getUserId() {
            return userId;
        }

        public int getVotes() {
            return votes;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isAsVotes() {
            return asVotes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setAsVotes(boolean asVotes) {
            this.asVotes = asVotes;
        }
    }
}
