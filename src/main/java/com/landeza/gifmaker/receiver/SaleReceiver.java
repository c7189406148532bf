/*
 * Lets a broadcast choose the active sale by mapping the integer extra "sale" through
 * SaleType.fromId and handing the result to the shared SaleManager.
 */
package com.landeza.gifmaker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landeza.gifmaker.external.sale.SaleType;
import com.landeza.gifmaker.external.sale.SaleManager;

import logging.VideoLog;

public class SaleReceiver extends BroadcastReceiver {

    private SaleManager saleManager = SaleManager.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        VideoLog.logger.info("Sale receiver");

        if (intent == null) {
            VideoLog.logger.warn("There is no data for sale");
            return;
        }

        // A missing extra falls back to NONE's id, which then goes through fromId and setSale like
        // any other id.
        int saleId = intent.getIntExtra("sale", SaleType.NONE.getId());
        saleManager.setSale(SaleType.fromId(saleId));
    }

}
