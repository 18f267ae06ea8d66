/*
 * Feeds a ViewPager2 the fragments held in a list, one page per element, and takes the page count
 * from the list size.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class TattooMenuFViewPagerAdapter extends FragmentStateAdapter {

    public FragmentActivity activity;
    public List fragments;

    public TattooMenuFViewPagerAdapter(FragmentActivity activity, List list) {
        super(activity);
        this.activity = activity;
        // The list is kept by reference, so later changes to it change the page count.
        this.fragments = list;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

}
