/*
 * Holds one public text string, which is null until a caller sets it.
 */
package com.seldelin.scst.mvp.bean.event;

public class Signature {
    public String text ;
}
