/*
 * Downloaded label list with pull-to-refresh and load-more. initData attaches an empty
 * BusinessLabelSaveAdapter and starts an auto refresh. onRefresh replaces the list with ten
 * placeholder entries and onLoadMore appends ten more; both pass the shared dataList to setList
 * afterwards. Tapping an item opens a delete-hint popup.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelDownloadBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDownloadPresenter;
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

import app.di.DaggerBusinessLabelDownloadComponent;

import contract.BusinessLabelDownloadView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelDownloadFragment extends BaseBindingFragment<BusinessLabelDownloadPresenter, FragmentBusinessLabelDownloadBinding> implements BusinessLabelDownloadView, ItemClickListener<String>, OnRefreshListener, OnLoadMoreListener {

    /**
     * Backing list shared by refresh and load-more; after each change it is passed to setList.
     */
    private List dataList = new ArrayList();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BusinessLabelSaveAdapter saveAdapter;

    /**
     * 获取实例
     */
    public static BusinessLabelDownloadFragment newInstance() {
        return new BusinessLabelDownloadFragment();
    }


    @Override
    protected FragmentBusinessLabelDownloadBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelDownloadBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData(Bundle savedInstanceState) {


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // It starts with no items, and the autoRefresh() call below fills it through onRefresh.
        saveAdapter = new BusinessLabelSaveAdapter(null);
        // Item taps reach this fragment through onCustomItemClick.
        saveAdapter.setListener(this);
        recyclerView.setAdapter(saveAdapter);
        //上拉加载下拉刷新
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

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBusinessLabelDownloadComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public void onDeleteClick(Object data) {

    }

    @Override
    public void onCustomItemClick(String data) {
        // Both the confirm and the cancel callbacks return true.
        CustomBusinessDeleteHintPopup deleteHintPopup = new CustomBusinessDeleteHintPopup(context, new CancelPrintCallback() {
            @Override
            public boolean onConfirmClick() {
                return true;
            }

            @Override
            public boolean onCancelClick() {
                return true;
            }
        });
        // dismissOnTouchOutside(false) keeps a tap beside the popup from closing it, while the
        // back key still dismisses it.
        new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(true).asCustom(deleteHintPopup).show();
    }


    /**
     * ----------------------------------------上拉加载下拉刷新监听---------------------------------------------------------------
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts from a cleared list, so it always leaves ten rows. For example, after two
        // load-mores (30 rows) a refresh goes back to 10.
        dataList.clear();
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        saveAdapter.setList(dataList);
        // finishRefresh(1000) ends the refresh indicator after a 1000 ms delay.
        this.refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more appends without clearing, so 10 rows become 20, then 30.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        saveAdapter.setList(dataList);
        this.refreshLayout.finishLoadMore(1000);
    }
}
