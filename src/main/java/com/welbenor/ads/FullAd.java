/*
 * Loads and shows one interstitial ad at a time for the given activity and ad unit, and does
 * nothing while the user is premium. A successful load stores the ad and resets the retry wait,
 * while a failed load schedules another attempt on the main thread. show hands the stored ad to
 * the activity. On dismissal or a failed show it loads the next ad and reports the close to the
 * caller.
 */
package com.welbenor.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.m_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import adconfig.AdRequests;
import adconfig.PremiumState;

/**
 * Interstitial ad that starts loading as soon as it is built and loads a fresh ad after every
 * dismissal or failed show, and after a failed load once a wait that doubles with each failure.
 */
public final class FullAd extends BaseAd implements m_2 {
    /**
     * Upper bound for the retry wait: doubling from 1,000 ms goes 1, 2, 4, 8, 16 and 32 seconds,
     * then stays at 60 seconds, because min(64,000, 60,000) caps it.
     */
    private static final long MAX_RETRY_DELAY_MS = 60_000;
    /**
     * Null until a load succeeds, and set back to null after every show call.
     */
    private InterstitialAd loadedAd;
    /**
     * Wait before the next retry after a failed load; reset to 1 second whenever a load succeeds.
     */
    private long retryDelayMs = 1_000;

    public FullAd(FragmentActivity activity, String adUnit) {
        super(activity, adUnit);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        loadAd();
    }

    private final void loadAd() {
        // While premium, no load starts and no retry chain begins.
        if (PremiumState.instance.isPremium()) {
            return;
        }
        InterstitialAd.load(getActivity(), getAdUnit(), AdRequests.create(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                retryDelayMs = 1_000;
                FullAd.this.setLoadedAd(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // Try loading again after a wait, twice as long as the last one
                new Handler(Looper.getMainLooper()).postDelayed(() -> FullAd.reloadAd(FullAd.this), retryDelayMs);
                // The retry was posted with the old value, so the doubled wait applies only to the
                // next failure.
                retryDelayMs = Math.min(retryDelayMs * 2, MAX_RETRY_DELAY_MS);
            }
        });
    }

    public static final void reloadAd(FullAd fullAd) {
        fullAd.loadAd();
    }

    @Override
    public void show(final BaseAd.AdCallback adCallback) {
        // Premium users skip the ad, and the caller hears onAdSkipped instead of onAdClosed.
        if (PremiumState.instance.isPremium()) {
            if (adCallback != null) {
                adCallback.onAdSkipped();
                return;
            }
            return;
        }
        InterstitialAd interstitialAd = this.loadedAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Loading starts before the caller is notified, so a new ad may be ready by
                    // the next show.
                    FullAd.reloadAd(FullAd.this);
                    BaseAd.AdCallback adCallback2 = adCallback;
                    if (adCallback2 != null) {
                        adCallback2.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is handled like a dismissal: it reloads and reports the ad
                    // closed, so the caller's flow still continues.
                    onAdDismissedFullScreenContent();
                }
            });
            interstitialAd.show(getActivity());
        } else if (adCallback != null) {
            adCallback.onAdClosed();
        }
        // An interstitial can only be shown once
        this.loadedAd = null;
    }

    public final void setLoadedAd(InterstitialAd interstitialAd) {
        this.loadedAd = interstitialAd;
    }
}
