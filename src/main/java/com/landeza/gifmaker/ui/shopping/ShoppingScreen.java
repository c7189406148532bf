/*
 * Shows the in-app shop. setupViews pairs five fixed SKUs with their layout views, records each
 * view under its SKU, and only then creates the billing manager. The PurchaseListener callbacks
 * come back here: onSkuDetailsLoaded copies prices into the items and refreshes every view, and
 * onPurchased records the SKU in the shared purchase store and marks its view bought. A tap on a
 * view starts a purchase for that view's SKU. createContentView must run before setupViews, since
 * setupViews reads the binding it stores.
 */
package com.landeza.gifmaker.ui.shopping;

import android.view.View;
import android.widget.LinearLayout;

import com.welbenor.billing.BillingManager;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ShoppingView;

import databinding.ActivityShoppingBinding;
import purchases.PurchaseStore;
import billing.PurchaseListener;
import shopitems.ShoppingItem;
import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the click listener of its own shopping views and as the receiver of billing results.
 */
public final class ShoppingScreen extends BaseActivity implements ShoppingView.OnShoppingClickListener, PurchaseListener {
    /**
     * Set in createContentView; every later read throws if it is still null.
     */
    private ActivityShoppingBinding binding;
    /**
     * Created at the end of setupViews; onShoppingClick throws if a tap arrives before then.
     */
    private BillingManager billingManager;
    // Shopping views keyed by SKU
    private final HashMap shoppingViews = new HashMap();

    /**
     * Binds the item to its view and registers the view under the item's SKU; a second item with
     * the same SKU would replace the earlier view in the map, leaving that view out of price and
     * purchase updates.
     */
    private final void addShoppingItem(ShoppingItem item, ShoppingView view) {
        view.setItemShopping(item);
        Map map = this.shoppingViews;
        String sku = item.sku;
        // Throws if the item has no SKU, so the map never receives a null key.
        Intrinsics.checkNotNullExpressionValue(sku, "sku");
        map.put(sku, view);
    }

    /**
     * Redraws every registered view and attaches this screen as its click listener; in this class
     * the listener is attached only here, so taps reach onShoppingClick once SKU details have been
     * loaded.
     */
    private final void refreshShoppingViews() {
        for (Map.Entry entry : (Set<Map.Entry>) this.shoppingViews.entrySet()) {
            ShoppingView shoppingView = (ShoppingView) entry.getValue();
            shoppingView.refresh();
            shoppingView.setOnShoppingClickListener(this);
        }
    }

