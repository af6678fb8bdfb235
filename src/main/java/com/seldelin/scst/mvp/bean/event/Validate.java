/*
 * Pairs a public validate flag with a public pwd string; both start as false and null.
 */
package com.seldelin.scst.mvp.bean.event;

public class Validate {
    public boolean validate;
    public String pwd;
}
