/*
 * Shows a searchable list of streaming media player brands and opens the remote screen for the
 * tapped one. onCreate loads a banner ad, fills remote with entries, then setUpRemoteList binds
 * them to a WordAdapter. It also feeds search text to the adapter's filter and starts
 * FragmentLoadTempleteActivity with the tapped name. Back always opens a new MainActivity, and the
 * banner is released in onDestroy.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity implements MaxAdViewAdListener {

    /**
     * Brand entries in display order; the adapter reads from this same list.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    public static int i;
    Intent intent;
    Fragment mFragment;
    int restoredText;
    int adNumber;
    Boolean haveIR;

    Boolean checkError = false;
    ApplovinMax applovinMax;
    GoogleAdMob googleAdMob;
    String userId;
    FirebaseDatabase database;
    DatabaseReference myRef;
    SQLiteDatabase db;
    Cursor cursor;
    DbHelper mDbHelper;
    private BroadcastReceiver myBroadcastReceiver;
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();


        // Listener first, then loadAd, so the callbacks below receive every event of this load.
        adViewMax = findViewById(R.id.banner_ad_view);
        adViewMax.setListener(this);
        // Load the ad
        adViewMax.loadAd();


        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        // Create a list of words
        remote = new ArrayList<Word>();

        // Entries are added in alphabetical order, which is the order shown while the search box
        // is empty; each pairs a name with an activity class.
        remote.add(new Word("AppleTV", LocalPowerActivity.class));
        remote.add(new Word("ChromeCast", LocalPowerActivity.class));
        remote.add(new Word("LG", LocalPowerActivity.class));
        remote.add(new Word("Panasonic", LocalPowerActivity.class));
        remote.add(new Word("Philips", LocalPowerActivity.class));
        remote.add(new Word("RCA", LocalPowerActivity.class));
        remote.add(new Word("Samsung", LocalPowerActivity.class));
        remote.add(new Word("Sharp", LocalPowerActivity.class));
        remote.add(new Word("Sony", LocalPowerActivity.class));
        remote.add(new Word("Toshiba", LocalPowerActivity.class));
        remote.add(new Word("Vizio", LocalPowerActivity.class));
        remote.add(new Word("XBOX360", LocalPowerActivity.class));
        remote.add(new Word("XBOXOne", LocalPowerActivity.class));
        // Runs only after all entries are added, since the adapter is created over remote at that
        // point.
        setUpRemoteList();

    }

    private void setUpRemoteList() {


        remoteListAdapter = new WordAdapter(RemoteStreamingMediaPlayersList.this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text on each change; the matching itself is left to the
                // adapter's filter.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name comes from the tapped row's text rather than from remote at index i,
                // because filtering shifts row positions relative to the full list.
                String listName = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, FragmentLoadTempleteActivity.class);
                intent.putExtra("STRING_I_NEED", listName);
                // The device extra is StreamingMedia here, where the sound bar list sends SoundBar
                // and the saved list TV; from is list, where the saved list sends save.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                intent.putExtra("from", "list");
                startActivity(intent);
            }
        });

    }

    /**
     * super.onBackPressed finishes this screen, and then a new MainActivity is started on top.
     */
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner loaded in onCreate once the activity goes away.
        adViewMax.destroy();
    }

    /**
     * Every ad callback below is empty, so ad events do not change this screen.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
