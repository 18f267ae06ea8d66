/*
 * Supplies a view pager with one fragment per entry of the fragment list and takes each tab title
 * from the category at the same index, so the two lists must line up position for position.
 */
package com.welmelio.peripage.mvp.ui.adapter.mbrush;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;

import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments == null ?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }
    private List<C1ModelCategoryBean> categories;

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty category name becomes an empty title instead of being passed through.
        return TextUtils.isEmpty(categories.get(position).getName())?"":categories.get(position).getName();
    }

    protected CategoryPagerAdapter() {
        super(null);
    }
}
