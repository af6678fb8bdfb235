/*
 * Login and user-type checks over Session. Logged in means a non-empty token, and every other
 * check is false when logged out. User type 1 is personal and 2 is enterprise; certify status 1
 * counts as certified. ensureLoggedIn opens the login screen and returns false when no one is
 * logged in.
 */
package app.util;

import android.content.Context;

import com.seldelin.scst.App;

public class UserSession {

    public static boolean isLoggedIn() {
        return StringUtils.isNotEmpty(Session.getToken());
    }

    public static boolean isPersonalUser() {
        return isLoggedIn()
                && Session.getUserType() == 1;
    }

    public static boolean isEnterpriseUser() {
        return isLoggedIn()
                && Session.getUserType() == 2;
    }

    public static boolean isCertifiedUser() {
        return isLoggedIn()
                && Session.getCertifyStatus() == 1;
    }

    /**
     * 如果用户未登录，则打开登录界面，否则继续
     *
     * @return 返回用户是否登录
     */
    public static boolean ensureLoggedIn(Context context) {
        boolean logged = isLoggedIn();
        if (!logged) {
            App.startLoginActivity(context);
        }
        return logged;
    }


}
