package com.altano.onkyouniversalremote.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Click handler that sends one IR frame through ConsumerIrManager and can ask the user whether the
 * remote responded. When the user confirms, it saves the remote to the "fragment_menu_name" table
 * and reopens the saved-remote screen.
 */
public class NewOnClickListener1 implements View.OnClickListener {
    public String title, device, model, fromAc;
    public boolean needShowAds = false;
    private Activity mActivity;
    private int[] mPattern;
    private int mFrequancy;
    private String mMainFrame;
    private View mView;
    private ConsumerIrManager mIrManager;
    private boolean mAdmob = false;
    private DbHelper mDbHelper;
    private SQLiteDatabase db;
    Cursor cursor;
    private InterstitialAd mInterstitialAd;

    NewOnClickListener1(Activity activity, int frequancy, String mainFrame, View view, String title, String device) {
        this.mActivity = activity;
        this.mFrequancy = frequancy;
        this.mMainFrame = mainFrame;
        this.title = title;
        this.device = device;
        this.mView = view;
    }

    NewOnClickListener1(Activity activity, int frequancy, String mainFrame, View view, boolean admob, String title, String device, String fromAc) {
        this.mActivity = activity;
        this.mFrequancy = frequancy;
        this.mMainFrame = mainFrame;
        this.title = title;
        this.device = device;
        this.mView = view;
        this.mAdmob = admob;
        this.fromAc = fromAc;
    }

    @Override
    public void onClick(View v) {
        // The ad check runs before the IR action, so any ad shown is opened at the same time as
        // the transmit and the working dialog.
        if (mAdmob) {
            checkForAds();
            Action();

        } else {
            Action();
        }
    }

