package com.altano.onkyouniversalremote.remotecontrol;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shown when a remote code cannot be sent: the phone has no IR emitter. */
public class DontHaveIr extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        ((TextView) findViewById(R.id.text)).setText(R.string.dont_have_ir);
    }
}
