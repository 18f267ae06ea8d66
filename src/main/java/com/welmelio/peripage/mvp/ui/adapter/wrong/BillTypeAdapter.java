/*
 * Pages a fixed list of fragments, handed in by the caller, into a view pager; the page count and
 * page order follow that list.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welmelio.peripage.base.BaseBindingFragment;

import java.util.List;

public class BillTypeAdapter extends FragmentPagerAdapter {
    /**
     * Untyped list, so every element must be a BaseBindingFragment or getItem fails with a
     * ClassCastException.
     */
    private List fragments;

    public BillTypeAdapter(@NonNull FragmentManager fm, List pragments){
        super(fm);
        this.fragments = pragments;
    }
    @NonNull
    @Override
    public BaseBindingFragment getItem(int position) {
        return (BaseBindingFragment) fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
