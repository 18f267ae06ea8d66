/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per element. The list is
 * public and kept by reference, so callers can change pages through it; every element must be a
 * Fragment.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class AnalyzePageAdapter extends FragmentStateAdapter {

    public List fragments;

    public AnalyzePageAdapter(FragmentActivity fragmentActivity, List fragments) {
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
