/*
 * Serves as the app's home screen: a grid of device categories and help pages that routes each tap
 * to its list activity, with the TV tile first asking whether to use IR or Wi-Fi. Each time the
 * screen becomes visible, it counts the rows in the saved-remote table through DbHelper. That
 * count labels the saved-remotes tile and, together with whether the phone has an IR emitter,
 * decides whether ModelsDevice is opened on top. The options menu offers sharing, email contact, a
 * how-to dialog and a privacy dialog. A broadcast receiver registered in onCreate is released in
 * onDestroy, so those two steps must stay paired.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Tile order matters: the click handler uses the grid position as a direct index into this
     * list.
     */
    ArrayList<Word> listItem = new ArrayList<>();
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    /**
     * Row count of the fragment_menu_name table, written by both count() and model(); it holds
     * whichever query ran last.
     */
    int count=0;
    /**
     * Armed by the first back press and cleared by a delayed task after 2000 ms, so leaving the
     * app needs two presses inside that window.
     */
    private boolean isFirstBackPressed=false;
    Intent intent;
    ArrayList<FireBaseDataBaseInformation> remote;
    /**
     * Kept in a field so onDestroy unregisters the exact instance that was registered.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration happens here and unregistration in onDestroy; moving either one breaks the
        // pairing, and unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver();

        // AdMob
        MobileAds.initialize(this);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(MainActivity.this);
        databaseAccess.open();
        databaseAccess.close();

        checkAndSendLastFragmentString();

        WordAdapter adapterdata = new WordAdapter(this, listItem, R.layout.grade);
        GridView gridView = findViewById(R.id.gridview);
        // The label is built once, here, from a database query on the UI thread; for example,
        // three saved rows give "(3) Saved Remotes". The count that model() refreshes in onStart
        // does not update this text.
        listItem.add(new Word("(" + count() + ") Saved Remotes", R.drawable.save, SavedRemoteList.class));
        listItem.add(new Word("TV", R.drawable.ic_tv, RemoteTvList.class));
        listItem.add(new Word("AC", R.drawable.ic_ac, RemoteACList.class));
        listItem.add(new Word("Projector", R.drawable.projector, RemoteProjectorsList.class));
        listItem.add(new Word("Set-Top Box", R.drawable.settopbox, RemoteSetTopBoxList.class));
        listItem.add(new Word("DVD Player", R.drawable.ic_dvd, RemoteDVDPlayersList.class));
        listItem.add(new Word("Blu-Ray Player", R.drawable.blueray, RemoteBluRayPlayersList.class));
        listItem.add(new Word("AV Receiver", R.drawable.avreciver, RemoteAVReceiversList.class));
        listItem.add(new Word("Sound Bar", R.drawable.soundbar, RemoteSoundBarList.class));
        listItem.add(new Word("Home Theater", R.drawable.hometheater, RemoteHomeTheaterList.class));
        listItem.add(new Word("Camera", R.drawable.ic_photo_camera_black_24dp, RemoteCameraList.class));
        listItem.add(new Word("HDMI Switch", R.mipmap.hdmi, RemoteHDMISwitchList.class));
        listItem.add(new Word("Streaming", R.drawable.ic_live, RemoteStreamingMediaPlayersList.class));
        listItem.add(new Word("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        listItem.add(new Word("How to Use", R.drawable.ic_directions_black_24dp, Howtouse.class));
        gridView.setAdapter(adapterdata);
        adapterdata.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Class objects are compared by identity, which works because a class has one
                // Class object per loader. The TV tile opens a chooser and keeps this activity
                // alive, while every other tile starts its activity and finishes this one.
                if (listItem.get(position).retrieveClassName() == RemoteTvList.class) {
                        showTvOptionPopup();
                } else {
                    intent = new Intent(MainActivity.this, listItem.get(position).retrieveClassName());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void registerReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.altano.panasonicuniversalremote.remotecontrol.START_FRAGMENT_TEMPLATE_ACTIVITY")) {
                }
            }
        };

        // Register the receiver
        IntentFilter filter = new IntentFilter("com.altano.panasonicuniversalremote.remotecontrol.START_FRAGMENT_TEMPLATE_ACTIVITY");

        // The three-argument registerReceiver exists only from API 26, so older devices use the
        // two-argument form. RECEIVER_NOT_EXPORTED stops other apps from delivering this action,
        // and apps targeting API 34 must pass an export flag for non-system broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverRegistration.register(this, broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu options from the res/menu/menu.xml file.
        // This adds menu items to the app bar.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch below is a separate if; because the ids differ, at most one matches, and
        // every path ends in the super call.
        int id = item.getItemId();

        if (id == R.id.share_us) {
            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick a sharing app each
            // time instead of a remembered default.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String shareBody = getString(R.string.play_store_url);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.play_store_title));
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, "Share via"));
        }

        if (id == R.id.cotect_us) {
            // ACTION_SENDTO with a mailto URI limits the possible handlers to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");

            // startActivity would throw ActivityNotFoundException if no app handled the intent, so
            // the intent is resolved first and a toast is shown otherwise.
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(emailIntent);
            } else {
                Toast.makeText(this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.Rate_us) {
            // Despite the menu id, this branch shows a plain Dialog holding usage instructions
            // built in code, with the brand string inserted three times.
            Dialog builder = new Dialog(MainActivity.this);
            LinearLayout ll = new LinearLayout(MainActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(MainActivity.this);
            text.setText("How to Use:\n" +
                    "----------------------\n" +
                    "\n" +
                    "Point your phone towards " + getString(R.string.brand) + " Device.\n" +
                    "\n" +
                    "Press Power button and wait for Device to turn ON or OFF. \n" +
                    "\n" +
                    "If your Device is turned ON by " + getString(R.string.brand) + " Remote, Select “Working” and enjoy.\n" +
                    "\n" +
                    "If your Device is Not Turned ON by " + getString(R.string.brand) + " Remote, Select “Not Working” and Try next Remote.\n" +
                    "\n" +
                    "Try same process until your Device gets ON.\n" +
                    "\n" +
                    "For any enquiry feel free to Contact Us.");
            // setPadding takes raw pixels, not dp, so the visible margin shrinks on denser
            // screens.
            text.setPadding(114, 114, 114, 114);
            ll.addView(text);
            builder.setContentView(ll);
            builder.show();

        }

        if (id == R.id.Privacy) {
            // Inflate the custom layout
            LayoutInflater inflater = LayoutInflater.from(this);
            // The inflated privacy_policy view has its textmsg cleared and is attached as the
            // dialog's custom view, while the policy itself goes into the builder's message, which
            // AlertDialog shows above the custom view.
            View view = inflater.inflate(R.layout.privacy_policy, null);

            TextView textView = view.findViewById(R.id.textmsg);
            textView.setText("");

            // Create the AlertDialog Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy" + "\n\n");
            builder.setMessage("We Brightwave (“Brightwave”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. " +
                    "\n\nWe have described everything briefly in the content below so we request you to go through the whole content in order " +
                    "to understand everything. After reading the whole content which is connected to this account which will include the android applications, " +
                    "you acknowledge that you accept all the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners." +
                    "\n\nTherefore, you consent that we will collect and use your information as follows:" +
                    "\n\nCONSENT AND MODIFICATION:\n" +
                    "\n" +
                    "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. " +
                    "If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy " +
                    "any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\n" +
                    "WHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\n" +
                    "We collect the following information from users:\n" +
                    "\n" +
                    "1)\tMobile Model No: \n" +
                    "\n" +
                    "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. " +
                    "This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n" +
                    "2)\tTV Model No: \n" +
                    "\n" +
                    "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n" +
                    "3)\tContact Information: \n" +
                    "\n" +
                    "If you choose to participate in certain features such as contacting us for help through the Service, you may provide " +
                    "us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n" +
                    "4)\tDevice Information: \n" +
                    "\n" +
                    "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such " +
                    "as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and " +
                    "IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related " +
                    "information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\n" +
                    "We may collect and share precise location information, through methods such as mobile “SDKs”. " +
                    "This location information may be used by itself, aggregated, or combined with mobile identifiers " +
                    "(such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, " +
                    "attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data " +
                    "collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. " +
                    "When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer " +
                    "your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n" +
                    "5)\tContent Interests: \n" +
                    "\n" +
                    "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\n" +
                    "THIRD PART LIBRARIES\n" +
                    "\n" +
                    "Our applications may use third party libraries " +
                    "and softwares. These third party libraries help us to " +
                    "implement things more smoothly and help us design efficient applications.\n" +
                    "\n" +
                    "USERS WITH WHOM YOU SHARE YOUR INFORMATION" +
                    "\n\n" +
                    "We are not responsible if you share your information with other users, " +
                    "because we cannot control this. So be careful while discussing things " +
                    "about our products on blogs and forums.\n" +
                    "\n" +
                    "SECURITY\n" +
                    "\n" +
                    "We are totally concerned about keeping your " +
                    "personal information confidential. But be careful " +
                    "because the security measures we apply does not " +
                    "guarantee 100% of unauthorized access to your personal data.\n" +
                    "\n" +
                    "SENSITIVE INFORMATION\n" +
                    "\n" +
                    "We ask that you not send us, and you not disclose, any sensitive " +
                    "Personal Information (e.g., information related to racial or ethnic " +
                    "origin, political opinions, religion or other beliefs, health, sexual " +
                    "orientation, criminal background or membership in past " +
                    "organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\n" +
                    "CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "We do not disclose your Personal Information to third parties for the third parties’ " +
                    "direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\n" +
                    "California Civil Code Section 1798.83 permits user who are California residents to request " +
                    "certain information regarding disclosure of Personal Information to third parties for their " +
                    "direct marketing purposes. If you would like more information with respect to your privacy " +
                    "rights under California law, you may contact us at the contact point below. Please reference " +
                    "your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\n" +
                    "CONTACTING US / REPORTING VIOLATIONS\n" +
                    "\n" +
                    "If you have any questions or comments about this " +
                    "Policy or our privacy practices, or to report any violations of the " +
                    "Policy or abuse of an Application, please contact us at " +
                    "support@remote-help.example.\n\n");
            textView.setPadding(114, 114, 114, 114);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the value read from the "Activity" preferences, then runs a query on the remote table
     * and closes it without reading any row. In SQLite, the bare "_ID" WHERE clause keeps only
     * rows whose _ID is non-zero. The local cursor hides the field of the same name, but mDbHelper
     * and db are still replaced.
     */
    public void checkAndSendLastFragmentString() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
        String restoredText = sharedPreferences.getString("", null);
        Log.v("MainActivity", "This is the Activity " + restoredText);

        String[] projection = {
                "_id",
                "frequency",
                "main_frame"
        };
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                "remote",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null              // The sort order
        );
        db.close();
        cursor.close();
    }

    @Override
    public void onStart() {
        // Running model() in onStart repeats the check every time this screen becomes visible
        // again, including on return from other activities.
        super.onStart();
        model();
    }

    /**
     * Decides whether to stack ModelsDevice on top of this screen. With an IR emitter and 2 saved
     * rows, nothing is launched; with an emitter and 0 rows, ModelsDevice opens; with no IR
     * service, no emitter, or an exception during the check, ModelsDevice opens whatever the count
     * is. This activity is not finished, so it stays underneath.
     */
    public void model() {
        mDbHelper = new DbHelper(MainActivity.this);
        db = mDbHelper.getReadableDatabase();
        cursor = db.query(
                "fragment_menu_name",   // The table to query
                new String[]{"_id", "remote_fragment", "device"},               // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        // getCount makes the cursor run the query; the result is stored in the shared count field
        // before the database and cursor are closed.
        count = cursor.getCount();
        db.close();
        cursor.close();

        // getSystemService can return null where consumer IR is unavailable, which is why the null
        // test comes before hasIrEmitter.
        ConsumerIrManager mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        try {
            if (mCIR != null&&mCIR.hasIrEmitter()) {
                if (count == 0) {
                    startActivity(new Intent(this, ModelsDevice.class));
                }
            } else {
                startActivity(new Intent(this, ModelsDevice.class));
            }
        }catch (Exception e){
            startActivity(new Intent(this, ModelsDevice.class));
        }
    }

    /**
     * Runs the same count query as model() and returns the number as a decimal string, for example
     * "0" for an empty table. As a side effect, it also overwrites the count field.
     */
    public String count() {
        mDbHelper = new DbHelper(MainActivity.this);
        db = mDbHelper.getReadableDatabase();
        cursor = db.query(
                "fragment_menu_name",   // The table to query
                new String[]{"_id", "remote_fragment", "device"},               // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null              // The sort order
        );
        count = cursor.getCount();
        db.close();
        cursor.close();
        return "" + count;
    }

    @Override
    public void onBackPressed() {
        // Trace: a press at 0 s shows the toast, and a second press at 1.5 s sends the task back
        // and finishes. If the second press comes at 2.5 s, the flag has already been cleared, so
        // the toast shows again.
        if (isFirstBackPressed) {
            moveTaskToBack(true);
            finish();
        } else {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            isFirstBackPressed = true;
            // The no-argument Handler binds to the calling thread's looper, here the main thread,
            // so the reset runs on the UI thread.
            new Handler().postDelayed(() -> isFirstBackPressed = false, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy, using the instance stored in
        // registerReceiver().
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Choice 0 (IR) opens RemoteTvList and choice 1 (Wi-Fi) opens DiscoverDevicesActivity; unlike
     * the other tiles, neither choice finishes this activity.
     */
    private void showTvOptionPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an Option")
                .setItems(new CharSequence[]{"IR Remote", "Wi-Fi"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(MainActivity.this, RemoteTvList.class);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent2 = new Intent(MainActivity.this, DiscoverDevicesActivity.class);
                                startActivity(intent2);
                                break;
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
