/*
 * Serves as the home screen. It builds a grid of four entries, and tapping one opens that entry's
 * activity and closes this one. An options menu shares a store link, emails support, and shows
 * usage instructions or privacy text in dialogs. On creation it starts the ads SDK, opens and
 * closes the DatabaseAccess object, reads a stored preference and queries the local remote table
 * before wiring the grid. Back presses follow a two-press rule with a two-second window, held in a
 * boolean flag that a delayed handler clears.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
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
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.onkyouniversalremote.data.DbHelper;

import java.util.ArrayList;

public class DvdRemote extends AppCompatActivity {
    Cursor cursor;

    ArrayList<Word> listItem = new ArrayList<>();

    FirebaseDatabase database;
    DatabaseReference myRef;
    ArrayList<FireBaseDataBaseInformation> remote;
    String userId;
    int adNumber;
    int restoredText;
    /**
     * True only during the two seconds after a first back press; onBackPressed reads it to choose
     * between warning and exiting, and a posted runnable sets it back to false.
     */
    private boolean isFirstBackPressed = false;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Intent intent;
    Fragment mFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvd_remote);
        // Initializes the Google Mobile Ads SDK with this activity as context, before any of the
        // screen's data or grid is set up.
        MobileAds.initialize(this);

        // Gets the DatabaseAccess instance for this activity and calls open and then close back to
        // back, before any other setup runs.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(DvdRemote.this);
        databaseAccess.open();
        databaseAccess.close();
        // Runs before the grid is built, so its preference read, log line and table query happen
        // once each time the activity is created.
        checkAndSendLastFragmentString();


        // The adapter is built over listItem while the list is still empty; entries are added
        // afterwards, and notifyDataSetChanged below asks the grid to redraw from the adapter.
        WordAdapter wordAdapter = new WordAdapter(this, listItem, R.layout.grade_dvd);
        GridView gridView = findViewById(R.id.gridview);
        // Each Word pairs a label and icon with the activity class to open. The click handler
        // indexes this list by grid position, so position 0 opens the class paired with "Saved
        // Remotes" and position 3 the one paired with "How to Use". Reordering these lines changes
        // which screen each tile opens.
        listItem.add(new Word("Saved Remotes", R.drawable.save, FragmentLoadTempleteActivity.class));
        listItem.add(new Word("Camera", R.drawable.ic_photo_camera_black_24dp, RemoteCameraList.class));
        listItem.add(new Word("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        listItem.add(new Word("How to Use    ", R.drawable.ic_directions_black_24dp, Howtouse.class));

        gridView.setAdapter(wordAdapter);
        wordAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                startActivity(intent);
                finish();
            }
        });


        //Listener to grid view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // A grid holds one item-click listener, so this is the handler in effect. It builds an
            // intent for the class stored in the Word at the clicked position and starts that
            // activity.
            @Override
            // OnItemClick on grid view
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                startActivity(intent);
                // Finishing here removes this screen from the task, so it does not sit beneath the
                // screen just started.
                finish();

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource into the action bar; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item id is tested in its own if block rather than an else chain. Handled items also
        // fall through to the superclass call at the end, and its result is returned.
        int id = item.getItemId();
        if (id == R.id.share_us) {

            // ACTION_SEND with type text/plain lets any sharing app take the store URL as the body
            // and the store title as the subject; the chooser shows the app picker every time.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = getString(R.string.play_store_url);
            String shareSub = getString(R.string.play_store_title);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        }
        if (id == R.id.cotect_us) {


            // A mailto URI built from the email resource limits ACTION_SENDTO to email apps; the
            // subject comes from a resource and the body is left empty.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.email), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // resolveActivity returns null when no installed app handles the mailto intent; in
            // that case only a toast is shown and no chooser opens.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "Send email..."));
            } else Toast.makeText(this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();

        }
        if (id == R.id.Rate_us) {
            // Builds a plain Dialog in code holding one vertical layout with one TextView of usage
            // steps; the brand string resource is inserted into the text three times.
            Dialog myDialog = new Dialog(DvdRemote.this);
            LinearLayout layout = new LinearLayout(DvdRemote.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView t1 = new TextView(DvdRemote.this);
            t1.setText("How to Use:\n----------------------\n\nPoint your phone towards "+getString(R.string.brand)+" TV.\n\nPress Power button and wait for TV to turn ON or OFF. \n\nIf your Device is turned ON by "+getString(R.string.brand)+" Remote, Select “Working” and enjoy.\n\nIf your Device is Not Turned ON by "+getString(R.string.brand)+" Remote, Select “Not Working” and Try next TV Remote.\n\nTry same process until your TV gets ON.\n\nFor any enquiry feel free to Contact Us.");
            // setPadding takes raw pixels, so this 114-pixel padding looks larger or smaller
            // depending on screen density.
            t1.setPadding(114, 114, 114, 114);
            layout.addView(t1);
            myDialog.setContentView(layout);
            myDialog.show();
        }
        if (id == R.id.Privacy) {
            // The privacy layout is inflated without a parent and its textmsg view is set to
            // empty. The full policy goes into the builder's message, and the inflated view is
            // added below it as custom content.
            View mview=LayoutInflater.from(DvdRemote.this).inflate(R.layout.privacy_policy,null);
            TextView textView=mview.findViewById(R.id.textmsg);
            textView.setText("");
            AlertDialog.Builder builder=new AlertDialog.Builder(DvdRemote.this);
            builder.setTitle("Privacy Policy"+"\n\n");
            builder.setMessage("We Sample Apps (“Sample Apps”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n\nWe have described everything briefly in the content below so we request you to go through the whole content in order to understand everything. After reading the whole content which is connected to this account which will include the android applications, you acknowledge that you accept all the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                    "\n" +
                    "Therefore, you consent that we will collect and use your information as follows:\n" +
                    "\n" +
                    "CONSENT AND MODIFICATION:\n" +
                    "\n" +
                    "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\n" +
                    "WHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\n" +
                    "We collect the following information from users:\n" +
                    "\n" +
                    "1)\tMobile Model No: \n" +
                    "\n" +
                    "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n" +
                    "2)\tTV Model No: \n" +
                    "\n" +
                    "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n" +
                    "3)\tContact Information: \n" +
                    "\n" +
                    "If you choose to participate in certain features such as contacting us for help through the Service, you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n" +
                    "4)\tDevice Information: \n" +
                    "\n" +
                    "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\n" +
                    "We may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n" +
                    "5)\tContent Interests: \n" +
                    "\n" +
                    "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\n" +
                    "THIRD PART LIBRARIES\n" +
                    "\n" +
                    "Our applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                    "\n" +
                    "USERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                    "\n" +
                    "We are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                    "\n" +
                    "SECURITY\n" +
                    "\n" +
                    "We are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n" +
                    "\n" +
                    "SENSITIVE INFORMATION\n" +
                    "\n" +
                    "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\n" +
                    "CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "We do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\n" +
                    "California Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\n" +
                    "CONTACTING US / REPORTING VIOLATIONS\n" +
                    "\n" +
                    "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at support@mail.example\n" +
                    "\n");
            textView.setPadding(114,114,114,114);
            builder.setView(mview);
            AlertDialog dialog=builder.create();
            dialog.show();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads one string from the private "Activity" preferences file, getting null when it is
     * absent, and logs it. It then opens a readable database through DbHelper and queries the _id,
     * frequency and main_frame columns of the remote table. Both the database and the cursor are
     * closed without moving to any row.
     */
    public void checkAndSendLastFragmentString(){
        String activity = getSharedPreferences("Activity", MODE_PRIVATE).getString("", null);
        Log.v("DvdRemote", "This is the Activity " + activity);
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query("remote",                   // The table to query
                new String[]{"_id", "frequency", "main_frame"},                             // The array of columns to return (pass null to get all)
                "_ID",                                      // The columns for the WHERE clause
                null,                                  // The values for the WHERE          clause
                null,                                       // don't group the rows
                null,                                       // don't filter by row groups
                null);                                 // The sort order
        // Both handles are released before returning, so neither stays open while onCreate
        // continues.
        db.close();
        cursor.close();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window: moveTaskToBack(true) sends the whole task to the
        // background, and finish destroys this activity.
        if (isFirstBackPressed) {
            moveTaskToBack(true);
            finish();

        } else {
            // Handles a first press, or a press after the window has expired: it warns, sets the
            // flag and posts a reset. For example, presses at 0 ms and 1500 ms exit. Presses at 0
            // ms and 2500 ms each show the toast, because the reset ran at 2000 ms.
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            isFirstBackPressed = true;
            // The no-argument Handler binds to the current thread's Looper, which is the main
            // thread here, so the reset lambda runs on the UI thread 2000 ms later.
            new Handler().postDelayed(() -> isFirstBackPressed = false, 2000);
        }
    }
}
