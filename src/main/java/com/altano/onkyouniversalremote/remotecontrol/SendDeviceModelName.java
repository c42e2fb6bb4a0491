/*
 * Lets the user email a device model number, with the phone's own maker and model added to the
 * body. The click handler builds a mailto intent from string resources and shows the chooser only
 * when some app can handle it. getDeviceName and capitalize format the phone name, and Back must
 * be pressed twice within the time window to leave.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SendDeviceModelName extends AppCompatActivity {

    /**
     * Set by the first Back press and cleared by a delayed task; while it is true, the next Back
     * press exits.
     */
    boolean doubleBackToExitPressedOnce=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_device_model_name);

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modelNo = ((EditText)findViewById(R.id.modelNo)).getText().toString();

                Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",getString(R.string.email), null));
                Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                Email.putExtra(Intent.EXTRA_TEXT, "Device Name : "+getDeviceName()+"\n\nTv Model : "+modelNo);
                // resolveActivity returns null when no installed app handles mailto, and then a
                // toast is shown instead of the chooser.
                if (Email.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(Email, "Send email..."));
                }else {
                    Toast.makeText(SendDeviceModelName.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. Manufacturer samsung with model SM-X gives "Samsung SM-X",
        // while a model samsung-x alone gives "Samsung-x".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // Only letters take the pending capital and nothing is lower-cased, so "1st floor"
            // becomes "1St Floor" because the digit does not use it up.
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
    @Override
    public void onBackPressed() {
        Log.v(">>>>>IronSource","In Backpress");
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The flag is cleared after 20000 ms, so the second press must come within 20 seconds; the
        // Handler posts to the thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 20000);
    }
}
