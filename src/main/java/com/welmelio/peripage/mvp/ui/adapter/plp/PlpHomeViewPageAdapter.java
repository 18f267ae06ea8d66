/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel collections indexed
 * by page.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PlpHomeViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;
    private String[] pageTitles;

    protected PlpHomeViewPageAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as fragments, so pageTitles needs one entry per
        // fragment.
        return pageTitles[position];
    }

}
