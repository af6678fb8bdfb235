/*
 * Carries the review status of an account cancellation request.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:注销状态 0-待审核;1-通过;2-不通过
 */
public class LogoutState {
    private int status;

    public int getStatus() {
        return status;
    }
}
