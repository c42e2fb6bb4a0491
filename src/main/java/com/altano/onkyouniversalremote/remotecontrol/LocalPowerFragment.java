/*
 * Shows one candidate code as a pager page and lets the user test it, then accept or reject it.
 * newInstance packs the page index, title, code values, brand, device and page count into
 * arguments, and onCreate unpacks them. onCreateView shows the control that fits the device type,
 * and every such control hands the code to NewOnClickListener. "Working" stores the page title in
 * fragment_menu_name, replacing an older row with the same title, and opens
 * FragmentLoadTempleteActivity. "Not working" advances the host pager, and on the last page it
 * falls back to FragmentMyActivity.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.Objects;

/**
 * Must be hosted by LocalPowerActivity, because the "not working" handler casts its activity to
 * that class.
 */
public class LocalPowerFragment extends Fragment {

    private String title = "";
    /**
     * Zero-based index of this page, compared with mTotalSize to detect the last page.
     */
    private int page = 0;
    /**
     * Arrives as text and is parsed into mFreq when the view is created.
     */
    private  String frequancy="";
    private  String pattern="";

    String model = "";
    String device = "";

    private  int mFreq=0;

    /**
     * Shown after "Working" is handled, and dismissed in onStart or onDestroy.
     */
    ProgressDialog progressDialog;

    Cursor cursor;

    /**
     * Total number of pages in the pager, used only for the last-page check.
     */
    int mTotalSize=0;



    DatabaseReference myRef;
    SQLiteDatabase db;
    public DbHelper mDbHelper;




    // newInstance constructor for creating fragment with arguments
    public static LocalPowerFragment newInstance(int page, String title,String freq,String pat,String model,String device,int mTotalSize)
    {
        LocalPowerFragment fragmentFirst = new LocalPowerFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
         args.putString("someFreq", freq);
         args.putString("somePat", pat);
         args.putString("someModel", model);
         args.putString("someDevice", device);
         args.putInt("someTotalSize", mTotalSize);

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each key here must match one written in newInstance; a missing string key yields null.
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
         frequancy = getArguments().getString("someFreq");
         pattern = getArguments().getString("somePat");
         model = getArguments().getString("someModel");
         device = getArguments().getString("someDevice");
         mTotalSize = getArguments().getInt("someTotalSize");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_power, container, false);
        final Activity activity = getActivity();

        Log.v("Current Page &  TN",page+">>>>"+mTotalSize);

        // The frequency must be a decimal integer string, so "38000" becomes 38000. Null or any
        // other text throws NumberFormatException and the page is not built.
        mFreq=Integer.parseInt(frequancy);

