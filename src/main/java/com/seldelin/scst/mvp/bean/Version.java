/*
 * Describes the newest app version offered for update: build number, display name, whether the
 * update is forced, release notes and package address.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:版本信息。asmanda 为 1 表示强制更新；path 为安装包地址。
 */
public class Version implements Serializable {
    private int versionCode;
    private String version;
    /**
     * Only 1 forces the update. Any other value, including 0, leaves it optional.
     */
    private int asmanda;
    private String content;
    private String path;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public int getAsmanda() {
        return asmanda;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }
}
