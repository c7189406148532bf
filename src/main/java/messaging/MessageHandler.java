/*
 * Acts on a push message in two independent steps. A numeric "sale" data entry becomes a SaleType
 * for SaleManager. A notification part, when present and notifications are switched on, is posted
 * on its own channel with a tap that opens SplashScreen.
 */
package messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.external.sale.SaleManager;
import com.landeza.gifmaker.external.sale.SaleType;
import com.landeza.gifmaker.ui.splash.SplashScreen;

import prefs.AppPrefs;

/**
 * What a push message does: a "sale" id in its data sets the sale, and its notification is shown
 * when notifications are on, opening the app.
 */
public class MessageHandler {
    private static final String CHANNEL_ID = "messages";
    private static final int NOTIFICATION_ID = 33333;
    private static final MessageHandler instance = new MessageHandler();

    public static MessageHandler getInstance() {
        return instance;
    }

    public void handle(Context context, RemoteMessage message) {
        String sale = message.getData().get("sale");
        if (sale != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id, which leaves
            // handle before the notification step.
            SaleManager.getInstance().setSale(SaleType.fromId(Integer.parseInt(sale)));
        }
        RemoteMessage.Notification notification = message.getNotification();
        // The sale step above does not depend on the switch; only the notification does.
        if (notification != null && AppPrefs.INSTANCE.isNotificationEnabled()) {
            show(context, notification.getTitle(), notification.getBody());
        }
    }

    private void show(Context context, String title, String body) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists only updates its name, so every message can
        // create it again.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.messages_channel), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreen.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification shown = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // The fixed id makes each new message replace the previous notification instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, shown);
    }
}
