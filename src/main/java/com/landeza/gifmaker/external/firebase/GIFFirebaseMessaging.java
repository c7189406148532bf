/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message, together with this
 * service, to a shared MessageHandler.
 */
package com.landeza.gifmaker.external.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import messaging.MessageHandler;

public class GIFFirebaseMessaging extends FirebaseMessagingService {

    private MessageHandler messageHandler = MessageHandler.getInstance();

    /**
     * Token refreshes are ignored here; the new token is neither stored nor sent anywhere.
     */
    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        messageHandler.handle(this, remoteMessage);
    }
}
