/*
 * Shows interstitial and banner ads before opening a target activity, and keeps a saved click
 * count that turns the ads off. The constructor keeps or resets that count from the "counter"
 * preferences, starts the ads SDK and then preloads one interstitial. A show method must run first
 * to build the target intent, which is started either at once or from the interstitial's dismiss
 * or show-failure callbacks. A click on either ad format raises the count and moves its expiry
 * forward. Once the count is above 1, no more ads load.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class GoogleAdMob extends Intent {

    /**
     * Holds the preloaded interstitial. It is null until a load succeeds, and is set back to null
     * once the ad has been shown or has failed to load.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Target activity intent, built by the show methods. It is started either at once or from the
     * interstitial callbacks after the ad ends.
     */
    private Intent mIntent;

    private Boolean mCheckError = false;
    /**
     * Click count read from preferences. Any value above 1 makes every ad path in this class skip
     * the ad.
     */
    private int mCounter = 0;
    private Context mContext;
    private Activity mActivity;

    public GoogleAdMob(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;


        // The -1 default means a first run or a cleared file always takes the reset branch below.
        long mAdmobExpired = context.getSharedPreferences("counter", Context.MODE_PRIVATE).getLong("Expireddate", -1);
        long currentTime = System.currentTimeMillis();
        // While the stored expiry is still in the future, the stored count is kept. Otherwise the
        // whole "counter" file is cleared, removing both count and expiry, so mCounter below reads
        // 0.
        if (mAdmobExpired > currentTime) {
            int mAdCount = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE).getInt("count", 0);
        } else {
            SharedPreferences preferences = context.getSharedPreferences("counter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
        }


        mCounter = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE).getInt("count", 0);

        Log.v(">>>>>>", "" + mCounter);

        // Interstitial loading waits until the SDK reports that initialization is complete.
        MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                createAdmobInterstitionalAds();
            }
        });
    }


    public void createAdmobInterstitionalAds() {
        // Two or more recorded clicks stop loading, so mInterstitialAd stays null and both show
        // methods fall through to opening the target directly.
        if (mCounter > 1) {
            Log.v(">>>Already Clicked", ">>>>>>>");
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, mContext.getString(R.string.google_Interstitial_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.v(">>>>>Admob", "onAdLoaded");

                            // These callbacks use mIntent, so a show method must have set it
                            // before the ad appears.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Navigation to the target waits until the user closes the ad.
                                    mContext.startActivity(mIntent);
                                    ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true, true);
                                    Log.v(">>>>>TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    mContext.startActivity(mIntent);

                                    Log.v(">>>>>TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.v(">>>>>TAG", "The ad was shown.");
                                }

                                @Override
                                public void onAdClicked() {
                                    // The count is read again from storage rather than taken from
                                    // the field, then written back incremented, so the field and
                                    // the file agree afterwards.
                                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE);
                                    mCounter = sharedPreferences.getInt("count", 0);
                                    mCounter++;
                                    Log.v(">>>>>>", "onCount" + mCounter);
                                    SharedPreferences preferences = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("count", mCounter);

                                    // Expiry is 9 * 60 = 540 minutes, nine hours from this click.
                                    // Each click restarts that window, and the constructor keeps
                                    // the count only until the window has passed.
                                    editor.putLong("Expireddate", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(9 * 60));
                                    editor.apply();

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.v(">>>>>TAG", loadAdError.getMessage());
                            // Leaving this null makes the show methods take their
                            // direct-navigation branch.
                            mInterstitialAd = null;
                        }
                    });
        }
    }

    /**
     * Builds the intent with two string extras, then takes one of three paths. A count above 1
     * navigates directly. A ready ad gets a two-second countdown dialog and is then shown.
     * Otherwise the method navigates directly with a progress dialog.
     */
    public void showGoogleAdMob(Class className, Boolean mCheckError, String s, String s1) {
        this.mCheckError = mCheckError;
        mIntent = new Intent(mContext, className);
        mIntent.putExtra("STRING_I_NEED", s);
        mIntent.putExtra("STRING_I_NEED_FOR_DEVICES", s1);
        if (mCounter > 1) {
            mContext.startActivity(mIntent);
            ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true, true);
        } else if (mInterstitialAd != null) {

            ProgressDialog dialog = ProgressDialog.show(mContext, "", "Please wait loading ads. Seconds remaining: ", true);
            // Runs for 2000 ms in total, with one tick every 1000 ms.
            new CountDownTimer(2 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 1500 ms remaining displays as 1.
                    dialog.setMessage("Please wait loading ads. Seconds remaining: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    dialog.dismiss();
                    // If showing throws, the user still reaches the target activity.
                    try {
                        mInterstitialAd.show(mActivity);
                        Log.v(">>>>googlead", "onAdShown");
                    } catch (Exception e) {
                        mContext.startActivity(mIntent);
                    }
                }
            }.start();
        } else {
            mContext.startActivity(mIntent);
            ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true, true);
            Log.v(">>>>>", "The interstitial wasn't loaded yet.");

        }
    }

    /**
     * Single-extra variant. It skips the ad based on the two SplashActivity flags rather than
     * mCounter, and shows a ready ad at once with no countdown.
     */
    void showSavedGoogleAdMob(Class className, Boolean mCheckError, String s) {
        this.mCheckError = mCheckError;
        mIntent = new Intent(mContext, className);
        mIntent.putExtra("STRING_I_NEED", s);

        if (SplashActivity.googleAdClick && SplashActivity.facebookAdClick) {
            mContext.startActivity(mIntent);
            ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true, true);
        } else if (mInterstitialAd != null) {
            mInterstitialAd.show(mActivity);
        } else {
            mContext.startActivity(mIntent);
            ProgressDialog.show(mContext, "", "Setting Up Your Remote...", true, true);
            Log.v(">>>>>", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Adds an adaptive banner into the googleAdView container, unless more than one click has
     * already been recorded.
     */
    public void googleBannerAds(final View view) {
        FrameLayout frameLayout = mActivity.findViewById(R.id.googleAdView);

        if (mCounter > 1) {
            Log.v("Already Clicked", ">>>>>>>");

        } else {
            Log.v(">>>>>googleAdView", ">>>>>>>");
            mActivity.findViewById(R.id.googleAdView).setVisibility(View.VISIBLE);
            // View.post queues the banner setup on the UI thread's message queue, so it runs after
            // the current work on that thread.
            mActivity.findViewById(R.id.googleAdView).post(new Runnable() {
                @Override
                public void run() {
                    // Load an ad into the AdMob banner view.
                    AdView adView = new AdView(mContext);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId(mActivity.getString(R.string.google_banner_id));
                    adView.setAdSize(getAdSize());
                    // Banner clicks update the same saved count and nine-hour expiry as
                    // interstitial clicks, and also update the in-memory mCounter.
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE);
                            mCounter = sharedPreferences.getInt("count", 0);
                            mCounter++;
                            Log.v(">>>>>>", "onCount" + mCounter);
                            SharedPreferences preferences = mContext.getSharedPreferences("counter", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("count", mCounter);

                            editor.putLong("Expireddate", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(9 * 60));
                            editor.apply();

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.v(">>>>>>", "onAdFailedToLoad" + mCounter);

                        }
                    });
                    adView.loadAd(adRequest);
                    frameLayout.addView(adView);
                }


            });


        }

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts screen width from pixels to density-independent units. For example, 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
    }


}
