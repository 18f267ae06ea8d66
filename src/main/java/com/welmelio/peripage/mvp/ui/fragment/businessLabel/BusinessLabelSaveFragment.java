/*
 * Lists saved labels with pull-to-refresh and load-more, and shows a confirmation popup when an
 * item is clicked. initData(Bundle) sets up the recycler and adapter, registers this fragment as
 * the refresh, load-more and item-click listener, and starts an automatic refresh. onRefresh and
 * onLoadMore both work on the shared labels list and hand it back to the adapter, adding ten
 * empty-string rows per call. Item clicks open a CustomBusinessDeleteHintPopup through XPopup.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelSaveBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelSavePresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelSaveAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessDeleteHintPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.CancelPrintCallback;
import callback.ItemClickListener;

import app.di.DaggerBusinessLabelSaveComponent;

import contract.BusinessLabelSaveView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelSaveFragment extends BaseBindingFragment<BusinessLabelSavePresenter, FragmentBusinessLabelSaveBinding> implements BusinessLabelSaveView, OnRefreshListener, OnLoadMoreListener, ItemClickListener<String> {


    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private BusinessLabelSaveAdapter adapter;
    /**
     * Single backing list reused by refresh and load-more: onRefresh clears it and onLoadMore
     * appends to it, so its size is always a multiple of ten.
     */
    private List labels = new ArrayList();


    /**
     * Relies on initView having assigned recyclerView and refreshLayout; the adapter starts with
     * null data and gets rows only once autoRefresh triggers onRefresh.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BusinessLabelSaveAdapter(null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
    }

    @Override
    protected void initData() {
    }


    public void onDataUpdate(Object data) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void showLoading() {

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment.
        DaggerBusinessLabelSaveComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public static BusinessLabelSaveFragment newInstance() {
        return new BusinessLabelSaveFragment();
    }

    @Override
    protected FragmentBusinessLabelSaveBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Clearing first makes every refresh yield exactly ten rows, whatever was loaded before.
        labels.clear();
        for (int i = 0; i < 10; i++) {
            labels.add("");
        }
        adapter.setList(labels);
        // The 1000 is a delay in milliseconds before the refresh header closes.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Each load-more grows the list by ten, so after one refresh and two load-mores it holds
        // 30 empty rows.
        for (int i = 0; i < 10; i++) {
            labels.add("");
        }
        // The same list object is passed again after it has been extended.
        adapter.setList(labels);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onCustomItemClick(String item) {
        // Both callbacks only return true and do nothing with the clicked item.
        CustomBusinessDeleteHintPopup popup = new CustomBusinessDeleteHintPopup(context, new CancelPrintCallback() {
            @Override
            public boolean onConfirmClick() {
                return true;
            }

            @Override
            public boolean onCancelClick() {
                return true;
            }
        });
        // Touching outside does not close the popup, but the back button does.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.TRUE)
                .asCustom(popup)
                .show();
    }
}
