/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments: the page count is the list size,
 * and each position returns the fragment already stored at that index.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class WrongSearchPagerAdapter extends FragmentStateAdapter {
    /**
     * Public and held by reference, so changes to it change what later calls return.
     */
    public List<Fragment> fragments;

    public WrongSearchPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
