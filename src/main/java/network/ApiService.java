/*
 * Declares the app's HTTP calls for Retrofit, each returning an RxJava Observable of a BaseBean
 * whose payload type tells the converter how to read the reply. Apart from the multipart upload,
 * callers pass a prebuilt RequestBody. Any JSON they send is therefore assembled outside this
 * interface, for example from the string that RequestBuilder.buildRequest returns.
 */
package network;

import com.seldelin.scst.mvp.bean.AboutDesc;
import com.seldelin.scst.mvp.bean.ActiveListBean;
import com.seldelin.scst.mvp.bean.ActiveRankBean;
import com.seldelin.scst.mvp.bean.ActiveReturnInfoBean;
import com.seldelin.scst.mvp.bean.ActiveSignPersonBean;
import com.seldelin.scst.mvp.bean.Adv;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.bean.AdviceItemInfo;
import com.seldelin.scst.mvp.bean.AppLivingBean;
import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.bean.Bill;
import com.seldelin.scst.mvp.bean.CommUser;
import com.seldelin.scst.mvp.bean.Comment;
import com.seldelin.scst.mvp.bean.Condition;
import com.seldelin.scst.mvp.bean.ConsolationBean;
import com.seldelin.scst.mvp.bean.ConsultState;
import com.seldelin.scst.mvp.bean.ConsultTheme;
import com.seldelin.scst.mvp.bean.HomeData;
import com.seldelin.scst.mvp.bean.HomeIcon;
import com.seldelin.scst.mvp.bean.InvestigationBean;
import com.seldelin.scst.mvp.bean.LogoutState;
import com.seldelin.scst.mvp.bean.MessageType;
import com.seldelin.scst.mvp.bean.ModelItemBean;
import com.seldelin.scst.mvp.bean.ModelListBean;
import com.seldelin.scst.mvp.bean.MomentItemBean;
import com.seldelin.scst.mvp.bean.MomentListBean;
import com.seldelin.scst.mvp.bean.MomentMessageBean;
import com.seldelin.scst.mvp.bean.Msg;
import com.seldelin.scst.mvp.bean.MyPraiseBean;
import com.seldelin.scst.mvp.bean.Optimum;
import com.seldelin.scst.mvp.bean.OptimumDetail;
import com.seldelin.scst.mvp.bean.OptimumPlayer;
import com.seldelin.scst.mvp.bean.OrderList;
import com.seldelin.scst.mvp.bean.OtherInfoBean;
import com.seldelin.scst.mvp.bean.PicItem;
import com.seldelin.scst.mvp.bean.PicListBean;
import com.seldelin.scst.mvp.bean.RechargeRecordBean;
import com.seldelin.scst.mvp.bean.ResponseCouponPullBean;
import com.seldelin.scst.mvp.bean.ResponseHaveCouponBean;
import com.seldelin.scst.mvp.bean.ShowHomeBean;
import com.seldelin.scst.mvp.bean.StaffCaseBean;
import com.seldelin.scst.mvp.bean.SuggestionBean;
import com.seldelin.scst.mvp.bean.User;
import com.seldelin.scst.mvp.bean.VerifyPhone;
import com.seldelin.scst.mvp.bean.Version;
import com.seldelin.scst.mvp.bean.WalletBalanceInfoBean;
import com.seldelin.scst.mvp.bean.WalletRecordReturnBean;
import com.seldelin.scst.mvp.bean.WalletReturnBean;
import com.seldelin.scst.mvp.bean.consult.Consult;
import com.seldelin.scst.mvp.bean.consult.ConsultDetailItem;
import com.seldelin.scst.mvp.bean.pay.Order;
import com.seldelin.scst.mvp.bean.pay.PayOrder;
import com.seldelin.scst.mvp.bean.pay.PayReceipt;
import com.seldelin.scst.mvp.bean.pay.RechargeOrder;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit interface. Every method except uploadFiles posts to the same path, so the path
 * alone never tells calls apart. Each method differs only in the body the caller passes and in the
 * type the response payload is parsed into.
 */
public interface ApiService {
    /**
     * Retrofit treats a path starting with a slash as relative to the host of the base URL, so any
     * path segments in the base URL are dropped for every call using this constant.
     */
    String AUTHENTICATE = "/api";

    /**
     * Sent as multipart form data to its own host-relative path. Each MultipartBody.Part in the
     * list becomes one part with its own headers and body, and the reply payload stays untyped.
     */
    @Multipart
    @POST("/chatSendPicture")
    Observable<BaseBean<Object>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * With a raw BaseBean the payload type is unchecked, so the converter gets no element type and
     * callers must cast the data themselves, without compiler checks.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean> fetchBaseBean(@Body RequestBody body);

