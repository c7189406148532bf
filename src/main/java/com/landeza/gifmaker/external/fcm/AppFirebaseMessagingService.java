/*
 * Turns incoming Firebase push messages into a sale switch: a message with a data payload enables
 * the big sale through the shared SaleManager singleton, while a notification payload is only
 * logged.
 */
package com.landeza.gifmaker.external.fcm;

import com.landeza.gifmaker.log.Logger;
import com.landeza.gifmaker.external.sale.SaleType;
import com.landeza.gifmaker.external.sale.SaleManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppFirebaseMessagingService extends FirebaseMessagingService {


    private void enableBigSale() {
        SaleManager.getInstance().setEnabled(SaleType.BIG_SALE, true);
    }

    @Override
    public void onMessageReceived(RemoteMessage receivedRemoteMessage) {
        Logger.log("From: " + receivedRemoteMessage.getFrom());

        // Check if message contains a data payload.
        if (receivedRemoteMessage.getData().size() > 0) {
            Logger.log("Message data payload: " + receivedRemoteMessage.getData());
            // The payload's keys and values are never read, so its presence alone matters, and
            // each data message enables the sale again.
            enableBigSale();
        }

        // Check if message contains a notification payload.
        if (receivedRemoteMessage.getNotification() != null) {
            Logger.log("Message Notification Body: " + receivedRemoteMessage.getNotification().getBody());
        }
    }

}
