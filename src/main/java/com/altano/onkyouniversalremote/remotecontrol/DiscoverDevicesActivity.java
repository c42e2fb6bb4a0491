/*
 * Finds TVs on the phone's Wi-Fi through a Connect SDK DiscoveryManager with the Philips and
 * Panasonic services registered, lists them, and sends a tapped UniversalKeyCode to the connected
 * TV. Wi-Fi state reaches showWifiState as a local broadcast carrying EXTRA_IS_WIFI_CONNECTED.
 * showWifiState starts discovery once per Wi-Fi session and wipes the list when Wi-Fi drops.
 * Discovery fills devices and deviceAdapter together in onServiceAdded. A device tap makes this
 * activity the service listener and connects; onConnectionSuccess then stores the KeyControl and
 * reveals the key list.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.PanasonicService;
import com.connectsdk.service.PhilipsService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;

/**
 * The Wi-Fi TV remote: on Wi-Fi, finds the TVs of the registered services; a tap connects one and shows
 * the keys, each sent to that TV.
 */
public class DiscoverDevicesActivity extends AppCompatActivity
        implements DiscoveryManager.DiscoveryManagerListener, DeviceService.DeviceServiceListener {
    private final WifiConnectivityReceiver wifiConnectivityReceiver = new WifiConnectivityReceiver();
    /**
     * Index-aligned with deviceAdapter: both get their entry in onServiceAdded and both are
     * cleared in showWifiState, so a list position picks the matching service.
     */
    private final ArrayList<DeviceService> devices = new ArrayList<>();
    private final DiscoveryManager discoveryManager = new DiscoveryManager();
    private ArrayAdapter<String> deviceAdapter;
    private TextView wifiStatus;
    private ListView keyList;
    /**
     * Set only in onConnectionSuccess. The key list stays hidden until then, so a key tap always
     * finds it set.
     */
    private KeyControl keyControl;
    /**
     * True from the start of discovery until Wi-Fi is lost, so repeated Wi-Fi-on broadcasts don't
     * start discovery again.
     */
    private boolean searching;

    private final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as off Wi-Fi.
            showWifiState(intent.getBooleanExtra(WifiConnectivityReceiver.EXTRA_IS_WIFI_CONNECTED, false));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_devices);
        wifiStatus = findViewById(R.id.wifi_status);

        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView deviceList = findViewById(R.id.device_list);
        deviceList.setAdapter(deviceAdapter);
        // Connecting may finish later; the result comes back through onConnectionSuccess or
        // onDisconnect.
        deviceList.setOnItemClickListener((parent, view, position, id) -> {
            DeviceService service = devices.get(position);
            service.setListener(this);
            service.connect();
        });

        keyList = findViewById(R.id.key_list);
        keyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, UniversalKeyCode.values()));
        // The adapter lists UniversalKeyCode.values(), so position i is the key with ordinal i.
        keyList.setOnItemClickListener((parent, view, position, id) ->
                keyControl.sendUniversalKeyCode(UniversalKeyCode.values()[position], new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        Toast.makeText(DiscoverDevicesActivity.this, "The TV did not take the key: "
                                + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
        keyList.setVisibility(View.GONE);

        // Registered before the showWifiState call below, which may start discovery at once.
        discoveryManager.registerDeviceService(PhilipsService.class);
        discoveryManager.registerDeviceService(PanasonicService.class);

        LocalBroadcastManager.getInstance(this).registerReceiver(wifiStateReceiver,
                new IntentFilter(WifiConnectivityReceiver.LOCAL_WIFI_STATE_CHANGE_ACTION));
        registerReceiver(wifiConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Shows the current state at start instead of waiting for the first broadcast.
        showWifiState(wifiConnectivityReceiver.isWifiConnected(this));
    }

    @Override
    protected void onDestroy() {
        // Stops discovery, then disconnects every found device, then unregisters the receivers in
        // the reverse order of onCreate.
        discoveryManager.stop();
        for (DeviceService device : devices) {
            device.disconnect();
        }
        unregisterReceiver(wifiConnectivityReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wifiStateReceiver);
        super.onDestroy();
    }

    private void showWifiState(boolean wifiConnected) {
        if (!wifiConnected) {
            wifiStatus.setText("Your phone is not on Wi-Fi. Connect it to the Wi-Fi network of your TV.");
            searching = false;
            // Both lists are cleared together to keep positions aligned; a new discovery refills
            // them once Wi-Fi is back.
            devices.clear();
            deviceAdapter.clear();
            keyList.setVisibility(View.GONE);
        } else if (!searching) {
            wifiStatus.setText("Searching for TVs on your Wi-Fi…");
            searching = true;
            discoveryManager.start(this);
        }
    }

    @Override
    public void onServiceAdded(DeviceService service) {
        devices.add(service);
        deviceAdapter.add(service.getServiceDescription().getServiceID() + " TV ("
                + service.getServiceDescription().getIpAddress() + ")");
    }

    @Override
    public void onConnectionSuccess(DeviceService service) {
        // The cast requires the connected service to implement KeyControl; one that doesn't throws
        // ClassCastException here.
        keyControl = ((KeyControl) service).getKeyControl();
        wifiStatus.setText("Connected to " + service.getServiceDescription().getServiceID() + " TV");
        keyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnect(DeviceService service, Exception error) {
        // keyControl still points at the old service, but the hidden list keeps it unused until a
        // new connection replaces it.
        keyList.setVisibility(View.GONE);
    }
}
