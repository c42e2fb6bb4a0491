/*
 * Shows a searchable list of air-conditioner brand names and opens FragmentLoadTempleteActivity
 * for the brand the user taps. onCreate loads a banner ad, reads a stored flag, fills the brand
 * list and then calls setUpRemoteList. setUpRemoteList binds that list to a WordAdapter, filters
 * the adapter on every change in the search box, and passes the tapped row's text on as an Intent
 * extra. onBackPressed goes on to MainActivity, and onDestroy releases the banner view created in
 * onCreate. The list must be filled before setUpRemoteList runs, because the adapter is built from
 * it.
 */
package com.altano.onkyouniversalremote.remotecontrol;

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

/**
 * Implements MaxAdViewAdListener so the activity itself can be registered as the banner's listener
 * in onCreate; every callback body below is empty, so ad events change nothing on this screen.
 */
public class RemoteACList extends AppCompatActivity implements MaxAdViewAdListener {
    public static int i = 0;
    int restoredText;
    Fragment mFragment;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    /**
     * Banner view taken from the layout in onCreate and destroyed in onDestroy; it is the only
     * field that both of those methods touch.
     */
    private MaxAdView adViewMax;
    Cursor cursor;
    Intent intent;
    /**
     * Full list of brand rows, built once per onCreate and handed to the adapter; filtering works
     * through the adapter, and nothing here removes entries from this list.
     */
    ArrayList<Word> remote;
    /**
     * Created in setUpRemoteList before either listener is attached, so the search watcher and
     * click handler never see it unset.
     */
    WordAdapter remoteListAdapter;
    private MyBroadcastReceiver myBroadcastReceiver;
    Boolean checkError = false;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;
    int adNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        myBroadcastReceiver = new MyBroadcastReceiver();
        // The banner view must exist in remote_list_view, because it is looked up right after
        // setContentView and used at once.
        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is set before loadAd, so the results of this first load are reported to
        // this activity's callbacks.
        adViewMax.setListener(this);
        adViewMax.loadAd();

        // Reads a boolean from this app's private preferences file; if the key has never been
        // written, for example on a first launch, getBoolean returns the default false.
        SharedPreferences SharedPreferencesLoad = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = SharedPreferencesLoad.getBoolean("nmmber", false);

