/*
 * Shows a searchable list of 77 brand names for the "BluRayPlayers" category and opens a remote
 * screen for the tapped one. onCreate inflates remote_list_view, reads a preference flag, starts
 * the banner ad, fills remote and then calls setUpRemoteList. Search text drives the WordAdapter's
 * filter. A tap starts FragmentLoadTempleteActivity with the shown name, the category string and
 * the source tag "list".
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
 * setListener(this) in onCreate needs this interface. Its callbacks are all empty, so banner
 * events have no effect on the screen.
 */
public class RemoteBluRayPlayersList extends AppCompatActivity implements MaxAdViewAdListener {

    public static int i;
    private BroadcastReceiver myBroadcastReceiver;
    /**
     * Filled in onCreate before the adapter is built over it; entries are shown in the order they
     * are added.
     */
    ArrayList<Word> remote;
    Boolean haveIR;
    WordAdapter remoteListAdapter;
    ApplovinMax applovinMax;


    private MaxAdView adViewMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede every findViewById below, or the view lookups return null.
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();

        // Here the flag is read before the banner starts loading; the two steps do not depend on
        // each other, so their order does not matter.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is attached before loadAd so callbacks from this load arrive here.
        adViewMax.setListener(this);
        adViewMax.loadAd();

        // Rebuilt from empty on each onCreate, so recreating the activity does not duplicate
        // entries.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Magnavox"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("RCA"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("Haier"));
        remote.add(new Word("TCL"));
        remote.add(new Word("3D lab"));
        remote.add(new Word("Acoustic Research"));
        remote.add(new Word("Admiral"));
        remote.add(new Word("Aiwa"));
        remote.add(new Word("Allegro"));
        remote.add(new Word("AMTC"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Audiosonic"));
        remote.add(new Word("AWA"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Broksonic"));
        remote.add(new Word("Cambridge Audio"));
        remote.add(new Word("Citizen"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Curtis Mathes"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Digix Media"));
        remote.add(new Word("Dune"));
        remote.add(new Word("DX"));
        remote.add(new Word("Element"));
        remote.add(new Word("Funai"));
        remote.add(new Word("Gateway"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("Hewlett Packard"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("ILO"));
        remote.add(new Word("Integra"));
        remote.add(new Word("Jensen"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Kogan"));
        remote.add(new Word("Lexicon"));
        remote.add(new Word("Logik"));
        remote.add(new Word("Marantz"));
        remote.add(new Word("Medion"));
        remote.add(new Word("Memorex"));
        remote.add(new Word("NAD"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Onyo"));
        remote.add(new Word("Oppo"));
        remote.add(new Word("Orei"));
        remote.add(new Word("Pilco"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Playstation"));
        remote.add(new Word("Playstation 3"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("ProScan"));
        remote.add(new Word("PS3 Logitech Adapter"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Seiki"));
        remote.add(new Word("Sherwood"));
        remote.add(new Word("Soniq"));
        remote.add(new Word("Sylvania"));
        remote.add(new Word("Syntax"));
        remote.add(new Word("Technics"));
        remote.add(new Word("Thomson"));
        remote.add(new Word("Veon"));
        remote.add(new Word("ViewLab"));
        remote.add(new Word("VIOS"));
        remote.add(new Word("XBox"));
        remote.add(new Word("Xbox One"));
        remote.add(new Word("Yamaha"));

        // Runs last so the adapter receives the filled list.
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
                // The whole current query is passed on each change, so deleting characters sends
                // the shorter text and the adapter filters again from it.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The text is taken from the tapped row because i counts the adapter's current,
                // possibly narrowed, rows rather than entries of remote.
                TextView nameTextView = view.findViewById(R.id.txt_pdt_name);
                String name = nameTextView.getText().toString();
                Intent intent = new Intent(RemoteBluRayPlayersList.this, FragmentLoadTempleteActivity.class);
                intent.putExtra("STRING_I_NEED", name);
                // Only this category value differs from the launch made by the other list screens;
                // it travels under the same key.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "BluRayPlayers");
                intent.putExtra("from", "list");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, MainActivity is started
        // explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed with the activity; adViewMax is set in onCreate.
        adViewMax.destroy();
    }


    /**
     * Ad events are ignored: none of these callbacks does anything, so the list works the same
     * with or without an ad.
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
