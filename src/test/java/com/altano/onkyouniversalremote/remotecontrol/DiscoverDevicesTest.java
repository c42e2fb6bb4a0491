package com.altano.onkyouniversalremote.remotecontrol;

import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.app;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.clickItem;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.idle;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.removeIrBlaster;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.start;
import static com.altano.onkyouniversalremote.remotecontrol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.PanasonicService;
import com.connectsdk.service.capability.CapabilityMethods.CapabilityPriorityLevel;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The Wi-Fi TVs, found, connected and sent keys through their Connect SDK services. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverDevicesTest {

    @Before
    public void setUp() {
        removeIrBlaster();
        // The list shows one entry per device named here, as the assertions on its text show;
        // tearDown clears the property so later tests see the default.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Panasonic@127.0.0.1,Philips@127.0.0.1");
    }

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    private static void setWifi(boolean on) {
        ConnectivityManager connectivityManager = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Only the transport type differs: Wi-Fi when on, cellular when off.
        shadowOf(capabilities).addTransportType(on ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
    }

    private static ListView devices(DiscoverDevicesActivity activity) {
        // Pending main-looper work runs first, so the list reflects every device reported so far.
        idle();
        return activity.findViewById(R.id.device_list);
    }

    /** Connects the device at that position and presses the keys. */
    private static void press(DiscoverDevicesActivity activity, int device, UniversalKeyCode... keys) {
        clickItem(devices(activity), device);
        ListView keyList = activity.findViewById(R.id.key_list);
        // The key list becomes visible only in onConnectionSuccess, so this confirms the
        // connection before any key is pressed.
        assertEquals(View.VISIBLE, keyList.getVisibility());
        for (UniversalKeyCode key : keys) {
            clickItem(keyList, key.ordinal());
        }
    }

    @Test
    public void keysReachTheTvsThatTheServicesMap() throws Exception {
        setWifi(true);
        // Closed by try-with-resources at the end; each key a TV takes shows up as a line from
        // nextLine.
        try (TestSupport.StandIn tvs = new TestSupport.StandIn("tv_server.py")) {
            DiscoverDevicesActivity activity = start(DiscoverDevicesActivity.class);
            ListView list = devices(activity);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Panasonic TV (127.0.0.1)", list.getAdapter().getItem(0));
            assertEquals("Philips TV (127.0.0.1)", list.getAdapter().getItem(1));

            press(activity, 0, UniversalKeyCode.VOLUME_UP);
            // Panasonic's VOLUME_UP arrives as NRC_VOLUP-ONOFF, and CONFIRM below arrives as
            // NRC_ENTER-ONOFF.
            assertEquals("Panasonic NRC_VOLUP-ONOFF", tvs.nextLine());
            press(activity, 0, UniversalKeyCode.CONFIRM);
            assertEquals("Panasonic NRC_ENTER-ONOFF", tvs.nextLine());

            // Philips maps no POWER_ON: only VOLUME_UP goes out
            press(activity, 1, UniversalKeyCode.POWER_ON, UniversalKeyCode.VOLUME_UP);
            assertEquals("Philips VolumeUp", tvs.nextLine());
            // Nothing else was received, so POWER_ON produced no line at all.
            assertNull(tvs.lines.poll());
        }
    }

    @Test
    public void panasonicReportsTheTvControlThatItHas() {
        PanasonicService panasonic = new PanasonicService(new ServiceDescription(PanasonicService.ID, "127.0.0.1"),
                new ServiceConfig(PanasonicService.ID));
        assertEquals(CapabilityPriorityLevel.HIGH, panasonic.getTVControlCapabilityLevel());
        // The priority reported for TVControl must equal the dedicated capability level, HIGH.
        assertEquals(panasonic.getTVControlCapabilityLevel(), panasonic.getPriorityLevel(TVControl.class));
    }

    @Test
    public void aTvThatDoesNotAnswerShowsTheError() {
        setWifi(true);
        DiscoverDevicesActivity activity = start(DiscoverDevicesActivity.class);
        // No TV server runs in this test, so sending to the Philips device fails and the
        // activity's error listener shows its toast. The toast comes later, hence waitFor.
        press(activity, 1, UniversalKeyCode.VOLUME_UP);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The TV did not take the key"));
    }

    @Test
    public void offWifiItSaysSoUntilWifiComesOn() {
        setWifi(false);
        DiscoverDevicesActivity activity = start(DiscoverDevicesActivity.class);
        assertEquals(0, devices(activity).getAdapter().getCount());
        // Off Wi-Fi no discovery runs, so the list is empty and the status text says so.
        assertTrue(((TextView) activity.findViewById(R.id.wifi_status)).getText().toString().contains("not on Wi-Fi"));

        setWifi(true);
        // The connectivity broadcast reaches wifiConnectivityReceiver; after idle the two
        // configured devices are listed.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(2, devices(activity).getAdapter().getCount());
    }
}
