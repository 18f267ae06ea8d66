/*
 * Cloud label-template screen with a two-level tree on the left and a pull-to-refresh flat list on
 * the right. initData fills the right list with ten placeholder titles, takes the left tree from
 * the presenter and binds both adapters. The fragment itself listens for parent and sub node taps.
 * Choosing a new parent that has children selects its first child and starts a refresh; choosing a
 * sub node selects it and refreshes as well. The refresh and load-more handlers only end their
 * indicators after 1000 ms.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelCloudBinding;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCloudPresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelCloudRightAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelCloudTreeAdapter;
import com.welmelio.peripage.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ItemClickListener;

import di.DaggerBusinessLabelCloudComponent;

import contract.BusinessLabelCloudView;
import com.jess.arms.di.component.AppComponent;

/**
 * 云端模版的Fragment
 */
public class BusinessLabelCloudFragment extends BaseBindingFragment<BusinessLabelCloudPresenter, FragmentBusinessLabelCloudBinding> implements BusinessLabelCloudView, OnRefreshLoadMoreListener, BusinessLabelCloudTreeAdapter.ParentNodeListener, BusinessLabelCloudTreeAdapter.SubNodeListener {

    /**
     * Titles shown in the right list; the right adapter is built over this list.
     */
    private ArrayList rightData = new ArrayList<>();

    //左边含有子节点的数据
    private List leftData = new ArrayList<>();

    /**
     * 左侧二级标签树列表
     */
    private RecyclerView leftRecyclerView;
    private BusinessLabelCloudTreeAdapter treeAdapter;

    /**
     * 右侧下拉刷新列表
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 右侧平铺式数据列表
     */
    private RecyclerView rightRecyclerView;
    private BusinessLabelCloudRightAdapter rightAdapter;

    /**
     * 获取实例
     */
    public static BusinessLabelCloudFragment newInstance() {
        return new BusinessLabelCloudFragment();
    }


    @Override
    protected FragmentBusinessLabelCloudBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelCloudBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        leftRecyclerView = binding.leftRecyclerView;
        refreshLayout = binding.refreshLayout;
        rightRecyclerView = binding.rightRecyclerView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        for (int i = 0; i < 10; i++) {
            rightData.add("新建标签" + i);
        }

        // Relies on setupFragmentComponent having already injected the presenter.
        leftData = presenter.getLeftEntity();

        //右侧上拉加载下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //创建左边的列表
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(context);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        // This fragment is passed as both the parent node listener and the sub node listener.
        treeAdapter = new BusinessLabelCloudTreeAdapter(this, this);
        treeAdapter.setList(leftData);
        leftRecyclerView.setAdapter(treeAdapter);

        //创建右边的平铺式数据列表
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(context);
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightAdapter = new BusinessLabelCloudRightAdapter(rightData);
        rightRecyclerView.setAdapter(rightAdapter);
        // Tapping a right-list item shows a toast with that item's title.
        rightAdapter.setListener(new ItemClickListener<String>() {
            @Override
            public void onCustomItemClick(String data) {
                showClickToast(data);
            }

            public void showClickToast(String data) {
                ToastUtils.showText("我点击了o=" + data);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh indicator after a 1000 ms delay; the list data stays as it is.
        this.refreshLayout.finishRefresh(1000);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }

    public void onRightItemClick(Object data) {

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBusinessLabelCloudComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more indicator after 1000 ms without adding rows.
        this.refreshLayout.finishLoadMore(1000);
    }

    /**
     * Current tree selection, updated only by the two node tap callbacks below.
     */
    private LabelTempParentNodeEntity selectedParentNode;
    private LabelTempSubNodeEntity selectedSubNode;


    @Override
    public void onParentNodeClick(LabelTempParentNodeEntity parentNodeEntity) {

        ToastUtils.showText("我点击了position=" + parentNodeEntity.getTitle());
        // The check compares references, so tapping the already selected parent does nothing. A
        // new parent clears the sub selection and then takes its first child if it has one. For
        // example, a parent with children X and Y selects X and starts an auto refresh, while a
        // childless parent leaves selectedSubNode null and starts no refresh.
        if (selectedParentNode == null || selectedParentNode != parentNodeEntity) {
            selectedSubNode = null;
            selectedParentNode = parentNodeEntity;
            List<BaseNode> childNode = selectedParentNode.getChildNode();
            if (!childNode.isEmpty()) {
                // The cast assumes every child of a parent is a LabelTempSubNodeEntity.
                selectedSubNode = (LabelTempSubNodeEntity) childNode.get(0);

                refreshLayout.autoRefresh();
            }

        }
    }


    @Override
    public void onSubNodeClick(LabelTempSubNodeEntity subNodeEntity) {
        // Every sub node tap replaces the selection and refreshes, even when the same sub node is
        // tapped again.
        selectedSubNode = subNodeEntity;
        refreshLayout.autoRefresh();
    }
}
