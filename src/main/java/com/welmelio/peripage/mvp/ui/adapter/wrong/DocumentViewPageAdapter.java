/*
 * Feeds a ViewPager2 from a fragment list given at construction: createFragment returns the list
 * entry at each position, and getItemCount is the list size.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class DocumentViewPageAdapter extends FragmentStateAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public DocumentViewPageAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentList, String[] titles) {
        super(fragmentActivity);
        // The list is stored as passed, so it must be non-null or getItemCount throws.
        this.fragments = fragmentList;
        this.titles = titles;
    }


    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
