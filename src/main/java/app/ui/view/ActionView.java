/*
 * View contract with two no-argument callbacks: an empty coupon result and the end of loading.
 */
package app.ui.view;

import base.BaseView;

public interface ActionView extends BaseView {
    void showCouponEmpty();

    void finishCouponLoad();
}
