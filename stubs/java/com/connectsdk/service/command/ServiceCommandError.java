// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {

    public ServiceCommandError(int code, String desc, Object payload) {
        super(desc);
    }

    public static ServiceCommandError notSupported() {
        return new ServiceCommandError(503, "not supported", null);
    }

    public static ServiceCommandError getError(int code) {
        return new ServiceCommandError(code, "The TV answered with HTTP " + code, null);
    }
}
