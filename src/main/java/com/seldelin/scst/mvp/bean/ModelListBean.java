/*
 * One page of the selection list: a total count plus the entries for this page. Neither class
 * implements Serializable. The count is stored as supplied and is never computed from list.size(),
 * so the two can differ, for example a count of 57 alongside a page of 10 entries.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

public class ModelListBean {

    private int count;
    /**
     * Null until set; an empty page and a missing list are different states to callers.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so an entry needs no enclosing ModelListBean instance. It has the fields of
     * ModelItemBean minus desc, images and thumbsUp, with awardTime widened to long.
     */
    public static class ListBean {
        private int id;
        private String name;
        private int type;
        private int rewardLevel;
        private String cover;
        /**
         * Remains int while awardTime below is long, so the two time fields in one entry do not
         * share a range.
         */
        private int createTime;
        private int pv;
        private String affiliated;
        private String rewardBureau;
        private String awardName;
        /**
         * long here but int in ModelItemBean; moving a value from this class into that one narrows
         * it.
         */
        private long awardTime;

        public String getAffiliated() {
            return affiliated;
        }

        public String getAwardName() {
            return awardName;
        }

        public long getAwardTime() {
            return awardTime;
        }

        public String getCover() {
            return cover;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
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

        public void setAffiliated(String affiliated) {
            this.affiliated = affiliated;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setAwardTime(long awardTime) {
            this.awardTime = awardTime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setType(int type) {
            this.type = type;
        }
    }
}
