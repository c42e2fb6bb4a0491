// Stand-in for the Google Mobile Ads SDK (not served here): the members the app calls; ads never fill.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
