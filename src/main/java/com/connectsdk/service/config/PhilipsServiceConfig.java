/*
 * Holds the pairing credentials for a Philips service (auth key, username, nonce and realm) on top
 * of the base ServiceConfig data. Every setter stores its value and then calls notifyUpdate, so
 * change listeners hear about each field on its own. toJSONObject adds the four fields to the base
 * JSON, and the JSONObject constructor reads them back under the same keys. isAuthEmpty and
 * resetAuth let callers check whether pairing is still needed and clear it.
 */
package com.connectsdk.service.config;

import com.connectsdk.core.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PhilipsServiceConfig extends ServiceConfig {
    private static final String KEY_AUTH = "authKey";
    private static final String KEY_NONCE = "nonceKey";
    private static final String KEY_REALM = "realmKey";
    private static final String KEY_USERNAME = "userNameKey";

    private String authKey;
    private String username;
    private String nonce;
    private String realm;

    public PhilipsServiceConfig(String serviceUUID) {
        super(serviceUUID);
    }

    public String getUsername() {
        // The username is created on first read as a 10-digit random hex string, so this getter
        // never returns null. It assigns the field directly, so no notifyUpdate is sent for the
        // generated value.
        if (username == null) {
            username = Util.getRandomHexString(10);
        }

        return username;
    }

    public boolean isAuthEmpty() {
        // Reads the fields directly rather than through getUsername, so no username is generated
        // here. Nonce and realm are not checked.
        return (username == null || username.isEmpty()) || (authKey == null || authKey.isEmpty());
    }

    public void resetAuth() {
        // Each setter notifies on its own, so a reset sends four updates.
        setUsername(null);
        setAuthKey(null);
        setRealm(null);
        setNonce(null);
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
        notifyUpdate();
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
        notifyUpdate();
    }

    public void setRealm(String realm) {
        this.realm = realm;
        notifyUpdate();
    }

    public void setUsername(String username) {
        this.username = username;
        notifyUpdate();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = super.toJSONObject();

        try {
            // org.json's put with a null value removes the key, so unset fields are left out of
            // the JSON.
            obj.put(KEY_AUTH, authKey);
            obj.put(KEY_USERNAME, username);
            obj.put(KEY_NONCE, nonce);
            obj.put(KEY_REALM, realm);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public PhilipsServiceConfig(JSONObject obj) {
        super(obj);

        // Keys missing from obj leave the field null, which matches the null fields left out by
        // toJSONObject.
        authKey = obj.optString(KEY_AUTH, null);
        username = obj.optString(KEY_USERNAME, null);
        realm = obj.optString(KEY_REALM, null);
        nonce = obj.optString(KEY_NONCE, null);
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getNonce() {
        return nonce;
    }

    public String getRealm() {
        return realm;
    }
}
