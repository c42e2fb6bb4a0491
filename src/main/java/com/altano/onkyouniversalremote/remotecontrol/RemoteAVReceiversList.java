package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Intent;
import android.content.IntentFilter;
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

public class RemoteAVReceiversList extends AppCompatActivity implements MaxAdViewAdListener {

    public static int i;
    private MyBroadcastReceiver myBroadcastReceiver;

    ArrayList<com.altano.onkyouniversalremote.remotecontrol.Word> remote;
    Boolean haveIR;
    WordAdapter remoteListAdapter;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    private MaxAdView adViewMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("com.altano.panasonicuniversalremote.REMOTE_DATA");

        adViewMax = findViewById(R.id.banner_ad_view);
        adViewMax.setListener(this);
        adViewMax.loadAd();

        SharedPreferences preferences = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = preferences.getBoolean("nmmber", false);

        remote = new ArrayList<com.altano.onkyouniversalremote.remotecontrol.Word>();
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Philips"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Panasonic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Samsung"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sony"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Toshiba"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Vizio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sharp"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("LG"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Denon"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Marantz"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Onkyo"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Yamaha"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Pioneer"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Apex"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audiovox"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Casio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Coby"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Curtis"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Dynex"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Emerson"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Hitachi"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Insignia"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("JVC"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Magnavox"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Memorex"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Mitsubishi"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Polaroid"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Pyle"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("RCA"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sansui"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sanyo"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Acoustic Research"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Aiwa"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Akai"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Citizen"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Fisher"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Harman Kardon"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Jensen"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Kenwood"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Lexicon"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("NAD"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Nakamichi"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("NEC"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Rotel"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sherwood"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Teac"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Zenith"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("iLive"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Daewoo"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Adcom"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Access"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Carver"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Fosgate"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("JBL"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Klipsch"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Koss"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Krell"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Luxman"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("McIntosh"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Nikko"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Optimus"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Parasound"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Scott"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Soundesign"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Technics"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Roku"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Outlaw"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Linn"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Meridian"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Arcam"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("PeachTree"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Bowers and Wilkins"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Polk Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("ZVOX"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Motorola"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Boston Acoustics"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Anthem"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Integra"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Jeff Rowland"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Logitech"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Channel Vision"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Cambridge Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("ADA"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Baumann Meyer"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Bel Canto"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Niles"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sima"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Altec Lansing"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Norcent"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Nuvision"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Theta"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Naim"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("PS Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sirius"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Zektor"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Nuvo"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("GE"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Classe"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sonance"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Velodyne"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("KLH"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Videologic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sunfire"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sim Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Primare"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Emotiva"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("KEF"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Durabrand"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Cary"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Paramax"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Regent"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("B & K"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Auvio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Ease"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Technica"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Realistic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Citation"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("ADC"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Enlightened Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Matrix"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("SSI"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sound Stream"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Mondial"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("UEI"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Goldstar"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Venture"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Blaupunkt"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Craig"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Thomson"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Logik"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Amstrad"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("JCPenney"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Victor"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("XM"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Goodmans"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Outlaw Audio"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Xantech"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Soniq"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Russound"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Medion"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audiolab"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Innovations"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Humax"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Grundig"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Bang & Olufsen"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("GPX"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Tivoli"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Universum"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audio Research"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("AEG"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Xoro"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Quad"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Aesthetix"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Advanced Digital Broadcast"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Technisat"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("MBL"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Leema Acoustics"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Metronic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Tevion"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Alba"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Dual"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Schneider"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Vestel"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Ferguson"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Technosonic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Bush"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("NordMende"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Siemens"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Audiosonic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Macintosh"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Arris"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Creative"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Music Hall"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("shinco"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("AverMedia"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("BBK"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Edifier"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Qmax"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sinotec"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("AWA"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Precision"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Alpine"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("iSymphony"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Acoustic Solutions"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Teufel"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Akira"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Arcelik"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sonic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("DSE"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Denver"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Kai Labs"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Sonos"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Paradigm"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Brookstone"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("iHome"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Pinnacle"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Toslink"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("NuForce"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Energy Sistem"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Dali Kubik"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Aragon"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Divinci"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Ematic"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Koda"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("TechnicalPro"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Fonestar"));
        remote.add(new com.altano.onkyouniversalremote.remotecontrol.Word("Schaub-Lorenz"));

        checkFirebaseDatabase();
    }

    private void checkFirebaseDatabase() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = (EditText) findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                TextView nameTextView = (TextView) view.findViewById(R.id.txt_pdt_name);
                String name = nameTextView.getText().toString();
                Intent intent = new Intent(RemoteAVReceiversList.this, FragmentLoadTempleteActivity.class);
                intent.putExtra("STRING_I_NEED", name);
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "AVReceivers");
                intent.putExtra("from", "list");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        adViewMax.destroy();
    }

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
