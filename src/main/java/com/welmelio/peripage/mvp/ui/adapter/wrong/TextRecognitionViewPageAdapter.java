/*
 * Supplies a ViewPager2 with a caller-built list of fragments, where page N is the fragment at
 * index N and the page count is the list size.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class TextRecognitionViewPageAdapter extends FragmentStateAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public TextRecognitionViewPageAdapter(FragmentActivity activity, ArrayList<Fragment> fragments, String[] titles) {
        super(activity);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the caller's existing instance rather than building a new one; position must lie
        // in 0..size-1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
