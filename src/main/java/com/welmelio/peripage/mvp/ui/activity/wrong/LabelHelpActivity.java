/*
 * Shows label help as two swipeable pages, and which pages appear depends on the flag the caller
 * passes to start. initView reads that flag, picks the page tab ids and attaches a pager adapter
 * that reads them when it builds each page. initData keeps the tab view and the pager in step in
 * both directions. pageTabs must be set before the adapter is attached, because the adapter reads
 * it whenever it creates a page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLabelHelpBinding;
import com.welmelio.peripage.mvp.presenter.wrong.LabelHelpPresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.LabelHelpEsotericaFragment;
import com.jess.arms.di.component.AppComponent;

import app.di.DaggerLabelHelpComponent;
import click.ClickUtils;
import contract.LabelHelpView;

/**
 * description: 标签帮助. Two help pages in a pager: label recognition and device adjustment, or,
 * for the newer label printers, gap learning and device adjustment.
 */
public class LabelHelpActivity extends BaseBindingActivity<LabelHelpPresenter, ActivityLabelHelpBinding> implements LabelHelpView {

    // help document tabs of LabelHelpEsotericaFragment
    private static final int TAB_RECOGNITION = 0;
    private static final int TAB_ADJUST = 1;
    private static final int TAB_LEARN = 2;

    /**
     * Tab ids in pager order, one page per entry. It is set once in initView and read by the
     * adapter for every page it creates.
     */
    private int[] pageTabs;

    public static void start(Context context, boolean newLabelPrint) {
        Intent intent = new Intent(context, LabelHelpActivity.class);
        intent.putExtra("new_label_print", newLabelPrint);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLabelHelpComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected ActivityLabelHelpBinding createViewBinding() {
        return ActivityLabelHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        boolean newLabelPrint = getIntent().getBooleanExtra("new_label_print", false);
        // Position 0 is learning or recognition and position 1 is adjustment in both cases. For a
        // new printer, position 0 gives TAB_LEARN (2) and position 1 gives TAB_ADJUST (1).
        pageTabs = newLabelPrint ? new int[]{TAB_LEARN, TAB_ADJUST} : new int[]{TAB_RECOGNITION, TAB_ADJUST};
        binding.tabView.setNewLabelPrint(newLabelPrint);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The pager calls this each time a page is first needed or rebuilt. Each fragment
                // gets the tab id for its position, not the position itself.
                return LabelHelpEsotericaFragment.newInstance(pageTabs[position]);
            }

            @Override
            public int getItemCount() {
                return pageTabs.length;
            }
        });
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(v -> {
            // Taps that ClickUtils reports as too quick are ignored, so finish is not run twice.
            if (!ClickUtils.isFastClick(v)) {
                finish();
            }
        });
        // The value the tab view reports is used directly as a pager position. The pager then
        // fires onPageSelected, which marks the same tab again, so both views settle on one page.
        binding.tabView.setOnLabelHelpTabClickListener(type -> binding.viewPager.setCurrentItem(type));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabView.setTabClick(position);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fits the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }
}
