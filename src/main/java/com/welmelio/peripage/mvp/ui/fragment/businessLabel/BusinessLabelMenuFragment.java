/*
 * Hosts two child pages in a ViewPager2 and keeps two indicator images matched to the selected
 * page. initView takes the pager and the indicators from the view binding. onActivityCreated then
 * builds the pages, attaches the adapter and registers the page callback that swaps the indicator
 * drawables, so it relies on those fields being set already. When a child item is clicked,
 * onCustomItemClick posts a MessageEvent with code 10223 on the default EventBus, carrying the
 * item's opera value.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelMenuBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuChildEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuPresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuFViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuChildFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import app.di.BusinessLabelMenuComponent;
import app.di.BusinessLabelMenuFragmentComponent;

import contract.BusinessLabelMenuView;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelMenuFragment extends BaseBindingFragment<BusinessLabelMenuPresenter, FragmentBusinessLabelMenuBinding> implements BusinessLabelMenuView, ItemClickListener<BusinessLabelMenuChildEntity> {
    
    private ViewPager2 viewPager;
    private ImageView firstIndicator;
    private ImageView secondIndicator;
    /**
     * Page list handed to the pager adapter; it is filled only while empty, so it holds exactly
     * two child fragments, at indexes 0 and 1.
     */
    private ArrayList fragments = new ArrayList();

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        viewPager = binding.viewPager;
        firstIndicator = binding.imgFirstIndex;
        secondIndicator = binding.imgSecondIndex;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected FragmentBusinessLabelMenuBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates from the fragment's own getLayoutInflater and does not use the inflater or
        // container passed in.
        return FragmentBusinessLabelMenuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment.
        BusinessLabelMenuFragmentComponent businessLabelMenuComponent = BusinessLabelMenuComponent.builder().
                appComponent(appComponent).
                view(this).
                build();
        businessLabelMenuComponent.inject(this);
    }

    public static BusinessLabelMenuFragment newInstance() {
        return new BusinessLabelMenuFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The size check keeps a repeated onActivityCreated on the same instance from appending a
        // second pair of pages; the existing two are reused with a new adapter.
        if (fragments.size() == 0) {
            fragments.add(BusinessLabelMenuChildFragment.newInstance(0));
            fragments.add(BusinessLabelMenuChildFragment.newInstance(1));
        }

        BusinessLabelMenuFViewPagerAdapter adapter = new BusinessLabelMenuFViewPagerAdapter(getActivity(), fragments);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (2), both child pages stay created while the
        // other one is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Starts on page 0 with no scroll animation; the indicator drawables are set only by
        // onPageSelected below.
        viewPager.setCurrentItem(0, false);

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
                // Page 0 gives the first indicator the rounded-rectangle drawable and the second
                // the circle; any other position, which can only be 1 with two pages, swaps them.
                if (position == 0){
                    firstIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                    secondIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                } else {
                    firstIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                    secondIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                }
            }
        });
    }


    @Override
    public void onCustomItemClick(BusinessLabelMenuChildEntity item) {
        // The entity's opera value travels as the event's second argument; the fragment does
        // nothing else with the click.
        int opera = item.getOpera();
        EventBus.getDefault().post(new MessageEvent(10223, opera));
    }
}
