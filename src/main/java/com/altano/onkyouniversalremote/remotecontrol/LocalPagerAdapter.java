/*
 * Supplies one LocalPowerFragment page for each entry in the fragment-name list. Each page gets
 * its own frequency and frame string from parallel lists, plus the shared model and device names.
 * The page count and tab titles both come from the name list.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LocalPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mfragment, mfrequancy, mMainFrame;
    private String mModel, mDevice;


    LocalPagerAdapter(FragmentManager fm, ArrayList<String> mfragment,
                      ArrayList<String> mfrequancy, ArrayList<String> mMainFrame,
                      String mModel, String mDevice) {
        super(fm);
        this.mfragment = mfragment;
        this.mfrequancy = mfrequancy;
        this.mMainFrame = mMainFrame;
        this.mModel = mModel;
        this.mDevice = mDevice;

    }

    @Override
    public int getCount() {
        // Show total pages.
        return mfragment.size();
    }

    /**
     * The frequency and frame lists are read at the same index, so each needs at least as many
     * entries as the name list. The page also receives the total page count.
     */
    @Override
    public Fragment getItem(int i) {
        // Returns an object for the particular page.
        // In our case it's the LocalPowerFragment object.
        return LocalPowerFragment.newInstance(i, mfragment.get(i), mfrequancy.get(i), mMainFrame.get(i),
                mModel, mDevice, mfragment.size());
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Returns the title text.
        return mfragment.get(i);
    }


}
