/*
 * Checks two paths of push handling under Robolectric. First, NotificationHelper.showPushMessage
 * must turn a JSON push payload into a system notification whose tap intent opens
 * MessageDetailActivity, and that activity must show the payload's title and content. Second,
 * GTPushService must be declared so that the package manager can resolve it.
 */
package com.seldelin.scst.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.mvp.ui.message.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.NotificationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message as the push SDK hands it over, and the push service the SDK runs. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

    @Test
    public void pushMessageShowsANotificationThatOpensTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationHelper.showPushMessage(app,
                "{\"id\":7,\"title\":\"工会通知\",\"msgContent\":\"周五下午三点开会\",\"createTime\":1700000000}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 1. If showPushMessage posts with any other id,
        // nothing is found here and the checks that follow fail.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("工会通知", shadowOf(notification).getContentTitle());
        assertEquals("周五下午三点开会", shadowOf(notification).getContentText());

        // This is the intent wrapped by the notification's PendingIntent, so opening it in AppHost
        // does what the user's tap would do.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), tap.getComponent().getClassName());
        AppHost host = new AppHost();
        try {
            host.open(tap);
            // Lets the opened activity load and bind the message before its visible texts are
            // read.
            host.run(200);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("周五下午三点开会"));
            assertTrue(host.visibleTexts().contains("工会通知"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void pushServiceIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(GTPushService.class.getName(),
                app.getPackageManager().getServiceInfo(new ComponentName(app, GTPushService.class), 0).name);
    }
}
