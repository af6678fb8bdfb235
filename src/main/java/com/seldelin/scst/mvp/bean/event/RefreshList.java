package com.seldelin.scst.mvp.bean.event;

/**
 * 刷新列表
 */
public class RefreshList {
}
