/*
 * Shows a searchable list of DVD player brand names and opens a remote-control screen for the
 * brand the user taps, while showing a banner ad at the bottom. onCreate inflates the layout,
 * reads a saved flag, starts the banner ad loading, fills the brand list in a fixed order and then
 * hands that list to setUpRemoteList. setUpRemoteList binds the list to a WordAdapter, wires the
 * search box to the adapter's filter, and on a tap sends the brand name with a fixed device
 * category to FragmentLoadTempleteActivity. Back navigation opens MainActivity, and onDestroy
 * releases the banner view.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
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
 * Acts as its own banner listener by implementing MaxAdViewAdListener, so every ad callback below
 * lands on this activity.
 */
public class RemoteDVDPlayersList extends AppCompatActivity implements MaxAdViewAdListener {

    public static int i;
    DbHelper mDbHelper;
    FirebaseDatabase database;
    /**
     * Brand rows in the order they are added in onCreate; the adapter is built on this list, so it
     * must be filled before setUpRemoteList runs.
     */
    ArrayList<Word> remote;
    DatabaseReference myRef;
    /**
     * Shared between setUpRemoteList, which creates it, and the search box's TextWatcher, which
     * filters through it on every keystroke.
     */
    WordAdapter remoteListAdapter;
    Fragment mFragment;
    int restoredText;
    Cursor cursor;
    int adNumber;
    GoogleAdMob googleAdMob;
    /**
     * Set once in onCreate from shared preferences and not read again within this class.
     */
    Boolean haveIR;
    Intent intent;
    String userId;
    /**
     * The banner view found in the layout; kept as a field so onDestroy can release it.
     */
    private MaxAdView adViewMax;
    SQLiteDatabase db;
    /**
     * Starts out false and is not changed anywhere in this class.
     */
    Boolean checkError = false;
    ApplovinMax applovinMax;
    private BroadcastReceiver myBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the activity is fully initialised before views
        // are inflated.
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call; without the inflated layout the banner, list and
        // search box lookups would return null.
        setContentView(R.layout.remote_list_view);


        // The receiver is only constructed and stored in the field here; nothing in this class
        // registers it.
        myBroadcastReceiver = new MyBroadcastReceiver();

        // Opens the preference file named "IrC" in private mode, readable only by this app.
        SharedPreferences preferences = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // Reads the boolean under the key "nmmber", falling back to false when the key was never
        // written, for example on first launch.
        haveIR = preferences.getBoolean("nmmber", false);
        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is attached before loadAd so that callbacks for the very first load already
        // reach this activity.
        adViewMax.setListener(this);

        // Load the first ad
        adViewMax.loadAd();


        // Each brand becomes one row, shown in the order added here; the strings are added exactly
        // as written, with no sorting or removal of duplicates, so names that differ only slightly
        // become separate rows.
        remote = new ArrayList<>();
        // A first group of brands, ending with Akira, is placed ahead of the rest so they sit at
        // the top of the unfiltered list.
        remote.add(new Word("Philips"));

        remote.add(new Word("Panasonic"));

        remote.add(new Word("Samsung"));

        remote.add(new Word("Mitsubishi"));

        remote.add(new Word("RCA"));


        remote.add(new Word("Sony"));

        remote.add(new Word("Sanyo"));

        remote.add(new Word("Bose"));

        remote.add(new Word("Vizio"));

        remote.add(new Word("Sharp"));

        remote.add(new Word("LG"));

        remote.add(new Word("Haier"));

        remote.add(new Word("TCL"));

        remote.add(new Word("Insignia"));

        remote.add(new Word("Toshiba"));

        remote.add(new Word("Akira"));

        // From here on the names follow a mostly alphabetical order, with some entries placed
        // outside it.
        remote.add(new Word("3D Lab"));

        remote.add(new Word("Accurian"));

        remote.add(new Word("Acesonic"));

        remote.add(new Word("ACL"));

        remote.add(new Word("Acnos"));

        remote.add(new Word("Aconatic"));

        remote.add(new Word("Acoustic Research"));

        remote.add(new Word("Acoustic Solutions"));

        remote.add(new Word("Acoustic Solution"));

        remote.add(new Word("Allegro"));

        remote.add(new Word("Alllike"));

        remote.add(new Word("Adcom"));

        remote.add(new Word("Admiral"));

        remote.add(new Word("Advent"));

        remote.add(new Word("AEG"));

        remote.add(new Word("Aierwangzi"));

        remote.add(new Word("Aim"));

