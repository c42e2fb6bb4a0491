package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager page for one candidate remote code. The user tests the code on a device and then either
 * saves the remote or moves on. All state arrives through the arguments Bundle set in newInstance.
 */
public class FragmentPowerRemote extends Fragment {
    private int page;
    private String title;
    private MyBroadcastReceiver myBroadcastReceiver;
    private String frequancy;
    SQLiteDatabase db;
    public DbHelper mDbHelper;
    private int[] mPattern;
    private String pattern;
    private String[] process;
    private int mFreq;
    Cursor cursor;
    String mTrim;
    int mTotalSize;
    String model, device;
    DatabaseReference myRef;
    ValueEventListener myListener;

    /**
     * Bundle keys written here must match the ones read in onCreate. The parameter frequancy is
     * stored under "frequency". mTotalSize is stored so the last page can be detected.
     */
    public static FragmentPowerRemote newInstance(int page, String title, String frequancy, String pattern, String model, String device, int mTotalSize) {
        FragmentPowerRemote fragmentPowerRemote = new FragmentPowerRemote();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("title", title);
        args.putString("frequency", frequancy);
        args.putString("pattern", pattern);
        args.putString("model", model);
        args.putString("device", device);
        args.putInt("totalSize", mTotalSize);

        fragmentPowerRemote.setArguments(args);
        return fragmentPowerRemote;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            page = bundle.getInt("page");
            title = bundle.getString("title");
            frequancy = bundle.getString("frequency");
            pattern = bundle.getString("pattern");
            model = bundle.getString("model");
            device = bundle.getString("device");
            mTotalSize = bundle.getInt("totalSize");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallbacks: a null frequency makes isEmpty throw, and that case and a non-numeric one are
        // caught and become 38000. An empty string takes the 38000 branch directly.
        View v = inflater.inflate(R.layout.fragment_power, container, false);
        try {
            mFreq = frequancy.isEmpty() ? 38000 : Integer.parseInt(frequancy);
        } catch (Exception e) {
            mFreq = 38000;
        }
        // A null pattern throws here and the fixed fallback pattern is used. Every token must
        // still parse as an int, because freqPattern catches nothing.
        try {
            process = pattern.split(" ");
        } catch (Exception e) {
            process = "340 170 213 2 3812".split(" ");
        }
        // Must run before the listeners are set, so mPattern is filled before any click can
        // happen.
        freqPattern();
        setupDeviceSpecificUI(v, getActivity());
        setupButtons(v, getActivity());
        return v;
    }

    /**
     * Method to set up UI elements based on the device type.
     *
     * @param v The root view.
     * @param activity The activity context.
     */
    private void setupDeviceSpecificUI(View v, Activity activity) {
        // device must not be null, since a switch on a null String throws NullPointerException.
        // Every non-default case hides the power button and wires a different view instead.
        switch (device) {
            case "Set-top-box":
                setupVisibility(v, R.id.power, View.INVISIBLE, R.id.Volume_up, View.VISIBLE, "Channel Up");
                setupClickListener(v, R.id.Volume_up, activity);
                break;
            case "SoundBar":
                setupVisibility(v, R.id.power, View.INVISIBLE, R.id.Volume_up, View.VISIBLE);
                setupClickListener(v, R.id.Volume_up, activity);
                break;
            case "HDMISwitch":
                setupVisibility(v, R.id.power, View.INVISIBLE, R.id.Volume_up, View.VISIBLE, "HDMI");
                setupClickListener(v, R.id.Volume_up, activity);
                break;
            case "Camera":
                setupVisibility(v, R.id.power, View.INVISIBLE, R.id.shutter, View.VISIBLE);
                v.findViewById(R.id.shutter_label).setVisibility(View.VISIBLE);
                setText(v, R.id.chechpower, "Tap the Shutter Button to test your Camera");
                setupClickListener(v, R.id.shutter, activity);
                break;
            default:
                setupClickListener(v, R.id.power, activity);
                break;
        }
    }

