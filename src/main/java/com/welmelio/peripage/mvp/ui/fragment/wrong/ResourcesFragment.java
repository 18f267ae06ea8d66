/*
 * Shows resource tags as swipeable pages, one child list fragment per tag, with a tab strip above
 * them. When the fragment is first shown lazily it requests the tags from the presenter.
 * onTagsLoaded, the view callback that receives them, removes any earlier child fragments, builds
 * a new pager adapter and attaches a mediator that makes one text tab per tag. A page-change
 * callback keeps currentPosition and currentTag in step with the visible page. refreshCurrent,
 * scrollToTop and getCurrentRefreshState all forward to the child at currentPosition.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentResourcesBinding;
import com.welmelio.peripage.mvp.model.entity.ResourcesTagEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcePagerAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.di.ResourcesComponent;
import click.ClickUtils;
import contract.PrintPreviewView;
import contract.ResourcesView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;

public class ResourcesFragment extends BaseBindingFragment<ResourcesPresenter, FragmentResourcesBinding> implements ResourcesView, PrintPreviewView {

    CommonFragmentPresenter commonPresenter;

    private TabLayout tabLayout;
    private LinearLayout emptyLayout;
    private ViewPager2 viewPager;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Rebuilt on each tag load and null before the first one, which is why the forwarding methods
     * below catch exceptions instead of checking.
     */
    private List<ResourcesChildrenFragment> childFragments;
    /**
     * Kept across reloads and matched by id, so the tag that was showing stays selected when the
     * tags are fetched again.
     */
    private ResourcesTagEntity currentTag;
    private ResourcePagerAdapter pagerAdapter;
    /**
     * Index of the visible page, set only in onPageSelected and 0 until a page is selected.
     */
    private int currentPosition;
    private MainActivity mainActivity;

    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tabLayout = binding.tabLayout;
        emptyLayout = binding.emptyLayout;
        viewPager = binding.viewPager;
    }

    @Override
    protected void initData() {
        binding.emptyLayout.setOnClickListener(this::onEmptyClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Picks the starting visibility before any tags arrive; onTagsLoaded later shows the pager
        // on success or the empty view on failure.
        if (CommonUtil.getInstance().shouldShowEmptyView(activity)) {
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }

        presenter.getResourceTags();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Every tab is restyled, not only the old and new ones; the cast expects each tab
                // to carry the TextView set up in onConfigureTab.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    TextView tabView = (TextView) tabAt.getCustomView();

                    if (tabAt.getPosition() == position) {
                        tabView.setSelected(true);
                        tabView.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    } else {
                        tabView.setSelected(false);
                        tabView.setTextColor(getResources().getColor(R.color.colorB2000000));
                    }
                }

                currentPosition = position;
                // When there is no adapter yet, or it has fewer titles than the position,
                // currentTag keeps its earlier value.
                if (pagerAdapter != null && pagerAdapter.getTitles() != null && pagerAdapter.getTitles().size() > position) {
                    currentTag = (ResourcesTagEntity) pagerAdapter.getTitles().get(position);
                }
            }
        });
    }

    @Override
    public void onTagsLoaded(List tags) {
        try {
            // The loading dialog shown here is dismissed in the finally block, whether the rebuild
            // succeeds or fails.
            showLoading();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            try {
                // Old pages are removed synchronously before new ones are made, so the child
                // manager does not keep stale fragments; a failure here is only logged and the
                // rebuild continues.
                if (childFragments != null && childFragments.size() > 0) {
                    for (ResourcesChildrenFragment fragment : childFragments) {
                        transaction.remove(fragment);
                    }
                    transaction.commitNowAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            childFragments = new ArrayList<>();

            int currentIndex = 0;
            // On the first load the first tag becomes current, while a reload keeps the earlier
            // tag. An empty list throws here, and the outer catch then shows the empty view.
            // Example: with tag ids 5, 7 and 9 and a current tag with id 7, currentIndex ends as
            // 1. If the old tag is missing from the new list, the index stays 0 and currentTag is
            // not replaced.
            currentTag = currentTag == null ? (ResourcesTagEntity) tags.get(0) : currentTag;
            for (int i = 0; i < tags.size(); i++) {
                childFragments.add(ResourcesChildrenFragment.newInstance(((ResourcesTagEntity) tags.get(i)).getId()));
                if (currentTag.getId() == ((ResourcesTagEntity) tags.get(i)).getId()) {
                    currentIndex = i;
                }
            }

            pagerAdapter = new ResourcePagerAdapter(this, childFragments, tags);
            viewPager.setAdapter(pagerAdapter);

            // The limit equals the page count, so every page stays alive once it is created; it is
            // at least 1 because an empty tag list never gets this far.
            viewPager.setOffscreenPageLimit(childFragments.size());
            viewPager.setCurrentItem(currentIndex, false);

            // Every tab gets a new TextView that starts unselected, and an empty or null title
            // becomes an empty string; onPageSelected applies the selected style later.
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    TextView tabView = new TextView(activity);
                    tabView.setText(TextUtils.isEmpty(((ResourcesTagEntity) tags.get(position)).getTitle()) ? ""
                            : ((ResourcesTagEntity) tags.get(position)).getTitle());
                    tabView.setSelected(false);
                    tabView.setTextSize(AutoSizeUtils.dp2px(activity, 28));
                    tabView.setTextAppearance(activity, R.style.TabLayoutTextUnSelected);
                    tab.setCustomView(tabView);
                }
            });

            // Attaching creates the tabs from the adapter, so it has to come after setAdapter.
            tabLayoutMediator.attach();
        } catch (Exception e) {
            // Any failure during the rebuild leaves the empty view showing, so a tap on it can
            // request the tags again.
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);

            e.printStackTrace();
        } finally {
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Asks the visible tag page to show its print options; if no pages exist yet, the exception is
     * only logged.
     */
    public void refreshCurrent() {

        try {
            childFragments.get(currentPosition).showPrintOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.log("onSupportVisible()");
    }

    /**
     * Returns None when there is no page at currentPosition, so a caller treats a missing page as
     * idle.
     */
    public RefreshState getCurrentRefreshState() {
        try {
            return childFragments.get(currentPosition).getRefreshState();
        } catch (Exception e) {
            e.printStackTrace();
            return RefreshState.None;
        }
    }

    @Override
    protected FragmentResourcesBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent; the passed inflater and
        // container are not used.
        return FragmentResourcesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity must be a MainActivity, or this cast throws.
        mainActivity = (MainActivity) getActivity();
    }

    public void scrollToTop() {
        try {
            childFragments.get(currentPosition).scrollToTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    public void onEmptyClick(View view) {
        // Clicks that come too quickly one after another are ignored.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        // The tags are requested again only when the clicked view's id is llEmpty.
        if (id == R.id.llEmpty) {
            presenter.getResourceTags();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as both the common view and the
        // resources view, then injects this fragment's dependencies.
        ResourcesComponent.builder()
                .appComponent(appComponent)
                .commonView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Logger.log("onSupportInvisible()");
    }
}
