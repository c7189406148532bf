/*
 * Wraps a Play Billing client for one activity. It connects when constructed, loads product
 * details for the given in-app IDs into a map, then queries existing purchases and acknowledges
 * those that are purchased but not yet acknowledged. A successful setup sets the connected flag,
 * which every later query and the purchase flow check first. The activity lifecycle drives
 * reconnects or refreshes on create and resume. Results reach the caller only through
 * BillingCallback: first the loaded details, then each purchase as it is acknowledged.
 */
package com.landeza.gifmaker.external.bill;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements  i, LifecycleObserver, com.android.billingclient.api.h {

    BillingCallback callback;
    /**
     * Set only by the setup listener: true after an OK setup result, false after a disconnect.
     */
    private boolean connected = false;
    FragmentActivity activity;
    BillingClient billingClient;
    /**
     * Elements are copied in the constructor, so later changes to the caller's list do not alter
     * the queried IDs.
     */
    private List<String> skuList = new ArrayList<>();
    /**
     * Keyed by product ID. Entries are added or overwritten on each details response and never
     * removed, so launchPurchaseFlow finds an ID only after a details load.
     */
    private Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    public BillingManager(FragmentActivity activity, BillingCallback callback, List<String> skuList) {
        this.activity = activity;
        this.callback = callback;
        this.skuList.addAll(skuList);
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Registering here routes later create, resume and destroy events to the annotated methods
        // below.
        activity.getLifecycle().addObserver(this);
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK result marks the manager connected and starts the details query,
                // which in turn queries purchases. Any other code leaves connected false and loads
                // nothing.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    connected = true;
                    querySkuDetails();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next ON_CREATE or ON_RESUME call startConnection
                // again.
                connected = false;
                Toast.makeText(activity, "Can't connect to Google Play Billing service", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchase The purchase to be acknowledged.
     */
    private void acknowledgePurchase(Purchase purchase) {
        // Pending or other states are skipped, as are purchases already acknowledged, so repeated
        // queries returning the same purchase do not acknowledge it twice.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, null);
                    // The callback runs right after the request is issued.
                    callback.onPurchaseAcknowledged(purchase);
            }
        }
    }

    private void queryPurchases(){
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }

    private void querySkuDetails() {
        // Guards against calls made before setup succeeds; the toast is the only feedback.
        if(!connected){
            Toast.makeText(activity, "Can't connect to Billing service!", Toast.LENGTH_SHORT).show();
            return;
        }
        SkuDetailsParams.Builder skuParamsBuilder = SkuDetailsParams.newBuilder();
        skuParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(skuParamsBuilder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,List<SkuDetails> skuDetailsList) {
                // A null list ends the chain: no map update, no callback and no purchase query.
                // The response code itself is not checked.
                if (skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }
                    // The whole accumulated map is passed, including entries from earlier
                    // responses. Purchases are queried only afterwards, so acknowledgements follow
                    // onSkuDetailsLoaded.
                    callback.onSkuDetailsLoaded(skuDetailsMap);
                    queryPurchases();
                }
            }
        });
    }

    /**
     * Acknowledges each purchase in an OK, non-null delivery. Non-OK results and null lists are
     * ignored without notice.
     */
    @Override
    public void h(BillingResult billingResult,List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                acknowledgePurchase(purchase);
            }
        }
    }

    /**
     * Same handling as h: each purchase from an OK, non-null delivery goes through
     * acknowledgePurchase, which filters by state.
     */
    @Override
    public void e(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases){
                acknowledgePurchase(purchase);
            }
        }
    }

    /**
     * When connected, reloads details, which also re-queries purchases. Otherwise it starts a
     * connection, and a successful setup loads details anyway.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onLifecycleCreated() {
        if(connected){
            querySkuDetails();
        }else{
            startConnection();
        }
    }

    /**
     * While connected, only purchases are re-queried on resume; the loaded details stay as they
     * are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onLifecycleResume() {
        if(connected){
            queryPurchases();
        }else{
            startConnection();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy() {
        activity.getLifecycle().removeObserver(this);
    }

    /**
     * Opens the purchase UI only for an ID whose details are in the map. An unknown or
     * not-yet-loaded ID returns silently, and a disconnected client returns after its toast.
     */
    public void  launchPurchaseFlow(String skuID){
        if(!connected){
            Toast.makeText(activity, "Can't connect to Billing service!", Toast.LENGTH_SHORT).show();
            return;
        }
        SkuDetails skuDetails = skuDetailsMap.get(skuID);
        if(skuDetails != null){
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    /**
     * onSkuDetailsLoaded may run once per details response, each time with the same growing map.
     */
    public interface BillingCallback {
        void onPurchaseAcknowledged(Purchase purchase);
        void onSkuDetailsLoaded(Map<String, SkuDetails> skuList);
    }
}