    /**
     * Setup the buttons click listeners for working and not working.
     *
     * @param v The root view.
     * @param activity The activity context.
     */
    private void setupButtons(View v, Activity activity) {
        // Order of checks matters: offline with no duplicate shows the dialog; a duplicate with
        // network re-saves the menu row and opens the saved remote without downloading; only a new
        // title with network triggers the download.
        v.findViewById(R.id.working).setOnClickListener(view -> {
            if (!CheckDuplicateData() && isNetworkAvailable() && !LocalDuplicateData()) {
                InsertDataDb();
            } else if (!isNetworkAvailable()) {
                noConnectionDialog();
            } else {
                InsertDuplicateData();
                sendIntent();
            }
        });
        // The host activity must be FragmentMyActivity or the cast throws. On the last page (page
        // == mTotalSize - 1) the user is also sent to report the model.
        v.findViewById(R.id.notworking).setOnClickListener(view -> {
            if (activity != null) {
                ((FragmentMyActivity) activity).setCurrentItem(1, true);
                if (page == mTotalSize - 1) {
                    Intent intent = new Intent(activity, SendDeviceModelName.class);
                    intent.putExtra("STRING_I_NEED", model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Method to set visibility for one element and make another visible.
     *
     * @param v The root view.
     * @param visibleView The ID of the element to set visibility.
     * @param visibility The visibility state to set (e.g., INVISIBLE).
     * @param visibilityResource The ID of the element to make visible.
     * @param visibilityMode The visibility mode to set (e.g., VISIBLE).
     */
    private void setupVisibility(View v, int visibleView, int visibility, int visibilityResource, int visibilityMode) {
        v.findViewById(visibleView).setVisibility(visibility);
        v.findViewById(visibilityResource).setVisibility(visibilityMode);
    }

    /**
     * Overloaded method to set text for a TextView as well.
     *
     * @param v The root view.
     * @param visibleView The ID of the element to set visibility.
     * @param visibility The visibility state to set (e.g., INVISIBLE).
     * @param visibilityResource The ID of the element to make visible.
     * @param visibilityMode The visibility mode to set (e.g., VISIBLE).
     * @param text The text to set.
     */
    private void setupVisibility(View v, int visibleView, int visibility, int visibilityResource, int visibilityMode, String text) {
        setupVisibility(v, visibleView, visibility, visibilityResource, visibilityMode);
        setText(v, visibilityResource, text);
    }

    /**
     * Method to set text on a TextView.
     *
     * @param v The root view.
     * @param textViewId The ID of the TextView to set text on.
     * @param text The text to set.
     */
    private void setText(View v, int textViewId, String text) {
        ((TextView) v.findViewById(textViewId)).setText(text);
    }

    /**
     * Method to set up a click listener for a view.
     *
     * @param v The root view.
     * @param viewId The ID of the view to set click listener on.
     * @param activity The activity context.
     */
    private void setupClickListener(View v, int viewId, Activity activity) {
        // ClickListener is built at click time, so it uses whatever mFreq and mPattern hold then.
        // processPattern can replace mPattern after a download.
        v.findViewById(viewId).setOnClickListener(view -> new ClickListener(mFreq, mPattern, v, getActivity()).action());
    }

    /**
     * Opens the saved remote with NEW_TASK and CLEAR_TOP and then finishes the host. getActivity()
     * must still be attached when this runs.
     */
    private void sendIntent() {
        Intent intent = new Intent(getActivity(), FragmentLoadTempleteActivity.class);
        intent.putExtra("STRING_I_NEED", model);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        intent.putExtra("from", "save");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * The Firebase listener fires on every remote change. Removing it stops further inserts and
     * navigation after this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myRef != null) {
            myRef.removeEventListener(myListener);
        }
    }

    /**
     * The menu row is inserted before the download starts, so it exists even if Firebase later
     * fails or returns nothing.
     */
    private void InsertDataDb() {
        ProgressDialog pg = new ProgressDialog(getActivity());
        pg.setMessage("Setting Up Your Remote...");
        pg.show();

        // Open the local database
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object to store the data
        ContentValues values = new ContentValues();

        values.put("remote_fragment", title);
        values.put("device", device);

        // Insert the Remote data to SQL database
        db.insert("fragment_menu_name", null, values);

        // Path is <base>/<device>/<model>/<title>. A null part becomes the literal text "null".
        String url = getString(R.string.firebase) + "/" + device + "/" + model + "/" + title;

        // Get the reference to the URL
        myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(url);

        // Add a listener for data changes
        myListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reopen the local database
                db = mDbHelper.getWritableDatabase();

                // One ContentValues is reused for every child. Each put overwrites the same keys,
                // so each insert carries only the current child's fields.
                ContentValues values = new ContentValues();
                boolean allDataDownloaded = false; // Flag to track data download

                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    FireBaseDataBaseInformation information = data.getValue(FireBaseDataBaseInformation.class);

                    if (information != null) {

                        // Get the main_frame data from Firebase
                        String m_frameString = information.getMain_frame();
                        List<String> list = getList(m_frameString);

                        // Compute the pulse length using the frequency value (38 kHz when it is empty or missing)
                        int mFreq;
                        // Integer.parseInt(null) also throws NumberFormatException, so a missing
                        // frequency falls back to 38000 as well.
                        try {
                            mFreq = Integer.parseInt(information.getFrequency());
                        } catch (NumberFormatException e) {
                            mFreq = 38000;
                        }
                        int pulses = getPulses(mFreq);
                        // This local mFreq shadows the field, so the field keeps the frequency
                        // parsed in onCreateView while mPattern is overwritten. After the loop
                        // mPattern holds the last child's pattern.
                        mTrim = processPattern(list, pulses);

                        values.put("fragment", title);
                        values.put("button_fragment", information.getFragment());
                        values.put("device", device);
                        values.put("brand", model);
                        values.put("main_frame", mTrim);
                        values.put("frequency", String.valueOf(mFreq));

                        // Insert the data into the "remote" SQL table
                        db.insert("remote", null, values);

                        allDataDownloaded = true; // Set the flag to true if a valid entry is found
                    } else {
                        // Try to get data using the other model class
                        FireBaseDataBaseInformationInt intInformation = data.getValue(FireBaseDataBaseInformationInt.class);

                        if (intInformation != null) {
                            // Process data using the intInformation object (similar logic)
                            String m_frameString = intInformation.getMain_frame();
                            List<String> list = getList(m_frameString);
                            int mFreq = intInformation.getFrequency();
                            int pulses = getPulses(mFreq);
                            mTrim = processPattern(list, pulses);


                            values.put("fragment", title);
                            values.put("button_fragment", intInformation.getFragment());
                            values.put("device", device);
                            values.put("brand", model);
                            values.put("main_frame", mTrim);
                            // A frequency of 0 is stored as 0 even though the pulses were computed
                            // with 38000.
                            values.put("frequency", String.valueOf(intInformation.getFrequency())); // Use original frequency

                            db.insert("remote", null, values);

                            allDataDownloaded = true;  // Set flag indicating data has been downloaded
                        }
                    }
                }
                pg.dismiss();
                db.close();
                // True if at least one child was inserted. Only then is the power table cleared
                // and the saved remote opened. Otherwise the user stays on this page.
                if (allDataDownloaded) {
                    DeletePowerDb();
                    sendIntent();


                } else {
                    // Handle case where no valid data was received from Firebase
                    Log.e("Firebase", "No data downloaded from Firebase");
                }


            }


            // Only the dialog is closed; no navigation happens and the menu row inserted earlier
            // stays.
            @Override
            public void onCancelled(DatabaseError error) {
                // Handle errors during retrieval
                pg.dismiss();
                Log.v("TAG", "Failed to read value.", error.toException());
            }

        });
    }

    /**
     * Microseconds per carrier cycle, using integer division and treating 0 as 38000. Example:
     * 1000000 / 38000 = 26.
     */
    private int getPulses(int mFreq) {
        return 1000000 / (mFreq == 0 ? 38000 : mFreq);
    }

    private List<String> getList(String m_frameString) {
        return m_frameString != null ? Arrays.asList(m_frameString.split(" ")) : defaultPattern();
    }

    private List<String> defaultPattern() {
        return Arrays.asList("340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812".split(" "));

    }

    /**
     * Scales each count by pulses and returns the values comma-separated. Example: ["340","170"]
     * with 26 gives "8840, 4420". The regex strips the brackets from Arrays.toString. Both
     * branches produce the same array; streams need API 24. An empty or non-numeric token throws
     * NumberFormatException.
     */
    private String processPattern(List<String> list, int pulses) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPattern = list.stream()
                    .mapToInt(s -> Integer.parseInt(s) * pulses)
                    .toArray();
        } else {
            mPattern = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                mPattern[i] = Integer.parseInt(list.get(i)) * pulses;
            }
        }
        return Arrays.toString(mPattern).replaceAll("[\\[\\]|?*<\">+\\[\\]/']", "");
    }

    public boolean CheckDuplicateData() {
        return checkDuplicate("fragment_menu_name", "remote_fragment");
    }

    public boolean LocalDuplicateData() {
        return checkDuplicate("remote", "fragment");
    }

    /**
     * Returns true if any row's column equals title, stopping at the first match.
     */
    private boolean checkDuplicate(String tableName, String columnName) {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getReadableDatabase();
        // Specify the columns we care about
        String[] projection = {columnName};
        cursor = db.query(tableName, projection, "_ID", null, null, null, null);

        boolean hasData = false;
        while (cursor.moveToNext() && !hasData) {
            int remoteColumnIndex = cursor.getColumnIndexOrThrow(columnName);
            String currentValue = cursor.getString(remoteColumnIndex);
            hasData = currentValue.equals(title); // Use .equals for string comparison
        }
        db.close();
        cursor.close();
        return hasData;
    }

    /**
     * Relies on cursor from an earlier checkDuplicate call; this method opens no cursor of its
     * own.
     */
    private void DeletePowerDb() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();

        db.execSQL("delete from power");
        cursor.close();
        db.close();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {
        AlertDialog.Builder notificacion = new AlertDialog.Builder(getContext());
        notificacion.setTitle("Network error");
        notificacion.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        notificacion.setPositiveButton("Wifi Settings", (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        // Cancel opens MainActivity instead of only closing the dialog.
        notificacion.setNegativeButton("Cancel", (dialog, which) -> startActivity(new Intent(getActivity(), MainActivity.class)));
        notificacion.show();
    }

    /**
     * Delete then insert, so the menu holds exactly one row for this title.
     */
    private void InsertDuplicateData() {
        // Get the database
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();

        String whereClause = "remote_fragment = ?";
        String[] whereArgs = new String[]{title};

        db.delete("fragment_menu_name", whereClause, whereArgs);
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();

        values.put("remote_fragment", title);
        values.put("device", device);
        // Insert the new row, returning the primary key value of the new row
        db.insert("fragment_menu_name", null, values);

        // Close the database connections
        db.close();
        // cursor is the one left by the last checkDuplicate call.
        cursor.close();
    }

    public void freqPattern() {
        // Precondition: mFreq is non-zero. Unlike getPulses this division has no 38000 fallback.
        // Example: 38000 gives 26 µs, so a count of 340 becomes 8840.
        int pulses = 1000000 / mFreq;
        List<String> list = new ArrayList<>(Arrays.asList(process));
        mPattern = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            int pulseLength = Integer.parseInt(list.get(i));
            mPattern[i] = pulseLength * pulses;
        }
    }
}
