/*
 * Serves a ViewPager the fragments from a list by position, with one page per element and no page
 * titles.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TattooMenuViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    public List fragments;

    public TattooMenuViewPagerAdapter(FragmentManager fm, List fragments) {
        // fm is passed to FragmentPagerAdapter, which uses it to add and reuse the page fragments.
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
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
        // Every page gets an empty title, whatever the position.
        return "";
    }

}
