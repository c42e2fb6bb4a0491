// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
    enum CapabilityPriorityLevel { NOT_SUPPORTED, HIGH }
}
