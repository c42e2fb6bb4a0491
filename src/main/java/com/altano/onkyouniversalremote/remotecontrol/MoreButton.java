/*
 * Holds one extra remote button: its label, fragment name, frequency, main-frame string and owning
 * activity, all fixed at construction and read by MoreButtonAdapter.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.app.Activity;

class MoreButton {
    /**
     * -1 serves as the "no image" marker. mImageResourceId is private, starts at this value and is
     * never reassigned in this class, so hasImage() always returns false.
     */
    private static final int No_Image_Provided = -1;
    private String mButtonName;
    private String mFragmentName;
    private int mFrequancy;
    private String mMainFrame;
    private Activity mActivity;
    private int mImageResourceId = No_Image_Provided;

    MoreButton(Activity activity, String ButtonName, String FragmentName, int Frequancy, String MainFrame) {
        mActivity = activity;
        mButtonName = ButtonName;
        mFragmentName = FragmentName;
        mFrequancy = Frequancy;
        mMainFrame = MainFrame;
    }

    int getImageResourceId() {
        return mImageResourceId;
    }

    Activity getmActivity() {
        return mActivity;
    }

    String getmButtonName() {
        return mButtonName;
    }

    String getmFragmentName() {
        return mFragmentName;
    }

    int getmFrequancy() {
        return mFrequancy;
    }

    String getmMainFrame() {
        return mMainFrame;
    }

    boolean hasImage() {
        return mImageResourceId != No_Image_Provided;
    }
}
