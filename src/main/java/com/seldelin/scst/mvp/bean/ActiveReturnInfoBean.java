/*
 * Wraps the activity detail response. The activity itself comes nested as an ActiveListBean, and
 * the organisation name and sign-up fields sit beside it at the top level.
 */
package com.seldelin.scst.mvp.bean;

/**
 * 活动详情接口返回：活动本身、所属组织和当前用户的报名情况。
 */
public class ActiveReturnInfoBean {
    private ActiveListBean details;
    private String orgName;
    private boolean asSignUp;
    private int signUpStatus;

    public ActiveListBean getDetails() {
        return details;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean getAsSignUp() {
        return asSignUp;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }
}
