// Stand-in for AuthInfoParser of the Kingsoft streamer SDK (not served), which checks the SDK
// licence with Kingsoft's service. No licence service is here: every check fails and no feature is
// granted.
package com.ksyun.media.streamer.util;

import android.content.Context;

public class AuthInfoParser {
    private static final int AUTH_FAILED = -1;

    public AuthInfoParser(Context context) {
    }

    public int checkAuth() {
        return AUTH_FAILED;
    }

    public int getAuthFeature() {
        return 0;
    }

    // Nothing here can verify the given licence, so it grants nothing.
    public void setAuthInfo(String authInfo) {
    }

    public void release() {
    }
}
