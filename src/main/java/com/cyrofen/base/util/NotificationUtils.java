/*
 * Posts chat and service-message notifications and tracks the ids it has posted. Both notify
 * methods go through show, which creates the channel, builds a notification whose tap launches the
 * app, posts it and adds the id to the stored set. onForeground and onBackground flip a shared
 * flag that holds back ordinary chat notifications while the app is in front. All public methods
 * are synchronized on the class, so nextId, the flag and the read-modify-write of the stored set
 * never interleave.
 */
package com.cyrofen.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.HashSet;

import prefs.PrefsStore;

/**
 * The system notifications of chat messages. Each id shown is kept in the settings store
 * ("msgId"), so that MyApplication can take them all away when the app comes to the front.
 */
public final class NotificationUtils {
    public static final String CHANNEL_ID = "chat_message";
    public static final String KEY_IDS = "msgId";
    /**
     * Fixed id of the service notification. A new service message replaces the previous one
     * instead of stacking, and chat ids start one above it.
     */
    public static final int SPECIAL_MESSAGE_ID = 1000;

    /**
     * Grows by one per chat notification and lives only in memory, so ids start again at 1001
     * after the process restarts.
     */
    private static int nextId = SPECIAL_MESSAGE_ID + 1;
    private static boolean foreground;

    private NotificationUtils() {
    }

    /** The app is in front: the shown ids were cancelled, so the list starts again. */
    public static synchronized void onForeground() {
        foreground = true;
        PrefsStore.getInstance().remove(KEY_IDS);
    }

    public static synchronized void onBackground() {
        foreground = false;
    }

    /** A chat message arrived: shown as a notification unless the app is in front. */
    public static synchronized void notifyMessage(QfMessage message, Context context) {
        // A notification is held back only when the flag says foreground and a top activity
        // exists. With no top activity it is shown even while the app is in front.
        if (foreground && ActivityUtil.getTopActivity() != null) {
            return;
        }
        show(context, nextId++, "你收到了一条新消息");
    }

    /** A message of the site's service account: always shown, under one id of its own. */
    public static synchronized void notifySpecialMessage() {
        Context context = ActivityUtil.getContext();
        if (context != null) {
            show(context, SPECIAL_MESSAGE_ID, "你收到了一条新的服务消息");
        }
    }

    private static void show(Context context, int id, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appName)
                .setContentText(text)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, flags));
        }
        manager.notify(id, builder.build());
        HashSet<String> ids = PrefsStore.getInstance().getStringSet(KEY_IDS, null);
        HashSet<String> updated = ids == null ? new HashSet<>() : new HashSet<>(ids);
        updated.add(String.valueOf(id));
        PrefsStore.getInstance().putStringSet(KEY_IDS, updated);
    }
}
