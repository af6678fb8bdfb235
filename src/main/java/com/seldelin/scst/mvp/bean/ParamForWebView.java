package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class ParamForWebView implements Serializable {
    /**{
     "url":"http://web.example",   //网址地址
     "opt":{
     "goback":true,            //是否在标题栏显示返回按钮
     "title":"标题"           //在标题栏显示的文字
     },
     }
     */
    private OptEntity opt;
    private String url;

    public OptEntity getOpt() {
        return opt;
    }
    public String getUrl() {
        return url;
    }
    public void setOpt(OptEntity opt) {
        this.opt = opt;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Static nested, so it keeps no reference to an outer ParamForWebView. It implements
     * Serializable itself.
     */
    public static class OptEntity implements Serializable {
        /**
         * Defaults to false when never set.
         */
        private boolean goback;
        private String title;

        public String getTitle() {
            return title;
        }

        public boolean isGoback() {
            return goback;
        }

        public void setGoback(boolean goback) {
            this.goback = goback;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
