/*
 * Feeds a ViewPager with FragmentPowerRemote pages, one per entry in the title list. Each page
 * gets the frequency and main-frame string at the same index, plus the model and device shared by
 * all pages and the total page count.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    ArrayList<String> mfragment;
    private ArrayList<String> mMainFrame;
    private ArrayList<String> mfrequancy;
    private String mDevice;
    private String mModel;

    /**
     * Here the model comes before Device, and all the lists are kept by reference.
     */
    MyPagerAdapter(FragmentManager fm, ArrayList<String> list, ArrayList<String> frequancy, ArrayList<String> mainFrame,
                   String mModel, String Device) {
        super(fm);
        mfragment = list;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        this.mModel = mModel;
        this.mDevice = Device;
    }

    @Override
    public int getCount() {
        return mfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        // With three titles, pages 0 to 2 each receive a total of 3. The frequency and main-frame
        // lists must be at least as long as the title list.
        return FragmentPowerRemote.newInstance(position, mfragment.get(position),
                mfrequancy.get(position), mMainFrame.get(position), mModel, mDevice, mfragment.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mfragment.get(position);
    }
}
