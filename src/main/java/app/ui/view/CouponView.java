/*
 * View contract that receives a page of CouponBean entries and a separate integer count.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.CouponBean;
import base.BaseView;

import java.util.List;

public interface CouponView extends BaseView {
    void showCouponPage(List<CouponBean> list);

    void showCouponCount(int count);
}
