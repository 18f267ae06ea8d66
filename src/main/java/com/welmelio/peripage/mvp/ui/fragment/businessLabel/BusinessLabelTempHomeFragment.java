/*
 * The template home screen, with a fixed tab bar over a ViewPager2 of two child fragments.
 * initData creates the cloud and downloaded fragments in order, passes them to the adapter with
 * the host activity, and then links the tabs through TabLayoutMediator. The titles array is
 * indexed by page position, so titles and fragments must stay in the same order.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelTempHomeBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTempHomePresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelTempViewPageAdapter;

import java.util.ArrayList;

import app.di.DaggerBusinessLabelTempHomeComponent;
import contract.BusinessLabelTempHomeView;

import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 标签模板首页 -- the template tabs of BusinessLabelTempActivity
 * </pre>
 * Two pages under a tab bar: the cloud templates and the templates downloaded to this phone.
 */
public class BusinessLabelTempHomeFragment extends BaseBindingFragment<BusinessLabelTempHomePresenter, FragmentBusinessLabelTempHomeBinding> implements BusinessLabelTempHomeView {

    public static BusinessLabelTempHomeFragment newInstance() {
        return new BusinessLabelTempHomeFragment();
    }

    @Override
    protected FragmentBusinessLabelTempHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelTempHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    /**
     * Builds the pages once the host activity exists: the ViewPager2 adapter needs it, and the
     * tab titles follow the pages' order.
     */
    @Override
    protected void initData() {
        // Index 0 titles the cloud page and index 1 titles the downloaded page, matching the add
        // order below.
        String[] titles = new String[]{getString(R.string.str_business_label_temp), getString(R.string.localTemp)};
        // A raw list holding the pages in tab order.
        ArrayList fragments = new ArrayList();
        fragments.add(BusinessLabelCloudFragment.newInstance());
        fragments.add(BusinessLabelDownloadFragment.newInstance());
        binding.viewPager.setAdapter(new BusinessLabelTempViewPageAdapter(getActivity(), fragments, titles));
        // Fixed mode splits the bar width evenly between the two tabs, without scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The mediator throws if the pager has no adapter at attach time, so setAdapter must come
        // first.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects the
        // presenter.
        DaggerBusinessLabelTempHomeComponent.builder()
                .appComponent(appComponent)
                .setBusinessLabelTempHomeModule(this)
                .build()
                .inject(this);
    }
}
