/*
 * Shows a searchable list of brand names and opens a remote screen for the one the user taps.
 * onCreate inflates the shared list layout, starts loading a banner ad, fills remote and then
 * calls setUpRemoteList. setUpRemoteList binds a WordAdapter to the list, sends every change in
 * the search box to the adapter's filter and handles item taps. A tap starts
 * FragmentLoadTempleteActivity with the tapped name, the fixed device category "AVReceivers" and
 * the source tag "list". Back opens MainActivity, and onDestroy releases the banner.
 */
package com.altano.onkyouniversalremote.remotecontrol;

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
 * The listener interface is implemented so the banner can report its events to this activity
 * through setListener(this), although every callback below is left empty.
 */
public class RemoteAVReceiversList extends AppCompatActivity implements MaxAdViewAdListener {

    public static int i;
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Holds the brand entries in the order they are added in onCreate; it has to be filled before
     * setUpRemoteList runs, because the adapter is created over this list.
     */
    ArrayList<Word> remote;
    Boolean haveIR;
    /**
     * Created in setUpRemoteList, which runs inside onCreate, so it exists before the search box
     * can deliver any text change to its filter.
     */
    WordAdapter remoteListAdapter;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    /**
     * Found in the layout during onCreate and destroyed in onDestroy; every other use depends on
     * that lookup having succeeded.
     */
    private MaxAdView adViewMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById call, or the banner, list and search
        // box lookups return null and the calls on them throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();

        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is set before loadAd so events from this first load reach the callbacks;
        // loading starts here while the list is still being built.
        adViewMax.setListener(this);
        adViewMax.loadAd();

        // Reads a flag from the private preference file IrC; if the key was never written, the
        // default false is used.
        SharedPreferences preferences = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = preferences.getBoolean("nmmber", false);

