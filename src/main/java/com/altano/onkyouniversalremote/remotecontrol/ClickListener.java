/*
 * Handles one button press in order: a short vibration if the user allows it, then the stored
 * frequency and pattern sent through ConsumerIrManager, with the DontHaveIr screen instead when no
 * emitter is found or sending throws, and last, revealing the Working and Not working buttons in
 * the given view.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/**
 * Sends a ready pattern (microseconds) over the IR emitter, or opens DontHaveIr on a phone without one;
 * then shows the page's Working / Not working buttons.
 */
public class ClickListener {
    private final int mFrequency;
    private final int[] mPattern;
    private final View mView;
    private final Activity mActivity;

    public ClickListener(int frequency, int[] pattern, View view, Activity activity) {
        mFrequency = frequency;
        mPattern = pattern;
        mView = view;
        mActivity = activity;
    }

    public void action() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration is on by default, because the "checkbox" flag reads true when it was never
        // saved.
        boolean vibrateCheck = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", true);
        if (vibrateCheck && vibrator != null) {
            // VibrationEffect exists only from API 26; older devices use the millisecond overload
            // for the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
        try {
            ConsumerIrManager irManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(mFrequency, mPattern);
            } else {
                mActivity.startActivity(new Intent(mActivity, DontHaveIr.class));
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when TRANSMIT_IR is not granted, also
            // opens the no-IR screen.
            mActivity.startActivity(new Intent(mActivity, DontHaveIr.class));
        }
        // These lines run whether or not sending worked, so the buttons appear even after the
        // no-IR screen opens.
        mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }
}
