/*
 * Holds process-wide state: a static application context, the current location shared with the web
 * bridge, the dependency-injection component, and a list of tracked activities. onCreate fills
 * these in order. initSdks reads the static context, so it works only after onCreate has run.
 * Activities registered through addActivity can all be closed at once by finishAllActivities.
 */
package com.seldelin.scst;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import app.inject.AppComponent;
import app.inject.DaggerAppComponent;

import modules.AppModule;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.seldelin.scst.mvp.bean.LocationPoint;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.igexin.sdk.PushManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import java.util.ArrayList;
import java.util.List;

import app.util.ContactUtils;
import app.util.GlideImageLoader;
import app.util.LogUtils;
import app.util.Session;

import config.WeChatConfig;

public class App extends Application {

    /**
     * Fallback location used until a real fix arrives; AndroidForJs overwrites it after a
     * successful lookup and returns it from getPosition.
     */
    public static LocationPoint currentLocation = new LocationPoint(30.663938, 104.07186);
    private static Context appContext;
    private AppComponent appComponent;
    private static App instance;
    private List<Activity> activities;

    public static Context getAppContext() {
        return appContext;
    }

    public static void startLoginActivity(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("whereFrom", 10001);
        context.startActivity(loginIntent);
    }

    //初始化AppComponent
    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    private YSFOptions createYsfOptions() {
        YSFOptions unicornOptions = new YSFOptions();

        // Also stores the default options in ContactUtils, so that class reads the same instance
        // passed to Unicorn.init.
        return ContactUtils.ysfOptions = unicornOptions;
    }

    /**
     * Precondition: onCreate has run, since activities is null until then. The list is cleared
     * afterwards so the same activities are not finished twice.
     */
    public void finishAllActivities() {
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initSdks() {
        SDKInitializer.initialize(getAppContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        PushManager.getInstance().initialize(appContext);
        Unicorn.init(App.this, WeChatConfig.appKey, createYsfOptions(), new GlideImageLoader(App.getAppContext()));
        // A VmPolicy built with no detections replaces whatever VM-wide checks were in force on
        // API 24 and up.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

    }

    public void addActivity(Activity a) {
        activities.add(a);
    }

    public void removeActivity(Activity a) {
        if (a != null) {
            activities.remove(a);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because LogUtils, and later initSdks, read it through getAppContext.
        appContext = this;
        LogUtils.log("Z-Application", getAppContext());
        instance = this;
        initAppComponent();
        activities = new ArrayList<>();
        Session.init(getApplicationContext());
        // Session.init must come before this check; Stetho is started only in debug sessions.
        if (Session.isDebug()) {
            Stetho.initializeWithDefaults(this);
        }
    }
}
