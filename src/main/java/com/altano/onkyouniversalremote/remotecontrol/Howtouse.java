/*
 * Shows the how-to-use text in the shared text_screen layout, with the brand string filled into
 * the how_to_use format.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Howtouse extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.how_to_use, getString(R.string.brand)));
    }
}
