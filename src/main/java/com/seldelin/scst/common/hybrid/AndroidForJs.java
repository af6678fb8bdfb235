/*
 * Bridges a WebView page and its hosting Activity. Methods marked @JavascriptInterface are called
 * from the page's script; they read session data, start native screens, or forward the request to
 * a listener the host has registered. Results go back either as a direct return value or by
 * loading a javascript: URL that calls a page function such as positionCallback, getUserCallBack
 * or img_data. Bridge calls arrive off the UI thread, so work that touches the WebView or
 * permissions is posted to it first. Listener fields start null, and each forwarding method
 * ignores the call until its setter has run.
 */
package com.seldelin.scst.common.hybrid;

import response.CallbackObserver;
import rx.RxTransformers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.seldelin.scst.App;
import com.seldelin.scst.mvp.bean.BaseBean;
import com.seldelin.scst.mvp.bean.LocationPoint;
import com.seldelin.scst.mvp.bean.ParamForWebView;
import com.seldelin.scst.mvp.bean.js.TokenPhone;
import com.seldelin.scst.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.scst.mvp.ui.pay.OrderPayActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.util.permission.PermissionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.AppUiUtils;
import app.util.ContactUtils;
import app.util.LocationHelper;
import app.util.PreferenceHelper;
import app.util.Session;
import app.util.ToastHelper;

import network.AppComponent;
import network.RequestBuilder;

import callback.PermissionCallback;

import callback.ResultCallback;

/**
 * 与js交互的接口类
 */
public class AndroidForJs {
    /**
     * Host activity, used to start screens, finish the page and run permission requests; results
     * of startActivityForResult land in its onActivityResult.
     */
    private Activity mContext;

    OnSetHtmlTitleListener onSetHtmlTitleListener;

    OnGoQrCodePayListener onGoQrCodePayListener;

    OnShowHintDialogListener onShowHintDialogListener;

    OnGetPhoneContactListener onGetPhoneContactListener;

    OnSelectPhotoListener mOnSelectPhotoListener;

    GetPointsListener getPointsListener;

    private WebView mWebView;
    /**
     * Fine and coarse location permissions are requested together.
     */
    private String[] mPremissionNames = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public AndroidForJs(Activity mContext, WebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;
    }

    /**
     * 获取获取积分
     */
    @JavascriptInterface
    public void gainIntegral() {
        getPoints();
    }

    /**
     * app、js交互相关的（公用方法）
     */

    @JavascriptInterface
    public String getChannel() {
        return "61";
    }

    @JavascriptInterface
    public String getUserToken() {
        // Serializes a TokenPhone holding the session phone and token, so the page gets one JSON
        // string rather than making two calls.
        Gson gson = new Gson();
        TokenPhone tp = new TokenPhone();
        tp.setPhone(Session.getPhone());
        tp.setToken(Session.getToken());
        return gson.toJson(tp);
    }

    @JavascriptInterface
    public int getUserId() {
        return Session.getUserId();
    }

    @JavascriptInterface
    public String getPhone() {
        return Session.getPhone();
    }

    @JavascriptInterface
    public void startPay(String ruleJsonString) {
        Gson gson = new Gson();
        // Gson maps the page's JSON onto HeXinPayOrder by field name; malformed JSON makes Gson
        // throw here, before any screen opens.
        HeXinPayOrder hexinPayBean = gson.fromJson(ruleJsonString, HeXinPayOrder.class);
        Intent orderIntent = new Intent(mContext, OrderPayActivity.class);
        orderIntent.putExtra("orderToPay", hexinPayBean);
        orderIntent.putExtra("whereFrom", 2001);
        // Started for result, so the host activity receives request code 10011 when the payment
        // screen closes.
        mContext.startActivityForResult(orderIntent, 10011);
    }

    /**
     * 无卡码
     */
    @JavascriptInterface
    public void showNoCardQrCode() {
        if (onGoQrCodePayListener != null) {
            onGoQrCodePayListener.toCode();
        }
    }

    @JavascriptInterface
    public void showRightItem(String hintString) {
        if (onShowHintDialogListener != null) {
            onShowHintDialogListener.showHintDialog(hintString);
        }
    }

    @JavascriptInterface
    public String getSid() {
        return Session.getSid();
    }

    /**
     * Not exposed to the page; it lets native code tell the page that login finished by running
     * the page's newAppLoginCallback, the counterpart to login().
     */
    public void loginCallBack() {
        mWebView.loadUrl("javascript:newAppLoginCallback()");
    }

