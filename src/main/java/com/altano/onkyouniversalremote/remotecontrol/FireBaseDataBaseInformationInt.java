/*
 * Uses the same record shape as the string-based class, except frequency is an int, so the
 * Firebase SDK must convert that stored value to a number; extra keys are ignored.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class FireBaseDataBaseInformationInt {
    public int frequency;
    public String main_frame;
    public String fragment;

    public FireBaseDataBaseInformationInt() {
    }

    public String getFragment() {
        return fragment;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }



}
