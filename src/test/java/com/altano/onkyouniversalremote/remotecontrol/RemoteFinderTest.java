/*
 * Tests the remote finder screens end to end on Robolectric with a recording IrBlaster and the
 * app's SQLite database. Each test seeds the database or starts a Python Firebase server, then
 * starts FragmentLoadTempleteActivity, LocalPowerActivity or FragmentMyActivity with brand, device
 * and mode extras. It presses buttons and answers the "Is remote working?" prompt. It then checks
 * the last IR transmission, the rows saved in fragment_menu_name and remote, and the next activity
 * started. setUp replaces the emitter before every test, so each test records its own
 * transmissions.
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
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.startNext;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.altano.onkyouniversalremote.data.DbHelper;
import com.altano.onkyouniversalremote.stubs.IrBlaster;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Find a working remote locally or online, save it, use it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFinderTest {
    /**
     * Set fresh by setUp for each test; assertSent reads the last entry of its transmissions list.
     */
    private IrBlaster irBlaster;

    @Before
    public void setUp() {
        // Marks the service unavailable first, because a registered service outlives the previous
        // test; installIrBlaster then registers a new recorder and sets it available again.
        removeIrBlaster();
        irBlaster = installIrBlaster();
    }

    /**
     * Builds the launch intent with the three extras the finder reads. In "list" mode the first
     * extra is a brand. In "save" mode the tests pass a page index instead ("1", or null for the
     * newest). Online finders get no mode.
     */
    private static Intent finder(String brand, String device, String from) {
        Intent intent = new Intent(app(), FragmentLoadTempleteActivity.class);
        intent.putExtra("STRING_I_NEED", brand);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
        intent.putExtra("from", from);
        return intent;
    }

    private static Intent online(Class<? extends AppCompatActivity> activity, String brand, String device) {
        // setClass keeps the brand and device extras and only changes the target component, so the
        // same extras reach LocalPowerActivity or FragmentMyActivity.
        return finder(brand, device, null).setClass(app(), activity);
    }

    /** The view of a pager's page. */
    private static View page(AppCompatActivity activity, int position) {
        // The tag is the one FragmentPagerAdapter gives its fragments, so only pages the pager has
        // already built are found. A missing fragment gives a NullPointerException here, and a
        // fragment without a view makes requireView throw.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + position).requireView();
    }

    private static ViewPager pager(AppCompatActivity activity) {
        return activity.findViewById(R.id.vpPager);
    }

    private static void answer(int button) {
        // Takes the most recently shown dialog and checks its title, so the test fails if a
        // different dialog is on top.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Is remote working?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Runs the looper so the activity start or page change caused by the click has happened
        // before the caller asserts.
        idle();
    }

    private static List<String> query(String sql) {
        // Opens its own helper for each query and reads only column 0 of each row as a string, so
        // callers select the one column they compare.
        SQLiteDatabase db = new DbHelper(app()).getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return rows;
    }

    private void assertSent(int frequency, int... pattern) {
        // Only the newest transmission is compared. If nothing was sent, get(-1) throws instead of
        // a clean assertion failure.
        IrBlaster.Transmission sent = irBlaster.transmissions.get(irBlaster.transmissions.size() - 1);
        assertEquals(frequency, sent.frequency);
        assertArrayEquals(pattern, sent.pattern);
    }

    /**
     * Onkyo TV has two remotes: TV 1 with Power and Mute, and TV 2 with Power only. The SoundBar
     * and Sony rows share names or device with them, so an Onkyo/TV query that returns 2 pages
     * proves filtering by both brand and device.
     */
    private static void addLocalRemotes() {
        addButton("Onkyo TV 1", "Power", "TV", "Onkyo", 38000, "9000, 4500, 560, 560");
        addButton("Onkyo TV 1", "Mute", "TV", "Onkyo", 38000, "9000, 4500, 560, 1690");
        addButton("Onkyo TV 2", "Power", "TV", "Onkyo", 40000, "2400, 600, 1200");
        addButton("Onkyo SoundBar 1", "Power", "SoundBar", "Onkyo", 38000, "1, 2");
        addButton("Sony TV 1", "Power", "TV", "Sony", 40000, "3, 4");
    }

    @Test
    public void listModeTriesTheBrandsRemotesAndSavesTheOneThatWorks() {
        addLocalRemotes();
        FragmentLoadTempleteActivity finder = start(FragmentLoadTempleteActivity.class, finder("Onkyo", "TV", "list"));
        ViewPager pager = pager(finder);
        // Two pages: Onkyo TV 1 and Onkyo TV 2. The SoundBar and the Sony remote are left out.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Onkyo TV 2", pager.getAdapter().getPageTitle(1));

        clickItem((GridView) page(finder, 0).findViewById(R.id.gridview), 0);
        // Button 0 of page 0 is the Power row of Onkyo TV 1, so its frame and 38000 Hz are sent as
        // stored.
        assertSent(38000, 9000, 4500, 560, 560);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Answering No moves the pager to the next remote instead of saving.
        assertEquals(1, pager.getCurrentItem());

        clickItem((GridView) page(finder, 1).findViewById(R.id.gridview), 0);
        assertSent(40000, 2400, 600, 1200);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the remote answered Yes to is saved, by name, into the saved-remotes table.
        assertEquals(List.of("Onkyo TV 2"), query("SELECT remote_fragment FROM fragment_menu_name"));
        assertTrue(finder.isFinishing());
        // After saving, the finder closes and reopens itself in "save" mode, and the saved remote
        // shows as the first page.
        Intent saved = nextStarted(FragmentLoadTempleteActivity.class);
        assertEquals("save", saved.getStringExtra("from"));
        assertEquals("Onkyo TV 2", pager(start(FragmentLoadTempleteActivity.class, saved)).getAdapter().getPageTitle(0));
    }

    @Test
    public void listModeWithoutALocalRemoteLooksOnline() {
        addLocalRemotes();
        FragmentLoadTempleteActivity finder = start(FragmentLoadTempleteActivity.class, finder("Onkyo", "DVDPlayers", "list"));
        // No Onkyo DVDPlayers rows exist locally, so the finder finishes at once and hands brand
        // and device to the online finder.
        assertTrue(finder.isFinishing());
        Intent intent = nextStarted(FragmentMyActivity.class);
        assertEquals("Onkyo", intent.getStringExtra("STRING_I_NEED"));
        assertEquals("DVDPlayers", intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void savedRemotesOpenNewestFirstAtTheIndexAndEveryButtonSendsWithoutAsking() {
        addLocalRemotes();
        // Saved in this order, the newest-first list puts SoundBar 1 at page 0 and TV 1 at page 1;
        // index "1" then selects TV 1.
        saveRemote("Onkyo TV 1", "TV");
        saveRemote("Onkyo SoundBar 1", "SoundBar");
        FragmentLoadTempleteActivity remotes = start(FragmentLoadTempleteActivity.class, finder("1", "TV", "save"));
        ViewPager pager = pager(remotes);
        assertEquals("Onkyo SoundBar 1", pager.getAdapter().getPageTitle(0));
        assertEquals(1, pager.getCurrentItem());

        GridView buttons = page(remotes, 1).findViewById(R.id.gridview);
        // Page 1 is Onkyo TV 1, whose two buttons (Power, Mute) are both listed, and each press
        // sends its own frame.
        assertEquals(2, buttons.getAdapter().getCount());
        clickItem(buttons, 0);
        assertSent(38000, 9000, 4500, 560, 560);
        clickItem(buttons, 1);
        assertSent(38000, 9000, 4500, 560, 1690);
        // In "save" mode no press asks whether the remote works.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Without an index (as after saving), the newest
        assertEquals(0, pager(start(FragmentLoadTempleteActivity.class, finder(null, "TV", "save"))).getCurrentItem());
    }

    @Test
    public void aListenerMadeWithoutFromAsksWhetherTheRemoteWorks() {
        addLocalRemotes();
        FragmentLoadTempleteActivity finder = start(FragmentLoadTempleteActivity.class, finder("Onkyo", "TV", "list"));
        View page = page(finder, 0);
        // The listener is built directly with a frequency and a pattern string; "1, 2" is sent as
        // the pattern {1, 2}.
        new NewOnClickListener1(finder, 38000, "1, 2", page, "Onkyo TV 1", "TV").onClick(page);
        assertSent(38000, 1, 2);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Answering No here neither saves nor starts another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPressWithoutEmitterOpensDontHaveIr() {
        // Overrides the emitter setUp installed, so the phone reports no IR service for this test.
        removeIrBlaster();
        addLocalRemotes();
        FragmentLoadTempleteActivity finder = start(FragmentLoadTempleteActivity.class, finder("Onkyo", "TV", "list"));
        clickItem((GridView) page(finder, 0).findViewById(R.id.gridview), 0);
        nextStarted(DontHaveIr.class);
        // The press is redirected before any transmission, so the recorder stays empty.
        assertTrue(irBlaster.transmissions.isEmpty());
    }

    @Test
    public void localPowerActivityTestsTheLocalRemotesAndSavesTheOneThatWorks() {
        addLocalRemotes();
        LocalPowerActivity local = start(LocalPowerActivity.class, online(LocalPowerActivity.class, "Onkyo", "TV"));
        assertEquals(2, pager(local).getAdapter().getCount());

        View first = page(local, 0);
        // The "working" button stays hidden until Power has been pressed on that page.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.working).getVisibility());
        first.findViewById(R.id.power).performClick();
        idle();
        assertSent(38000, 9000, 4500, 560, 560);
        assertEquals(View.VISIBLE, first.findViewById(R.id.working).getVisibility());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Answering No in the prompt moves to the second local remote.
        assertEquals(1, pager(local).getCurrentItem());

        View last = page(local, 1);
        // "Not working" on the last local remote hands over to the online finder.
        last.findViewById(R.id.notworking).performClick();
        nextStarted(FragmentMyActivity.class);

        // The same page still takes clicks, because Robolectric keeps the activity alive after it
        // starts another one.
        last.findViewById(R.id.working).performClick();
        assertEquals(List.of("Onkyo TV 2"), query("SELECT remote_fragment FROM fragment_menu_name"));
        // Saving opens the saved remotes with index "0", the newest, which is the one just saved.
        assertEquals("0", nextStarted(FragmentLoadTempleteActivity.class).getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void localPowerActivityKeepsItsRemotesWhenRecreatedAndDropsTheSetUpDialogOnReturn() {
        addLocalRemotes();
        ActivityController<LocalPowerActivity> controller = Robolectric.buildActivity(LocalPowerActivity.class,
                online(LocalPowerActivity.class, "Onkyo", "TV")).setup();
        controller.recreate();
        LocalPowerActivity local = controller.get();
        // After recreation the pager still holds both remotes, and no redirect to the online
        // finder has been started.
        assertEquals(2, pager(local).getAdapter().getCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        page(local, 0).findViewById(R.id.working).performClick();
        nextStarted(FragmentLoadTempleteActivity.class);
        Dialog setUp = ShadowDialog.getLatestDialog();
        assertTrue(setUp.isShowing());
        // Returning to the activity through the lifecycle dismisses the dialog shown when
        // "working" was pressed.
        controller.pause().stop().restart().start().resume();
        assertFalse(setUp.isShowing());
    }

    @Test
    public void localPowerActivityWithoutALocalRemoteLooksOnline() {
        // With an empty database there is nothing to test locally, so the next screen is the
        // online finder.
        start(LocalPowerActivity.class, online(LocalPowerActivity.class, "Onkyo", "TV"));
        nextStarted(FragmentMyActivity.class);
    }

    /** The Firebase stand-in server with src/test/resources/remotes.json, where R.string.firebase points. */
    private static TestSupport.StandIn firebase() throws Exception {
        // Uses the port from the app's own Firebase URL, so the Python server listens where the
        // app connects.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.firebase)).getPort();
        return new TestSupport.StandIn("firebase_server.py",
                new File("src/test/resources/remotes.json").getAbsolutePath(), String.valueOf(port));
    }

    /**
     * The remotes arrive on another thread, so the helper waits until the pager has an adapter
     * before it counts the pages.
     */
    private static FragmentMyActivity startOnline(String brand, String device, int pages) {
        FragmentMyActivity online = start(FragmentMyActivity.class, online(FragmentMyActivity.class, brand, device));
        waitFor("the remotes from Firebase", () -> pager(online).getAdapter() != null);
        assertEquals(pages, pager(online).getAdapter().getCount());
        return online;
    }

    @Test
    public void onlineFinderTestsEachRemoteAndDownloadsTheOneThatWorks() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            FragmentMyActivity online = startOnline("Onkyo", "TV", 2);
            assertEquals("Onkyo TV 2", pager(online).getAdapter().getPageTitle(1));

            View first = page(online, 0);
            // The online remote's frame is converted to durations before sending, so the sent
            // pattern differs from the stored numbers.
            first.findViewById(R.id.power).performClick();
            // carrier cycles times the period in microseconds (1000000 / 38000 = 26)
            assertSent(38000, 8840, 4420, 546, 546);
            // A press reveals the "working" button, as on the local screen.
            assertEquals(View.VISIBLE, first.findViewById(R.id.working).getVisibility());
            // "Not working" advances to the next online remote without a dialog.
            first.findViewById(R.id.notworking).performClick();
            assertEquals(1, pager(online).getCurrentItem());

            View second = page(online, 1);
            second.findViewById(R.id.power).performClick();
            assertSent(40000, 2500, 1250, 500, 500);
            // "Working" downloads every button of that remote; the activity finishes only when the
            // download has been written.
            second.findViewById(R.id.working).performClick();
            waitFor("the download", () -> online.isFinishing());
            // Both buttons of Onkyo TV 2 are stored as duration frames, in insertion order; the
            // second is the frame just sent.
            assertEquals(List.of("2500, 1250, 250, 250", "2500, 1250, 500, 500"),
                    query("SELECT main_frame FROM remote WHERE fragment = 'Onkyo TV 2' AND brand = 'Onkyo' ORDER BY _id"));
            assertEquals(List.of("Onkyo TV 2"), query("SELECT remote_fragment FROM fragment_menu_name"));
            // After the download the saved remotes open in "save" mode.
            assertEquals("save", nextStarted(FragmentLoadTempleteActivity.class).getStringExtra("from"));
        }
    }

    @Test
    public void anOnlineRemoteWithoutFrequencyIsSavedAt38kHz() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            FragmentMyActivity online = startOnline("Akai", "TV", 1);
            page(online, 0).findViewById(R.id.working).performClick();
            waitFor("the download", online::isFinishing);
            // The Akai remote has no frequency on the server, so the frequency column is filled
            // with 38000 next to its frame.
            assertEquals(List.of("38000: 260, 520"), query("SELECT frequency || ': ' || main_frame FROM remote"));
        }
    }

    @Test
    public void anOnlineFinderLeftBeforeTheDownloadTakesNoAnswer() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            ActivityController<FragmentMyActivity> controller = Robolectric.buildActivity(FragmentMyActivity.class,
                    online(FragmentMyActivity.class, "Onkyo", "TV")).setup();
            FragmentMyActivity online = controller.get();
            waitFor("the remotes from Firebase", () -> pager(online).getAdapter() != null);
            page(online, 0).findViewById(R.id.working).performClick();
            // The activity is destroyed while the download is still running.
            controller.pause().stop().destroy();
            long until = System.currentTimeMillis() + 1500;
            // Gives the server's answer 1.5 seconds of real time to arrive, pumping the looper
            // meanwhile.
            waitFor("the answer", () -> System.currentTimeMillis() > until);
            // The late answer is dropped: nothing is written and no screen is started.
            assertEquals(List.of(), query("SELECT fragment FROM remote"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void onlineFinderTestsASoundBarWithVolumeUpAndAsksForTheModelAfterTheLast() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            FragmentMyActivity online = startOnline("Onkyo", "SoundBar", 1);
            View only = page(online, 0);
            // Sound bars are tested with Volume up, so the Power button is hidden.
            assertEquals(View.INVISIBLE, only.findViewById(R.id.power).getVisibility());
            only.findViewById(R.id.Volume_up).performClick();
            assertSent(38000, 78, 104);
            // "Not working" on the last (here the only) remote asks for the model, passing the
            // device along.
            only.findViewById(R.id.notworking).performClick();
            assertEquals("SoundBar", nextStarted(SendDeviceModelName.class).getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        }
    }

    @Test
    public void onlineFinderWithoutRemotesAsksForTheModel() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            FragmentMyActivity online = start(FragmentMyActivity.class, online(FragmentMyActivity.class, "Nakamichi", "TV"));
            // A brand with no remotes on the server closes the finder and asks for the model.
            waitFor("the answer from Firebase", online::isFinishing);
            nextStarted(SendDeviceModelName.class);
        }
    }

    @Test
    public void onlineFinderWithTheServerUnreachableStaysEmpty() throws Exception {
        // No server runs in this test, so the read fails.
        FragmentMyActivity online = start(FragmentMyActivity.class, online(FragmentMyActivity.class, "Onkyo", "TV"));
        long until = System.currentTimeMillis() + 1500;
        waitFor("the failed read", () -> System.currentTimeMillis() > until);
        // After a failed read the pager gets no adapter, and the activity neither finishes nor
        // redirects.
        assertNull(pager(online).getAdapter());
        assertFalse(online.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void workingWithoutNetworkShowsTheNetworkError() throws Exception {
        try (TestSupport.StandIn server = firebase()) {
            FragmentMyActivity online = startOnline("Onkyo", "TV", 2);
            // Clearing the active network makes the "working" press fail its connectivity check
            // before any download.
            shadowOf(online.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
            page(online, 0).findViewById(R.id.working).performClick();
            assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }
}