    @JavascriptInterface
    public boolean isLogin() {
        // A user counts as logged in whenever the session id is non-empty.
        return !Session.getSid().isEmpty();
    }


    @JavascriptInterface
    public void login() {
        Intent loginIntent = new Intent();
        loginIntent.setClass(mContext, LoginActivity.class);
        loginIntent.putExtra("whereFrom", 100);
        // Request code 2000 reaches the host's onActivityResult, where a caller can follow up with
        // loginCallBack.
        mContext.startActivityForResult(loginIntent, 2000);
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void finish() {
        mContext.finish();
    }

    @JavascriptInterface
    public void getRuleURL(String url) {
        if (onShowHintDialogListener != null) {
            onShowHintDialogListener.openUrl(url);
        }
    }

    @JavascriptInterface
    public void appReady() {
        // Fires a bubbling, cancelable appReady DOM event so that listeners on document can react.
        String js = "javascript:" + "document.dispatchEvent(new CustomEvent('appReady', {detail: 0,bubbles: true,cancelable: true}))";
        // Called on the JavaBridge thread; the WebView takes calls only on its own (UI) thread.
        mWebView.post(() -> mWebView.loadUrl(js));
    }

    /**
     * 获取当前位置信息
     */
    @JavascriptInterface
    public String getPosition() {
        // Starts an asynchronous permission and location request but returns the stored location
        // at once. The first call therefore yields the fallback or last known point, and the fresh
        // one arrives later through positionCallback.
        requestLocation();
        return new Gson().toJson(App.currentLocation);
    }

    @JavascriptInterface
    public void goBack() {
        // Posted to the WebView's thread; steps back in the page history if there is any,
        // otherwise closes the host activity.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });

    }

    @JavascriptInterface
    public void goWebPage(String url) {

        AppUiUtils.startWebActivity(mContext, WebActivity.class, url);
    }

    @JavascriptInterface
    public void goToAuthenticate() {
    }

    @JavascriptInterface
    public void getUserByChannelId(String channelId) {
        Map<String,Object> params = new HashMap<>();
        // parseInt throws NumberFormatException for a non-numeric or empty channelId, so no
        // request is sent in that case.
        params.put("channelId", Integer.parseInt(channelId));
        // Wraps the channel id under request type 109 into the JSON body posted below.
        String jsonStr = RequestBuilder.buildRequest(109, params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        (AppComponent.getInstance().getApiService().postRequest(requestBody))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new CallbackObserver(new ResultCallback<BaseBean>() {
                    @Override
                    public void beforeRequest(Disposable d) {

                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastHelper.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        // Hands the whole result object to the page's getUserCallBack as a JSON
                        // literal argument.
                        mWebView.loadUrl("javascript:getUserCallBack(" + new Gson().toJson(result) + ")");
                    }
                }));

    }

    /**
     * 跳转新的WebView
     */
    @JavascriptInterface
    public void openView(String param) {
        // Gson returns null for an empty string, hence the null check; a page is opened only when
        // the parsed url is non-empty.
        ParamForWebView paramForWebView = new Gson().fromJson(param, ParamForWebView.class);
        if (paramForWebView != null) {
            String url = paramForWebView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent webIntent = new Intent(mContext, WebActivity.class);
                webIntent.putExtra("url", url);
                mContext.startActivity(webIntent);
            }
        }
    }

    /**
     * 设置標題
     */
    @JavascriptInterface
    public void setHtmlTitle(String title) {

        if (onSetHtmlTitleListener != null) {
            onSetHtmlTitleListener.setTitle(title);
        }
    }

    /**
     * 获取手机联系人
     */
    @JavascriptInterface
    public void getMobilePhoneNo() {
        if (onGetPhoneContactListener != null) {
            onGetPhoneContactListener.getContacts();
        }
    }


    /**
     * 联系客服
     */
    @JavascriptInterface
    public void startCustomService(String phoneNum) {
        ContactUtils.startCustomService(mContext, phoneNum);
    }


    @JavascriptInterface
    public void camera() {
        if (mOnSelectPhotoListener != null) {
            mOnSelectPhotoListener.selectPhotoPath();
        }
    }

    public void getPicCallback(String base64) {
        // The base64 text is placed between single quotes in a javascript: URL and passed to the
        // page's img_data function.
        mWebView.loadUrl("javascript:img_data('" + base64 + "')");
    }

    public void getPoints() {
        if (getPointsListener != null) {
            getPointsListener.getPoints();
        }
    }

