/*
 * Wraps one int code; SplashActivity ends the splash on 1, may continue on 0, and ignores other
 * values.
 */
package com.seldelin.scst.mvp.bean.event;

public class Update {
    public int update;

    public Update(int update) {
        this.update = update;
    }
}
