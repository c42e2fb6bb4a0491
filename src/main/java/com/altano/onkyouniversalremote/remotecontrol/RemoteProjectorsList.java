/*
 * Lists projector makers for search and selection under a banner ad, and hands the selected maker
 * to the remote template screen. onCreate inflates the common list layout, starts the banner,
 * builds a fixed name list and then calls setUpRemoteList. There the adapter is attached, every
 * edit of the search box refilters it, and a tap sends the row's name with the "Projectors" device
 * family and the "list" source. Back navigation leads to the main screen, and onDestroy disposes
 * of the banner. Of the ad callbacks, only the display event does anything, and it only writes a
 * log line.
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
import android.util.Log;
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

public class RemoteProjectorsList extends AppCompatActivity implements MaxAdViewAdListener {
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    Intent intent;
    /**
     * Full name list, built once in onCreate before the adapter is created from it.
     */
    ArrayList<Word> remote;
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
     * Set up and loaded in onCreate, then destroyed in onDestroy.
     */
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the banner, list and search views below can be
        // found.
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();
        adViewMax = findViewById(R.id.banner_ad_view);
        // Setting the listener before loadAd routes this load's events, including the display log
        // below, to this activity.
        adViewMax.setListener(this);
        adViewMax.loadAd();


        //check whether the user has stored IR codes
        SharedPreferences restore = getSharedPreferences("IrC", MODE_PRIVATE);
        // Defaults to false when the "IrC" preferences hold no "nmmber" entry.
        haveIR = restore.getBoolean("nmmber", false);


        // 59 names; the first two are out of alphabetical order, and the rest run alphabetically,
        // starting with a name that begins with a digit.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("3M"));
        remote.add(new Word("A+K"));
        remote.add(new Word("Acer"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("ASK"));
        remote.add(new Word("Ask Proxima"));
        remote.add(new Word("Ask Proximo"));
        remote.add(new Word("Barco"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Box Light"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Casio"));
        remote.add(new Word("Christie"));
        remote.add(new Word("CooLux"));
        remote.add(new Word("Dell"));
        remote.add(new Word("Digital Galaxy"));
        remote.add(new Word("Digital Projection"));
        remote.add(new Word("Dukane"));
        remote.add(new Word("Eiki"));
        remote.add(new Word("Eizo"));
        remote.add(new Word("Epson"));
        remote.add(new Word("Founder"));
        remote.add(new Word("Fujitsu"));
        remote.add(new Word("Great Wall"));

        remote.add(new Word("Hitachi"));
        remote.add(new Word("HP"));
        remote.add(new Word("Infocus"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Kinderman"));
        remote.add(new Word("Knoll"));
        remote.add(new Word("Lenovo"));
        remote.add(new Word("LG"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NEC"));

        remote.add(new Word("Optoma"));

        remote.add(new Word("Pioneer"));
        remote.add(new Word("Planar"));
        remote.add(new Word("Plus"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("Polyvision"));
        remote.add(new Word("Projection Design"));
        remote.add(new Word("Promethean"));
        remote.add(new Word("Proxima"));
        remote.add(new Word("Quasar"));
        remote.add(new Word("Runco"));

        remote.add(new Word("Samsung"));
        remote.add(new Word("Sanwa"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("SIM Two"));
        remote.add(new Word("Smart"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));

        remote.add(new Word("ViewSonic"));
        remote.add(new Word("Vivitek"));


        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zenith"));
        // Called only after the last name is added, so the adapter starts with the complete list.
        setUpRemoteList();
    }

    private void setUpRemoteList() {
        remoteListAdapter = new WordAdapter(RemoteProjectorsList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text is refiltered on every change: typing "ep" calls filter("e") and
                // then filter("ep").
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The name is read from the tapped row's label instead of remote.get(position), so
                // it stays correct while a search filter has reduced the rows.
                String name = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                Intent i = new Intent(RemoteProjectorsList.this, FragmentLoadTempleteActivity.class);
                i.putExtra("STRING_I_NEED", name);
                // Device-family value for this screen; the receiving activity gets it under the
                // same key that the other list screens use.
                i.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                i.putExtra("from", "list");
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Once the default back handling has run, the main screen is started, so back from this
        // list always lands there.
        startActivity(new Intent(RemoteProjectorsList.this, MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in onCreate.
        adViewMax.destroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Verbose log with the ">>>>>Applovin" tag each time the banner reports that it was
        // displayed; the other seven callbacks are left empty, so ad failures do not affect the
        // list.
        Log.v(">>>>>Applovin", "Applovin Ad Displayed");
    }


    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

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
