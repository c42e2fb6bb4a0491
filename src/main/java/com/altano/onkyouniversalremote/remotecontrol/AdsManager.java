/*
 * Each showAds() call loads a fresh Google interstitial and shows it once loaded; a failed load is
 * only logged. init() must run first: with no stored activity, showAds() throws a
 * NullPointerException at getString.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Shows a Google interstitial over the activity it was last given. */
public class AdsManager {
    private static final AdsManager instance = new AdsManager();
    private Activity mActivity;

    public static AdsManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void showAds() {
        // The activity is copied to a local so the ad appears over the activity current at request
        // time, even if init() runs again before loading finishes.
        final Activity activity = mActivity;
        InterstitialAd.load(activity, activity.getString(R.string.google_Interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.v(">>>>>AdsManager", loadAdError.getMessage());
                    }
                });
    }
}