    void Action() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);

        Boolean vibrateCheck = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", true);

        if (vibrateCheck) {
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(20);
                }
            }
        }

        // The frame is a comma-separated list of integers. For example "9000, 4500, 560" becomes
        // [9000, 4500, 560]. The spaces are removed in the field itself, so later calls parse the
        // same text.
        mMainFrame = mMainFrame.replace(" ", "");
        List<String> pattern = new ArrayList<String>(Arrays.asList(mMainFrame.split(",")));

        mPattern = new int[pattern.size()];

        // Parsing runs outside the try below. A non-numeric entry throws NumberFormatException to
        // the caller instead of opening DontHaveIr.
        for (int i = 0; i < pattern.size(); i++) {
            mPattern[i] = Integer.parseInt(pattern.get(i));
        }

        // Both a missing emitter and any exception from transmit lead to the DontHaveIr screen.
        try {
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                mIrManager.transmit(mFrequancy, mPattern);
                // A listener built with fromAc "save" only transmits. A null fromAc, as set by the
                // shorter constructor, still shows the dialog.
                if (!"save".equals(fromAc)) {
                    showWorkingDialog();
                }
            } else {
                openDontHaveIr();
                Log.v("Remote", "frequency: " + mFrequancy);
                Log.v("Remote", "pattern: " + Arrays.toString(mPattern));
            }
        } catch (Exception e) {
            openDontHaveIr();
        }

    }

    /**
     * This variant vibrates for 100 ms instead of 20 and always shows the dialog after a
     * successful transmit. It also reveals the working and notworking views whatever the transmit
     * outcome.
     */
    public void action() {

        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        Boolean vibrateCheck = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", true);

        if (vibrateCheck) {
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            }
        }

        mMainFrame = mMainFrame.replace(" ", "");
        List<String> pattern = new ArrayList<String>(Arrays.asList(mMainFrame.split(",")));
        mPattern = new int[pattern.size()];

        for (int i = 0; i < pattern.size(); i++) {
            mPattern[i] = Integer.parseInt(pattern.get(i));
        }

        try {
            mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                mIrManager.transmit(mFrequancy, mPattern);
                showWorkingDialog();
            } else {
                Log.v("Remote", "frequency: " + mFrequancy);
                Log.v("Remote", "pattern: " + Arrays.toString(mPattern));
                openDontHaveIr();
            }
        } catch (Exception e) {
            openDontHaveIr();
        }
        mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void openDontHaveIr() {
        Intent intent = new Intent(mActivity, DontHaveIr.class);
        mActivity.startActivity(intent);
    }

    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, mActivity.getString(R.string.google_Interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.v(">>>checkAdload", ">>>>>>>>>>>loaded");
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    // Dropping the reference after showing forces the next showAds to load a new
                    // ad instead of reusing a spent one.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                    }
                });
                // This shows the ad only when showAds asked for it, and clears the flag first so
                // one request gives at most one ad.
                if (needShowAds) {
                    needShowAds = false;
                    mInterstitialAd.show(mActivity);
                    AppPreferences.getInstance(mActivity).saveData("lastAdsTime", System.currentTimeMillis() + adsInterval);
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

    }

    /**
     * This is the minimum gap between interstitials, in milliseconds (60 × 1000 = 60000, one
     * minute).
     */
    public static long adsInterval = 60 * 1000;

    /**
     * The stored "lastAdsTime" is set to the show time plus adsInterval. So an ad shown at t ms
     * blocks further ads until t + 60000. A missing value must read as a time already passed, or
     * no first ad is ever shown.
     */
    public void showAds() {
        // "lastAdsTime" holds the earliest time the next ad may be shown
        long lastAdsTime = AppPreferences.getInstance(mActivity).getLong("lastAdsTime");
        if (System.currentTimeMillis() >= (lastAdsTime)) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(mActivity);
                AppPreferences.getInstance(mActivity).saveData("lastAdsTime", System.currentTimeMillis() + adsInterval);
            } else {
                // No ad is loaded yet, so the request is remembered and the ad is shown from
                // onAdLoaded instead.
                needShowAds = true;
                loadInterstitial();
            }
        }
    }

    /**
     * Keeps a persistent click counter and shows an ad on every clicksInterval-th click. With the
     * default of 5, clicks 5, 10 and 15 give a remainder of 0 and call showAds.
     */
    public void checkForAds() {
        int count = 0;
        int clicksInterval = 0;

        count = AppPreferences.getInstance(mActivity).getInt("buttonClicksCount", 0);
        clicksInterval = AppPreferences.getInstance(mActivity).getInt("clicksAdsInterval", 5);
        count++;

        AppPreferences.getInstance(mActivity).saveData("buttonClicksCount", count);
        int i = count % clicksInterval;
        Log.v("value=i(percentage)", ">>>" + i);
        if (i == 0) {

            showAds();
        }
    }

    public void showWorkingDialog() {
        // Build the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Is remote working?");
        builder.setMessage("Please confirm if the remote is working properly.");

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("Working", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The remote is saved before the saved-remote screen is opened, so that screen can
                // see the new row.
                settingUpRemote();
                dialog.dismiss();
                openSavedRemote();
            }
        });

        // Set the negative button click listener
        builder.setNegativeButton("Not Working", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((FragmentLoadTempleteActivity) mActivity).setCurrentItem(true);
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // Display the alert dialog on interface
        dialog.show();

    }

    /**
     * CheckDuplicateData closes its own db and cursor. Each later step then reopens db and
     * reassigns cursor, and the closes here act on the last ones assigned.
     */
    public void settingUpRemote() {
        boolean duplicatedData = CheckDuplicateData();
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = mActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE).edit();
        if (!duplicatedData) {
            InsertDataDb();
            DeletePowerDb();
            editor.putString("", "0");
            editor.apply();
            db.close();
            cursor.close();
        } else {
            editor.putString("", "0");
            editor.apply();
            // A title that is already stored has every row with that title deleted and one row
            // re-inserted with the current device.
            InsertDuplicateData();
            Toast.makeText(mActivity, " Already Stored In Device", Toast.LENGTH_LONG).show();
            db.close();
            cursor.close();
        }
    }

    public boolean CheckDuplicateData() {
        boolean duplicated = false;
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "remote_fragment",
                "device"
        };


        // Perform a query on the saved remotes table

        cursor = db.query(
                "fragment_menu_name",     // The table to query
                projection,         // The array of columns to return (pass null to get all)
                "_ID",            // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null            // The sort order
        );

        // The scan stops at the first row whose remote_fragment equals title.
        while (cursor.moveToNext() && !duplicated) {
            String titleList = cursor.getString(cursor.getColumnIndex("remote_fragment"));

            if (titleList.equals(title)) {
                duplicated = true;
            }
        }

        db.close();
        cursor.close();
        return duplicated;
    }

    private void DeletePowerDb() {
        // creating database helper
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getWritableDatabase();
        SharedPreferences.Editor editor = Objects.requireNonNull(mActivity).getSharedPreferences("Activity", Context.MODE_PRIVATE).edit();
        editor.putString("", "0");
        editor.apply();

        db.execSQL("delete from power");
        // This closes the cursor left open by InsertDataDb. It relies on that call having run just
        // before.
        cursor.close();
        db.close();
    }

    private void InsertDataDb() {
        // Create database helper
        mDbHelper = new DbHelper(mActivity);
        // Gets the data repository in write mode
        db = mDbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "remote_fragment",
                "device"
        };

        // Perform a query on the saved remotes table

        cursor = db.query(
                "fragment_menu_name",     // The table to query
                projection,         // The array of columns to return (pass null to get all)
                "_ID",            // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null            // The sort order
        );

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);

        // Insert the new row, returning the primary key value of the new column
        db.insert("fragment_menu_name", null, values);
        db.close();
    }

    private void InsertDuplicateData() {
        mDbHelper = new DbHelper(mActivity);
        // Gets the data repository in write mode
        db = mDbHelper.getWritableDatabase();
        // Define 'where' part of query.
        String selection = "remote_fragment = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {title};
        // Issue SQL statement.
        db.delete("fragment_menu_name", selection, selectionArgs);

        String[] projection = {
                "_id",
                "remote_fragment",
                "device"
        };

        // Perform a query on the saved remotes table
        cursor = db.query(
                "fragment_menu_name",     // The table to query
                projection,         // The array of columns to return (pass null to get all)
                "_ID",            // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,            // don't group the rows
                null,             // don't filter by row groups
                null            // The sort order
        );

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);

        // Insert the new row, returning the primary key value of the new column
        db.insert("fragment_menu_name", null, values);
        db.close();
        cursor.close();
    }

    private void openSavedRemote() {
        Intent intent = new Intent(mActivity, FragmentLoadTempleteActivity.class);
        intent.putExtra("STRING_I_NEED", model);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        intent.putExtra("from", "save");
        // CLEAR_TOP reuses an existing FragmentLoadTempleteActivity in the task instead of
        // stacking another. The flags are distinct bits, so adding them equals OR-ing them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);

        // This screen is finished so that Back does not return to it after the save.
        mActivity.finish();
    }
}
