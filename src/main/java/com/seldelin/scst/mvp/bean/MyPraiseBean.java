/*
 * Lists the current user's likes together with a count. Each entry records what was liked, its
 * module and type, an image, an id and when the like was made.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

/**
 * desc:我的点赞。PraiseBean.mod 为模块（1、3、4、5），type 为模块内分类。
 */
public class MyPraiseBean {
    /**
     * This count comes from the server separately from the list, so it need not equal list.size().
     */
    private int count;
    private List<PraiseBean> list;

    public int getCount() {
        return count;
    }

    public List<PraiseBean> getList() {
        return list;
    }

    public static class PraiseBean {
        private String title;
        private String image;
        /**
         * This is the id of the liked item within its module. It is unique only together with mod
         * and type.
         */
        private int mid;
        private int mod;
        private int type;
        private long createAt;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getMid() {
            return mid;
        }

        public int getMod() {
            return mod;
        }

        public int getType() {
            return type;
        }

        public long getCreateAt() {
            return createAt;
        }
    }
}
