/*
 * Shows an animated splash for DELAY_MILLIS, then moves to MainActivity, recording on the way
 * whether the phone has an IR emitter. The emitter check runs only while the IrC flag is still
 * false, so once it is true it is not tested again. In either branch the Ads value is raised from
 * 0 to 1. Any exception, such as from the database open or the background cast, goes to the catch,
 * which clears the IR flag and opens MainActivity at once.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    public static final int DELAY_MILLIS = 1000;

    SharedPreferences prefs1;
    ConsumerIrManager mIrManager;
    static Boolean facebookAdClick = false,googleAdClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("IrC",MODE_PRIVATE);
        Boolean  haveIR = prefs.getBoolean("nmmber",false);


        try{
            // Opening and closing DatabaseAccess inside the try means a failure there skips the
            // rest and takes the catch path.
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
            databaseAccess.open();
            databaseAccess.close();
            prefs1 = getSharedPreferences("Ads",MODE_PRIVATE);
            int  status = prefs1.getInt("nmmber",0);

            // mIrManager may be null, and the check below treats that the same as having no
            // emitter.
            mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
            if (!haveIR){
                if (mIrManager != null && mIrManager.hasIrEmitter() ) {
                    SharedPreferences.Editor editor2 = getSharedPreferences("IrC",MODE_PRIVATE).edit();
                    editor2.putBoolean("nmmber",true);
                    editor2.apply();
                    if (status==0){
                        SharedPreferences.Editor editor = getSharedPreferences("Ads",MODE_PRIVATE).edit();
                        editor.putInt("nmmber",1);
                        editor.apply();
                    }

                }else {
                    SharedPreferences.Editor editor2 = getSharedPreferences("IrC",MODE_PRIVATE).edit();
                    editor2.putBoolean("nmmber",false);
                    editor2.apply();
                    if (status==0){
                        SharedPreferences.Editor editor = getSharedPreferences("Ads",MODE_PRIVATE).edit();
                        editor.putInt("nmmber",1);
                        editor.apply();
                    }
                }
            }


            // The cast only holds if the window background is an AnimationDrawable; otherwise the
            // ClassCastException goes to the catch.
            AnimationDrawable animationDrawable = (AnimationDrawable) getWindow().getDecorView().getBackground();
            animationDrawable.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Start the next activity
                    Intent mainIntent = new Intent(SplashActivity.this,MainActivity.class);
                    SplashActivity.this.startActivity(mainIntent);
                    // Close the activity so the user won't able to go back this
                    // activity pressing Back button
                    SplashActivity.this.finish();
                }
            },DELAY_MILLIS);

        }catch (Exception e){
            SharedPreferences.Editor editor2 = getSharedPreferences("IrC",MODE_PRIVATE).edit();
            editor2.putBoolean("nmmber",false);
            editor2.apply();
            // Unlike the normal path, this start happens without delay and the splash is not
            // finished.
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        }

    }
}