        // Each named device type hides the power button and shows its own control instead.
        // SoundBar keeps the Volume_up view's layout label, while the default case keeps the power
        // button.
        switch(device)
        {
            case "HDMISwitch":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView hdmi_switch = view.findViewById(R.id.Volume_up);
                hdmi_switch.setVisibility(View.VISIBLE);
                hdmi_switch.setText("HDMI");
                hdmi_switch.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // A new NewOnClickListener is built on every tap, using the current
                        // activity and this page's code values.
                        new NewOnClickListener(getActivity(), mFreq, pattern, view,model,device).action();
                    }
                });
                break;

            case "Set-top-box":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView channel_up_boost = view.findViewById(R.id.Volume_up);
                channel_up_boost.setVisibility(View.VISIBLE);
                channel_up_boost.setText("Channel Up");
                channel_up_boost.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        new NewOnClickListener(getActivity(), mFreq, pattern, view,model,device).action();
                    }
                });
                break;

            case "Camera":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                ImageView camera_shutter= view.findViewById(R.id.shutter);
                TextView power_note = view.findViewById(R.id.chechpower);
                // The camera case changes the hint text, which the other device types leave as the
                // layout has it.
                power_note.setText("Tap the Shutter Button to test your Camera");
                camera_shutter.setVisibility(View.VISIBLE);
                view.findViewById(R.id.shutter_label).setVisibility(View.VISIBLE);
                camera_shutter.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        new NewOnClickListener(getActivity(), mFreq, pattern, view,model,device).action();
                    }
                });
                break;

            case "SoundBar":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                View boost_volme= view.findViewById(R.id.Volume_up);
                boost_volme.setVisibility(View.VISIBLE);
                boost_volme.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        new NewOnClickListener(getActivity(), mFreq, pattern, view,model,device).action();
                    }
                });
                break;

            default:
                view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        new NewOnClickListener(getActivity(), mFreq, pattern, view,model,device).action();
                    }
                });
        }
        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                // Highlights the button at once, before the database work below.
                view.findViewById(R.id.working).setBackgroundColor(Color.parseColor("#FF66729B"));
                // The duplicate check decides between a plain insert and a delete-then-insert, so
                // fragment_menu_name keeps one row per title.
                boolean DupliacteData=CheckDuplicateData();
                SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                if (!DupliacteData)
                {
                    InsertDataDb();
                    DeletePowerDb();
                    editor.putString("", "0");
                    editor.apply();
                    Intent intent = new Intent(getActivity(), FragmentLoadTempleteActivity.class);
                    db.close();
                    cursor.close();
                    intent.putExtra("STRING_I_NEED", String.valueOf(0));
                    startActivity(intent);
                }
                else
                {
                    editor.putString("", "0");
                    editor.apply();
                    // Skips DeletePowerDb. The "power" table is still emptied when
                    // LocalPowerActivity stops as the next activity opens.
                    InsertDuplicateData();
                    Intent intent = new Intent(getActivity(), FragmentLoadTempleteActivity.class);
                    Toast.makeText(activity," Already Stored In Device",Toast.LENGTH_LONG).show();
                    db.close();
                    cursor.close();
                    intent.putExtra("STRING_I_NEED", String.valueOf(0));
                    startActivity(intent);
                }

                // Shown after startActivity has been requested, so the dialog covers the screen
                // until the next activity appears.
                progressDialog = ProgressDialog.show(getActivity(), "", "Setting Up Your Remote...", true);
            }
        });
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                ((LocalPowerActivity) activity).setCurrentItem(true);
                Log.v("Current Page &  TN",page+">>>>"+mTotalSize);
                // Example with three pages: only page 2 meets 2 == 3 - 1 and opens
                // FragmentMyActivity.
                if(page == mTotalSize-1)
                {
                    Intent fragmentIntent = new Intent(getActivity(), FragmentMyActivity.class);
                    fragmentIntent.putExtra("STRING_I_NEED", model);
                    fragmentIntent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(fragmentIntent);
                }

            }
        });


        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    /**
     * Adds one row holding this page's title and device. A second call with the same title adds a
     * second row, which is why the Working handler checks for duplicates first.
     */
    private void InsertDataDb()
    {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();

        String[] projection = { "_id","remote_fragment","device", };

        cursor = db.query("fragment_menu_name", projection, "_ID", null , null, null, null);
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);
        db.insert("fragment_menu_name", null, values);
        db.close();

    }

    /**
     * Reads every row until the first one whose remote_fragment equals title exactly. Case and
     * spacing must match, so "Code 1" does not match "code 1". An empty table returns false.
     */
    public boolean CheckDuplicateData()
    {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getReadableDatabase();

        String[] projection = { "_id","remote_fragment","device", };

        cursor = db.query("fragment_menu_name", projection, "_ID", null , null, null, null);
        boolean Duplicate=false;
        while (cursor.moveToNext()&& !Duplicate)
        {
            if (cursor.getString(cursor.getColumnIndex("remote_fragment")).equals(title))
            {
                Duplicate=true;
            }
        }
        db.close();
        cursor.close();

        return Duplicate;
    }

    /**
     * Sets the "Activity" preference entry to "0" and removes every row from the "power" table.
     */
    private void DeletePowerDb()
    {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();

        SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("", "0");
        editor.apply();

        db.execSQL("delete from power");
        cursor.close();
        db.close();
    }

    /**
     * Deletes all rows whose remote_fragment equals title, then inserts one fresh row. The stored
     * device is updated and the entry gets a new _id.
     */
    private void InsertDuplicateData()
    {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        db.delete("fragment_menu_name","remote_fragment = ?",new String[] {title});
        String[] projection = { "_id","remote_fragment","device", };
        cursor = db.query("fragment_menu_name", projection, "_ID", null, null, null, null);
        ContentValues values = new ContentValues();
        values.put("remote_fragment", title);
        values.put("device", device);
        db.insert("fragment_menu_name", null, values);
        db.close();
        cursor.close();
    }

    @Override
    public void onStart() {

        super.onStart();
        // back from the remote that Working opened: the set-up dialog is done
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the fragment that opened it.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
