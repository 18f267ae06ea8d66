/*
 * Supplies a ViewPager2 with the Fragment instances in the list given at construction, one page
 * per element.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class BusinessLabelTempViewPageAdapter extends FragmentStateAdapter {
    private String[] titles;
    private ArrayList fragments;  //页面Fragment集合
    private ArrayList<Boolean> selectedList=new ArrayList();

    public BusinessLabelTempViewPageAdapter(FragmentActivity fragmentActivity, ArrayList fragments, String[] titles) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each list element must be a Fragment, and the list size sets the page count.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