        remote.add(new Word("Aiwa"));

        remote.add(new Word("Aiyun"));

        remote.add(new Word("Aj"));

        remote.add(new Word("Akai"));

        remote.add(new Word("Akishi"));

        remote.add(new Word("Alba"));

        remote.add(new Word("Allergro"));

        remote.add(new Word("Alllikeo"));

        remote.add(new Word("Amoi"));

        remote.add(new Word("Amstrad"));

        remote.add(new Word("Amvox"));

        remote.add(new Word("AMW"));

        remote.add(new Word("Anthem"));

        remote.add(new Word("Aodelong"));

        remote.add(new Word("Apex"));

        remote.add(new Word("Arcam"));

        remote.add(new Word("Arirang"));

        remote.add(new Word("Arrgo"));

        remote.add(new Word("Atvio"));

        remote.add(new Word("Aucma"));

        remote.add(new Word("Audia"));

        remote.add(new Word("Audiola"));

        remote.add(new Word("Audionic"));

        remote.add(new Word("Audiophase"));

        remote.add(new Word("Audiosonic"));

        remote.add(new Word("Audiovox"));

        remote.add(new Word("AWA"));

        remote.add(new Word("BBK"));

        remote.add(new Word("BenQ"));

        remote.add(new Word("Beston"));

        remote.add(new Word("Biostek"));

        remote.add(new Word("Blaupunkt"));

        remote.add(new Word("BLUEsky"));

        remote.add(new Word("Britania"));

        remote.add(new Word("Broksonic"));

        remote.add(new Word("Bulante"));

        remote.add(new Word("Bush"));

        remote.add(new Word("Beetel"));

        remote.add(new Word("California Audio"));

        remote.add(new Word("California Audio Labs"));

        remote.add(new Word("Calypso"));

        remote.add(new Word("Cambridge Audio"));

        remote.add(new Word("Cambridge Soundworks"));

        remote.add(new Word("Capello"));

        remote.add(new Word("Cary Audio Design"));

        remote.add(new Word("CCE"));

        remote.add(new Word("Cemex"));

        remote.add(new Word("Centrios"));

        remote.add(new Word("Changhong"));

        remote.add(new Word("Chuangwei"));

        remote.add(new Word("CineVision"));

        remote.add(new Word("Citizen"));

        remote.add(new Word("Classe"));

        remote.add(new Word("Classic"));

        remote.add(new Word("Clearplay"));

        remote.add(new Word("Coby"));

        remote.add(new Word("Cocktail Audio"));

        remote.add(new Word("Cougar"));

        remote.add(new Word("Craig"));

        remote.add(new Word("Crystal"));

        remote.add(new Word("Curtis"));

        remote.add(new Word("Curtis_Mathis"));

        remote.add(new Word("CyberHome"));

        remote.add(new Word("Cine Vision"));

        remote.add(new Word("Cyber Home"));

        // This entry sits in the D section, so list order alone does not tell where a brand will
        // appear; typing in the search box narrows the list instead.
        remote.add(new Word("e:Max"));

        remote.add(new Word("D032"));

        remote.add(new Word("Daewoo"));

        remote.add(new Word("Dalco"));

        remote.add(new Word("Daytek"));

        remote.add(new Word("Dayu"));

        remote.add(new Word("Denon"));

        remote.add(new Word("Densay"));

        remote.add(new Word("Denver"));

        remote.add(new Word("Desai"));

        remote.add(new Word("Desay"));

        remote.add(new Word("Diamond Vision"));

        remote.add(new Word("Diggio"));

        remote.add(new Word("Digixmedia"));

        remote.add(new Word("Dihe"));

        remote.add(new Word("Dingtian"));

        remote.add(new Word("Divx"));

        remote.add(new Word("Dixon"));

        remote.add(new Word("DK Digital"));

        remote.add(new Word("Dolby"));

        remote.add(new Word("Dopod"));

        remote.add(new Word("Durabrand"));

        remote.add(new Word("DVD"));

        remote.add(new Word("Dynex"));

        remote.add(new Word("Dyon"));

        remote.add(new Word("Ecco"));

        remote.add(new Word("Elektra"));

        remote.add(new Word("Element"));

        remote.add(new Word("Elenberg"));

        remote.add(new Word("Elta"));

        remote.add(new Word("eMax"));

        remote.add(new Word("Emerson"));

        remote.add(new Word("ESA"));

        remote.add(new Word("Eterny"));

        remote.add(new Word("Evd2"));

