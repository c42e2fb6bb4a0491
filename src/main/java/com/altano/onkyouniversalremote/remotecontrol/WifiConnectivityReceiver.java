/*
 * Turns system connectivity broadcasts into an in-app local broadcast that says whether Wi-Fi is
 * the active transport. onReceive ignores every other action. It sends
 * LOCAL_WIFI_STATE_CHANGE_ACTION with the EXTRA_IS_WIFI_CONNECTED boolean, which reaches only
 * receivers registered with LocalBroadcastManager.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WifiConnectivityReceiver extends BroadcastReceiver {

    public static final String EXTRA_IS_WIFI_CONNECTED = "isWifiConnected";
    public static final String LOCAL_WIFI_STATE_CHANGE_ACTION = "com.altano.panasonicuniversalremote.WIFI_STATE_CHANGED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isWifiConnected = isWifiConnected(context);

            // Broadcast the connection status locally
            Intent wifiStateIntent = new Intent(LOCAL_WIFI_STATE_CHANGE_ACTION);
            wifiStateIntent.putExtra(EXTRA_IS_WIFI_CONNECTED, isWifiConnected);
            LocalBroadcastManager.getInstance(context).sendBroadcast(wifiStateIntent);

        }
    }

    /**
     * Returns true only when the active network has the Wi-Fi transport. A missing manager, no
     * active network or no capabilities each give false, as does a phone on mobile data alone.
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
        return false;
    }
}
