/*
 * Extracts the two values the app checks from a raw Alipay payment result map.
 */
package com.seldelin.scst.mvp.bean;

import java.util.Map;

/**
 * 支付宝支付结果：取自 PayTask.payV2 返回的 map 中的 resultStatus 与 result。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null, and a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