        // The list is rebuilt from scratch each time onCreate runs, so a recreated activity shows
        // the same rows in the same order. Nothing sorts or de-duplicates it: rows appear in
        // exactly the order they are added, and near-identical spellings further down stay as
        // separate rows.
        remote = new ArrayList<>();
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("Lloyd"));
        remote.add(new Word("Onida"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("LG"));
        remote.add(new Word("Kenwood"));
        remote.add(new Word("Gree"));
        remote.add(new Word("Aux"));
        remote.add(new Word("Daikin"));
        remote.add(new Word("Midea"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Bluestar"));
        remote.add(new Word("Bosch"));
        remote.add(new Word("Carrier"));
        remote.add(new Word("Daewoo"));
        remote.add(new Word("Electrolux"));
        remote.add(new Word("Friedrich"));
        remote.add(new Word("Fujitsu"));
        remote.add(new Word("GE"));
        remote.add(new Word("Godrej"));
        remote.add(new Word("Hisense"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("Hyundai"));
        remote.add(new Word("National"));
        remote.add(new Word("NEC"));
        remote.add(new Word("NEO"));
        remote.add(new Word("O-General"));
        remote.add(new Word("Olimpia-Splendid"));
        remote.add(new Word("Osaka"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Premium"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Siemens"));
        remote.add(new Word("Singer"));
        remote.add(new Word("Trane"));
        remote.add(new Word("Uni-air"));
        remote.add(new Word("Videocon"));
        remote.add(new Word("Voltas"));
        remote.add(new Word("Westinghouse"));
        remote.add(new Word("Whirlpool"));
        remote.add(new Word("York"));
        // The entries from here on follow the first group in insertion order; the ListView shows
        // them after that group unless a search filter hides rows.
        remote.add(new Word("Acsom"));
        remote.add(new Word("Acson"));
        remote.add(new Word("Aermec"));
        remote.add(new Word("Agratto"));
        remote.add(new Word("Aidelong"));
        remote.add(new Word("Airfel"));
        remote.add(new Word("Airwave"));
        remote.add(new Word("Airwell"));
        remote.add(new Word("Aite"));
        remote.add(new Word("Alaska"));
        remote.add(new Word("Alliance"));
        remote.add(new Word("Almacom"));
        remote.add(new Word("Alpin"));
        remote.add(new Word("Amana"));
        remote.add(new Word("Amcor"));
        remote.add(new Word("Aoke"));
        remote.add(new Word("Apton"));
        remote.add(new Word("Artic King"));
        remote.add(new Word("Aucma"));
        remote.add(new Word("Azure"));
        remote.add(new Word("Ballu"));
        remote.add(new Word("Banshen"));
        remote.add(new Word("Baymak"));
        remote.add(new Word("Beaumark"));
        remote.add(new Word("Beaver"));
        remote.add(new Word("Beijing Jin Dian"));
        remote.add(new Word("BGH"));
        remote.add(new Word("Boerka"));
        remote.add(new Word("Borler"));
        remote.add(new Word("Boshi"));
        remote.add(new Word("Boshigao"));
        remote.add(new Word("Bosko"));
        remote.add(new Word("Brastemp"));
        remote.add(new Word("Chalmor"));
        remote.add(new Word("Changfeng"));
        remote.add(new Word("Changhong"));
        remote.add(new Word("Chengyuan"));
        remote.add(new Word("Chigo"));
        remote.add(new Word("Chofu"));
        remote.add(new Word("Chunlan"));
        remote.add(new Word("Ciac"));
        remote.add(new Word("Classic"));
        remote.add(new Word("Climette"));
        remote.add(new Word("Comfee"));
        remote.add(new Word("Comfort-Aire"));
        remote.add(new Word("ComfortStar"));
        remote.add(new Word("Commercial Cool"));
        remote.add(new Word("Conrowa"));
        remote.add(new Word("Consul"));
        remote.add(new Word("Cooline"));
        remote.add(new Word("Cooper&Hunter"));
        remote.add(new Word("Corona"));
        remote.add(new Word("Crafft"));
        remote.add(new Word("Crown"));
        remote.add(new Word("Danby"));
        remote.add(new Word("Dantex"));
        remote.add(new Word("Dayu"));
        remote.add(new Word("Deer"));
        remote.add(new Word("Defy"));
        remote.add(new Word("Delonghi"));
        remote.add(new Word("Denpoo"));
        remote.add(new Word("DIY"));
        remote.add(new Word("Doctor"));
        remote.add(new Word("Dongbao"));
        remote.add(new Word("Dongxinbao"));
        remote.add(new Word("Dunham-Bush"));
        remote.add(new Word("Ecox"));
        remote.add(new Word("Edestar"));
        remote.add(new Word("Elco"));
        remote.add(new Word("Electer"));
        remote.add(new Word("Electra"));
        remote.add(new Word("Elegance"));
        remote.add(new Word("Elgin"));
        remote.add(new Word("Everstar"));
        remote.add(new Word("Fagor"));
        remote.add(new Word("Fedders"));
        remote.add(new Word("Feilu"));
        remote.add(new Word("First"));
        remote.add(new Word("Firsline"));
        remote.add(new Word("Fresh"));
        remote.add(new Word("Frestech"));
        remote.add(new Word("Frigidaire"));
        remote.add(new Word("Fujiaire"));
        remote.add(new Word("Funai"));
        remote.add(new Word("Funiki"));
        remote.add(new Word("Galanz"));
        remote.add(new Word("Gaoluhua"));
        remote.add(new Word("Gelin"));
        remote.add(new Word("General"));
        remote.add(new Word("Gibson"));
        remote.add(new Word("Goldair"));
        remote.add(new Word("Goldstar"));
        remote.add(new Word("Gorenje"));
        remote.add(new Word("Guqiao"));
        remote.add(new Word("Haceb"));
        remote.add(new Word("Hampton Bay"));
        remote.add(new Word("Hear Controller Inc"));
        remote.add(new Word("Heran"));
        remote.add(new Word("Huabao"));
        remote.add(new Word("Huagao"));
        remote.add(new Word("Huake"));
        remote.add(new Word("Hualing"));
        remote.add(new Word("Huamei"));
        remote.add(new Word("Huifeng"));
        remote.add(new Word("Huikang"));
        remote.add(new Word("Hyunda"));
        remote.add(new Word("Idec"));
        remote.add(new Word("Innovair"));
        remote.add(new Word("Ivt"));
        remote.add(new Word("JDC"));
        remote.add(new Word("Jet Air"));
        remote.add(new Word("Jiale"));
        remote.add(new Word("Jiangnan"));
        remote.add(new Word("Jiangnankongtiao"));
        remote.add(new Word("Jinbeijing"));
        remote.add(new Word("Jinda"));
        remote.add(new Word("Jinsong"));
        remote.add(new Word("Kangli"));
        remote.add(new Word("Kelon"));
        remote.add(new Word("Kelong"));
        remote.add(new Word("Kenmore"));
        remote.add(new Word("Klimatair"));
        remote.add(new Word("Klimtair"));
        remote.add(new Word("Koldfront"));
        remote.add(new Word("Kolin"));
        remote.add(new Word("Komeco"));
        remote.add(new Word("Kt02-d001"));
        remote.add(new Word("kty002"));
        remote.add(new Word("Leader"));
        remote.add(new Word("Kehua/Lehua"));
        remote.add(new Word("Liangyu"));
        remote.add(new Word("Little Duck"));
        remote.add(new Word("Little Swan"));
        remote.add(new Word("Logicool"));
        remote.add(new Word("Loren-Sebo"));
        remote.add(new Word("Macquay"));
        remote.add(new Word("MD"));
        remote.add(new Word("Mdv"));
        remote.add(new Word("Meiling"));
        remote.add(new Word("Micom"));
        remote.add(new Word("Miler"));
        remote.add(new Word("Mingxingboyin"));
        remote.add(new Word("Mingxiu"));
        remote.add(new Word("Mirage"));
        remote.add(new Word("Mistral"));
        remote.add(new Word("Mitsuka"));
        remote.add(new Word("Movincool"));
        remote.add(new Word("Napoleon"));
        remote.add(new Word("Neitian"));
        remote.add(new Word("Norca"));
        remote.add(new Word("Nordstar"));
        remote.add(new Word("Noritz"));
        remote.add(new Word("NWT"));
        remote.add(new Word("O General"));
        remote.add(new Word("Olimpia Splendid"));
        remote.add(new Word("Olimpo"));
        remote.add(new Word("Pelonis"));
        remote.add(new Word("Pereg"));
        remote.add(new Word("Philco"));
        remote.add(new Word("Pinshang"));
        remote.add(new Word("Pinshangxinhuabao"));
        remote.add(new Word("Polarwind"));
        remote.add(new Word("Polka"));
        remote.add(new Word("Polytron"));
        remote.add(new Word("Pronton/proton"));
        remote.add(new Word("Qita"));
        remote.add(new Word("Rayb0"));
        remote.add(new Word("Raybo"));
        remote.add(new Word("Recco"));
        remote.add(new Word("Reetech"));
        remote.add(new Word("Risuo"));
        remote.add(new Word("Rlabs"));
        remote.add(new Word("Rolsen"));
        remote.add(new Word("Rowa"));
        remote.add(new Word("Royal Soveriegn"));
        remote.add(new Word("Sabro"));
        remote.add(new Word("Sacon"));
        remote.add(new Word("Saga"));
        remote.add(new Word("Saijo"));
        remote.add(new Word("Sampo"));
        remote.add(new Word("Sanken"));
        remote.add(new Word("Sanzuan"));
        remote.add(new Word("SAST"));
        remote.add(new Word("Sasuki"));
        remote.add(new Word("SASY"));
        remote.add(new Word("Saunier Duval"));
        remote.add(new Word("Senville"));
        remote.add(new Word("Shamei"));
        remote.add(new Word("Shangling"));
        remote.add(new Word("Shanxing"));
        remote.add(new Word("Shava"));
        remote.add(new Word("Shenbao"));
        remote.add(new Word("Shengfeng"));
        remote.add(new Word("Shengfengfellu"));
        remote.add(new Word("Shinco"));
        remote.add(new Word("Shuanglu"));
        remote.add(new Word("Sogo"));
        remote.add(new Word("Soleus Air"));
        remote.add(new Word("Sova"));
        remote.add(new Word("Sowa"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Springer"));
        remote.add(new Word("SPT"));
        remote.add(new Word("Straaight-Aircon"));
        remote.add(new Word("Starlight"));
        remote.add(new Word("Starway"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Sunpentown"));
        remote.add(new Word("Super General"));
        remote.add(new Word("Surrey"));
        remote.add(new Word("Sustainable"));
        remote.add(new Word("Tadiran"));
        remote.add(new Word("Tatung"));
        remote.add(new Word("Teco"));
        remote.add(new Word("Tgm"));
        remote.add(new Word("Tiabjinkongtiao"));
        remote.add(new Word("Tobo"));
        remote.add(new Word("Tongli"));
        remote.add(new Word("Toyotomi"));
        remote.add(new Word("Unionaire"));
        remote.add(new Word("Vaillant"));
        remote.add(new Word("Vestar"));
        remote.add(new Word("Vortex"));
        remote.add(new Word("Walton"));
        remote.add(new Word("Wangzi"));
        remote.add(new Word("Weili"));
        remote.add(new Word("Westpoint"));
        remote.add(new Word("Whisper Aire"));
        remote.add(new Word("Xiaoya"));
        remote.add(new Word("Xileng"));
        remote.add(new Word("Xindongbao"));
        remote.add(new Word("Xinfei"));
        remote.add(new Word("Xiongdi"));
        remote.add(new Word("Yair"));
        remote.add(new Word("Yangzi"));
        remote.add(new Word("Yingyan"));
        remote.add(new Word("Yorkyork"));
        remote.add(new Word("Yuesheng"));
        remote.add(new Word("Yuetu"));
        remote.add(new Word("Zamil"));
        remote.add(new Word("Zanussi"));
        remote.add(new Word("Zapaozuzhuabgji"));
        remote.add(new Word("Zhengzhoujinda"));
        remote.add(new Word("Zhongyi"));



        // Must run after the list above is complete, since the adapter takes the list as it stands
        // at this moment.
        setUpRemoteList();
    }

    /**
     * Connects the adapter, the search box and the row click handler. It is called once from
     * onCreate, and it relies on remote already being filled and on both views existing in the
     * layout.
     */
    private void setUpRemoteList() {
        // Each row uses remote_list_item; that layout must contain txt_pdt_name, because the click
        // handler reads the brand name from that view.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        // Only onTextChanged does any work. The other two TextWatcher callbacks are required by
        // the interface but left empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text on each change, not only the typed characters.
                // Android's Filter does the filtering work off the main thread and publishes the
                // result back to it, so the list may update a moment after typing. Clearing the
                // box passes an empty string to the same filter.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Reads the name from the tapped row view instead of using remote.get(position).
                // Once a filter is active, position counts rows in the filtered adapter. For
                // example, if a search leaves one row, that row has position 0, while
                // remote.get(0) is still the first entry of the full list. Reading the view's text
                // always yields the name the user actually saw.
                TextView tv = itemView.findViewById(R.id.txt_pdt_name);
                String str = tv.getText().toString();
                // This activity is not finished here, so pressing back in the opened screen
                // returns to this list with its search text in place.
                Intent in = new Intent(RemoteACList.this, FragmentLoadTempleteActivity.class);
                // Extras are looked up by key, so these three key strings must match exactly what
                // the receiving activity reads. The values are the brand name, the fixed device
                // type "AC", and "list" as the origin marker.
                in.putExtra("STRING_I_NEED", str);
                in.putExtra("STRING_I_NEED_FOR_DEVICES", "AC");
                in.putExtra("from", "list");
                startActivity(in);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started explicitly. As a
        // result, back from this screen leads to MainActivity whatever screen opened this one.
        super.onBackPressed();
        Intent in = new Intent(RemoteACList.this, MainActivity.class);
        startActivity(in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adViewMax is assigned in onCreate, so it is set by this point as long as the layout
        // supplies the banner view; destroy releases the banner's resources along with the
        // activity.
        adViewMax.destroy();
    }


    /**
     * This and the following callbacks are required by MaxAdViewAdListener and do nothing. Loads,
     * clicks and expand or collapse events pass without any reaction in this activity.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    /**
     * A failed banner load is not retried here; the banner slot simply stays without an ad for the
     * life of this activity.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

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
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
