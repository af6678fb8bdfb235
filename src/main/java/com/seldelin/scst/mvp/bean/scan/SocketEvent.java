/*
 * Pairs an int event code with a generic payload t, which stays null until set.
 */
package com.seldelin.scst.mvp.bean.scan;

public class SocketEvent<T> {
    public int event ;
    public T t ;

    public SocketEvent(int event) {
        this.event = event;
    }
}
