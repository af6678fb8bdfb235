/*
 * Holds a bill: a total amount plus its list of trade records. Each record carries its direction,
 * amount, merchant, time and a link. Every value is read-only.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

/**
 * desc:账单。金额单位为分；ListBean.tradeType 1 为收入，2 为支出。
 */
public class Bill {
    /**
     * This is in cents, so 1250 means 12.50 yuan. Divide by 100 before showing it.
     */
    private int amount;
    private List<ListBean> list;

    public int getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 1 means income and 2 means expense. Any other value falls into neither case.
         */
        private int tradeType;
        private int amount;
        private String url;
        private String merchantName;
        private long createTime;

        public int getTradeType() {
            return tradeType;
        }

        public int getAmount() {
            return amount;
        }

        public String getUrl() {
            return url;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
