/*
 * Shows the privacy policy in the shared text_screen layout, with the email string filled into the
 * privacy_policy format.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.privacy_policy, getString(R.string.email)));
    }
}
