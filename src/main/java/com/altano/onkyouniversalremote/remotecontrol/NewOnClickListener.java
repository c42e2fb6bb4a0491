/*
 * Handles a remote button press. It counts clicks to decide when to show an ad, vibrates if the
 * user's vibration setting allows, and parses a comma-separated pulse pattern. It then sends that
 * pattern through the device's infrared emitter at the stored carrier frequency. After a transmit
 * it may ask whether the remote worked. Confirming records the title and device in
 * fragment_menu_name, empties the power table and opens FragmentLoadTempleteActivity. Declining
 * asks the LocalPowerActivity host to move its pager. The db and cursor fields are shared by the
 * database helpers: each helper reassigns them, and settingUpRemote closes whatever the last one
 * left.
 */
package com.altano.onkyouniversalremote.remotecontrol;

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
import android.provider.BaseColumns;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NewOnClickListener implements View.OnClickListener {
    public static long adsInterval = 60000;
    Cursor cursor;
    public String title;
    public boolean needShowAds = false;
    public String fromAc;
    public String model;
    public String device;
    private DbHelper mDbHelper;
    private SQLiteDatabase db;
    private Activity mActivity;
    private int mFrequancy;
    private String mMainFrame;
    private int[] mPattern;
    private boolean mAdmob = false;
    private View mView;
    private ConsumerIrManager mIrManager;

    /**
     * fromAc stays null with this constructor, so "save".equals(fromAc) is false and Action always
     * shows the working dialog after a transmit.
     */
    NewOnClickListener(Activity activity, int frequency, String mainFrame, View view, String title, String device) {
        this.mActivity = activity;
        this.mFrequancy = frequency;
        this.mMainFrame = mainFrame;
        this.title = title;
        this.device = device;
        this.mView = view;
    }

    /**
     * Passing "save" as fromAc makes Action transmit without asking whether the remote worked.
     */
    NewOnClickListener(Activity activity, int frequency, String mainFrame, View view, boolean admob, String title, String device, String fromAc) {
        this.mActivity = activity;
        this.mFrequancy = frequency;
        this.mMainFrame = mainFrame;
        this.title = title;
        this.device = device;
        this.mView = view;
        this.mAdmob = admob;
        this.fromAc = fromAc;
    }

    @Override
    public void onClick(View view) {
        // The ad check runs first, so the click is counted even when nothing can be transmitted.
        checkForAds();
        Action();
    }

    void Action() {
        Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        SharedPreferences preferences = mActivity.getSharedPreferences("Vibration",
                Context.MODE_PRIVATE);
        // Vibration is on unless the user has stored false. It uses VibrationEffect on API 26 and
        // above, and the older vibrate(long) below that.
        Boolean chkbox_status = preferences.getBoolean("checkbox", true);
        if (chkbox_status && v != null) {
            if (v.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(20);
                }
            }
        }
        // Spaces are stripped and stored back into mMainFrame. For example, "9000, 4500, 560"
        // becomes {9000, 4500, 560}. A non-numeric entry throws NumberFormatException here,
        // outside the try.
        mMainFrame = mMainFrame.replace(" ", "");
        List<String> stringList = new ArrayList<>(Arrays.asList(mMainFrame.split(",")));
        mPattern = new int[stringList.size()];
        for (int i = 0; i < stringList.size(); i++) {
            mPattern[i] = Integer.parseInt(stringList.get(i));
        }
        try {
            // Without an emitter nothing is sent and no dialog or DontHaveIr screen appears from
            // this method.
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                // The frequency is the carrier in hertz. The pattern alternates on and off
                // durations in microseconds, as ConsumerIrManager expects.
                mIrManager.transmit(mFrequancy, mPattern);
                if (!"save".equals(fromAc)) {

                    showWorkingDialog();
                }
            }
        } catch (Exception e) {
            // An exception thrown while checking or using the emitter sends the user to the
            // DontHaveIr screen.
            openDontHaveIr();
        }
    }

    /**
     * This variant uses a 100 ms pulse and skips the hasVibrator check. It always shows the dialog
     * after a transmit, whatever fromAc holds.
     */
    public void action() {
        final Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences preferences = mActivity.getSharedPreferences("Vibration",
                Context.MODE_PRIVATE);
        Boolean chkbox_status = preferences.getBoolean("checkbox", true);
        if (chkbox_status && v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
        mMainFrame = mMainFrame.replace(" ", "");
        List<String> stringList = new ArrayList<>(Arrays.asList(mMainFrame.split(",")));
        mPattern = new int[stringList.size()];
        for (int i = 0; i < stringList.size(); i++) {
            mPattern[i] = Integer.parseInt(stringList.get(i));
        }
        try {
            mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            if (mIrManager != null && mIrManager.hasIrEmitter()) {
                mIrManager.transmit(mFrequancy, mPattern);
                showWorkingDialog();
            }
        } catch (Exception e) {
            openDontHaveIr();
        }
        // Both views are shown even when the transmit failed or was skipped. mView must contain
        // both ids, or findViewById returns null and this throws.
        mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void openDontHaveIr() {
        Intent intent = new Intent(mActivity, DontHaveIr.class);
        mActivity.startActivity(intent);
    }

    public void showWorkingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Is remote working?");
        builder.setMessage("Please confirm if the remote is working properly.");
        builder.setPositiveButton("Working", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // The row is saved before the next activity starts and this one finishes.
                settingUpRemote();
                dialog.dismiss();
                openSavedRemote();

            }
        });
        builder.setNegativeButton("Not Working", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                ((LocalPowerActivity) mActivity).setCurrentItem(true);
                dialog.dismiss();
            }
        });
        AlertDialog d = builder.create();
        d.show();
    }

    public void settingUpRemote() {
        // A new title is inserted and the power table emptied. A title already stored is deleted
        // and re-inserted with the current device, and the power table is left alone.
        boolean result = CheckDuplicateData();
        SharedPreferences preferences = mActivity.getSharedPreferences("Activity",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!result) {
            InsertDataDb();
            // DeletePowerDb closes the cursor field that InsertDataDb left open, so it must run
            // after it.
            DeletePowerDb();
            editor.putString("", "0");
            editor.apply();
            db.close();
            cursor.close();
        } else {
            editor.putString("", "0");
            editor.apply();
            InsertDuplicateData();
            Toast.makeText(mActivity, " Already Stored In Device", Toast
                    .LENGTH_LONG).show();
            db.close();
            cursor.close();

        }
    }

    /**
     * Compares remote_fragment with title using exact, case-sensitive equals. A null title never
     * matches, so the result is false.
     */
    public boolean CheckDuplicateData() {
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                BaseColumns._ID,
                "remote_fragment",
                "device",
        };
        cursor = db.query(
                "fragment_menu_name",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        boolean res = false;
        // The loop ends at the first match or after the last row.
        while (cursor.moveToNext() && res == false) {
            String temp_title = cursor.getString(cursor.getColumnIndexOrThrow("remote_fragment"));
            if (temp_title.equals(title)) {
                res = true;
            }
        }
        db.close();
        cursor.close();
        return res;
    }

    private void DeletePowerDb() {
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getWritableDatabase();
        SharedPreferences preferences = Objects.requireNonNull(mActivity).getSharedPreferences("Activity",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("", "0");
        editor.apply();
        // Removes every row in power, not only rows for this remote.
        db.execSQL("delete from power");
        cursor.close();
        db.close();
    }

    private void InsertDataDb() {
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getWritableDatabase();
        String[] projection = {
                BaseColumns._ID,
                "remote_fragment",
                "device"
        };

        cursor = db.query(
                "fragment_menu_name",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);

        // No _ID is supplied, so the database assigns one.
        db.insert("fragment_menu_name", null, values);
        db.close();
    }

    private void InsertDuplicateData() {
        mDbHelper = new DbHelper(mActivity);
        db = mDbHelper.getWritableDatabase();
        String selection = "remote_fragment = ?";
        String[] selectionArgs = {title};
        // The title is bound through the ? placeholder rather than built into the SQL, and every
        // row with that title is removed.
        db.delete("fragment_menu_name", selection, selectionArgs);

        String[] projection = {
                BaseColumns._ID,
                "remote_fragment",
                "device"
        };

        cursor = db.query(
                "fragment_menu_name",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        // The re-added row takes the current device, replacing whatever device the title had
        // before.
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);

        // Insert the new row
        db.insert("fragment_menu_name", null, values);

        db.close();
        cursor.close();
    }

    private void openSavedRemote() {
        Intent intent = new Intent(mActivity, FragmentLoadTempleteActivity.class);
        // These use the same extra keys as the broadcast receiver. The from extra of "save" tells
        // the target the launch follows a save.
        intent.putExtra("STRING_I_NEED", model);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        intent.putExtra("from", "save");
        // CLEAR_TOP removes activities above an existing FragmentLoadTempleteActivity, and finish
        // closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * The click count is kept across launches. With an interval of 5 and a stored count of 4,
     * newCount is 5, 5 % 5 is 0 and an ad shows. Clicks 6 to 9 show none. A stored interval of 0
     * would make the modulo throw ArithmeticException.
     */
    public void checkForAds() {
        int count = AppPreferences.getInstance(mActivity).getInt("buttonClicksCount", 0);
        int clicksInterval = AppPreferences.getInstance(mActivity).getInt("clicksAdsInterval", 5);
        int newCount = count + 1;
        AppPreferences.getInstance(mActivity).saveData("buttonClicksCount", newCount);

        Log.v("value=i", ">>>" + count);
        Log.v("value=i2", ">>>" + clicksInterval);
        Log.v("value=i3", ">>>" + newCount);

        Log.v("value=i(percentage)", ">>>" + (newCount % clicksInterval));
        Log.v("value=i(Boolean)", ">>>" + AppPreferences.getInstance(mActivity).getBoolean("adclose"));
        if (newCount % clicksInterval == 0) {
            // init runs before every showAds call rather than once.
            AdsManager.getInstance().init(mActivity);
            AdsManager.getInstance().showAds();
        }
        ConsumerIrManager irManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // A device with no emitter opens DontHaveIr here only when the adclose flag is true.
        // Action itself just skips the transmit in that case.
        if ((irManager == null || !irManager.hasIrEmitter()) && AppPreferences.getInstance(mActivity).getBoolean("adclose")) {
            openDontHaveIr();
        }
    }
}
