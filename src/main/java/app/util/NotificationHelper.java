/*
 * Turns a JSON push payload into a system notification that opens MessageDetailActivity with the
 * parsed Message. showPushMessage parses the payload and builds the intent. sendNotification
 * caches the NotificationManager on first use, creates the high-importance channel at that point,
 * and posts. Because the manager field is static, the channel is created only on the first send of
 * the process.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.seldelin.scst.mvp.bean.Message;
import com.seldelin.scst.mvp.ui.message.MessageDetailActivity;
import com.seldelin.scst.R;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * Null until the first sendNotification, then reused.
     */
    private static NotificationManager notificationManager;

    private static void createChannel(String id, String name) {
        if (notificationManager == null) {
            return;
        }
        // Only API 26 and later use channels; an existing channel with the same id is left as it
        // is.
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager.getNotificationChannel(id) == null) {
                NotificationChannel importanceChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(importanceChannel);
            }
        }
    }

    public static void showPushMessage(Context context, String result) {
        // Payload keys are msgContent, id, title and createTime (0 when absent); invalid JSON
        // throws, is only printed, and no notification appears.
        try {
            Message message = new Message();
            JSONObject jsonObject = new JSONObject(result);
            String content = jsonObject.optString("msgContent");
            int id = jsonObject.optInt("id");
            message.setContent(content);
            message.setId(id);
            message.setCreateTime(jsonObject.optInt("createTime", 0));
            message.setTitle(jsonObject.optString("title"));
            Intent intent = new Intent();
            intent.putExtra("message", message);
            intent.setClass(context, MessageDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fixed notification id 1 makes each push replace the previous one instead of
            // stacking.
            sendNotification(context, message.getTitle(), message.getContent(), intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void sendNotification(Context context, String title, String desc, Intent intent, int id) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This channel id must equal the one given to NotificationCompat.Builder below, or on
            // API 26 and later the notification is not shown.
            createChannel("通知", "通知消息");
        }
        if (notificationManager == null) {
            return;
        }

        // setFlags replaces the NEW_TASK flag added in showPushMessage with NEW_TASK plus
        // CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With a fixed request code and FLAG_UPDATE_CURRENT, an existing pending intent is reused
        // and its extras are overwritten with the newest message.
        PendingIntent resultIntent = PendingIntent.getActivity(context, R.string.app_name, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Notification notification = new NotificationCompat.Builder(context, "通知")
                .setContentTitle(title)
                .setContentText(desc)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.seldelin.scst.R.mipmap.app_icon))
                .setSmallIcon(com.seldelin.scst.R.mipmap.app_icon)
                .setAutoCancel(true)
                .setContentIntent(resultIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)//设置该通知优先级
                .setDefaults(Notification.DEFAULT_ALL)
                .setNumber(1)
                .build();
        notificationManager.notify(id, notification);
    }
}