    /**
     * Close-button handler: leaves the screen through the normal back navigation.
     */
    private static final void setupViews$lambda$4(ShoppingScreen this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    @Override
    public void onShoppingClick(ShoppingView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShoppingItem itemShopping = view.getItemShopping();
        // A view with no item bound is ignored.
        if (itemShopping != null) {
            BillingManager billingManager = this.billingManager;
            // Throws if setupViews has not created the manager yet.
            if (billingManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
                billingManager = null;
            }
            String sku = itemShopping.sku;
            // The SKU bound to the tapped view is the one passed to the purchase flow.
            Intrinsics.checkNotNullExpressionValue(sku, "sku");
            billingManager.launchPurchase(sku);
        }
    }

    @Override
    public void onSkuDetailsLoaded(Map skuMap) {
        Intrinsics.checkNotNullParameter(skuMap, "skuMap");
        // Each SKU from the billing side is matched against the registered views, and SKUs with no
        // view on this screen are skipped; for example, details for "premium" set the price on the
        // premium item, which the refresh below then shows.
        for (Map.Entry entry : (Set<Map.Entry>) skuMap.entrySet()) {
            String sku = (String) entry.getKey();
            String price = ((SkuDetails) entry.getValue()).getPrice();
            // Throws if the details carry no price string.
            Intrinsics.checkNotNullExpressionValue(price, "getPrice(...)");
            if (this.shoppingViews.containsKey(sku)) {
                Object obj = this.shoppingViews.get(sku);
                Intrinsics.checkNotNull(obj);
                ShoppingItem itemShopping = ((ShoppingView) obj).getItemShopping();
                // The price is written into the item object the view holds, so the refresh below
                // picks it up without rebinding.
                if (itemShopping != null) {
                    itemShopping.price = price;
                }
            }
        }
        // Refreshes once after all prices are set rather than once per SKU.
        refreshShoppingViews();
    }

    @Override
    protected View createContentView() {
        // Inflates the layout and keeps the binding for setupViews; its root is returned as this
        // screen's content view.
        ActivityShoppingBinding inflate = ActivityShoppingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Pending and other non-final states are ignored, so only a completed purchase is stored
        // or shown.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Only the first SKU of the purchase is handled; a purchase covering several SKUs records
        // just that one here.
        String sku = (String) purchase.getSkus().get(0);
        PurchaseStore purchaseStore = PurchaseStore.instance;
        Intrinsics.checkNotNull(sku);
        // Adding only when absent keeps the store free of duplicate SKUs if the same purchase is
        // reported again.
        if (!purchaseStore.contains(sku)) {
            purchaseStore.add(sku);
        }
        ShoppingView shoppingView = (ShoppingView) this.shoppingViews.get(sku);
        // A purchased SKU with no view on this screen is still stored above but changes nothing
        // visible.
        if (shoppingView != null) {
            // Clears the stored price before marking the view; a later onSkuDetailsLoaded for this
            // SKU would set it again.
            shoppingView.getItemShopping().price = null;
            shoppingView.markPurchased();
        }
    }

    @Override
    public void setupViews() {
        // Must run after createContentView; the binding is read again before each of the five
        // views below, and each read throws if it is missing.
        ActivityShoppingBinding activityShoppingBinding = this.binding;
        if (activityShoppingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding = null;
        }
        activityShoppingBinding.header.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingScreen.setupViews$lambda$4(ShoppingScreen.this, view);
            }
        });
        // Five fixed SKUs, each with its title, description and image resource; these strings are
        // the keys that onSkuDetailsLoaded and onPurchased look up, so a price or purchase for any
        // other SKU finds no view.
        ShoppingItem bigSaleItem = ShoppingItem.create("sku_premium_big_sale", getString(R.string.dialog_discount_title), getString(R.string.dialog_discount_description), R.drawable.ic_image_sale);
        ShoppingItem firstSaleItem = ShoppingItem.create("sku_premium_first_sale", getString(R.string.dialog_first_discount_title), getString(R.string.dialog_first_discount_description), R.drawable.ic_image_sale_first);
        ShoppingItem premiumItem = ShoppingItem.create("premium", getString(R.string.dialog_title_premium), getString(R.string.dialog_description_premium), R.drawable.pro);
        ShoppingItem gifToImageItem = ShoppingItem.create("gif_to_image", getString(R.string.dialog_title_convert_gif_to_image), getString(R.string.dialog_description_convert_gif_to_image), R.drawable.get_to_image);
        ShoppingItem removeAdsItem = ShoppingItem.create("remove_ad", getString(R.string.dialog_title_remove_ads), getString(R.string.dialog_content_remove_ads), R.drawable.remove_ads);
        // Throws if create returned null for the item; the same check precedes each of the other
        // four items.
        Intrinsics.checkNotNull(bigSaleItem);
        ActivityShoppingBinding activityShoppingBinding2 = this.binding;
        if (activityShoppingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding2 = null;
        }
        ShoppingView viewBigSale = activityShoppingBinding2.viewBigSale;
        Intrinsics.checkNotNullExpressionValue(viewBigSale, "viewBigSale");
        addShoppingItem(bigSaleItem, viewBigSale);
        Intrinsics.checkNotNull(firstSaleItem);
        ActivityShoppingBinding activityShoppingBinding3 = this.binding;
        if (activityShoppingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding3 = null;
        }
        ShoppingView viewFirstSale = activityShoppingBinding3.viewFirstSale;
        Intrinsics.checkNotNullExpressionValue(viewFirstSale, "viewFirstSale");
        addShoppingItem(firstSaleItem, viewFirstSale);
        Intrinsics.checkNotNull(premiumItem);
        ActivityShoppingBinding activityShoppingBinding4 = this.binding;
        if (activityShoppingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding4 = null;
        }
        ShoppingView viewPremium = activityShoppingBinding4.viewPremium;
        Intrinsics.checkNotNullExpressionValue(viewPremium, "viewPremium");
        addShoppingItem(premiumItem, viewPremium);
        Intrinsics.checkNotNull(gifToImageItem);
        ActivityShoppingBinding activityShoppingBinding5 = this.binding;
        if (activityShoppingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding5 = null;
        }
        ShoppingView viewGifToImage = activityShoppingBinding5.viewGifToImage;
        Intrinsics.checkNotNullExpressionValue(viewGifToImage, "viewGifToImage");
        addShoppingItem(gifToImageItem, viewGifToImage);
        Intrinsics.checkNotNull(removeAdsItem);
        ActivityShoppingBinding activityShoppingBinding6 = this.binding;
        if (activityShoppingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShoppingBinding6 = null;
        }
        ShoppingView viewRemoveAds = activityShoppingBinding6.viewRemoveAds;
        Intrinsics.checkNotNullExpressionValue(viewRemoveAds, "viewRemoveAds");
        // All five views are registered before the billing manager is built in the next statement,
        // so prices or purchases it reports can find their views in the map; the activity, which
        // implements PurchaseListener, is handed to the manager.
        addShoppingItem(removeAdsItem, viewRemoveAds);
        // Copy the already purchased SKUs into a new list for the billing manager
        this.billingManager = new BillingManager((ArrayList) me.f_2.q(PurchaseStore.instance.getPurchasedSkus(), new ArrayList()), this, this);
    }
}