        remote.add(new Word("Excess"));

        remote.add(new Word("F&D"));

        // Both this entry and the next one are shown as rows, because nothing here compares
        // strings before adding them.
        remote.add(new Word("Farenheit"));

        remote.add(new Word("Farenheit "));

        remote.add(new Word("Faroudja"));

        remote.add(new Word("Feilipu"));

        remote.add(new Word("Funai"));

        remote.add(new Word("Fisher"));

        remote.add(new Word("Forox"));

        remote.add(new Word("Fusion"));

        remote.add(new Word("Geepas"));

        remote.add(new Word("Genises"));

        remote.add(new Word("Gewang"));

        remote.add(new Word("Giec"));

        remote.add(new Word("GMC"));

        remote.add(new Word("Go"));

        remote.add(new Word("GoldMaster"));

        remote.add(new Word("GoldStar"));

        remote.add(new Word("GPX"));

        remote.add(new Word("Gradiente"));

        remote.add(new Word("Gateway"));

        remote.add(new Word("GE"));

        remote.add(new Word("GoVideo"));

        remote.add(new Word("Grundig"));

        remote.add(new Word("Hewlett Packard"));

        remote.add(new Word("Hisense"));

        remote.add(new Word("Hitachi"));

        remote.add(new Word("HKV"));

        remote.add(new Word("Hometech"));

        remote.add(new Word("Huabao"));

        remote.add(new Word("Huajia"));

        remote.add(new Word("Hualu"));

        remote.add(new Word("Hyundai"));

        remote.add(new Word("Haixin"));

        remote.add(new Word("Haoji"));

        remote.add(new Word("Harman"));

        remote.add(new Word("Harman Kardon"));

        remote.add(new Word("Harman Tec"));

        remote.add(new Word("Harwood"));

        remote.add(new Word("Hitoshi"));

        remote.add(new Word("iBall"));

        remote.add(new Word("ICHIKO"));

        remote.add(new Word("Idall"));

        remote.add(new Word("iLive"));

        remote.add(new Word("ILO"));

        remote.add(new Word("INOi"));

        remote.add(new Word("Inovox"));

        remote.add(new Word("Instant Replay"));

        remote.add(new Word("Integra"));

        remote.add(new Word("Intex"));

        remote.add(new Word("IRT"));

        remote.add(new Word("iView"));

        remote.add(new Word("Jensen"));

        remote.add(new Word("Jianwu"));

        remote.add(new Word("Jieke"));

        remote.add(new Word("Jingewangpai"));

        remote.add(new Word("Jinweige"));

        remote.add(new Word("Jinzheng"));

        remote.add(new Word("JNC"));

        remote.add(new Word("Jsw"));

        remote.add(new Word("Jugao"));

        remote.add(new Word("JVC"));

        remote.add(new Word("Jwin"));

        remote.add(new Word("Jx8504"));

        remote.add(new Word("Jx8602"));

        remote.add(new Word("Kaleidascape"));

        remote.add(new Word("kamosonic"));

        remote.add(new Word("Kangjia"));

        remote.add(new Word("Kenmark"));

        remote.add(new Word("Keyplug"));

        remote.add(new Word("KLH"));

        remote.add(new Word("KLH Audio Systems"));

        remote.add(new Word("Km"));

        remote.add(new Word("Km-122"));

        remote.add(new Word("Konka"));

        remote.add(new Word("Koss"));

        remote.add(new Word("Ky"));

        remote.add(new Word("Ky-1215"));

        remote.add(new Word("Laser"));

        remote.add(new Word("LaSonic"));

        remote.add(new Word("Legacy"));

        remote.add(new Word("Lenco"));

        remote.add(new Word("Lenox"));

        remote.add(new Word("Lenoxx"));

        remote.add(new Word("Lepon"));

        remote.add(new Word("Lexicon"));

        remote.add(new Word("LG Zenith"));

        remote.add(new Word("Light On"));

        remote.add(new Word("LightOn"));

        remote.add(new Word("Lingshuma"));

        remote.add(new Word("Linn"));

        remote.add(new Word("Lloyd"));

        remote.add(new Word("Loewe"));

        remote.add(new Word("Logik"));

        remote.add(new Word("Jx8602b"));

        remote.add(new Word("Lagacy"));

        remote.add(new Word("Legend"));

        remote.add(new Word("Longzhipai"));

        remote.add(new Word("Magnasonic"));

        remote.add(new Word("Magnavox"));

        remote.add(new Word("Majestic"));

