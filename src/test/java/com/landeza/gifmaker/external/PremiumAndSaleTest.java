/*
 * Checks the paid and sale states from outside: the paywall's buy button on the main screen, push
 * messages handed to the messaging service, the notification switch, and the sale broadcast.
 * Messages are built from a Bundle. Results are read back from PremiumFacade, MediaConfig,
 * SaleManager and the shadow NotificationManager.
 */
package com.landeza.gifmaker.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.landeza.gifmaker.external.firebase.GIFFirebaseMessaging;
import com.landeza.gifmaker.external.sale.SaleManager;
import com.landeza.gifmaker.external.sale.SaleType;
import com.landeza.gifmaker.receiver.SaleReceiver;
import com.landeza.gifmaker.ui.main.MainScreen;
import com.telriro.premiumhelper.PremiumHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.MediaConfig;
import app.util2.PremiumFacade;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PremiumAndSaleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a message with a "sale" data entry. The "gcm.n." keys give it a notification part
     * with this title and the body "Half price today", and "gcm.n.e" set to "1" marks it as
     * carrying one.
     */
    private RemoteMessage message(String sale, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("sale", sale);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "Half price today");
        return new RemoteMessage(bundle);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void buyingOnThePaywallLeavesTheAppUnpaid() {
        ActivityController<MainScreen> main = Robolectric.buildActivity(MainScreen.class).setup();
        PremiumFacade.INSTANCE.showPaywall(main.get(), "main");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the latest AlertDialog is pressed and the looper idled so its
        // click work runs; even so the app must not turn premium.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PremiumFacade.INSTANCE.isPremium());
        main.pause().resume();
        assertFalse(PremiumHelper.get().p0());
        // Unpaid, the longest frame side is 1000; after setPaidForTest(true) it is 1280, so
        // MediaConfig reads the paid state on each call.
        assertEquals(1000, MediaConfig.getMaxSideLength());

        PremiumHelper.get().setPaidForTest(true);
        assertEquals(1280, MediaConfig.getMaxSideLength());
    }

    @Test
    public void aPushMessageSetsTheSaleAndShowsItsNotification() {
        GIFFirebaseMessaging service = Robolectric.buildService(GIFFirebaseMessaging.class).create().get();
        // Sale id "1" becomes SaleType.BIG_SALE, and the first posted notification carries the
        // message title in its android.title extra.
        service.onMessageReceived(message("1", "Big sale"));
        assertEquals(SaleType.BIG_SALE, SaleManager.getInstance().getSale());
        assertEquals("Big sale", shadowOf(notifications()).getAllNotifications().get(0)
                .extras.getCharSequence("android.title").toString());
    }

    @Test
    public void noNotificationWhenNotificationsAreOff() {
        // The switch is turned off before the service is built; sale id "0" leaves SaleType.NONE
        // and nothing is posted.
        AppPrefs.INSTANCE.setNotificationEnabled(false);
        GIFFirebaseMessaging service = Robolectric.buildService(GIFFirebaseMessaging.class).create().get();
        service.onMessageReceived(message("0", "Quiet"));
        assertEquals(SaleType.NONE, SaleManager.getInstance().getSale());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    public void theSaleBroadcastSetsTheSale() {
        // The receiver is named in the intent, and idling the main looper lets Robolectric deliver
        // it; an int extra of 1 gives BIG_SALE, and an intent without the extra gives NONE.
        app.sendBroadcast(new Intent(app, SaleReceiver.class).putExtra("sale", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SaleType.BIG_SALE, SaleManager.getInstance().getSale());
        app.sendBroadcast(new Intent(app, SaleReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SaleType.NONE, SaleManager.getInstance().getSale());
    }
}
