/*
 * A shop page listing five purchasable items. onCreateView binds the views, builds one
 * ShoppingItem for each view, and records each view under its SKU. It then creates a
 * BillingManager with this fragment as its callback. When SKU details arrive, prices are copied
 * into the items, and only then are the views refreshed and made clickable. A click starts the
 * purchase flow for that item's SKU. A completed purchase is saved to PurchaseStore, and its view
 * is switched to the purchased state.
 */
package com.landeza.gifmaker.ui.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.landeza.gifmaker.customize.views.ShoppingView;
import com.landeza.gifmaker.external.bill.BillingManager;
import com.landeza.gifmaker.data.purchase.PurchaseStore;
import com.landeza.gifmaker.model.shopping.ShoppingItem;
import com.landeza.gifmaker.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingFragment extends BaseFragment
        implements BillingManager.BillingCallback, ShoppingView.ShoppingItemClickListener {

    @BindView(2131297011)
    ShoppingView viewBigSale;
    @BindView(2131297012)
    ShoppingView viewFirstSale;
    @BindView(2131297016)
    ShoppingView viewPremium;
    @BindView(2131297017)
    ShoppingView viewRemoveAds;
    @BindView(2131297013)
    ShoppingView viewGifToImage;

    private BillingManager billingManager;
    private PurchaseStore purchaseStore = PurchaseStore.getInstance();



    /**
     * Maps each SKU to the view showing it. Callbacks use it to find views. A SKU not bound here
     * is ignored, and binding the same SKU twice keeps only the later view.
     */
    private Map<String, ShoppingView> shoppingViews = new HashMap<String, ShoppingView>();

    private void bindShoppingItem(ShoppingItem item, ShoppingView view) {
        view.setItemShopping(item);
        shoppingViews.put(item.sku, view);
    }

    private void attachClickListeners() {
        // runOnUiThread moves the refresh and the listener setup onto the UI thread, whichever
        // thread calls this.
        S0().runOnUiThread(new Runnable() {
            @Override public void run() {
                for (Map.Entry<String, ShoppingView> entry : shoppingViews.entrySet()) {
                    entry.getValue().refresh();
                    entry.getValue().setOnShoppingClickListener(ShoppingFragment.this);
                }
            }
        });
    }

  @Override public void onPurchased(Purchase purchase) {
    // Only the first SKU in the purchase is used. The purchase is saved only if PurchaseStore does
    // not already hold it, so a repeated callback does not save it twice.
    String sku = purchase.getSkus().get(0);
    if (!PurchaseStore.getInstance().isPurchased(sku)) {
      PurchaseStore.getInstance().savePurchase(sku);
    }
    final ShoppingView shoppingView = shoppingViews.get(sku);
    if (shoppingView != null) {
      // Posted to the view so the UI change runs on its thread. Setting the price to null before
      // showPurchased drops a loaded price string from the item.
      shoppingView.post(new Runnable() {
        @Override public void run() {
          shoppingView.getItemShopping().price = null;
          shoppingView.showPurchased();
        }
      });
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131492959, container, false);
        // Binding must come before setupShoppingItems, which reads the view fields. Otherwise
        // those fields would still be null.
        ButterKnife.bind(this, root);
        setupShoppingItems();
        return root;
    }

    @Override protected void setupShoppingItems() {
        final ShoppingItem bigSale = ShoppingItem.create(
                "sku_premium_big_sale",
                t1(2131820961),
                t1(2131820954),
                2131230959);

        final ShoppingItem firstSale = ShoppingItem.create(
                "sku_premium_first_sale",
                t1(2131820962),
                t1(2131820955),
                2131230981);

        final ShoppingItem premium = ShoppingItem.create(
                "premium",
                t1(2131820956),
                t1(2131820953),
                2131231025);

        final ShoppingItem gifToImage = ShoppingItem.create(
                "gif_to_image",
                t1(2131820963),
                t1(2131820959),
                2131231023);

        final ShoppingItem removeAds = ShoppingItem.create(
                "remove_ad",
                t1(2131820965),
                t1(2131820960),
                2131231024);


        bindShoppingItem(bigSale, viewBigSale);
        bindShoppingItem(firstSale, viewFirstSale);
        bindShoppingItem(premium, viewPremium);
        bindShoppingItem(gifToImage, viewGifToImage);
        bindShoppingItem(removeAds, viewRemoveAds);

        // The product id list comes from PurchaseStore, not from the five SKUs above. Any id
        // without a bound view is skipped by the callbacks.
        final List<String> productIDs = new ArrayList<>();
        Collections.addAll(productIDs, PurchaseStore.getInstance().getProductIds());

        billingManager = new BillingManager(S0(),
                this,
                productIDs);
    }

    @Override public void onShoppingClick(ShoppingView view) {
        final ShoppingItem item = view.getItemShopping();
        // billingManager is created in setupShoppingItems. Listeners are attached only after SKU
        // details load, so a click cannot arrive before billingManager exists.
        if (item != null) {
            billingManager.launchPurchaseFlow(item.sku);
        }
    }

  @Override public void onSkuDetailsLoaded(Map<String, SkuDetails> skuDetailsMap) {
        // For example, a map holding only premium sets a price on the premium item alone. An empty
        // map still calls attachClickListeners, so the views become clickable without prices.
        for (Map.Entry<String, SkuDetails> entry : skuDetailsMap.entrySet()) {
            final String sku = entry.getKey();
            final String price = entry.getValue().b();
            if (shoppingViews.containsKey(sku)) {
                final ShoppingItem item = shoppingViews.get(sku).getItemShopping();
                if (item != null) {
                    item.price = price;
                }
            }
        }
        attachClickListeners();
    }
}
