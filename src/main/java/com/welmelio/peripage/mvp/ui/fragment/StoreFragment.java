/*
 * Fragment that only inflates the fragment_store layout; it loads no data and sets up no
 * dependency injection.
 */
package com.welmelio.peripage.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class StoreFragment extends BaseFragment {

    /**
     * 获取实例
     */
    public static StoreFragment newInstance() {
        return new StoreFragment();
    }


    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's own view handling adds the returned view to
        // the container.
        return layoutInflater.inflate(R.layout.fragment_store, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

}
