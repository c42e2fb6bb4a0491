// Stand-in for the Google Mobile Ads SDK (not served here): the members the app calls; ads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view: a banner request fails with "no fill". */
public class AdView extends View {
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
