/*
 * Robolectric tests for the launch path and the home screens. SplashActivity records whether the
 * phone has an IR emitter and opens MainActivity after DELAY_MILLIS. MainActivity stays when an
 * emitter and a saved remote exist, and otherwise sends the user to ModelsDevice. Other tests
 * click home grid tiles, pick between the IR and Wi-Fi TV remotes, and drive the share, contact,
 * how-to and privacy menu items, then repeat grid and menu checks on DvdRemote. Launches are read
 * from the application's started-activity queue, and toasts and dialogs from Robolectric shadows.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.app;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.clickItem;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.installIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.nextStarted;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.removeIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.saveRemote;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.start;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The splash, the home grid with its TV choice, the menu, DvdRemote. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Every test starts without an emitter; tests that need one call installIrBlaster.
        removeIrBlaster();
    }

    private static boolean haveIr() {
        // The flag SplashActivity records, false when it was never stored.
        return app().getSharedPreferences("IrC", 0).getBoolean("nmmber", false);
    }

    @Test
    public void splashRecordsTheEmitterThenOpensHome() {
        installIrBlaster();
        start(SplashActivity.class);
        assertTrue(haveIr());
        // peek leaves the queue untouched; nothing has started before the delay has elapsed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Advancing the main looper by exactly DELAY_MILLIS releases the delayed start of
        // MainActivity.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        nextStarted(MainActivity.class);
    }

    @Test
    public void splashWithoutEmitterRecordsNoneAndHomeSendsToModels() {
        start(SplashActivity.class);
        assertFalse(haveIr());
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        // startNext launches the queued MainActivity, which forwards to ModelsDevice at once
        // because no emitter was recorded.
        startNext(MainActivity.class);
        nextStarted(ModelsDevice.class);
    }

    @Test
    public void homeCountsSavedRemotesAndTilesOpenTheirScreens() {
        installIrBlaster();
        saveRemote("Onkyo TV 1", "TV");
        MainActivity home = start(MainActivity.class);
        // A phone with an emitter and a saved remote stays home
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GridView grid = home.findViewById(R.id.gridview);
        // 15 tiles, the first labelled with the saved count: one saved remote gives "(1) Saved
        // Remotes".
        assertEquals(15, grid.getAdapter().getCount());
        assertEquals("(1) Saved Remotes", ((Word) grid.getAdapter().getItem(0)).getmText());

        // Tile 2 opens the AC list and finishes home.
        clickItem(grid, 2);
        nextStarted(RemoteACList.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithEmitterButNoSavedRemoteSendsToModels() {
        installIrBlaster();
        // An emitter without a saved remote is not enough to stay, so home forwards to
        // ModelsDevice.
        start(MainActivity.class);
        nextStarted(ModelsDevice.class);
    }

    @Test
    public void tvTileAsksIrRemoteOrWifi() {
        MainActivity home = start(MainActivity.class);
        // The ModelsDevice start is consumed here, so the later checks see only the launches from
        // tile clicks.
        nextStarted(ModelsDevice.class);
        GridView grid = home.findViewById(R.id.gridview);

        // Tile 1 offers "IR Remote" at 0, leading to RemoteTvList, and the Wi-Fi choice at 1,
        // leading to DiscoverDevicesActivity.
        clickItem(grid, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = dialog.getListView();
        assertEquals("IR Remote", choices.getAdapter().getItem(0));
        clickItem(choices, 0);
        nextStarted(RemoteTvList.class);

        clickItem(grid, 1);
        clickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), 1);
        nextStarted(DiscoverDevicesActivity.class);
    }

    @Test
    public void menuSharesContactsAndShowsHowToUseAndPrivacy() {
        MainActivity home = start(MainActivity.class);
        nextStarted(ModelsDevice.class);

        home.onOptionsItemSelected(new RoboMenuItem(R.id.share_us));
        // Share opens a chooser whose wrapped intent carries the Play Store link as EXTRA_TEXT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.play_store_url), share.getStringExtra(Intent.EXTRA_TEXT));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.cotect_us));
        // No mail app is available under Robolectric, so contact only shows this toast.
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.Rate_us));
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        // The how-to dialog's text is read through textOf.
        assertTrue(textOf(howTo).startsWith("How to Use:"));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.Privacy));
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        assertTrue(shadowOf(privacy).getMessage().toString().contains("WHAT KIND OF INFORMATION WE COLLECT"));
    }

    @Test
    public void dvdRemoteGridAndMenu() {
        DvdRemote dvdRemote = start(DvdRemote.class);
        GridView grid = dvdRemote.findViewById(R.id.gridview);
        // DvdRemote has 4 tiles; tile 1 opens RemoteCameraList.
        assertEquals(4, grid.getAdapter().getCount());
        clickItem(grid, 1);
        nextStarted(RemoteCameraList.class);

        // without a mail app, only the toast
        dvdRemote.onOptionsItemSelected(new RoboMenuItem(R.id.cotect_us));
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dvdRemote.onOptionsItemSelected(new RoboMenuItem(R.id.Rate_us));
        // DvdRemote's how-to text differs from home's and names Onkyo TV.
        assertTrue(textOf(ShadowDialog.getLatestDialog()).contains("Onkyo TV"));
    }

    /** The text of a dialog whose content is a layout around one TextView. */
    private static String textOf(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Child 0 of the content frame is the layout and its child 0 the TextView; any other
        // layout shape fails with ClassCastException or NullPointerException.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
