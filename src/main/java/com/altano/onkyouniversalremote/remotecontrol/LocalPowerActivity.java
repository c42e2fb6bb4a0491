/*
 * Builds a pager of candidate remote codes for the brand and device type passed in the starting
 * Intent, so the user can test them one after another. onCreate restores model and device from
 * saved state or Intent extras, then checkFirebaseDatabase reads the local SQLite "remote" table
 * and fills three parallel lists, one entry per matching row. Those lists go to LocalPagerAdapter,
 * which backs the ViewPager and its tab strip. When no row matches, or the lookup throws, control
 * passes to FragmentMyActivity with the same model and device. The pages call setCurrentItem to
 * advance, and onStop empties the "power" table each time the activity stops.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

/**
 * Lists candidate codes and also acts as the banner listener; every ad callback is left empty, so
 * ad events change nothing here.
 */
public class LocalPowerActivity extends AppCompatActivity implements MaxAdViewAdListener
{

    LocalPagerAdapter adapterViewPager;
    Cursor cursor;

    SQLiteDatabase db;
    DatabaseReference myRef;
    public DbHelper mDbHelper;
    TabLayout tabLayout;
    String device = "", model = "";
    ViewPager vpPager;
    int pagerPostion;
    /**
     * fragment, frequancy and mainFrame stay index-aligned: entry i of each comes from the same
     * cursor row and becomes page i of the pager.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();

    ArrayList<String> mainFrame = new ArrayList<>();
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        // The banner view must exist in power_activity_fragment, or setListener fails with a
        // NullPointerException.
        adViewMax = findViewById( R.id.banner_ad_view );
        adViewMax.setListener(this);
        // Load the ad
        adViewMax.loadAd();

        // Saved state wins over the Intent, so the same brand and device survive a rotation or a
        // process restore even if the Intent is no longer available.
        if (savedInstanceState == null)
        {
            Bundle extras = getIntent().getExtras();
            if (extras == null)
            {
                model = "";
                device = "";
            } else
            {
                // getString returns null for a missing key, so model or device can be null here
                // even when extras exist.
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");

            }
        } else
        {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }


        // Any exception from the lookup, including a missing view or a null device reaching the
        // switch, sends the user to FragmentMyActivity. This activity stays underneath it.
        try
        {
            checkFirebaseDatabase();
        } catch (Exception e)
        {
            Intent fragmentIntent = new Intent(LocalPowerActivity.this, FragmentMyActivity.class);
            fragmentIntent.putExtra("STRING_I_NEED", model);
            fragmentIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(fragmentIntent);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate, or the restore path yields nulls.
        outState.putSerializable("STRING_I_NEED", model);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", device);
    }

    /**
     * Called by a page's "not working" button. The pager moves one page right, and value chooses
     * whether the move is animated.
     */
    public void setCurrentItem(boolean value)
    {
        int index= vpPager.getCurrentItem() + 1;
        vpPager.setCurrentItem(index,value);
    }


    /**
     * Writes null under the key that LocalPowerFragment's Working handler sets to "0" in the
     * "Activity" preferences.
     */
    public void ActivityNull()
    {
        SharedPreferences prefs = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("", null);
        editor.apply();
    }

    /**
     * Works only on the local SQLite database and does not call Firebase. It must run after
     * setContentView, because it looks up the pager views at the end.
     */
    private void checkFirebaseDatabase()
    {
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        String[] projection = {"_id", "fragment", "button_fragment", "device", "brand", "frequency", "main_frame",};
        // LIKE with plain arguments matches the whole value, ignoring ASCII case, so model "onkyo"
        // also matches a stored "Onkyo". A % or _ inside model or device acts as a wildcard.
        String selection = "brand Like ?  AND device Like ?";
        String[] selectionArgs = {model, device};
        cursor = db.query("remote",projection,selection,selectionArgs,null,null,null);
        // With no match the fallback activity is started, but execution continues and builds an
        // empty pager behind it.
        if (cursor.getCount() == 0)
        {
            /* code if no matching remote */
            Intent fragmentIntent = new Intent(LocalPowerActivity.this, FragmentMyActivity.class);
            fragmentIntent.putExtra("STRING_I_NEED", model);
            fragmentIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(fragmentIntent);
            cursor.close();
            /* end code if no matching remote */
        }
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            // The device type picks which button marks a candidate row: SoundBar uses Volume_Up,
            // Set-top-box uses Channel_Up, and Camera uses Shutter. Any other device accepts
            // Power, PowerOn or PowerOff.
            switch (device)
            {
                case "SoundBar":
                    // moveToFirst has already placed the cursor on row 0, so that row is checked
                    // here, and the while loop below covers the rest.
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Volume_Up"))
                    {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext())
                    {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Volume_Up"))
                        {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();

                    break;
                case "Set-top-box":
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Channel_Up"))
                    {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext())
                    {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Channel_Up"))
                        {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();
                    break;
                case "Camera":
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Shutter"))
                    {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext())
                    {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Shutter"))
                        {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();
                    break;
                default:
                    // Example for a TV with rows [Power, Mute, PowerOff]: rows 0 and 2 are kept,
                    // which gives two pages in that order.
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff"))
                    {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext())
                    {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff"))
                        {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();
                    break;
            }
        }
        // The cursor is closed in each case branch before the connection is closed here.
        db.close();
        vpPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.pager_header);
        pagerPostion = vpPager.getCurrentItem();
        // The adapter receives the three lists plus model and device, so each page can carry its
        // own code and device type.
        adapterViewPager = new LocalPagerAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, model, device);
        // Keeps up to ten pages on each side alive, so pages already visited are not rebuilt while
        // the user flips back and forth.
        vpPager.setOffscreenPageLimit(10);
        vpPager.setAdapter(adapterViewPager);
        // Tab titles come from the adapter, and the tabs stay in sync with swipes.
        tabLayout.setupWithViewPager(vpPager);
    }


    /**
     * Runs whenever another activity covers this one, including the ones started from the pages.
     * The "power" table is therefore emptied before those activities continue.
     */
    protected void onStop()
    {
        super.onStop();
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from power");
        db.close();
    }

    @Override
    public void onBackPressed()
    {
        // After the default back handling, the preference entry is cleared and MainActivity is
        // opened explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        ActivityNull();
        startActivity(intent);
    }

    public void onResume()
    {
        super.onResume();
    }

    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onAdLoaded( final MaxAd ad )
    {

    }

    @Override
    public void onAdLoadFailed( final String adUnitId, final MaxError error )
    {

    }

    @Override
    public void onAdDisplayed( final MaxAd ad )
    {

    }

    @Override public void onAdHidden( final MaxAd ad )
    {

    }

    @Override
    public void onAdClicked( final MaxAd ad )
    {

    }

    @Override
    public void onAdExpanded( final MaxAd ad )
    {

    }

    @Override
    public void onAdCollapsed( final MaxAd ad )
    {

    }

    @Override
    public void onAdDisplayFailed( final MaxAd ad, final MaxError error )
    {

    }
}
