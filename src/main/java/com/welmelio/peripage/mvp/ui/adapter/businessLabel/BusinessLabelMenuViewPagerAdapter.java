/*
 * Serves a caller-supplied list of Fragment instances to a classic ViewPager, with one page per
 * list element, through the FragmentManager given at construction.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BusinessLabelMenuViewPagerAdapter extends FragmentPagerAdapter {
    public List fragments;
    private FragmentManager fragmentManager;

    public BusinessLabelMenuViewPagerAdapter(FragmentManager fm,List fras){
        super(fm);
        fragmentManager = fm;
        fragments = fras;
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
        // Every page title is empty, so any tab strip bound to this pager shows no text.
        return "";
    }
}
