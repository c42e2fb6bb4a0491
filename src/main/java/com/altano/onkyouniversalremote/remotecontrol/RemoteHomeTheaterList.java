/*
 * Presents a searchable list of home theater makers with a banner ad below it, and opens the
 * remote screen for the tapped maker. onCreate sets the shared list layout, starts the banner,
 * fills a fixed list of names and calls setUpRemoteList. That method gives the list to an adapter,
 * filters it as the user types and, on a tap, starts the template activity with the name, the
 * "HomeTheater" device family and the source "list" as extras. State is limited to the name list
 * and the adapter, which both live for the lifetime of the activity. Leaving by back starts the
 * main screen, and onDestroy frees the banner.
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

public class RemoteHomeTheaterList extends AppCompatActivity implements MaxAdViewAdListener {
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    Intent intent;
    /**
     * The complete set of names in display order, built once in onCreate; the adapter is handed
     * this list and filters its own view of it.
     */
    ArrayList<Word> remote;
    /**
     * Created in setUpRemoteList and reused by the search watcher, which calls getFilter on it for
     * every text change.
     */
    WordAdapter remoteListAdapter;
    int restoredText;
    int adNumber;
    public static int i;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Boolean haveIR;
    private BroadcastReceiver myBroadcastReceiver;
    /**
     * Loaded in onCreate and destroyed in onDestroy; the listener callbacks below receive its
     * events.
     */
    private MaxAdView adViewMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before any findViewById below, or the lookups would return
        // null.
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();
        adViewMax = findViewById(R.id.banner_ad_view);
        // Registering the listener before loadAd ensures that the outcome of the first load is
        // delivered to this activity.
        adViewMax.setListener(this);
        adViewMax.loadAd();

        //check whether the user has stored IR codes
        SharedPreferences restore = getSharedPreferences("IrC", MODE_PRIVATE);
        // getBoolean falls back to false when no "nmmber" value is stored in "IrC".
        haveIR = restore.getBoolean("nmmber", false);


        // 107 names; the first seven are added ahead of the rest and are out of alphabetical
        // order, and the remaining entries run alphabetically, so with no search text those seven
        // head the list.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("LG"));
        remote.add(new Word("Acoustic Research"));
        remote.add(new Word("ADA"));
        remote.add(new Word("Adcom"));
        remote.add(new Word("Aiwa"));
        remote.add(new Word("Altec Lansing"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("Arcam"));
        remote.add(new Word("Audio Access"));
        remote.add(new Word("Audiovox"));
        remote.add(new Word("Baumann Meyer"));
        remote.add(new Word("Bel Canto"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Bowers and Wilkins"));
        remote.add(new Word("Cambridge Audio"));
        remote.add(new Word("Carver"));
        remote.add(new Word("Cary"));
        remote.add(new Word("Channel Vision"));
        remote.add(new Word("Classe"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Curtis"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Durabrand"));
        remote.add(new Word("Dynex"));
        remote.add(new Word("Emotiva"));
        remote.add(new Word("Fisher"));
        remote.add(new Word("Fosgate"));
        remote.add(new Word("Genesis"));
        remote.add(new Word("Goodmans"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("Integra"));
        remote.add(new Word("iPod Wifi"));
        remote.add(new Word("Jamo"));
        remote.add(new Word("JBL"));
        remote.add(new Word("Jeff Rowland"));
        remote.add(new Word("Jensen"));
        remote.add(new Word("JVC"));
        remote.add(new Word("KEF"));
        remote.add(new Word("Kenwood"));
        remote.add(new Word("Klipsch"));
        remote.add(new Word("Koss"));
        remote.add(new Word("Krell"));
        remote.add(new Word("Lexicon"));
        remote.add(new Word("Linn"));
        remote.add(new Word("Logitech"));
        remote.add(new Word("Luxman"));
        remote.add(new Word("Magnavox"));
        remote.add(new Word("Marantz"));
        remote.add(new Word("Mclntosh"));
        remote.add(new Word("Meridian"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NAD"));
        remote.add(new Word("Naim"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Nexx Tech"));
        remote.add(new Word("Nikko"));
        remote.add(new Word("Niles"));
        remote.add(new Word("Norcent"));
        remote.add(new Word("Nuvision"));
        remote.add(new Word("Nuvo"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Optimus"));
        remote.add(new Word("Outlaw"));
        remote.add(new Word("Paramax"));
        remote.add(new Word("Parasound"));
        remote.add(new Word("Peach Tree"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("PS Audio"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Quatech"));
        remote.add(new Word("RCA"));
        remote.add(new Word("Regent"));
        remote.add(new Word("Rotel"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Scott"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("Sherwood"));
        remote.add(new Word("Sim Audio"));
        remote.add(new Word("Sima"));
        remote.add(new Word("Sirius"));
        remote.add(new Word("Sonance"));
        remote.add(new Word("Soundesign"));
        remote.add(new Word("Sunfire"));
        remote.add(new Word("Teac"));
        remote.add(new Word("Technics"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Theta"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Venture"));
        remote.add(new Word("Videologic"));
        remote.add(new Word("VIIRE"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zektor"));
        remote.add(new Word("Zenith"));
        remote.add(new Word("ZVOX"));

        // Runs after the list is complete, so the adapter sees all entries from the start.
        setUpRemoteList();

    }

    private void setUpRemoteList() {
        remoteListAdapter = new WordAdapter(RemoteHomeTheaterList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        // The adapter must be attached before typing can filter it; the watcher below assumes
        // remoteListAdapter is already set.
        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is passed on each change: typing "de" gives filter("d")
                // and then filter("de"); deleting back to nothing passes an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The label is taken from the tapped row view, so the name sent is the one
                // displayed, whatever the filter has done to row positions.
                String name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Intent i = new Intent(RemoteHomeTheaterList.this, FragmentLoadTempleteActivity.class);
                // The name, the device family and the "list" source all go under fixed keys that
                // the receiving activity reads; changing a key here breaks that screen's lookup.
                i.putExtra("STRING_I_NEED", name);
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                i.putExtra("from", "list");
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, a new main screen is started, so back from this list
        // always returns to it.
        startActivity(new Intent(RemoteHomeTheaterList.this, MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the activity's own teardown so that the banner started in onCreate is
        // released.
        adViewMax.destroy();
    }

    /**
     * None of the eight ad callbacks acts on its event; loading, display errors and clicks affect
     * nothing on this screen.
     */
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
