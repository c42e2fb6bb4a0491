// Replacement for the Connect SDK (not served here): the members that PhilipsService, PanasonicService,
// their configs and DiscoverDevicesActivity use.
package com.connectsdk.service.command;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.HashMap;

/** A request to a device's service; one with a payload is a POST, else a GET. */
public class ServiceCommand<T extends ResponseListener<? extends Object>> {
    private final DeviceService service;
    private final String target;
    private final Object payload;
    private final ResponseListener<Object> responseListener;
    private final HashMap<String, String> headers = new HashMap<>();
    private String httpMethod;

    public ServiceCommand(DeviceService service, String target, Object payload, ResponseListener<Object> listener) {
        this.service = service;
        this.target = target;
        this.payload = payload;
        this.responseListener = listener;
        this.httpMethod = payload == null ? "GET" : "POST";
    }

    public void send() {
        service.sendCommand(this);
    }

    public String getTarget() {
        return target;
    }

    public Object getPayload() {
        return payload;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public ResponseListener<Object> getResponseListener() {
        return responseListener;
    }
}
