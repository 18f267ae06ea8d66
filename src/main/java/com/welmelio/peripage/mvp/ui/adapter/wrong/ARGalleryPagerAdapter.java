/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per element in list order.
 * The list is kept by reference, so its current size sets the page count and each element must be
 * a Fragment.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ARGalleryPagerAdapter extends FragmentStateAdapter {

    private List fragments;

    public ARGalleryPagerAdapter(FragmentActivity fragmentActivity, List fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
