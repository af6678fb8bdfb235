/*
 * Keeps one process-wide record of whether the license check passed, and answers which features it
 * grants. getInstance builds the instance lazily under a class lock. checkAuth asks the parser,
 * and once the state is success it returns without asking again. checkAuthFeature reruns the check
 * when needed before testing feature bits.
 */
package com.ksyun.media.shortvideo.utils;

import android.content.Context;
import android.util.Log;

import com.ksyun.media.streamer.util.AuthInfoParser;

import com.seldelin.scst.App;

public class AuthInfoManager {
    private final static String TAG = "AuthInfoManager";

    public static int AUTH_FAILED = -1;
    public static int AUTH_SUCCESS = 1;

    /**
     * Each feature is one bit, so several can be combined with OR into one mask.
     */
    public static int FEA_BASE = 0x01;
    public static int FEA_EDIT_BGM = 0x01 << 1;
    public static int FEA_EDIT_TEXT_BITMAP_STICKER = 0x01 << 2;
    public static int FEA_RECORD_MV = 0x01 << 3;
    public static int FEA_TRANSITION = 0x01 << 4;
    public static int FEA_MULTI_CANVAS = 0x01 << 5;
    public static int FEA_EFFECT_FILTER = 0x01 << 6;
    public static int FEA_TIME_EFFECT = 0x01 << 7;
    public static String FEA_FAILED_LOG = " you don't have permission to use this function, please connect us";

    private static AuthInfoManager instance = null;
    private static int instanceCount = 0;

    /**
     * Read from the application when the singleton is built.
     */
    private Context context = App.getAppContext();
    private AuthInfoParser authInfoParser = new AuthInfoParser(context);

    protected int authState = AUTH_FAILED;

    private AuthInfoManager() {
    }

    public static AuthInfoManager getInstance() {
        if (instance == null) {
            synchronized (AuthInfoManager.class) {
                if (instance == null) {
                    instance = new AuthInfoManager();
                }
            }
        }
        return instance;
    }

    public void checkAuth() {
        if (getAuthState()) {
            Log.d(TAG, "auth success");
            return;
        }
        authState = authInfoParser.checkAuth();
    }

    public boolean checkAuthFeature(int feature) {
        if (!getAuthState()) {
            checkAuth();
        }
        // True only when every bit in feature is set, whatever authState ended as: with mask 0x13,
        // FEA_TRANSITION (0x10) passes and FEA_MULTI_CANVAS (0x20) fails.
        return (authInfoParser.getAuthFeature() & feature) == feature;
    }

    public boolean getAuthState() {
        return authState == AUTH_SUCCESS;
    }

    public void setAuthInfo(String info) {
        authInfoParser.setAuthInfo(info);
    }

    public void release() {
        authInfoParser.release();
    }


}
