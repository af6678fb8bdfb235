/*
 * View contract that receives a list of CouponBean entries through showCoupons.
 */
package app.ui.view;

import com.seldelin.scst.mvp.bean.CouponBean;
import base.BaseView;

import java.util.List;

public interface CouponListView extends BaseView {
    void showCoupons(List<CouponBean> datas);
}
