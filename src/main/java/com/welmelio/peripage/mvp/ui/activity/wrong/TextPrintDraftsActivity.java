/*
 * Shows the four kinds of saved text drafts as tabs and lets the user switch between them or
 * delete drafts. initData(Bundle) builds or recovers one fragment per tab and shows the tab chosen
 * by the launch extra. onViewClick drives the rest of the screen. Tab taps swap the shown fragment
 * and move the selected state of the tab views. The select icon and the cancel text turn select
 * mode on or off in all four fragments at once. The delete bar asks only the shown fragment to
 * remove its selected drafts.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextPrintDraftsBinding;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintDraftsPresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TEBannerFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TECommonFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TEHorizontalFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TEVerticalFragment;
import com.jess.arms.di.component.AppComponent;

import app.di.DaggerTextPrintDraftsComponent;
import click.ClickUtils;
import contract.TextPrintDraftsView;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * description: 文字排版草稿箱. One tab for each kind of text draft (plain, fixed-width,
 * fixed-length, banner). A chosen draft goes back to the text print screen (event 10089); in
 * select mode the chosen drafts of the shown tab can be deleted.
 */
public class TextPrintDraftsActivity extends BaseBindingActivity<TextPrintDraftsPresenter, ActivityTextPrintDraftsBinding>
        implements TextPrintDraftsView {

    /**
     * One fragment per tab, at the same index as its tab view in tabs and as the print_type extra.
     */
    private final SupportFragment[] fragments = new SupportFragment[4];
    private TextView[] tabs;
    /**
     * Index of the fragment now on screen; showTabState, deleteSelected and tab switching all read
     * it.
     */
    private int shownIndex;
    /**
     * Whether the fragments are in edit mode; flipped by the select icon and the cancel text.
     */
    private boolean selectMode;

    /**
     * @param printType the tab to open: 0 plain, 1 fixed-width, 2 fixed-length, 3 banner
     */
    public static void start(Context context, int printType) {
        Intent intent = new Intent(context, TextPrintDraftsActivity.class);
        intent.putExtra("print_type", printType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTextPrintDraftsComponent.builder().appComponent(appComponent).textPrintDraftsModule(this).build().inject(this);
    }

    @Override
    protected ActivityTextPrintDraftsBinding createViewBinding() {
        return ActivityTextPrintDraftsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // This array order fixes each tab's index, so it must stay in step with the fragments
        // array.
        tabs = new TextView[]{binding.tvConvention, binding.tvTransverseFixedLength, binding.tvVerticalFixedLength, binding.tvBannerPrint};
    }

    @Override
    protected void initData() {
        // The loop below reads tabs, so initView must have run before this method.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgSelected.setOnClickListener(this::onViewClick);
        binding.tvTextCancel.setOnClickListener(this::onViewClick);
        binding.rlDelete.setOnClickListener(this::onViewClick);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this::onViewClick);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        int type = getIntent().getIntExtra("print_type", 0);
        // An out-of-range type falls back to the first tab; for example, print_type 5 or -1 opens
        // tab 0.
        shownIndex = type < 0 || type > 3 ? 0 : type;
        // Drafts picked here go back to the text print screen that opened this list.
        if (findFragment(TECommonFragment.class) == null) {
            // No fragment is found on a fresh start, so all four are created and added to the
            // container.
            fragments[0] = TECommonFragment.newInstance(true);
            fragments[1] = TEHorizontalFragment.newInstance(true);
            fragments[2] = TEVerticalFragment.newInstance(true);
            fragments[3] = TEBannerFragment.newInstance(true);
            // Adds all four fragments to R.id.container and shows only the one at shownIndex.
            loadMultipleRootFragment(R.id.container, shownIndex, fragments);
        } else {
            // After the activity is recreated, the fragment manager still holds the fragments, so
            // they are looked up again rather than added twice.
            fragments[0] = findFragment(TECommonFragment.class);
            fragments[1] = findFragment(TEHorizontalFragment.class);
            fragments[2] = findFragment(TEVerticalFragment.class);
            fragments[3] = findFragment(TEBannerFragment.class);
        }
        showTabState();
        // Every start and restore begins outside select mode, which also sets the delete bar, the
        // cancel text and the select icon.
        setFragmentsSelectMode(false);
    }

    public ImageView getSelectIcon() {
        return binding.imgSelected;
    }

    /**
     * Turns select mode on or off in every tab; the delete bar and the cancel text show only in
     * select mode.
     */
    public void setFragmentsSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        ((TECommonFragment) fragments[0]).setEditMode(selectMode);
        ((TEHorizontalFragment) fragments[1]).setEditMode(selectMode);
        ((TEVerticalFragment) fragments[2]).setEditMode(selectMode);
        ((TEBannerFragment) fragments[3]).toggleEditMode(selectMode);
        // In select mode the delete bar and the cancel text appear and the select icon hides, so
        // only the cancel text can leave the mode.
        binding.rlDelete.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.tvTextCancel.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.imgSelected.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    private void showTabState() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == shownIndex);
        }
    }

    private void deleteSelected() {
        // Acts only on the tab on screen; any index other than 0, 1 or 2 falls through to the
        // banner fragment.
        if (shownIndex == 0) {
            ((TECommonFragment) fragments[0]).deleteSelected();
        } else if (shownIndex == 1) {
            ((TEHorizontalFragment) fragments[1]).deleteSelected();
        } else if (shownIndex == 2) {
            ((TEVerticalFragment) fragments[2]).deleteSelected();
        } else {
            ((TEBannerFragment) fragments[3]).deleteSelected();
        }
    }

    public void onViewClick(View view) {
        // Repeated taps that arrive too quickly are dropped before any action runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgSelected || id == R.id.tvTextCancel) {
            // Both views flip the current mode, since only one of them is visible at a time.
            setFragmentsSelectMode(!selectMode);
        } else if (id == R.id.rlDelete) {
            deleteSelected();
        } else {
            // Any other view is taken to be a tab and matched by identity against the tabs array.
            for (int i = 0; i < tabs.length; i++) {
                // A tap on the tab already shown changes nothing.
                if (tabs[i] == view && i != shownIndex) {
                    // Select mode is left before the switch, so a selection never stays active on
                    // a hidden tab.
                    setFragmentsSelectMode(false);
                    // Shows the tapped fragment and hides the old one before shownIndex moves to
                    // the new tab.
                    showHideFragment(fragments[i], fragments[shownIndex]);
                    shownIndex = i;
                    showTabState();
                }
            }
        }
    }
}
