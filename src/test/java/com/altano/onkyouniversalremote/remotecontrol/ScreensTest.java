/*
 * Tests the screens around the finder. It checks the model-number mail with the phone's maker and
 * model, and the text of three information screens. It checks that the REMOTE_DATA broadcast
 * forwards its extras to the remote screen, and that screens showing ads keep working when no ad
 * loads. setUp removes the IR emitter, so only the ad test, which installs one itself, has a phone
 * that can transmit.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.addButton;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.app;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.clickItem;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.idle;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.installIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.nextStarted;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.removeIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.saveRemote;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.altano.onkyouniversalremote.stubs.IrBlaster;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** The model number mail, the text screens, the REMOTE_DATA broadcast, the ads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Every test here begins without an emitter unless it installs one.
        removeIrBlaster();
    }

    @Test
    public void sendDeviceModelNameMailsThePhoneAndTheModel() {
        // The manufacturer is lowercase here, but the mail text shows it capitalised, so the
        // screen formats it.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Registers an activity that handles mailto sends, so the chooser has an app to offer.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        SendDeviceModelName screen = start(SendDeviceModelName.class);
        ((EditText) screen.findViewById(R.id.modelNo)).setText("TX-SR393");
        screen.findViewById(R.id.email).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The compose intent is wrapped in a chooser as EXTRA_INTENT, so the address is read from
        // its mailto data.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@remote-help.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Device Name : Samsung SM-G991B\n\nTv Model : TX-SR393", mail.getStringExtra(Intent.EXTRA_TEXT));
        // one compose screen, through the chooser
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void textScreensShowTheirText() {
        assertTrue(textOf(start(DontHaveIr.class)).contains("does not have an IR blaster"));
        assertTrue(textOf(start(Privacy.class)).contains("support@remote-help.example"));
        assertTrue(textOf(start(Howtouse.class)).contains("Point your phone towards Onkyo Device."));
    }

    private static String textOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void remoteDataBroadcastOpensTheRemoteScreen() {
        // The action string is used exactly as the app's receiver registers it; the three extras
        // must reach the started screen unchanged.
        app().sendBroadcast(new Intent("com.altano.panasonicuniversalremote.REMOTE_DATA")
                .putExtra("STRING_I_NEED", "Onkyo")
                .putExtra("STRING_I_NEED_FOR_DEVICES", "TV")
                .putExtra("from", "list"));
        // Running the looper delivers the broadcast and the activity start it triggers.
        idle();
        Intent intent = nextStarted(FragmentLoadTempleteActivity.class);
        assertEquals("Onkyo", intent.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        assertEquals("list", intent.getStringExtra("from"));
    }

    @Test
    public void adsNeverFillAndTheAppGoesOn() {
        // A saved remote gives the saved list one row to click.
        saveRemote("Onkyo TV 1", "TV");
        // AppLovin interstitial (no emitter) and banner
        SavedRemoteList saved = start(SavedRemoteList.class);
        // Both list screens start and idle without an emitter, showing that an ad which never
        // fills doesn't block them.
        start(RemoteTvList.class);
        idle();
        clickItem((ListView) saved.findViewById(R.id.list_product), 0);
        // The click still opens the remote screen.
        nextStarted(FragmentLoadTempleteActivity.class);

        // AdMob interstitial (emitter), and one every five presses of a remote's buttons
        IrBlaster irBlaster = installIrBlaster();
        // Sets the preference the app reads under these names before the next screens start.
        app().getSharedPreferences("IrC", 0).edit().putBoolean("nmmber", true).apply();
        start(SavedRemoteList.class);
        // Added after the saved list started, so only the remote screen opened next sees this
        // button.
        addButton("Onkyo TV 1", "Power", "TV", "Onkyo", 38000, "9000, 4500, 560");
        // Started with no extras at all.
        FragmentLoadTempleteActivity remote = start(FragmentLoadTempleteActivity.class);
        GridView buttons = remote.findViewById(R.id.gridview);
        for (int press = 0; press < 5; press++) {
            clickItem(buttons, 0);
        }
        idle();
        // Five presses send five transmissions, and the app counts them in its preferences.
        assertEquals(5, irBlaster.transmissions.size());
        assertEquals(5, AppPreferences.getInstance(remote).getInt("buttonClicksCount", 0));
        // The fifth press shows no dialog and doesn't close the screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(remote.isFinishing());

        // AdsManager, every five presses through NewOnClickListener
        for (int press = 0; press < 5; press++) {
            // A press through this listener in "save" mode sends without asking, so five more
            // presses bring the total to ten.
            new NewOnClickListener(remote, 38000, "9000, 4500, 560", buttons, true, "Onkyo TV 1", "TV", "save")
                    .onClick(buttons);
        }
        idle();
        assertEquals(10, irBlaster.transmissions.size());
        assertFalse(remote.isFinishing());
    }
}
