/*
 * Shows the template models of one category in a list and opens a Flutter page when one is tapped.
 * On lazy init it reads the category from the arguments, wires the adapter and an empty view, then
 * either shows a network-error tip or asks the presenter for up to pageSize models of that
 * category. The presenter delivers results through showList. onSupportVisible repeats the same
 * check-and-load, so the list is requested again each time the fragment becomes visible.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentMbrushCategoryBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushCategoryPresenter;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushModelItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ItemClickListener;

import com.jess.arms.di.component.AppComponent;

import app.di.MbrushCategoryComponent;

import contract.CommonFragmentListView;
import contract.PrintPreviewView;

public class MbrushCategoryFragment extends
                                BaseBindingFragment<MbrushCategoryPresenter, FragmentMbrushCategoryBinding> implements CommonFragmentListView, PrintPreviewView, ItemClickListener<MburshModelBean> {

    /**
     * The tip text inside the adapter's empty view. onSupportVisible uses it without a null check,
     * so it depends on onLazyInitView having set it.
     */
    private TextView tipView;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        // onLazyInitView configures this view, so initView has to run before it.
        recyclerView = binding.recyclerView;
    }

    @Override
    public void showList(List list) {
        // A null list is ignored and the current items stay. Any exception from setList is printed
        // and dropped, leaving the list as it was.
        if (list != null) {
            try {
                adapter.setList(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected FragmentMbrushCategoryBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent; the inflater and container
        // passed in are not used.
        return FragmentMbrushCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomItemClick(MburshModelBean bean) {

        EventReporter.getInstance().reportLanguageEvent("C1_\u5de5\u5177_\u4f7f\u7528\u6a21\u677f");
        // The route params are the delegate's common params plus type 3 and the tapped template's
        // original content, passed to the "mBrushPage" route.
        HashMap<String, Object> commonParams = MyFlutterBoostDelegate.getCommonParams(activity);
        commonParams.put("type", 3);
        commonParams.put("content", bean.getOriginal_content());
        FlutterBoost.instance().open("mBrushPage", commonParams);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public CommonFragmentPresenter getPresenter() {
        // Returns the commonPresenter field, which this class never assigns itself.
        return commonPresenter;
    }

    CommonFragmentPresenter commonPresenter;
    private MbrushModelItemAdapter adapter;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The category comes from the "serializable_data" argument. If it is missing, category is
        // null and no request is made.
        category = (C1ModelCategoryBean) getArguments().getSerializable("serializable_data");
        adapter = new MbrushModelItemAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // The empty view is inflated without a parent. The adapter shows it while the list is
        // empty, and its tvTip doubles as the place for the network-error message.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_mbrush, null);

        tipView = emptyView.findViewById(R.id.tvTip);
        adapter.setEmptyView(emptyView);

        if (!CommonUtil.getInstance().isNetworkConnected(activity)) {
            DashedBorderHelper.setDrawableTop(activity, R.mipmap.image_nonetwork_nor, tipView);
            tipView.setText(getResources().getString(R.string.str_net_error));
        } else {
            pageIndex = 0;
            if (category != null) {
                // Requests the first batch with two zero arguments, the category id and pageSize,
                // for example up to 50 models for that category.
                presenter.getModel(0, 0, category.getId(), pageSize);
            }
        }
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment as both the view and the common view, then injects its
        // dependencies.
        MbrushCategoryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build().inject(this);

    }

    private int pageIndex;
    /**
     * The number of models asked for in each request.
     */
    private int pageSize = 50;
    private
    C1ModelCategoryBean
            category;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs the same logic as onLazyInitView, so each return to this fragment either refreshes
        // the list or shows the offline tip.
        if (!CommonUtil.getInstance().isNetworkConnected(activity)) {
            DashedBorderHelper.setDrawableTop(activity, R.mipmap.image_nonetwork_nor, tipView);
            tipView.setText(getResources().getString(R.string.str_net_error));
        } else {
            pageIndex = 0;
            if (category != null) {
                presenter.getModel(0, 0, category.getId(), pageSize);
            }
        }
    }
}
