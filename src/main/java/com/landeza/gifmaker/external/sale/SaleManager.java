/*
 * Stores the current sale as its integer id under PREF_SALE in AppPrefs, and reads it back through
 * SaleType.fromId.
 */
package com.landeza.gifmaker.external.sale;

import prefs.AppPrefs;

/**
 * The current sale, kept in the app's preferences so that the offer finds it after a restart.
 */
public class SaleManager {
    private static final String PREF_SALE = "PREF_SALE";
    private static final SaleManager instance = new SaleManager();

    public static SaleManager getInstance() {
        return instance;
    }

    public void setSale(SaleType sale) {
        AppPrefs.INSTANCE.putInt(PREF_SALE, sale.getId());
    }

    public SaleType getSale() {
        // A missing key reads as NONE's id, and an id that no SaleType has also comes back as
        // NONE.
        return SaleType.fromId(AppPrefs.INSTANCE.getInt(PREF_SALE, SaleType.NONE.getId()));
    }

    public void setEnabled(SaleType sale, boolean enabled) {
        // Disabling stores NONE whichever sale is passed, so setEnabled(BIG_SALE, false) clears
        // any sale.
        setSale(enabled ? sale : SaleType.NONE);
    }
}
