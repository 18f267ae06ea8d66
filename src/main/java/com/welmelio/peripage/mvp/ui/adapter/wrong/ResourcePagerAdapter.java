/*
 * Feeds a ViewPager2 from a fixed list of fragments that already exist, one page per fragment. It
 * also holds a parallel titles list, which is only returned to callers through getTitles.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ResourcePagerAdapter extends FragmentStateAdapter {

    private List<? extends Fragment> fragments;
    private List titles;

    public ResourcePagerAdapter(@NonNull Fragment fragment, List<? extends Fragment> fragments, List titles) {
        super(fragment);
        this.fragments=fragments;
        this.titles = titles;
    }

    public List getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance for a position each time instead of building a new
        // fragment.
        return  fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null fragment list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
