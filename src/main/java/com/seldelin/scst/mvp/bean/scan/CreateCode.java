/*
 * Three public fields: an int flag plus cardNo and phone strings.
 */
package com.seldelin.scst.mvp.bean.scan;

public class CreateCode {
    public int flag ;
    public String cardNo ;
    public String phone ;
}
