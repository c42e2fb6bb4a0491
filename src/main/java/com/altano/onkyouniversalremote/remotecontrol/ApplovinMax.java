/*
 * Creates an AppLovin MAX interstitial for the given activity, registers itself as the listener
 * and starts a load; onAdLoaded shows the ad at once. Load failures are logged, and the other
 * callbacks do nothing.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/** An AppLovin MAX interstitial, shown as soon as it loads. */
public class ApplovinMax implements MaxAdListener {
    private final Context mContext;
    private MaxInterstitialAd interstitialAd;

    public ApplovinMax(Context context) {
        mContext = context;
    }

    /**
     * Each call replaces the stored ad, and onAdLoaded shows whatever the field holds, which is
     * the ad from the latest call.
     */
    public void ApplovinMaxCreateInterstitial(Activity activity) {
        interstitialAd = new MaxInterstitialAd(mContext.getString(R.string.applovin_interstitial_id), activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        interstitialAd.showAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.v(">>>>>ApplovinMax", "onAdLoadFailed " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