        remote.add(new Word("Malanshi"));

        remote.add(new Word("Manta"));

        remote.add(new Word("Marantz"));

        remote.add(new Word("Marshal"));

        remote.add(new Word("Master"));

        remote.add(new Word("Master G"));

        remote.add(new Word("Matsui"));

        remote.add(new Word("Matsushita"));

        remote.add(new Word("Max Play"));

        remote.add(new Word("Maxell"));

        remote.add(new Word("Mazal Electric"));

        remote.add(new Word("MBL"));

        remote.add(new Word("MECK"));

        remote.add(new Word("Medion"));

        remote.add(new Word("Mega"));

        remote.add(new Word("Memorex"));

        remote.add(new Word("Memorex-GPX"));

        remote.add(new Word("Meridian"));

        remote.add(new Word("Midas"));

        remote.add(new Word("Midi"));

        remote.add(new Word("Millenium"));

        remote.add(new Word("Mingtian"));

        remote.add(new Word("Mintek"));

        remote.add(new Word("Minton"));

        remote.add(new Word("Mitsui"));

        remote.add(new Word("Mitzu"));

        remote.add(new Word("Momitsu"));

        remote.add(new Word("Mondial"));

        remote.add(new Word("Moserbaer"));

        remote.add(new Word("Malanta"));

        remote.add(new Word("Master-G"));

        remote.add(new Word("Microsoft"));

        remote.add(new Word("MP Man"));

        remote.add(new Word("Mtb"));

        remote.add(new Word("MTC"));

        remote.add(new Word("Multitoc"));

        remote.add(new Word("Mustek"));

        remote.add(new Word("Muvid"));

        remote.add(new Word("MXT"));

        remote.add(new Word("Myryad"));

        remote.add(new Word("NAD"));

        remote.add(new Word("Naim"));

        remote.add(new Word("Nakamichi"));

        remote.add(new Word("Naxa"));

        remote.add(new Word("NEC"));

        remote.add(new Word("NEO"));

        remote.add(new Word("NexxTech"));

        remote.add(new Word("NexxTech-Yahoo"));

        remote.add(new Word("Nickelodeon"));

        remote.add(new Word("Ninco"));

        remote.add(new Word("Nintaus"));

        remote.add(new Word("NitinSonic"));

        remote.add(new Word("Nickelodeaon"));

        remote.add(new Word("Nks"));

        remote.add(new Word("Noblex"));

        remote.add(new Word("Norcent"));

        remote.add(new Word("Nortek"));

        remote.add(new Word("Nu-Tec"));

        remote.add(new Word("Okon"));

        remote.add(new Word("Omega"));

        remote.add(new Word("Onida"));

        remote.add(new Word("Onkyo"));

        remote.add(new Word("Oppo"));

        remote.add(new Word("Optimus"));

        remote.add(new Word("Orion"));

        remote.add(new Word("Oritron"));

        remote.add(new Word("Pacific"));

        remote.add(new Word("Paigao"));

        remote.add(new Word("Panavox"));

        remote.add(new Word("Panda"));

        remote.add(new Word("Parasound"));

        remote.add(new Word("Parker"));

        remote.add(new Word("peekTON"));

        remote.add(new Word("Pensonic"));

        remote.add(new Word("Philco"));

        remote.add(new Word("Pioneer"));

        remote.add(new Word("Polaroid"));

        remote.add(new Word("Polytron"));

        remote.add(new Word("Positron"));

        remote.add(new Word("PowerAcoustik"));

        remote.add(new Word("Premier"));

        remote.add(new Word("Primare"));

        remote.add(new Word("Proscan"));

        remote.add(new Word("Prosonic"));

        remote.add(new Word("Protron"));

        remote.add(new Word("Proview"));

        remote.add(new Word("PS Audio"));

        remote.add(new Word("Pyle"));

        remote.add(new Word("Qfx"));

        remote.add(new Word("Qinghuatongfang"));

        remote.add(new Word("Qisheng"));

        remote.add(new Word("Quandra"));

        remote.add(new Word("Qwestar"));

        remote.add(new Word("Ranser"));

        remote.add(new Word("Recco"));

        remote.add(new Word("Red Star"));

        remote.add(new Word("Ricson"));

        remote.add(new Word("Rilo"));

        remote.add(new Word("Riviera"));

        remote.add(new Word("Roadstar"));

        remote.add(new Word("Rotel"));

        remote.add(new Word("Rowa"));

        remote.add(new Word("Royal"));

