/*
 * Relays a remote-selection broadcast to FragmentLoadTempleteActivity. Only an intent carrying the
 * expected action is handled. Its three string extras are copied unchanged into the launch intent,
 * and any other broadcast is ignored.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(">>>>>MyBroadcast", ">>>>>>>intent");
        // The null check comes first, so getAction is never called on a null intent.
        if (intent != null && "com.altano.panasonicuniversalremote.REMOTE_DATA".equals(intent.getAction())) {
            // Extras missing from the broadcast come back as null and are forwarded as null.
            String remote = intent.getStringExtra("STRING_I_NEED");
            String device = intent.getStringExtra("STRING_I_NEED_FOR_DEVICES");
            String from = intent.getStringExtra("from");

            // Log to confirm the data received
            Log.d("MyBroadcastReceiver", "Received broadcast with model: " + remote + ", device: " + device);

            // Start the FragmentLoadTempleteActivity with the data
            Intent startIntent = new Intent(context, FragmentLoadTempleteActivity.class);
            startIntent.putExtra("STRING_I_NEED", remote);
            startIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startIntent.putExtra("from", from);
            // The context given to a receiver is not an activity, so Android requires NEW_TASK
            // here and throws without it.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);
        }
    }
}
