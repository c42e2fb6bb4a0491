// Stand-in for the AppLovin MAX SDK (not served here): the members the app calls; ads never fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** A plain view: a banner request fails with "no fill". */
public class MaxAdView extends View {
    private MaxAdViewAdListener mListener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }

    /** The banner is done with: no more callbacks to its listener. */
    public void destroy() {
        mListener = null;
    }

    /**
     * Always fails with no fill on a later main-loop turn, unlike the SDK, which requests an ad.
     */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdLoadFailed(null, MaxError.NO_FILL);
                }
            }
        });
    }
}
