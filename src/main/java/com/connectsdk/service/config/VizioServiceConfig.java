/*
 * Adds a single auth string to the base ServiceConfig data, writes it under the "auth" key in JSON
 * and reads it back from there. setAuth sends a notifyUpdate after each change.
 */
package com.connectsdk.service.config;

import org.json.JSONObject;

public class VizioServiceConfig extends ServiceConfig {
    public static final String AUTH = "auth";

    public String auth;

    public VizioServiceConfig(String serviceUUID) {
        super(serviceUUID);
    }

    public void setAuth(String auth) {
        this.auth = auth;
        notifyUpdate();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = super.toJSONObject();
        try {
            obj.put(AUTH, auth);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Unlike setAuth, this constructor assigns auth without calling notifyUpdate.
     */
    public VizioServiceConfig(String serviceUUID, String auth) {
        super(serviceUUID);
        this.auth = auth;
    }

    public VizioServiceConfig(JSONObject obj) {
        super(obj);

        auth = obj.optString(AUTH, null);
    }

    public String getAuth() {
        return auth;
    }
}
