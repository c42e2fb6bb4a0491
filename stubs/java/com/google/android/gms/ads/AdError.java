// Stand-in for the Google Mobile Ads SDK (not served here): the members the app calls; ads never fill.
package com.google.android.gms.ads;

public class AdError {
    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
