/*
 * Wraps an int flag supplied through its only constructor.
 */
package com.seldelin.scst.mvp.bean.scan;

public class PayCancel {
    public int flag ;

    public PayCancel(int flag) {
        this.flag = flag;
    }
}
