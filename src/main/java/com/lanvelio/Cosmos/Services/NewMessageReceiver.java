/*
 * Posts a prebuilt Notification that arrives inside the broadcast Intent, under the ID stored next
 * to it. On Android O and later it first registers a high-importance channel, because posting
 * there needs one.
 */
package com.lanvelio.Cosmos.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NewMessageReceiver extends BroadcastReceiver {

    /**
     * Senders must put their extras under exactly these two key strings, or onReceive finds no
     * notification and ID 0.
     */
    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // With no ID extra this is 0, so such broadcasts replace one another's notification.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If device is Oreo or later, a notification channel is required.
            String NOTIFICATION_CHANNEL_ID = "10001";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            // Registering a channel ID that already exists does not create a second channel, so
            // repeating this on every broadcast is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting under an ID already on screen updates that notification instead of adding a new
        // one.
        notificationManager.notify(id, notification);
    }
}
