/*
 * Wraps the flagged three-argument Context.registerReceiver for MainActivity, which calls it only
 * on API 26 and above, where that overload exists. It returns the first matching sticky intent, or
 * null if there is none.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistration {
  public static Intent register(
      MainActivity activity,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    return activity.registerReceiver(receiver, filter, flags);
  }
}
