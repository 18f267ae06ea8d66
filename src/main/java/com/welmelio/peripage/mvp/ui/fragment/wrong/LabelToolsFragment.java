/*
 * Hosts three child tool fragments in one container and switches between them with three tabs.
 * initData(Bundle) either creates the children and loads them into R.id.container or, when the
 * fragment manager already holds them, looks them up; either way it then selects tab 0. Each tab
 * click shows the child at that tab's index and hides the one at selectedTab. updateTabSelection
 * then records the new index and restyles the tabs. toolFragments, selectedTab and the tab views
 * are shared state, so initView() and initData(Bundle) must both run before any tab click is
 * handled.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelToolsBinding;
import com.welmelio.peripage.mvp.presenter.wrong.LabelToolsPresenter;

import app.di.DaggerLabelToolsComponent;
import click.ClickUtils;
import contract.PreviewView;
import me.yokeyword.fragmentation.SupportFragment;
import com.jess.arms.di.component.AppComponent;

public class LabelToolsFragment extends BaseBindingFragment<LabelToolsPresenter, FragmentLabelToolsBinding> implements PreviewView {

    private LabelBubbleFragment bubbleFragment;
    private QrCodeToolFragment qrCodeFragment;
    private BarCodeToolFragment barCodeFragment;
    /**
     * Indexed by tab: slot 0 holds bubbleFragment, slot 1 qrCodeFragment and slot 2
     * barCodeFragment.
     */
    private SupportFragment[] toolFragments = new SupportFragment[3];

    /**
     * Stays -1 until initData(Bundle) selects tab 0; a tab click before that would index toolFragments with -1.
     */
    private int selectedTab = -1;
    private ImageView bubbleIcon;
    private ImageView barCodeIcon;
    private ImageView qrCodeIcon;
    private FrameLayout bubbleTab;
    private FrameLayout barCodeTab;
    private FrameLayout qrCodeTab;

    /**
     * Marks only the frame at the given index as selected and draws its icon fully opaque, with
     * the other two at 0.3 alpha. An index outside 0 to 2 leaves every tab unselected and dimmed.
     */
    private void updateTabSelection(int selectedTab) {
        this.selectedTab = selectedTab;
        bubbleTab.setSelected(selectedTab == 0);
        barCodeTab.setSelected(selectedTab == 1);
        qrCodeTab.setSelected(selectedTab == 2);
        bubbleIcon.setAlpha(selectedTab == 0 ? 1.0f : 0.3f);
        barCodeIcon.setAlpha(selectedTab == 1 ? 1.0f : 0.3f);
        qrCodeIcon.setAlpha(selectedTab == 2 ? 1.0f : 0.3f);
    }

    public static LabelToolsFragment newInstance() {
        LabelToolsFragment fragment = new LabelToolsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLabelToolsComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    protected FragmentLabelToolsBinding inflateBinding(LayoutInflater inflater,ViewGroup container) {
        // Uses getLayoutInflater() rather than the passed inflater; container is not used.
        return FragmentLabelToolsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bubbleTab = binding.flBubbleItem;
        barCodeTab = binding.flCodeItem;
        // Field names and view ids cross over: barCodeTab is flCodeItem and qrCodeTab is
        // flBarCodeItem. So a click on flCodeItem highlights barCodeTab and barCodeIcon while
        // showing toolFragments[1], the qrCodeFragment.
        qrCodeTab = binding.flBarCodeItem;
        bubbleIcon = binding.imgBubbleTab;
        barCodeIcon = binding.imgCodeTab;
        qrCodeIcon = binding.imgBarCodeTab;
    }

    @Override
    protected void initData() {
        // All three frames share onTabClick, which tells them apart by view id.
        binding.flBubbleItem.setOnClickListener(this::onTabClick);
        binding.flCodeItem.setOnClickListener(this::onTabClick);
        binding.flBarCodeItem.setOnClickListener(this::onTabClick);
    }

    public void onTabClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // Each case first swaps visible fragments from the current tab to the new one, then
        // updates state, so selectedTab must still hold the old index when showHideFragment runs.
        switch (v.getId()) {
            case R.id.flBubbleItem:
                // Clicking the tab that is already selected does nothing. Example: with
                // selectedTab 2, a click on flBubbleItem shows toolFragments[0], hides
                // toolFragments[2], then sets selectedTab to 0.
                if (selectedTab != 0) {
                    showHideFragment(toolFragments[0], toolFragments[selectedTab]);
                    updateTabSelection(0);
                }
                break;
            case R.id.flCodeItem:
                if (selectedTab != 1) {
                    showHideFragment(toolFragments[1], toolFragments[selectedTab]);
                    updateTabSelection(1);
                }
                break;
            case R.id.flBarCodeItem:
                if (selectedTab != 2) {
                    showHideFragment(toolFragments[2], toolFragments[selectedTab]);
                    updateTabSelection(2);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // When no LabelBubbleFragment is found among the children, this is a fresh start. Each
        // child is created only where its field is still null, and all three are loaded together
        // with index 0 as the one shown.
        if (findChildFragment(LabelBubbleFragment.class) == null) {
            if (bubbleFragment == null) {
                bubbleFragment = LabelBubbleFragment.newInstance();
            }
            toolFragments[0] = bubbleFragment;
            if (qrCodeFragment == null) {
                qrCodeFragment = QrCodeToolFragment.newInstance();
            }
            toolFragments[1] = qrCodeFragment;
            if (barCodeFragment == null) {
                barCodeFragment = BarCodeToolFragment.newInstance();
            }
            toolFragments[2] = barCodeFragment;
            loadMultipleRootFragment(R.id.container, 0, toolFragments);
        } else {
            // Fragments already restored by the fragment manager
            if (bubbleFragment == null) {
                // Restored children are taken from the fragment manager instead of being created
                // again, so they are not loaded a second time.
                bubbleFragment = findChildFragment(LabelBubbleFragment.class);
            }
            toolFragments[0] = bubbleFragment;
            if (qrCodeFragment == null) {
                 qrCodeFragment = findChildFragment(QrCodeToolFragment.class);
            }
            toolFragments[1] = qrCodeFragment;
            if (barCodeFragment == null) {
                barCodeFragment = findChildFragment(BarCodeToolFragment.class);
            }
            toolFragments[2] = barCodeFragment;

        }
        // Both branches end on tab 0, which gives selectedTab a valid index before the first
        // onTabClick.
        updateTabSelection(0);
    }

}
