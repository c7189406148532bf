/*
 * Handles Firebase token refresh callbacks by fetching the current instance ID token and writing
 * it to the app log; the token is not stored or sent anywhere.
 */
package com.landeza.gifmaker.external.fcm;

import com.landeza.gifmaker.log.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AppFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.log("Refreshed token: " + refreshedToken);

    }

}
