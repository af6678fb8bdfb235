/*
 * Holds the messages of one consultation thread. Each ListBean is one message with its sender
 * side, text, optional image and time. The from value tells the screen which side to draw it on,
 * and which of userName or orgName to show.
 */
package com.seldelin.scst.mvp.bean.consult;

import java.util.List;

/**
 * desc:咨询对话。ListBean.from 为 1 是用户发出，2 是机构回复。
 */
public class ConsultDetailItem {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int chatId;
        /**
         * Only 1 and 2 have a meaning here. A screen that checks just one of them puts every other
         * value on the opposite side.
         */
        private int from;
        private String img;
        private String content;
        /**
         * userName matters for user messages and orgName for organisation replies, so either may
         * be empty depending on from.
         */
        private String userName;
        private String orgName;
        private long createTime;

        public int getChatId() {
            return chatId;
        }

        public int getFrom() {
            return from;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrgName() {
            return orgName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
