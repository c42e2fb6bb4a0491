// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.config;

/** What discovery found: the service's id and the device's address. */
public class ServiceDescription {
    private final String serviceID;
    private final String ipAddress;

    public ServiceDescription(String serviceID, String ipAddress) {
        this.serviceID = serviceID;
        this.ipAddress = ipAddress;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
