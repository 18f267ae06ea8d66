/*
 * Hosts two child pages, the tag-based resources pages and the collected list, and switches
 * between them with a horizontal tab strip; a header button opens search and another scrolls the
 * visible page to the top. On the first lazy show it requests the tab data, sets up the tab
 * clicks, and either creates both children and loads them into the container with the first one
 * showing, or picks up the children the child manager already holds. currentTabIndex records which
 * child is visible, and tab clicks, refreshCurrent and the top button all route through it. A
 * switch is refused while the child being switched to is refreshing.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentResourcesHomeBinding;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.SearchActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import app.di.ResourcesHomeComponent;
import click.ClickUtils;
import contract.RefreshView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;

public class ResourcesHomeFragment extends BaseBindingFragment<ResourcesHomePresenter, FragmentResourcesHomeBinding> implements RefreshView {
    List tabs = new ArrayList();

    /**
     * Must be injected before initTabs runs, because it is set on the RecyclerView and given a
     * click listener there.
     */
    ResourcesTabAdapter tabAdapter;
    private RecyclerView tabRecyclerView;
    private View headerView;

    /**
     * 0 means the resources pages and any other value means the collected list. It starts at 0 to
     * match the child that loadMultipleRootFragment shows first.
     */
    private int currentTabIndex;
    /**
     * Holds two fixed slots, resources at 0 and collected at 1, indexed by tab position when
     * children are shown or hidden.
     */
    private SupportFragment[] fragments = new SupportFragment[2];
    private ResourcesFragment resourcesFragment;
    private ResourcesCollectFragment collectFragment;

    private void initTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(tabAdapter);

        tabAdapter.setClickListener(new ResourcesTabAdapter.TabClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                // Tapping the tab that is already selected does nothing.
                if (currentTabIndex == position) {
                    return;
                }
                // tabs are only switched while the current page is not refreshing
                if (position == 0) {
                    // getCurrentRefreshState returns None when no tag page exists, so this check
                    // does not block the switch in that case.
                    if (resourcesFragment.getCurrentRefreshState() != RefreshState.None) {
                        return;
                    }
                    // Only edition types 0 and 2 report an event; the switch still happens for any
                    // other type.
                    int crrentEditionType = CommonUtil.getInstance().getEditionType();

                    if (crrentEditionType == 0) {
                        EventReporter.getInstance().reportLanguageEvent("M_\u7d20\u6750_\u6761\u76ee");
                    } else if (crrentEditionType == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_\u7d20\u6750_\u6761\u76ee");
                    }

                    tabAdapter.setSelectedPosition(position);
                    // currentTabIndex still holds the old tab here, so the old child is the one
                    // hidden. Example: going from tab 1 to 0 shows fragments[0] and hides
                    // fragments[1].
                    showHideFragment(fragments[0], fragments[currentTabIndex]);
                } else {
                    // Every position other than 0 goes to the collected list.
                    if (collectFragment.getRefreshState() != RefreshState.None) {
                        return;
                    }

                    int crrentEditionType = CommonUtil.getInstance().getEditionType();

                    if (crrentEditionType == 0) {
                        EventReporter.getInstance().reportLanguageEvent("M_\u6536\u85cf_\u6761\u76ee");
                    } else if (crrentEditionType == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_\u7d20\u6750_\u6536\u85cf_\u6761\u76ee");
                    }

                    tabAdapter.setSelectedPosition(position);
                    showHideFragment(fragments[1], fragments[currentTabIndex]);
                }
                // Updated only after showHideFragment, which needs the old index to know which
                // child to hide.
                currentTabIndex = position;
            }
        });

    }

    public static ResourcesHomeFragment newInstance() {
        return new ResourcesHomeFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        headerView = binding.actionBar;
        tabRecyclerView = binding.tabRecyclerView;
    }

    @Override
    protected void initData() {
        binding.topImage.setOnClickListener(this::onClick);
        binding.searchButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        presenter.getResourcesTabData();
        initTabs();

        // After recreation the child manager already holds the children, so they are looked up and
        // reused instead of being added a second time.
        SupportFragment fragResources = findChildFragment(ResourcesFragment.class);
        if (fragResources == null) {
            if (resourcesFragment == null) {
                resourcesFragment = ResourcesFragment.newInstance();
            }
            fragments[0] = resourcesFragment;

            if (collectFragment == null) {
                collectFragment = ResourcesCollectFragment.newInstance();
            }
            fragments[1] = collectFragment;

            // Adds both children to the container and shows index 0, which matches the starting
            // currentTabIndex.
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            if (resourcesFragment == null) {
                resourcesFragment = (ResourcesFragment) findChildFragment(ResourcesFragment.class);
            }
            fragments[0] = resourcesFragment;

            if (collectFragment == null) {
                collectFragment = (ResourcesCollectFragment) findChildFragment(ResourcesCollectFragment.class);
            }
            fragments[1] = collectFragment;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Needs onLazyInitView to have set both child fields first; on the collected tab it opens that
     * child's print dialog.
     */
    public void refreshCurrent() {
        if (currentTabIndex == 0) {
            resourcesFragment.refreshCurrent();
        } else {
            collectFragment.showPrintDialog();
        }
    }

    @Override
    public void refresh() {
        Logger.log("\u83b7\u53d6\u8d44\u6e90tab\u5217\u8868\u6210\u529f");
    }

    @Override
    protected FragmentResourcesHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentResourcesHomeBinding.inflate(getLayoutInflater());
    }

    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        // Each edition type reports its own event before search opens; other types open search
        // without reporting one.
        if (id == R.id.imgBtnSearch) {
            int crrentEditionType = CommonUtil.getInstance().getEditionType();

            if (crrentEditionType == 0) {
                EventReporter.getInstance().reportLanguageEvent("M_\u641c\u7d22");
            } else if (crrentEditionType == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_\u7d20\u6750_\u641c\u7d22");
            }

            SearchActivity.start(activity);
        } else if (id == R.id.imgTop) {
            if (currentTabIndex == 0) {
                resourcesFragment.scrollToTop();
            } else {
                collectFragment.scrollToTop();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time this page becomes visible and sets dark status-bar icons. The
        // rootActionbar view is set as the title bar so it sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.rootActionbar).init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects its
        // dependencies.
        ResourcesHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
