/*
 * Holds one public orderId string, which is null until assigned.
 */
package com.seldelin.scst.mvp.bean.scan;

public class OrderId {
    public String orderId ;
}