        remote.add(new Word("Runco"));

        remote.add(new Word("Samsonic"));

        remote.add(new Word("Sankey"));

        remote.add(new Word("Sansui"));

        remote.add(new Word("Sanxing"));

        remote.add(new Word("Sanyang"));

        remote.add(new Word("SAST"));

        remote.add(new Word("Sceptre"));

        remote.add(new Word("Scott"));

        remote.add(new Word("SEG"));

        remote.add(new Word("Semp"));

        remote.add(new Word("Sensory Science"));

        remote.add(new Word("Shanshui"));

        remote.add(new Word("Shengli"));

        remote.add(new Word("Sherwood"));

        remote.add(new Word("Shida"));

        remote.add(new Word("Shihua"));

        remote.add(new Word("Shinco"));

        remote.add(new Word("Silvercrest"));

        remote.add(new Word("Sima"));

        remote.add(new Word("Singer"));

        remote.add(new Word("Singsung"));

        remote.add(new Word("Sinotec"));

        remote.add(new Word("Skyworth"));

        remote.add(new Word("Smc"));

        remote.add(new Word("Soken"));

        remote.add(new Word("Sonashi"));

        remote.add(new Word("Songxia"));

        remote.add(new Word("Sound"));

        remote.add(new Word("Speler"));

        remote.add(new Word("Sungale"));

        remote.add(new Word("Sunny"));

        remote.add(new Word("Sunstech"));

        remote.add(new Word("Suohua"));

        remote.add(new Word("Suoni"));

        remote.add(new Word("Supersonic"));

        remote.add(new Word("Superior"));

        remote.add(new Word("Supra"));

        remote.add(new Word("Sylvania"));

        remote.add(new Word("Sanken"));

        remote.add(new Word("Sylvania-DVR90DEA"));

        remote.add(new Word("Symphonic"));

        remote.add(new Word("Syntax"));

        remote.add(new Word("Takara"));

        remote.add(new Word("Target"));

        remote.add(new Word("TCM"));

        remote.add(new Word("Teac"));

        remote.add(new Word("Technics"));

        remote.add(new Word("Technika"));

        remote.add(new Word("Techwood"));

        remote.add(new Word("Tectoy"));

        remote.add(new Word("Tedelex"));

        remote.add(new Word("Tekno"));

        remote.add(new Word("Telefunken"));

        remote.add(new Word("Tesco"));

        remote.add(new Word("Teufel"));

        remote.add(new Word("Tevion"));

        remote.add(new Word("Thomson"));

        remote.add(new Word("TMSON"));

        remote.add(new Word("Tp"));

        remote.add(new Word("Theta"));

        remote.add(new Word("Trutech"));

        remote.add(new Word("UBX"));

        remote.add(new Word("Ultronic"));

        remote.add(new Word("Unikon"));

        remote.add(new Word("Unison Research"));

        remote.add(new Word("United"));

        remote.add(new Word("V Inc"));

        remote.add(new Word("Vestel"));

        remote.add(new Word("Vicini"));

        remote.add(new Word("Victor"));

        remote.add(new Word("Videocon"));

        remote.add(new Word("Vinverth"));

        remote.add(new Word("Viore"));

        remote.add(new Word("Vivax"));

        remote.add(new Word("Vivo"));

        remote.add(new Word("VocoPro"));

        remote.add(new Word("Vox"));

        remote.add(new Word("Vconic"));

        remote.add(new Word("Vsonic"));

        remote.add(new Word("Wanbao"));

        remote.add(new Word("Wanlida"));

        remote.add(new Word("Wanyan"));

        remote.add(new Word("Weifa"));

        remote.add(new Word("Welkin"));

        remote.add(new Word("Wharfedale"));

        remote.add(new Word("XBox"));

        remote.add(new Word("Xenon"));

        remote.add(new Word("Xiandai"));

        remote.add(new Word("Xianke"));

        remote.add(new Word("Xianpai"));

        remote.add(new Word("Xiapu"));

        remote.add(new Word("Xiaxin"));

        remote.add(new Word("Xintianli"));

        remote.add(new Word("Xiongmao"));

        remote.add(new Word("Xiron"));

        remote.add(new Word("Xoro"));

        remote.add(new Word("Xwave"));

        remote.add(new Word("Yahoo"));

        remote.add(new Word("Yajia"));

        remote.add(new Word("Yamaha"));

        remote.add(new Word("Yamakawa"));

        remote.add(new Word("Yishang"));

