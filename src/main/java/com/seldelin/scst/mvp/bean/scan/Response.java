/*
 * Holds the payment code value received in the socket reply.
 */
package com.seldelin.scst.mvp.bean.scan;

/**
 * 付款码（socket 201）返回，result 为码值。
 */
public class Response {
    private String result;

    public String getResult() {
        return result;
    }
}
