/*
 * Shows a searchable list of sound bar brands and opens the remote screen for the one the user
 * taps. onCreate loads a banner ad, fills remote with brand entries, then calls setUpRemoteList.
 * That method binds the list to a WordAdapter, wires the search box to the adapter's filter, and
 * starts FragmentLoadTempleteActivity with the tapped name. Back always leads to a new
 * MainActivity, and the banner is destroyed along with the activity.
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

public class RemoteSoundBarList  extends AppCompatActivity implements MaxAdViewAdListener  {

    /**
     * Full brand list in display order; the adapter is built over this same list.
     */
    ArrayList<Word> remote;
    /**
     * Adapter behind the list view; its filter narrows the visible rows as the user types.
     */
    WordAdapter remoteListAdapter;
    public static int i;
    Intent intent;
    Fragment mFragment;
    int restoredText;
    int adNumber;
    Boolean haveIR;
    Boolean checkError=false;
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

        // The listener is set before loadAd so every event of this load reaches the callbacks
        // below.
        adViewMax = findViewById( R.id.banner_ad_view );
        adViewMax.setListener(this);
        // Load the ad
        adViewMax.loadAd();



        SharedPreferences prefs = getSharedPreferences("IrC",MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        // Create a list of words
        remote = new ArrayList<Word>();

        // Each entry carries only a name, and rows appear in this insertion order until a search
        // filters them.
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Ar+Sound"));
        remote.add(new Word("Audionic"));
        remote.add(new Word("AudioSource"));
        remote.add(new Word("Aura"));
        remote.add(new Word("Bauhn"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Canton"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Definitive"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JBL"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnat"));
        remote.add(new Word("Maxell"));
        remote.add(new Word("Monster"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Orbitsound"));
        remote.add(new Word("Polk"));
        remote.add(new Word("Pure Digital"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Sceptre"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("ZVOX"));

        // Must come after the list is filled, because the adapter takes remote as it stands at
        // this moment.
        setUpRemoteList();

    }

    private void setUpRemoteList() {

        remoteListAdapter = new WordAdapter(RemoteSoundBarList.this , remote,R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Filtering runs on every keystroke with the whole current text, not just the changed
        // part; the before and after hooks do nothing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name is read from the tapped row's text view rather than from remote at
                // index i, since after filtering a row position no longer matches its index in the
                // full list.
                String listName = ((TextView)view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Intent intent = new Intent(RemoteSoundBarList.this, FragmentLoadTempleteActivity.class);
                // STRING_I_NEED carries the brand name and the device extra is fixed to SoundBar.
                // The from extra is list, while SavedRemoteList sends save.
                intent.putExtra("STRING_I_NEED", listName);
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                intent.putExtra("from", "list");
                startActivity(intent);
            }
        });

    }

    /**
     * After super.onBackPressed finishes this screen, a new MainActivity is started, so
     * MainActivity ends up on top whatever screen opened this list.
     */
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad view once the activity is torn down; it pairs with loadAd in
        // onCreate.
        adViewMax.destroy();
    }

    /**
     * Every MaxAdViewAdListener callback here is empty, so ad loads, failures and clicks leave the
     * list untouched.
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
