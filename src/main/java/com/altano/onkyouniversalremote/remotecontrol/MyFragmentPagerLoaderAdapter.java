/*
 * Builds ViewPager pages with FragmentRemote.newInstance from parallel lists indexed by page
 * position. These lists hold the titles, frequencies, main frames and per-page device values,
 * while one device string and one activity string are shared by every page. The page count and
 * page titles both come from the title list, so the other three lists must be at least as long or
 * getItem throws IndexOutOfBoundsException.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerLoaderAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragment;
    private ArrayList<String> frequency;
    private ArrayList<String> mainFrame;
    private String mActivity;
    private String mDevice;
    private ArrayList<String> deviceAdapter;

    /**
     * The lists are kept by reference, so later changes made by the caller show up in later
     * getItem calls. Device comes before deviceAdapter here, and mActivity comes last.
     */
    public MyFragmentPagerLoaderAdapter(FragmentManager fragmentManager, ArrayList<String> fragmentPage, ArrayList<String> fregencyList,
                                        ArrayList<String> mainFrameList, String Device, ArrayList<String> deviceAdapter, String mActivity) {
        super(fragmentManager);
        this.fragment = fragmentPage;
        this.frequency = fregencyList;
        this.mainFrame = mainFrameList;
        this.mDevice = Device;
        this.deviceAdapter = deviceAdapter;
        this.mActivity = mActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 2 takes element 2 of each of the four lists. They are passed as
        // title, frequency, main frame, shared device, per-page device, activity, which is not the
        // constructor's order.
        return FragmentRemote.newInstance(position, fragment.get(position),
                frequency.get(position), mainFrame.get(position), mDevice, deviceAdapter.get(position), mActivity);
    }

    @Override
    public int getCount() {
        // An empty title list gives zero pages.
        return fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.get(position);
    }

    private String test;
}
