// Stand-in for the Connect SDK's discovery (SSDP and mDNS need multicast, which these machines do not allow):
// it reports the devices named in the system property "connectsdk.devices", as serviceId@address pairs
// separated by commas (e.g. "Panasonic@127.0.0.1,Philips@127.0.0.1"), each as the registered service whose
// discoveryFilter() bears that service id.
package com.connectsdk.discovery;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {
    public static final String DEVICES_PROPERTY = "connectsdk.devices";

    public interface DiscoveryManagerListener {
        void onServiceAdded(DeviceService service);
    }

    private final Map<String, Class<? extends DeviceService>> services = new LinkedHashMap<>();
    private boolean started;

    /** Registers a service class by the filter that its static discoveryFilter() gives. */
    public void registerDeviceService(Class<? extends DeviceService> serviceClass) {
        try {
            DiscoveryFilter filter = (DiscoveryFilter) serviceClass.getMethod("discoveryFilter").invoke(null);
            services.put(filter.getServiceId(), serviceClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(serviceClass + " has no discoveryFilter()", e);
        }
    }

    public void stop() {
        started = false;
    }

    /** Hands each device found to the listener, on the main thread, until stop(). */
    public void start(final DiscoveryManagerListener listener) {
        started = true;
        for (String device : System.getProperty(DEVICES_PROPERTY, "").split(",")) {
            String[] parts = device.trim().split("@");
            Class<? extends DeviceService> serviceClass = services.get(parts[0]);
            if (parts.length != 2 || serviceClass == null) {
                continue;
            }
            try {
                ServiceDescription description = new ServiceDescription(parts[0], parts[1]);
                final DeviceService service = serviceClass
                        .getConstructor(ServiceDescription.class, ServiceConfig.class)
                        .newInstance(description, new ServiceConfig(device.trim()));
                Util.runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            listener.onServiceAdded(service);
                        }
                    }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + serviceClass, e);
            }
        }
    }
}
