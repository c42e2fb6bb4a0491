/*
 * Shows a searchable list of HDMI switch makers above a banner ad, and opens the remote screen for
 * whichever name the user taps. onCreate inflates the shared list layout, starts the banner
 * loading, builds the fixed name list and passes it to setUpRemoteList, which connects the
 * adapter, the search box and the click handler. The chosen name travels onward only as Intent
 * extras, and nothing comes back to this screen. The banner is released in onDestroy, and the back
 * key leads to the main screen.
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

public class RemoteHDMISwitchList extends AppCompatActivity implements MaxAdViewAdListener {
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    Intent intent;
    /**
     * Holds the full, unfiltered names in insertion order; it is filled in onCreate before
     * setUpRemoteList reads it.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    int restoredText;
    int adNumber;
    public static int i;
    Boolean haveIR;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    private BroadcastReceiver myBroadcastReceiver;
    /**
     * Assigned in onCreate and destroyed in onDestroy, so it must be set before the activity can
     * be torn down.
     */
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();
        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is set before loadAd so that callbacks for this first load reach the
        // activity; all eight callbacks below are empty, so a failed ad leaves the list fully
        // usable.
        adViewMax.setListener(this);
        adViewMax.loadAd();


        //check whether the user has stored IR codes
        SharedPreferences restore = getSharedPreferences("IrC", MODE_PRIVATE);
        // getBoolean returns false when the "IrC" preferences have no "nmmber" entry, as on a
        // first run.
        haveIR = restore.getBoolean("nmmber", false);


        // Five names, shown in the order they are added here.
        remote = new ArrayList<Word>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));


        setUpRemoteList();

    }


    private void setUpRemoteList() {
        remoteListAdapter = new WordAdapter(RemoteHDMISwitchList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters with the whole current text, not just the change:
                // typing "ki" calls filter("k") and then filter("ki").
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the name from the tapped row's label rather than indexing remote by
                // position, so the name matches what was on screen even after the search has
                // narrowed the rows.
                String name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Intent i = new Intent(RemoteHDMISwitchList.this, FragmentLoadTempleteActivity.class);
                i.putExtra("STRING_I_NEED", name);
                // Tells the next screen which device family the name belongs to; the sibling list
                // screens send their own values under this key.
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                i.putExtra("from", "list");
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then the main screen is started explicitly so that
        // back always leads there.
        startActivity(new Intent(RemoteHDMISwitchList.this, MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner that onCreate loaded.
        adViewMax.destroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }
}
