/*
 * Loads pages of coupons from CouponApi, converts each ResponseCouponPullBean into a display
 * CouponBean, and shows them on the CouponView. takeCoupon claims a single coupon and marks it
 * held. Both requests apply RxTransformers.applySchedulers and keep their Disposable in the
 * inherited disposables. Success and error go to private handler methods that the lambdas call.
 */
package app.presenter;

import app.api.CouponApi;

import app.ui.view.CouponView;

import app.util.DateUtils;

import base.BasePresenter;

import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.mvp.bean.ResponseCouponPullBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.RxTransformers;

/**
 * 优惠券界面
 */
public class CouponPresenter2 extends BasePresenter<CouponView, Void> {
    private final CouponApi service;

    @Inject
    public CouponPresenter2(CouponApi service) {
        this.service = service;
    }

    /**
     * Copies the fields across one by one, renaming img to icon, thresholdIntro to condition and
     * intro to detail. Amount is reformatted and the two validity dates are merged into one text.
     */
    private CouponBean toCouponBean(ResponseCouponPullBean origin) {
        CouponBean bean = new CouponBean();
        bean.setId(origin.getId());
        bean.setIcon(origin.getImg());
        bean.setAmount(formatAmount(origin.getAmount()));
        bean.setCondition(origin.getThresholdIntro());
        bean.setTicketName(origin.getTicketName());
        bean.setDetail(origin.getIntro());
        // A bean counts as held only when asIssue is exactly 1.
        bean.setHave(origin.getAsIssue() == 1);
        // Both dates go through DateUtils.formatDotDate and fill the two %s slots after the fixed
        // 有效期 prefix, joined by a dash.
        bean.setTemp(String.format("有效期%s-%s",
                DateUtils.formatDotDate(origin.getValidateStart()),
                DateUtils.formatDotDate(origin.getValidateEnd())));
        return bean;
    }

    /**
     * Keeps the input order, and an empty input gives an empty list. A null list throws inside
     * map, and RxJava sends that throw to onCouponsError.
     */
    private List<CouponBean> toCouponBeans(List<ResponseCouponPullBean> list) {
        List<CouponBean> beans = new ArrayList<>();
        for (ResponseCouponPullBean item:list) {
            beans.add(toCouponBean(item));
        }
        return beans;
    }

    // Divides by 100 and drops the decimal part when the result is whole
    private String formatAmount(double amount) {
        double amountDouble = amount/100;
        int amountInt = (int)amountDouble;
        // Example: 1500 gives 15.0, which equals its int cast 15, so the result is "15". 1550
        // gives 15.5, which differs from 15, so the result is "15.5".
        if (amountDouble == amountInt) {
            return String.valueOf(amountInt);
        } else {
            return String.valueOf(amountDouble);
        }
    }

    /**
     * A raw List because each item the stream emits is the List<CouponBean> built by
     * toCouponBeans. It is passed on unchanged.
     */
    private void onCouponsLoaded(List beans) throws Exception {
        getView().showCouponPage(beans);
    }

    private void onCouponsError(Throwable t) throws Exception {
        // Failure reaches the view as a null page, not as an empty list.
        getView().showCouponPage(null);
    }

    /**
     * The response r is not read. The held flag is set on the caller's CouponBean object itself,
     * so any list holding that object sees the change. position is passed to showCouponCount as it
     * was given.
     */
    private void onCouponTaken(CouponBean couponBean, int position, Object r) throws Exception {
        if (getView() == null) return;
        couponBean.setHave(true);
        getView().hideLoading();
        getView().showCouponCount(position);
    }

    private void onCouponTakeError(Throwable ex) throws Exception {
        if (getView() == null) return;
        getView().hideLoading();
    }

    /**
     * 加载优惠券
     *
     * @param page 页码
     * @param size 每页数量
     */
    public void loadCoupons(final int page, final int size) {
        // Conversion happens in map, before the scheduler transformer is applied. The Disposable
        // is stored so the subscription stays with the presenter's others.
        Disposable d = service.getCoupons(page, size)
                .map(list -> toCouponBeans(list))
                .compose(RxTransformers.applySchedulers())
                .subscribe(s -> onCouponsLoaded(s), e -> onCouponsError(e));
        disposables.add(d);
    }

    /**
     * 领取优惠券
     * @param coupon
     */
    public void takeCoupon(final int position, final CouponBean coupon) {
        // Only the coupon's id is sent. position and the bean itself are captured by the success
        // lambda to update that entry.
        Disposable d = service.getCouponDetail(coupon.getId())
                .compose(RxTransformers.applySchedulers())
                .subscribe(s -> onCouponTaken(coupon, position, s), e -> onCouponTakeError(e));
        disposables.add(d);
    }
}