    private void requestLocation() {
        // Once the user has denied permission or a rationale was due, this flag skips the request;
        // nothing in this class resets it to false.
        if (PreferenceHelper.getInstance().getBoolean("not_allow_location")) {
            return;
        }
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Permission requests need the UI thread, while this runs from a bridge call.
        mContext.runOnUiThread(() -> {
            PermissionManager.getInstance().requestPermissions(mContext, mPremissionNames, new PermissionCallback() {
                @Override
                public void onPermissionGranted() {

                    // Each grant registers a callback with LocationHelper. On success it stores
                    // the point in App.currentLocation for later getPosition calls, then reports
                    // the point to the page.
                    LocationHelper.getInstance().addCallback(new LocationHelper.LocationCallback() {
                        @Override
                        public void onSuccess(LocationPoint locationPoint) {
                            App.currentLocation = locationPoint;
                            callBackLocation(true, locationPoint.longitude + "", locationPoint.latitude + "");
                        }

                        @Override
                        public void onFailed() {
                            callBackLocation(false, "", "");
                        }

                        @Override
                        public void onPoiList(List<PoiInfo> list) {

                        }
                    });
                }

                @Override
                public void onPermissionDenied(String... permissions) {
                    // Remembered so that later getPosition calls stop prompting and simply return
                    // the stored location.
                    PreferenceHelper.getInstance().putBoolean("not_allow_location", true);
                }

                @Override
                public void onRationalShow(String... permissions) {
                    PreferenceHelper.getInstance().putBoolean("not_allow_location", true);
                }

                // The no-argument onPermissionGranted above does the location work; this overload
                // does nothing.
                @Override
                public void onPermissionGranted(String... permissions) {

                }
            });
        });
    }


    /**
     * Receives longitude before latitude but passes latitude first to positionCallback. A point at
     * latitude 31.2, longitude 121.5 arrives as ('121.5', '31.2') and goes out as
     * positionCallback('31.2', '121.5'). On failure, fixed fallback coordinates are sent instead
     * of an error.
     */
    private void callBackLocation(boolean isGot, String longitude, String latitude) {

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String function = "";
                if (isGot) {
                    function = "javascript:positionCallback('" + latitude + "', '" + longitude + "')";
                } else {
                    function = "javascript:positionCallback('" + "30.663456" + "', '" + "104.072227" + "')";
                }
                Log.d("", "------->> function = " + function);
                mWebView.loadUrl(function);
            }
        });
    }

    /**
     * 注册设置标题的的接口
     */
    public void setOnSetHtmlTitleListener(OnSetHtmlTitleListener onSetHtmlTitleListener) {
        // Each setter replaces the single listener held for that request; passing null makes the
        // matching bridge call a no-op again.
        this.onSetHtmlTitleListener = onSetHtmlTitleListener;
    }

    /**
     * 注册显示右侧button
     */
    public void setOnShowHintDialogListener(OnShowHintDialogListener onShowHintDialogListener) {
        this.onShowHintDialogListener = onShowHintDialogListener;
    }

    /**
     * 注册无卡码的监听
     */
    public void setOnGoQrCodePayListener(OnGoQrCodePayListener onGoQrCodePayListener) {
        this.onGoQrCodePayListener = onGoQrCodePayListener;
    }

    public OnShowHintDialogListener getOnShowHintDialogListener() {
        return onShowHintDialogListener;
    }

    /**
     * 设置获取手机联系人的监听
     */

    public void setOnGetPhoneContactListener(OnGetPhoneContactListener onGetPhoneContactListener) {
        this.onGetPhoneContactListener = onGetPhoneContactListener;
    }

    public void setmOnSelectPhotoListener(OnSelectPhotoListener mOnSelectPhotoListener) {
        this.mOnSelectPhotoListener = mOnSelectPhotoListener;
    }

    public GetPointsListener getGetPointsListener() {
        return getPointsListener;
    }

    public void setGetPointsListener(GetPointsListener getPointsListener) {
        this.getPointsListener = getPointsListener;
    }

    public interface OnSetHtmlTitleListener {
        void setTitle(String title);
    }

    public interface OnGoQrCodePayListener {
        void toCode();
    }

    /**
     * Serves both showRightItem, which passes hint text, and getRuleURL, which passes a URL to
     * open.
     */
    public interface OnShowHintDialogListener {
        void showHintDialog(String hintContent);

        void openUrl(String url);
    }

    public interface OnGetPhoneContactListener {
        void getContacts();
    }

    public interface OnSelectPhotoListener {
        void selectPhotoPath();
    }

    public interface GetPointsListener {
        void getPoints();
    }
}
