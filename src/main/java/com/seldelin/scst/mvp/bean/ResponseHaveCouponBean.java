/*
 * Pairs one ResponseCouponPullBean detail with a VoucherSys value; serializing it requires
 * VoucherSys to be serializable too, because both are written with the object.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;

public class ResponseHaveCouponBean implements Serializable{
    private ResponseCouponPullBean detail;
    private VoucherSys voucherSys;

    public ResponseCouponPullBean getDetail() {
        return detail;
    }

    public VoucherSys getVoucherSys() {
        return voucherSys;
    }

    public void setDetail(ResponseCouponPullBean detail) {
        this.detail = detail;
    }

    public void setVoucherSys(VoucherSys voucherSys) {
        this.voucherSys = voucherSys;
    }
}