        remote.add(new Word("Youbisheng"));

        remote.add(new Word("Yuxing"));

        remote.add(new Word("Yajira"));

        remote.add(new Word("Zapai"));

        remote.add(new Word("Zec"));

        remote.add(new Word("Zenith"));

        // Last brand in the list; anything added after this line appears at the very bottom of the
        // unfiltered list.
        remote.add(new Word("Zhongxing"));


        // Called only after the list is complete, because the adapter is built on the list as it
        // stands at that moment.
        setUpRemoteList();


    }


    /**
     * Connects the brand list, the search box and the tap handling; it reads the layout's views,
     * so it depends on setContentView having run in onCreate.
     */
    private void setUpRemoteList() {

        // The adapter gets this activity as context, the brand list, and the row layout to inflate
        // for each entry.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText inputSearch = findViewById(R.id.etSearch);
        // After this call the ListView asks the adapter for its rows, so the adapter has to be
        // fully built first.
        listView.setAdapter(remoteListAdapter);

        // Only onTextChanged does anything; the other two methods are empty because TextWatcher
        // requires all three.
        inputSearch.addTextChangedListener(new TextWatcher() {
            // Runs on every edit, including deletions, with the field's full current text;
            // clearing the box passes an empty string, and what is shown then is up to the
            // adapter's filter. Filter.filter does its work asynchronously and posts the result
            // back to the list, so typing is not held up while rows are matched.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                remoteListAdapter.getFilter().filter(cs.toString());

            }

            // Required by TextWatcher; nothing is needed before the text changes.
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            // Required by TextWatcher; filtering already happened in onTextChanged, so nothing is
            // left to do here.
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        // The handler reads the brand name from the tapped row's own text view rather than looking
        // up the remote list by position. Once the search filter has narrowed the rows, a row's
        // position need not match its index in remote, while the label on screen is always the
        // name the user tapped.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position and id arguments are not used; the clicked view alone is enough to
            // identify the brand.
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long arg3) {
                // Every time user tap Item, The Item name should be retrieved

                String word = ((TextView) v.findViewById(R.id.txt_pdt_name)).getText().toString();

                // The intent is built fresh for each tap, so the extras from one tap never carry
                // over to the next.
                Intent intent = new Intent(RemoteDVDPlayersList.this, FragmentLoadTempleteActivity.class);
                // Carries the tapped brand name exactly as it appears in the row, for example
                // "Sony" after the user taps that row.
                intent.putExtra("STRING_I_NEED", word);
                // The category is fixed to "DVDPlayers" for every tap in this activity, whatever
                // brand is chosen; only the brand name varies.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "DVDPlayers");
                // Marks that the launch came from this list screen, with the constant "list".
                intent.putExtra("from", "list");
                // This activity stays on the back stack, so coming back from the remote screen
                // returns to the list.
                startActivity(intent);

            }
        });

    }

    /**
     * Performs the default back handling first and then starts MainActivity, so pressing back from
     * the list leads to the main screen.
     */
    @Override
    public void onBackPressed() {
        // The default handling runs first; the main-screen intent is started only afterwards.
        super.onBackPressed();
        // A new intent with no extras and no flags is used, so whether a new MainActivity instance
        // is created depends on how that activity is declared.
        Intent intent = new Intent(RemoteDVDPlayersList.this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * Releases the banner when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The superclass is called first; the banner is released afterwards.
        super.onDestroy();
        // Frees the banner's resources; adViewMax is always set in onCreate, so it is present by
        // the time this runs.
        adViewMax.destroy();


    }

    /**
     * Nothing happens when an ad loads; the banner view displays it on its own.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {

    }

    /**
     * A failed load is ignored: no retry is scheduled and no message is shown, so the banner area
     * simply shows no ad.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

    /**
     * Left empty on purpose; this callback and the ones below must exist to satisfy
     * MaxAdViewAdListener.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    /**
     * No action when the ad is hidden.
     */
    @Override
    public void onAdHidden(final MaxAd ad) { }

    /**
     * Taps on the ad are not tracked here.
     */
    @Override
    public void onAdClicked(final MaxAd ad) { }

    /**
     * No action when the banner expands.
     */
    @Override
    public void onAdExpanded(final MaxAd ad) { }

    /**
     * No action when the banner collapses.
     */
    @Override
    public void onAdCollapsed(final MaxAd ad) { }

    /**
     * A display failure is ignored, just as a failed load is; the list keeps working without an
     * ad.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError adError) { }
}
