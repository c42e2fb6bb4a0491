/*
 * Offers a brand-specific device picker, opened from MainActivity when no IR emitter or no saved
 * remote is found: a grid of the brand's device types plus saved remotes, privacy and how-to
 * pages. A device tile opens FragmentLoadTempleteActivity with the brand and a device word cut
 * from the tile's label, and the TV tile first asks whether to use IR or Wi-Fi. In onCreate, the
 * AppLovin SDK is set to MAX mediation and initialised before the grid is built.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;

public class ModelsDevice extends AppCompatActivity {
    Boolean haveIR;
    ArrayList<Word> listItem = new ArrayList<>();
    ApplovinMax applovinMax;
    int restoredText;
    GoogleAdMob googleAdMob;
    Boolean checkError= false;
    private Intent intent;
    int adNumber=1;
    private boolean isFirstBackPressed=false;
    Boolean AdmobOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The mediation provider is set before initializeSdk; the init listener is empty, so
        // nothing here waits for initialisation to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
            }
        });
        SharedPreferences savedNumber =
                getSharedPreferences("IrC", Context.MODE_PRIVATE);

        // Reads a flag from the "IrC" preferences, which defaults to false when the key has never
        // been written.
        haveIR = savedNumber.getBoolean("nmmber", false);
        // Device labels are the brand, a single space, and a one-word type. The click handler
        // takes the second space-separated word as the device, so for a label "X TV" it reads
        // "TV". A brand containing a space would send the brand's second word instead.
        listItem.add(new Word(getString(R.string.brand) + " TV", R.drawable.ic_tv, LocalPowerActivity.class));
        listItem.add(new Word(getString(R.string.brand) + " DVDPlayers", R.drawable.ic_dvd, LocalPowerActivity.class));
        listItem.add(new Word(getString(R.string.brand) + " SoundBar", R.drawable.soundbar, LocalPowerActivity.class));
        listItem.add(new Word(getString(R.string.brand) + " BluRayPlayers", R.drawable.blueray, LocalPowerActivity.class));
        listItem.add(new Word(getString(R.string.brand) + " HomeTheater", R.drawable.hometheater, LocalPowerActivity.class));
        listItem.add(new Word("Saved Remote", R.drawable.save, SavedRemoteList.class));
        listItem.add(new Word("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        listItem.add(new Word("How to Use", R.drawable.ic_directions_black_24dp, Howtouse.class));
        WordAdapter adapterdata = new WordAdapter(this, listItem, R.layout.grade_dvd);
        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(adapterdata);
        adapterdata.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                checkError = true;
                // Tiles not bound to LocalPowerActivity open directly and leave this activity
                // running.
                if (listItem.get(position).retrieveClassName() != LocalPowerActivity.class) {
                    startActivity(new Intent(ModelsDevice.this, listItem.get(position).retrieveClassName()));
                    return;
                }
                String txt = listItem.get(position).getmText();

                // Split the label; the second word names the device type
                String[] labelWords = txt.split(" ");

                Intent intent = new Intent(ModelsDevice.this, FragmentLoadTempleteActivity.class);
                intent.putExtra("STRING_I_NEED", getString(R.string.brand));
                // Index 1 exists only because every LocalPowerActivity label contains at least one
                // space.
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", labelWords[1]);

                intent.putExtra("from", "list");
                // TV tiles go through the chooser and keep this screen; every other device tile
                // starts its activity and finishes this one.
                if (labelWords[1].equals("TV")) {
                    showTvOptionPopup(labelWords[1]);
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every back press sends the task to the background. The first press only arms the flag,
        // and a later press finishes the activity, with no timeout resetting the flag.
        moveTaskToBack(true);
        if (isFirstBackPressed) {
            finish();
        } else {
            isFirstBackPressed = true;
        }
    }

    /**
     * The IR choice sends the same three extras as a device tile, using the captured device word.
     * The Wi-Fi choice opens device discovery instead.
     */
    private void showTvOptionPopup(String device) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an Option")
                .setItems(new CharSequence[]{"IR Remote", "Wi-Fi"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(ModelsDevice.this, FragmentLoadTempleteActivity.class);
                                intent.putExtra("STRING_I_NEED", getString(R.string.brand));
                                intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                                intent.putExtra("from", "list");
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent2 = new Intent(ModelsDevice.this, DiscoverDevicesActivity.class);
                                startActivity(intent2);
                                break;
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
