/*
 * A plain ViewPager subclass whose two constructors pass straight to ViewPager; it has no
 * right-to-left handling of its own.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the Bluetooth tips popup, set up with a TabLayout; pages follow the adapter order
 * in every language, as the tabs do.
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
