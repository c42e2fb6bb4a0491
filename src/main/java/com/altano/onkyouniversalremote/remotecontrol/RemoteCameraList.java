/*
 * Shows a searchable list of 12 brand names for the "Camera" category and launches
 * FragmentLoadTempleteActivity with the tapped name and source tag "list". onCreate loads the
 * banner ad, reads a preference flag and fills remote before setUpRemoteList binds the adapter,
 * search filter and tap handler. Back opens MainActivity, and onDestroy releases the banner.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;

/**
 * Implements the banner listener only so setListener(this) works. Every callback is empty.
 */
public class RemoteCameraList extends AppCompatActivity implements MaxAdViewAdListener {
    private BroadcastReceiver myBroadcastReceiver;

    ArrayList<Word> remote;
    ApplovinMax applovinMax;

    Boolean haveIR;
    WordAdapter remoteListAdapter;
    GoogleAdMob googleAdMob;
    private MaxAdView adViewMax;
    public static int i;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();

        // These lookups depend on setContentView having run just above.
        adViewMax = findViewById(R.id.banner_ad_view);
        adViewMax.setListener(this);
        adViewMax.loadAd();


        // If the key was never written to the private file IrC, the flag is false.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        // A fresh list on each onCreate. The 12 entries are added in alphabetical order, and the
        // adapter receives them in that order.
        remote = new ArrayList<Word>();

        remote.add(new Word("Aigo"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Kodak"));
        remote.add(new Word("Minolta"));
        remote.add(new Word("Nikon"));
        remote.add(new Word("Olympus"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Pentax"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));


        // Runs after the list is complete, because the adapter is built over remote.
        setUpRemoteList();
    }


    private void setUpRemoteList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the full current text to the adapter's filter, so the rows
                // follow each keystroke.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The name comes from the tapped row, since i indexes the adapter's current rows,
                // not remote.
                TextView nameTextView = view.findViewById(R.id.txt_pdt_name);
                String name = nameTextView.getText().toString();
                Intent intent = new Intent(RemoteCameraList.this, FragmentLoadTempleteActivity.class);
                intent.putExtra("STRING_I_NEED", name);
                // The category value is the only extra that differs from the other list screens.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                intent.putExtra("from", "list");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, then MainActivity is started.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner set up in onCreate.
        adViewMax.destroy();
    }

    /**
     * Ad callbacks are empty, so ad events change nothing on this screen.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
