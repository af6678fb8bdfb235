/*
 * Groups appId and sid strings with an int userId, all public and unchecked.
 */
package com.seldelin.scst.mvp.bean.scan;

public class Sid {
    public String appId ;
    public String sid ;
    public int userId ;
}
