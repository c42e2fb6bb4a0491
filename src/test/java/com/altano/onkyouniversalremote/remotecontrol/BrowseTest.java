/*
 * Robolectric tests for the browsing screens: the ModelsDevice grid, the soundbar brand list with
 * its search, and the saved remotes list. Each test starts an activity and clicks an item. It then
 * checks with nextStarted which activity was launched next. assertFinder checks the brand, device
 * and from extras that FragmentLoadTempleteActivity reads.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.clickItem;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.nextStarted;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.removeIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.saveRemote;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.start;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** ModelsDevice, a brand list with its search, the saved remotes. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen here is driven with removeIrBlaster applied.
        removeIrBlaster();
    }

    /**
     * brand goes in STRING_I_NEED and device in STRING_I_NEED_FOR_DEVICES; from is "list" when the
     * finder should load the remotes of that brand and device.
     */
    private static void assertFinder(Intent intent, String brand, String device, String from) {
        assertEquals(brand, intent.getStringExtra("STRING_I_NEED"));
        assertEquals(device, intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        assertEquals(from, intent.getStringExtra("from"));
    }

    @Test
    public void modelsDeviceOpensTheFinderForTheBrandAndItsOtherTilesTheirScreens() {
        ModelsDevice models = start(ModelsDevice.class);
        GridView grid = models.findViewById(R.id.gridview);
        assertEquals("Onkyo SoundBar", ((Word) grid.getAdapter().getItem(2)).getmText());

        // Tile 2 goes straight to the finder for Onkyo SoundBar.
        clickItem(grid, 2);
        assertFinder(nextStarted(FragmentLoadTempleteActivity.class), "Onkyo", "SoundBar", "list");

        // Tile 0 asks first: choice 0 opens the finder for Onkyo TV, choice 1 opens the Wi-Fi TV
        // screen.
        clickItem(grid, 0);
        clickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        assertFinder(nextStarted(FragmentLoadTempleteActivity.class), "Onkyo", "TV", "list");
        clickItem(grid, 0);
        clickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), 1);
        nextStarted(DiscoverDevicesActivity.class);

        clickItem(grid, 5);
        nextStarted(SavedRemoteList.class);
        clickItem(grid, 6);
        nextStarted(Privacy.class);
        clickItem(grid, 7);
        nextStarted(Howtouse.class);
    }

    @Test
    public void brandListSearchesByPrefixAndOpensTheFinder() {
        RemoteSoundBarList brands = start(RemoteSoundBarList.class);
        ListView list = brands.findViewById(R.id.list_product);
        int all = list.getAdapter().getCount();

        ((EditText) brands.findViewById(R.id.etSearch)).setText("so");
        // Filtering completes after setText returns, so the count is polled rather than read at
        // once; the prefix "so" keeps exactly Sony and Sonos.
        waitFor("the search", () -> list.getAdapter().getCount() == 2);
        assertEquals("Sony", ((Word) list.getAdapter().getItem(0)).getmText());
        assertEquals("Sonos", ((Word) list.getAdapter().getItem(1)).getmText());

        clickItem(list, 1);
        // Position 1 of the filtered list is Sonos, so the finder gets that brand with device
        // SoundBar.
        assertFinder(nextStarted(FragmentLoadTempleteActivity.class), "Sonos", "SoundBar", "list");

        ((EditText) brands.findViewById(R.id.etSearch)).setText("");
        // Emptying the box restores the count read before the search.
        waitFor("the whole list", () -> list.getAdapter().getCount() == all);
    }

    @Test
    public void savedRemotesWithNoneOfferToAddOne() {
        SavedRemoteList saved = start(SavedRemoteList.class);
        // With nothing saved, the list is empty, the text is shown and the add button leads home.
        assertEquals(0, ((ListView) saved.findViewById(R.id.list_product)).getAdapter().getCount());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.text).getVisibility());
        saved.findViewById(R.id.add).performClick();
        nextStarted(MainActivity.class);
    }

    @Test
    public void savedRemotesAreListedNewestFirstAndOpenAtTheirIndex() {
        // Saved in this order, the SoundBar remote is newest and is listed first, as SAVED_QUERY
        // orders by descending id.
        saveRemote("Onkyo TV 1", "TV");
        saveRemote("Onkyo SoundBar 1", "SoundBar");
        SavedRemoteList saved = start(SavedRemoteList.class);
        ListView list = saved.findViewById(R.id.list_product);
        assertEquals(View.GONE, saved.findViewById(R.id.add).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Onkyo SoundBar 1", ((Word) list.getAdapter().getItem(0)).getmText());
        assertEquals("Onkyo TV 1", ((Word) list.getAdapter().getItem(1)).getmText());

        clickItem(list, 1);
        // The TV remote sits at position 1. "1" becomes the page FragmentLoadTempleteActivity
        // opens, where SAVED_QUERY also puts that remote second.
        assertEquals("1", nextStarted(FragmentLoadTempleteActivity.class).getStringExtra("STRING_I_NEED"));
    }
}
