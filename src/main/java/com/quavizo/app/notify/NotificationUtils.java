/*
 * Builds and posts local notifications on the single channel id declared below: plain alerts that
 * open a PendingIntent when tapped, and progress bars. Callers build a Notification with one of
 * the four builders and pass it to showNotification. On API 26 and above, showNotification first
 * registers the channel, then posts through a NotificationManager that is fetched once and reused.
 * The platform builders need API 26, while the NotificationCompat builders run on any level. The
 * channel held in a field is shared state: the platform builders change its settings, and
 * showNotification replaces it.
 */
package com.quavizo.app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.zszsy.gamegh.R;

public class NotificationUtils extends ContextWrapper {
    /**
     * Fetched on first use by getNotificationManager and reused for every later call.
     */
    private NotificationManager notificationManager;

    public static final String CHANNEL_ID = "channel_1";

    public static final String CHANNEL_NAME = "channel_name_1";

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * 创建新的通道类，需要设备api等级不低于26
     */
    NotificationChannel notificationChannel;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        // Runs on every showNotification call on API 26 and above, so this field gets a new
        // channel object each time; registering an id that already exists is accepted by
        // NotificationManager.
        notificationChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
        );

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 取消通知进度条
     *
     * @param id 唯一id来标识通知
     */
    public void cancelNotification(int id) {
        // Removes the notification that was posted under the same id given to showNotification; an
        // id with nothing showing is ignored by the platform.
        getNotificationManager().cancel(id);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification buildProgressNotification(String title, String content, int maxProgress, int progress) {
        // Only changes a channel object left by an earlier showNotification; before any show this
        // field is null and the settings are skipped.
        if (notificationChannel != null) {
            notificationChannel.enableVibration(false);
            //设置震动模式
            notificationChannel.setVibrationPattern(new long[]{0});
            //设置音效
            notificationChannel.setSound(null, null);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        }
        // setOnlyAlertOnce lets callers repost with the same id as progress moves on without
        // alerting again; the false argument keeps the bar determinate, so (100, 40) draws it 40%
        // full.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setProgress(maxProgress, progress, false)
                .setSmallIcon(R.mipmap.ic_push, 0x20)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    public Notification buildCompatProgressNotification(String title, String content, int maxProgress, int progress) {

        // Same progress notification built with NotificationCompat, so it also runs below API 26,
        // where the channel id has no effect.
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setProgress(maxProgress, progress, false)
                .setSmallIcon(R.mipmap.ic_push, 0x20)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification buildNotification(String title, String content, PendingIntent intent) {
        // Turns the shared channel object toward alerts, with vibration on and high importance,
        // the opposite of what the progress builder sets.
        if (notificationChannel != null) {
            notificationChannel.enableVibration(true);
            //设置震动模式
            notificationChannel.setVibrationPattern(new long[]{0, 300, 200, 500});
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        }

        // Title and content pass through Html.fromHtml, so tags in them are rendered rather than
        // shown as text; tapping fires the given intent, and auto-cancel then removes the
        // notification.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(content))
                .setSmallIcon(R.mipmap.ic_push)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
    }

    public Notification buildCompatNotification(String title, String content, PendingIntent intent) {
        // The vibration pattern {0, 300, 200, 500} means start at once, vibrate 300 ms, pause 200
        // ms, then vibrate 500 ms.
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(content))
                .setSmallIcon(R.mipmap.ic_push)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setVibrate(new long[]{0, 300, 200, 500})
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
    }

    public void showNotification(int notifyId, Notification notification) {
        // On API 26 and above a notification needs a registered channel to be shown, so the
        // channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //如果设备api等级不低于26
            //创建Notification对应Channel
            createChannel();

            //发送通知
            getNotificationManager().notify(notifyId, notification);
        } else {
            getNotificationManager().notify(notifyId, notification);
        }
    }
}
