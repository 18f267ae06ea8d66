/*
 * Feeds a ViewPager2 from a caller-supplied list of already-built Fragment instances: the page
 * count is the list size, and each page's fragment is taken straight from the list by position.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BusinessLabelMenuFViewPagerAdapter extends FragmentStateAdapter {

    public List fragments;
    public FragmentActivity activity;

    public BusinessLabelMenuFViewPagerAdapter(FragmentActivity fragmentActivity, List fras) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        fragments = fras;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each element must be a Fragment; any other type fails this cast.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