        // A new list is made on each onCreate, so a recreated activity, for example after
        // rotation, rebuilds all 207 entries instead of adding to an old list.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Marantz"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Audiovox"));
        remote.add(new Word("Casio"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Curtis"));
        remote.add(new Word("Dynex"));
        remote.add(new Word("Emerson"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnavox"));
        remote.add(new Word("Memorex"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("RCA"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Acoustic Research"));
        remote.add(new Word("Aiwa"));
        remote.add(new Word("Akai"));
        remote.add(new Word("Citizen"));
        remote.add(new Word("Fisher"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("Jensen"));
        remote.add(new Word("Kenwood"));
        remote.add(new Word("Lexicon"));
        remote.add(new Word("NAD"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Rotel"));
        remote.add(new Word("Sherwood"));
        remote.add(new Word("Teac"));
        remote.add(new Word("Zenith"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Daewoo"));
        remote.add(new Word("Adcom"));
        remote.add(new Word("Audio Access"));
        remote.add(new Word("Carver"));
        remote.add(new Word("Fosgate"));
        remote.add(new Word("JBL"));
        remote.add(new Word("Klipsch"));
        remote.add(new Word("Koss"));
        remote.add(new Word("Krell"));
        remote.add(new Word("Luxman"));
        remote.add(new Word("McIntosh"));
        remote.add(new Word("Nikko"));
        remote.add(new Word("Optimus"));
        remote.add(new Word("Parasound"));
        remote.add(new Word("Scott"));
        remote.add(new Word("Soundesign"));
        remote.add(new Word("Technics"));
        remote.add(new Word("Roku"));
        remote.add(new Word("Outlaw"));
        remote.add(new Word("Linn"));
        remote.add(new Word("Meridian"));
        remote.add(new Word("Arcam"));
        remote.add(new Word("PeachTree"));
        remote.add(new Word("Bowers and Wilkins"));
        remote.add(new Word("Polk Audio"));
        remote.add(new Word("ZVOX"));
        remote.add(new Word("Motorola"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("Integra"));
        remote.add(new Word("Jeff Rowland"));
        remote.add(new Word("Logitech"));
        remote.add(new Word("Channel Vision"));
        remote.add(new Word("Cambridge Audio"));
        remote.add(new Word("ADA"));
        remote.add(new Word("Baumann Meyer"));
        remote.add(new Word("Bel Canto"));
        remote.add(new Word("Niles"));
        remote.add(new Word("Sima"));
        remote.add(new Word("Altec Lansing"));
        remote.add(new Word("Norcent"));
        remote.add(new Word("Nuvision"));
        remote.add(new Word("Theta"));
        remote.add(new Word("Naim"));
        remote.add(new Word("PS Audio"));
        remote.add(new Word("Sirius"));
        remote.add(new Word("Zektor"));
        remote.add(new Word("Nuvo"));
        remote.add(new Word("GE"));
        remote.add(new Word("Classe"));
        remote.add(new Word("Sonance"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("KLH"));
        remote.add(new Word("Videologic"));
        remote.add(new Word("Sunfire"));
        remote.add(new Word("Sim Audio"));
        remote.add(new Word("Primare"));
        remote.add(new Word("Emotiva"));
        remote.add(new Word("KEF"));
        remote.add(new Word("Durabrand"));
        remote.add(new Word("Cary"));
        remote.add(new Word("Paramax"));
        remote.add(new Word("Regent"));
        remote.add(new Word("B & K"));
        remote.add(new Word("Auvio"));
        remote.add(new Word("Audio Ease"));
        remote.add(new Word("Audio Technica"));
        remote.add(new Word("Realistic"));
        remote.add(new Word("Citation"));
        remote.add(new Word("ADC"));
        remote.add(new Word("Enlightened Audio"));
        remote.add(new Word("Audio Matrix"));
        remote.add(new Word("SSI"));
        remote.add(new Word("Sound Stream"));
        remote.add(new Word("Mondial"));
        remote.add(new Word("UEI"));
        remote.add(new Word("Goldstar"));
        remote.add(new Word("Venture"));
        remote.add(new Word("Blaupunkt"));
        remote.add(new Word("Craig"));
        remote.add(new Word("Thomson"));
        remote.add(new Word("Logik"));
        remote.add(new Word("Amstrad"));
        remote.add(new Word("JCPenney"));
        remote.add(new Word("Victor"));
        remote.add(new Word("XM"));
        remote.add(new Word("Goodmans"));
        remote.add(new Word("Outlaw Audio"));
        remote.add(new Word("Xantech"));
        remote.add(new Word("Soniq"));
        remote.add(new Word("Russound"));
        remote.add(new Word("Medion"));
        remote.add(new Word("Audiolab"));
        remote.add(new Word("Audio Innovations"));
        remote.add(new Word("Humax"));
        remote.add(new Word("Grundig"));
        remote.add(new Word("Bang & Olufsen"));
        remote.add(new Word("GPX"));
        remote.add(new Word("Tivoli"));
        remote.add(new Word("Universum"));
        remote.add(new Word("Audio Research"));
        remote.add(new Word("AEG"));
        remote.add(new Word("Xoro"));
        remote.add(new Word("Quad"));
        remote.add(new Word("Aesthetix"));
        remote.add(new Word("Advanced Digital Broadcast"));
        remote.add(new Word("Technisat"));
        remote.add(new Word("MBL"));
        remote.add(new Word("Leema Acoustics"));
        remote.add(new Word("Metronic"));
        remote.add(new Word("Tevion"));
        remote.add(new Word("Alba"));
        remote.add(new Word("Dual"));
        remote.add(new Word("Schneider"));
        remote.add(new Word("Vestel"));
        remote.add(new Word("Ferguson"));
        remote.add(new Word("Technosonic"));
        remote.add(new Word("Bush"));
        remote.add(new Word("NordMende"));
        remote.add(new Word("Siemens"));
        remote.add(new Word("Audiosonic"));
        remote.add(new Word("Macintosh"));
        remote.add(new Word("Arris"));
        remote.add(new Word("Creative"));
        remote.add(new Word("Music Hall"));
        remote.add(new Word("shinco"));
        remote.add(new Word("AverMedia"));
        remote.add(new Word("BBK"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Qmax"));
        remote.add(new Word("Sinotec"));
        remote.add(new Word("AWA"));
        remote.add(new Word("Precision"));
        remote.add(new Word("Alpine"));
        remote.add(new Word("iSymphony"));
        remote.add(new Word("Acoustic Solutions"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Akira"));
        remote.add(new Word("Arcelik"));
        remote.add(new Word("Sonic"));
        remote.add(new Word("DSE"));
        remote.add(new Word("Denver"));
        remote.add(new Word("Kai Labs"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Paradigm"));
        remote.add(new Word("Brookstone"));
        remote.add(new Word("iHome"));
        remote.add(new Word("Pinnacle"));
        remote.add(new Word("Toslink"));
        remote.add(new Word("NuForce"));
        remote.add(new Word("Energy Sistem"));
        remote.add(new Word("Dali Kubik"));
        remote.add(new Word("Aragon"));
        remote.add(new Word("Divinci"));
        remote.add(new Word("Ematic"));
        remote.add(new Word("Koda"));
        remote.add(new Word("TechnicalPro"));
        remote.add(new Word("Fonestar"));
        remote.add(new Word("Schaub-Lorenz"));

        // Must run after the list is filled, since the adapter takes remote as its data.
        setUpRemoteList();
    }

    private void setUpRemoteList() {
        // Each entry is drawn with the remote_list_item row layout, and that row holds the
        // txt_pdt_name view the click handler reads back.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        // Filtering runs on each text change rather than when editing ends, so the list follows
        // every keystroke; clearing the box passes an empty string to the filter.
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is passed each time, and start, before and count are
                // ignored. Filter.filter returns at once and publishes its results later, so the
                // rows update shortly after the keystroke.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The name is read from the tapped row, not taken from remote by position, because
                // i counts the adapter's current rows. For example, if typing leaves one row
                // shown, i is 0 for it wherever that entry sits in remote.
                TextView nameTextView = view.findViewById(R.id.txt_pdt_name);
                String name = nameTextView.getText().toString();
                Intent intent = new Intent(RemoteAVReceiversList.this, FragmentLoadTempleteActivity.class);
                // These three extras are all the next screen gets: the name as displayed, this
                // screen's fixed category string, and the source tag.
                intent.putExtra("STRING_I_NEED", name);
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "AVReceivers");
                intent.putExtra("from", "list");
                // This activity is not finished here, so going back from the next screen returns
                // to this list.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first. MainActivity is then started
        // explicitly, so back leads to the main screen whichever screen opened this list.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity ends. adViewMax is assigned early in onCreate, so
        // it is set here once onCreate has run past that point.
        adViewMax.destroy();
    }

    /**
     * All ad callbacks are empty. Loads, failures, clicks and expand or collapse events cause no
     * action, so the list works the same whether or not an ad appears.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    /**
     * A failed load is not retried or reported here.
     */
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