    /**
     * With Retrofit's RxJava adapter the request is sent on subscription, not when this method is
     * called, and each new subscription sends it again. An RxJava call adapter factory must be
     * registered on the Retrofit instance for Observable returns to work.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<ActiveReturnInfoBean>> fetchActiveReturnInfo(@Body RequestBody body);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Condition>> fetchCondition(@Body RequestBody requestBody);

    /**
     * Retrofit hands the converter the full generic type, a List of ActiveSignPersonBean inside
     * BaseBean, so list elements keep their bean type despite erasure.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ActiveSignPersonBean>>> fetchActiveSignPersons(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ConsolationBean>>> fetchConsolations(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<OptimumPlayer>> fetchOptimumPlayer(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<WalletReturnBean>> fetchWalletReturn(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<MyPraiseBean>> fetchMyPraise(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<RechargeOrder>> fetchRechargeOrder(@Body RequestBody requestBody);

    /**
     * With an Object payload, the reply data is read without a target type, so callers that need
     * it must inspect or cast it.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> submitConsult(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<InvestigationBean>>> fetchTypedList(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> sendIdRequest(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ConsultTheme>> fetchConsultTheme(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> submitForm(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<SuggestionBean>>> fetchForms(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ShowHomeBean>> fetchShowHome(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ModelListBean>> fetchModelList(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<HomeData>> fetchHomeData(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ConsultState>> fetchConsultState(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ActiveListBean>>> fetchActiveList(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ModelItemBean>> fetchModelItem(@Body RequestBody requestBody);

    /**
     * Like the other Object-typed calls, only what BaseBean itself exposes is typed; the request's
     * meaning lies entirely in the body.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> postRequest(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> publishMoment(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<WalletRecordReturnBean>>> fetchWalletRecords(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> submitAction(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<WalletBalanceInfoBean>>> fetchWalletBalances(@Body RequestBody requestBody);

    /**
     * Same signature as fetchModelList, so the two differ only in the body each caller sends.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<ModelListBean>> fetchModelListAlt(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<HomeIcon>>> fetchHomeIcons(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<AboutDesc>> fetchAboutDesc(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<OrderList>>> fetchOrderList(@Body RequestBody requestBody);

    /**
     * The payload is Object, so the reply's data reaches the caller untyped, unlike fetchCount,
     * which asks for an Integer.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> fetchActiveSignCount(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<AdviceItem>>> fetchAdviceItemList(@Body RequestBody requestBody);

    /**
     * Same signature as fetchAdviceItemList; only the request body tells the two calls apart.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<List<AdviceItem>>> fetchAdviceItems(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<AdviceItemInfo>> fetchAdviceItemInfo(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ResponseHaveCouponBean>>> fetchHaveCoupons(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ResponseCouponPullBean>>> fetchCouponPulls(@Body RequestBody requestBody);

    /**
     * Same signature as fetchActiveList; only the body sent differs.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ActiveListBean>>> fetchActiveListAlt(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> sendOrderRequest(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<StaffCaseBean>>> fetchStaffCases(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<Optimum>>> fetchOptimums(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> updateStatus(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> changePassword(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> resetPassword(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<User>> fetchUser(@Body RequestBody requestBody);

    /**
     * Same signature as fetchUser; only the body sent differs.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<User>> fetchUserInfo(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<RechargeRecordBean>>> fetchRechargeRecords(@Body RequestBody requestBody);

    /**
     * The payload is read as PayOrder, a different type from the RechargeOrder and Order payloads
     * of the other order calls, so the body must match the shape the server returns.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<PayOrder>> fetchPayOrder(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<PayReceipt>>> fetchPayReceipts(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<Consult>>> fetchConsults(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<ConsultDetailItem>> fetchConsultDetail(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> resetPasswordByAccount(@Body RequestBody requestBody);

    /**
     * The payload is typed String, so the converter reads the data as a single text value rather
     * than an object.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<String>> fetchStringResult(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Bill>> fetchBill(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Order>> fetchOrder(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> setPassword(@Body RequestBody requestBody);

    /**
     * Same signature as fetchBill; only the body sent differs.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Bill>> fetchBillAlt(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Version>> fetchVersion(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<VerifyPhone>> fetchVerifyPhone(@Body RequestBody requestBody);

    /**
     * No payload type is requested, so the outcome must be read from the BaseBean wrapper itself.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> verifyPayPassword(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> checkVerifyCode(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<ActiveRankBean>>> fetchActiveRanks(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Msg>> fetchMessage(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> joinActivity(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<MessageType>>> fetchMessageTypes(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Object>> updateIndSign(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<Adv>> fetchAdv(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<OptimumDetail>> fetchOptimumDetail(@Body RequestBody requestBody);

    /**
     * The reply is parsed as LogoutState, while the request body is built by the caller like every
     * other call here.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<LogoutState>> logout(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<AppLivingBean>> fetchAppLiving(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<OtherInfoBean>> fetchOtherInfo(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<MomentListBean>> fetchMomentList(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<MomentItemBean>> fetchMomentItem(@Body RequestBody requestBody);

    /**
     * The list elements are parsed as MomentMessageBean through the generic type Retrofit passes
     * to the converter.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<List<MomentMessageBean>>> fetchMomentMessages(@Body RequestBody requestBody);

    /**
     * The payload is typed as a boxed Integer through BaseBean's generic parameter.
     */
    @POST(AUTHENTICATE)
    Observable<BaseBean<Integer>> fetchCount(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<PicListBean>> fetchPicList(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<PicItem>> fetchPicItem(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<Comment>>> fetchComments(@Body RequestBody requestBody);

    @POST(AUTHENTICATE)
    Observable<BaseBean<List<CommUser>>> fetchCommUsers(@Body RequestBody requestBody);
}
