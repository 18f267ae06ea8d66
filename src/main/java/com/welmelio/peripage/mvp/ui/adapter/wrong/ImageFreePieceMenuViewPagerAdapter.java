/*
 * Pager adapter over a caller-supplied raw list: each page is the list element at that position
 * cast to Fragment, the count is the list size, and every page title is an empty string.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ImageFreePieceMenuViewPagerAdapter extends FragmentPagerAdapter {

    public List fragments;
    private FragmentManager fragmentManager;

    public ImageFreePieceMenuViewPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment throws ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


}
