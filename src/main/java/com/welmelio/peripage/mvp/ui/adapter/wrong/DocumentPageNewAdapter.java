/*
 * Feeds a ViewPager2 from a caller-supplied fragment list, returning the fragment at each position
 * and the list size as the item count, with a null list counted as empty. pageIndex is a plain
 * value held with a getter and setter.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocumentPageNewAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private int pageIndex = 0;

    public DocumentPageNewAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // The list is kept as passed, replacing the empty default.
        this.fragments = fragments;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }
}
