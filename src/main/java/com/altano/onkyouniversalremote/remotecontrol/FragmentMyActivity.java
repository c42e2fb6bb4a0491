/*
 * Reads the remotes of one device type and brand from Firebase and shows one page per remote, each
 * carrying the frequency and pattern of its test button. The listener registered in onCreate
 * rebuilds three index-aligned lists on every data change and hands them to MyPagerAdapter. When
 * no remote has a test button, it forwards the brand and device to SendDeviceModelName and
 * finishes. onDestroy removes that listener, and setCurrentItem lets pages step the pager forward.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * The online finder: one page per remote that Firebase holds at <firebase>/<device>/<brand>, each with the
 * button that tests it. With none, the user is asked for the model number.
 */
public class FragmentMyActivity extends AppCompatActivity {
    ViewPager vpPager;
    String model, device;
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequency = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    DatabaseReference myRef;
    ValueEventListener myListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        ((MaxAdView) findViewById(R.id.banner_ad_view)).loadAd();
        model = getIntent().getStringExtra("STRING_I_NEED");
        device = getIntent().getStringExtra("STRING_I_NEED_FOR_DEVICES");
        vpPager = findViewById(R.id.vpPager);

        // Example: device "SoundBar" and model "Onkyo" give the path <firebase>/SoundBar/Onkyo.
        String url = getString(R.string.firebase) + "/" + device + "/" + model;
        myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(url);
        myListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared on each delivery, since the listener fires again whenever the data
                // changes.
                fragment.clear();
                frequency.clear();
                mainFrame.clear();
                for (DataSnapshot remote : dataSnapshot.getChildren()) {
                    // Only a remote's first test button counts, after which the loop breaks; a
                    // remote without one gets no page. Adding to all three lists at once keeps
                    // index i on the same remote.
                    for (DataSnapshot button : remote.getChildren()) {
                        FireBaseDataBaseInformation information = button.getValue(FireBaseDataBaseInformation.class);
                        if (information != null && isTestButton(information.getFragment())) {
                            fragment.add(remote.getKey());
                            frequency.add(information.getFrequency());
                            mainFrame.add(information.getMain_frame());
                            break;
                        }
                    }
                }
                // Example: a SoundBar brand whose remotes all lack Volume_Up yields no page and
                // goes to SendDeviceModelName.
                if (fragment.isEmpty()) {
                    Intent intent = new Intent(FragmentMyActivity.this, SendDeviceModelName.class);
                    intent.putExtra("STRING_I_NEED", model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(intent);
                    finish();
                    return;
                }
                vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragment, frequency, mainFrame, model, device));
                ((TabLayout) findViewById(R.id.pager_header)).setupWithViewPager(vpPager);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a failed read the pager gets no adapter and the user sees only the toast.
                Log.v("FragmentMyActivity", "Failed to read the remotes.", error.toException());
                Toast.makeText(FragmentMyActivity.this, "Could not load the remotes. Please check your network connection and try again",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this the listener would keep firing and would build pagers for a destroyed
        // activity.
        myRef.removeEventListener(myListener);
        super.onDestroy();
    }

    /** The button that tests a remote of this device, as LocalPowerActivity picks it. */
    private boolean isTestButton(String button) {
        // device must not be null, since a switch on a null String throws NullPointerException.
        // Any device other than the three named, such as "TV", is tested with a power button.
        switch (device) {
            case "SoundBar":
                return "Volume_Up".equals(button);
            case "Set-top-box":
                return "Channel_Up".equals(button);
            case "Camera":
                return "Shutter".equals(button);
            default:
                return "Power".equals(button) || "PowerOn".equals(button) || "PowerOff".equals(button);
        }
    }

    /**
     * pages may be more than one; ViewPager clamps a target past the last page to the last page.
     */
    public void setCurrentItem(int pages, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + pages, smoothScroll);
    }
}
