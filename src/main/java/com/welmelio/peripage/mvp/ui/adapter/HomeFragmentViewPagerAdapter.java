/*
 * Serves Fragment pages from a list to a pager. The page count is zero while the list is null, and
 * getItem casts the entry at the given position.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List fragments;

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    protected HomeFragmentViewPagerAdapter() {
        super(null);
    }
}
