/*
 * Callbacks for connection success, failure messages, pairing requests, errors and closing.
 */
package com.connectsdk.service.sony;

public interface SonyConnectionListener {
    public void onConnectSucceeded();

    public void onConnectFail(String error);

    public void onPairingRequired();

    public void onError(Exception error);

    public void onClose();
}
