/*
 * Loads and shows full-screen interstitial ads and banner ads through the MoPub SDK, using the
 * stored Context to read ad unit ids from string resources and to start activities.
 * createMopubIntersitialAds must run before ShowMopubIntersitialAds, which uses the interstitial
 * it builds. Dismissing an interstitial opens MainActivity. Both banner methods reuse one field
 * and the view with id adview.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class MopubAds extends Intent {

    private MoPubInterstitial mMoPubInterstitial;
    private MoPubView moPubView;
    private Context mContext;
    /**
     * Gates whether a failed interstitial load opens DontHaveIr; it starts false.
     */
    private Boolean mCheckError = false;
    private Intent mIntent;

    MopubAds(Context context){
        mContext = context;
    }

    public void createMopubIntersitialAds(Activity activity) {
        // The interstitial and its listener are built once per MopubAds; later calls skip to
        // load() and reuse them.
        if (mMoPubInterstitial == null) {
            mMoPubInterstitial = new MoPubInterstitial(activity,mContext.getString(R.string.mopub_Interstitial_id));

            mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                   mIntent = new Intent(mContext, DontHaveIr.class);
                    if(mCheckError){
                        mContext.startActivity(mIntent);
                    }
                }

                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    Log.d(">>>>>>>>", "Interstitial ad Clicked.");
                }

                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                   mIntent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        }
        mMoPubInterstitial.load();
    }

    public void ShowMopubIntersitialAds () {
        // Shows only once a load has finished; otherwise the call does nothing and starts no new
        // load.
        if(mMoPubInterstitial.isReady()){
            mMoPubInterstitial.show();
        }
    }

    public void createBannerAds(View view) {
        moPubView = (MoPubView) view.findViewById(R.id.adview);
        moPubView.setAdUnitId(mContext.getString(R.string.mopub_banner_id));
        moPubView.loadAd();

    }

    void CreateLargeBannerAds(View view){
        moPubView = (MoPubView) view.findViewById(R.id.adview);
        // Unlike createBannerAds, this makes the adview visible before loading the large banner
        // unit.
        moPubView.setVisibility(View.VISIBLE);
        moPubView.setAdUnitId(mContext.getString(R.string.mopub_bannerlarge_id));
        moPubView.loadAd();
    }
}
