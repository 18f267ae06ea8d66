/*
 * Serves a fixed fragment list to a classic ViewPager through FragmentPagerAdapter, taking page
 * titles from a parallel array. Both are indexed by the same position, so titles needs at least as
 * many entries as fragments or getPageTitle throws.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DraftFragmentViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public DraftFragmentViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, String[] titles) {
        super(fm);
        // The list is stored as passed, replacing the empty default, and getCount reads it
        // directly.
        this.fragments = fragmentList;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
