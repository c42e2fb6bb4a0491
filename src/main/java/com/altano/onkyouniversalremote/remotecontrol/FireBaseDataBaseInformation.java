/*
 * Holds one remote record read from Firebase Realtime Database; the public no-argument constructor
 * and public fields let the SDK fill frequency, main_frame and fragment as strings, ignoring
 * unknown keys.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class FireBaseDataBaseInformation {
    public String frequency;
    public String main_frame;
    public String fragment;

    public FireBaseDataBaseInformation() {
    }

    public String getFragment() {
        return fragment;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }



}
