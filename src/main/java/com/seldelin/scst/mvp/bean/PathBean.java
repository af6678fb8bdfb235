/*
 * Holds the address of one image attached to a post. It implements Serializable so lists of images
 * can travel between screens.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

/**
 * desc:动态中的一张图片
 */
public class PathBean implements Serializable {
    public String path;

    public String getPath() {
        return path;
    }
}
