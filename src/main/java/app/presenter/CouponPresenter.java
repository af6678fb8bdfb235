/*
 * Loads the user's coupons a page at a time and converts them into CouponBean rows for a
 * CouponListView. loadCoupons asks CouponApi for the raw ResponseHaveCouponBean list, and
 * toCoupons maps each entry through toCoupon inside the Rx chain. The converted list or the error
 * then goes to onCouponsLoaded or onCouponsError. The subscription is collected in disposables.
 */
package app.presenter;

import com.seldelin.scst.mvp.bean.CouponBean;
import com.seldelin.scst.mvp.bean.ResponseCouponPullBean;
import com.seldelin.scst.mvp.bean.ResponseHaveCouponBean;
import com.seldelin.scst.mvp.bean.VoucherSys;

import io.reactivex.disposables.Disposable;

import app.api.CouponApi;
import app.ui.view.CouponListView;
import app.util.DateUtils;
import app.util.StringUtils;

import rx.RxTransformers;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter<CouponListView, Void> {
    private final CouponApi repository;

    @Inject
    public CouponPresenter(CouponApi repository) {
        this.repository = repository;
    }

    /**
     * Takes the display fields from getDetail() and only the amount from getVoucherSys(). The have
     * flag is true only when getAsIssue() equals 1; any other value counts as false. The validity
     * text joins the formatted start and end dates with a dash.
     */
    private CouponBean toCoupon(ResponseHaveCouponBean coupon) {
        ResponseCouponPullBean sys = coupon.getDetail();
        VoucherSys voucher = coupon.getVoucherSys();
        CouponBean ret = new CouponBean();
        ret.setId(sys.getId());
        ret.setIcon(sys.getImg());
        ret.setAmount(formatAmount(voucher.getNumber()));
        ret.setCondition(sys.getThresholdIntro());
        ret.setTicketName(sys.getTicketName());
        ret.setDetail(sys.getIntro());
        ret.setHave(sys.getAsIssue() == 1);
        ret.setTemp(String.format("有效期%s-%s", DateUtils.formatDotDate(sys.getValidateStart()), DateUtils.formatDotDate(sys.getValidateEnd())));
        return ret;
    }

    /**
     * Treats the amount as hundredths and drops a whole result's fraction. For example, "1500"
     * gives 15.0, which equals its int part, so it returns "15", while "1550" gives 15.5 and
     * returns "15.5". An empty string returns "0" at once, and an unparseable one stays at 0,
     * which also yields "0".
     */
    private String formatAmount(String amount) {
        if (StringUtils.isEmpty(amount)) return "0";
        double number = 0;
        try {
            number = Double.valueOf(amount);
        } catch (Exception e) {

        }
        number = number / 100D;
        int integerVal = (int) number;
        if (number == integerVal) {
            return String.valueOf(integerVal);
        }
        return String.valueOf(number);
    }

    private void onCouponsLoaded(List<CouponBean> coupons) throws Exception {
        getView().showCoupons(coupons);
    }


    private void onCouponsError(Throwable e) throws Exception {
        // On failure the view gets a null list, so the error detail is not passed on.
        getView().showCoupons(null);
    }

    /**
     * Keeps the source order; an empty input gives an empty list.
     */
    private List<CouponBean> toCoupons(List<ResponseHaveCouponBean> data) {
        List<CouponBean> ret = new ArrayList<>();
        for (ResponseHaveCouponBean bean : data) {
            ret.add(toCoupon(bean));
        }
        return ret;
    }

    public void loadCoupons(int type, int page, int pageSize) {
        Disposable disposable = repository.getHaveCoupons(String.valueOf(type), page, pageSize).map(data ->
                toCoupons(data
                )).compose(RxTransformers.transformer()).subscribe(coupons -> this.onCouponsLoaded(coupons),
                throwable -> this.onCouponsError(throwable));

        disposables.add(disposable);
    }


}
