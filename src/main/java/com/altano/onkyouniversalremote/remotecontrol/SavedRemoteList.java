/*
 * Lists the remotes saved in the local database, newest first, and reopens one when tapped.
 * onCreate first sets up an interstitial ad. GetFragmentByDatabase then fills remote from the
 * fragment_menu_name table and hides the empty-state views when rows exist. setUpRemoteList then
 * binds the list and launches FragmentLoadTempleteActivity with the tapped row position.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.FirebaseDatabase;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

public class SavedRemoteList extends AppCompatActivity {

    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    Intent intent;
    Fragment mFragment;
    int restoredText;
    Boolean error=false;
    int adNumber;
    Boolean clickItem = false;
    boolean haveIR;

    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> device = new ArrayList<>();
    Boolean checkError = false;

    ApplovinMax applovinMax;
    GoogleAdMob googleAdMob;

    String userId;
    FirebaseDatabase database;
    SQLiteDatabase db;
    Cursor cursor;
    DbHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);
        AdsIntersitial();

        remote = new ArrayList<Word>();

        // Must run before setUpRemoteList so the adapter is created over an already filled list.
        GetFragmentByDatabase();

        // The add button, hidden once saved rows exist, sends the user to MainActivity.
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(SavedRemoteList.this, MainActivity.class);
                startActivity(intent);
            }
        });

        setUpRemoteList();
    }

    private void setUpRemoteList() {


        remoteListAdapter = new WordAdapter(SavedRemoteList.this, remote,R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);

        listView.setAdapter(remoteListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                clickItem = true;
                Intent intent = new Intent(SavedRemoteList.this,FragmentLoadTempleteActivity.class);
                // Both STRING_I_NEED and position carry the row index as text; since rows are
                // listed in reverse, with three saved rows a tap on the top row sends "0" for the
                // third table row.
                intent.putExtra("STRING_I_NEED", ""+i);
                // The device extra is always TV, whatever the device column of the saved row
                // holds.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "TV");
                intent.putExtra("from", "save");
                intent.putExtra("position", ""+i);
                startActivity(intent);
            }
        });
    }

    private void GetFragmentByDatabase() {
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        String proj[] = {"_id", "remote_fragment", "device"};
        // Reads _id, remote_fragment and device; only remote_fragment is used to build each entry.
        Cursor cursor = db.query("fragment_menu_name", proj, "_ID", null, null, null, null);
        // When the table is empty this block is skipped, the empty-state views stay visible and
        // remote stays empty.
        if(cursor.getCount()>0){
            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);
            // Newest saved remotes first
            cursor.moveToLast();
            String item2 = cursor.getString(cursor.getColumnIndexOrThrow("remote_fragment"));
            remote.add(new Word(item2, FragmentLoadTempleteActivity.class));
            // moveToPrevious returns false once the cursor passes the first row, so rows A, B, C
            // become the list C, B, A.
            while (cursor.moveToPrevious()) {
                String item = cursor.getString(cursor.getColumnIndexOrThrow("remote_fragment"));
                remote.add(new Word(item, FragmentLoadTempleteActivity.class));
            }
        }
        // Cursor and database are closed only after every name has been copied into remote.
        cursor.close();
        db.close();
    }

    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void AdsIntersitial() {
        SharedPreferences prefs = getSharedPreferences("IrC",MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        // Uses the AdMob interstitial when the IrC flag is set or the OnlyAdmob string resource is
        // yes, otherwise the AppLovin MAX one, so only one of the two helpers is created.
        if (haveIR || getString(R.string.OnlyAdmob).equals("yes")){
            googleAdMob = new GoogleAdMob(this , SavedRemoteList.this);
            googleAdMob.createAdmobInterstitionalAds();
        }else {
            applovinMax = new ApplovinMax(this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }
    }
}
