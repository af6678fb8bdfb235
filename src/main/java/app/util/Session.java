/*
 * Keeps the signed-in user in memory and in preferences. init loads the saved user from the user
 * pref and must run before any getter that reads the in-memory user or isDebug; saveUser replaces
 * the user and rewrites the prefs. The sid and phone getters read their prefs directly, the others
 * read the in-memory user.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.seldelin.scst.mvp.bean.User;

import java.io.File;

/**
 * The signed-in user. The sid (also the socket token) and the phone live in the prefs userSID and
 * phone, which logout blanks; the rest of the user is kept as JSON in the pref user.
 */
public class Session {
    private static Context context;
    private static User user;

    public static void init(Context ctx) {
        context = ctx;
        // When no user was saved the parse yields null, and the empty User below stands in so that
        // the getters do not throw.
        user = new Gson().fromJson(PreferenceHelper.getInstance().getString("user"), User.class);
        if (user == null) {
            user = new User();
        }
    }

    public static void saveUser(User u) {
        user = u;
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // The in-memory user is set first, then the JSON and the sid, phone and account url prefs
        // are written from the same object.
        prefs.putString("user", new Gson().toJson(u));
        prefs.putString("userSID", u.getSid());
        prefs.putString("phone", u.getTelephone());
        prefs.putString("account_url", u.getMyAccountUrl());
    }

    public static User getUser() {
        return user;
    }

    public static boolean isDebug() {
        // True when the application's debuggable flag is set; it reads the context saved by init.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getSid() {
        // Read from the pref, not from the in-memory user, so it gives the value of the last
        // saveUser and an empty string when none.
        return PreferenceHelper.getInstance().getString("userSID");
    }

    public static String getToken() {
        return getSid();
    }

    public static String getPhone() {
        return PreferenceHelper.getInstance().getString("phone");
    }

    public static int getUserId() {
        return user.getUserId();
    }

    public static int getCurrentUserId() {
        return getUserId();
    }

    public static String getAppId() {
        return user.getAppId();
    }

    /**
     * 1 a union member (personal user), 2 any other user.
     */
    public static int getUserType() {
        return user.getSource();
    }

    public static int getCertifyStatus() {
        return user.getUserStatus();
    }

    public static String getAccount() {
        return user.getAccount();
    }

    public static String get() {
        return getAccount();
    }

    public static String getHelpMarketUrl() {
        return user.getAmountUrlAssist();
    }

    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
