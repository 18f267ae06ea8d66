/*
 * Supplies pager pages from a fragment list and their titles from a parallel string array, both
 * looked up by the same position, with the page count taken from the fragment list alone.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HelpViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;
    private String[] titles;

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
        return titles[position];
    }

    protected HelpViewPageAdapter() {
        super(null);
    }
}
