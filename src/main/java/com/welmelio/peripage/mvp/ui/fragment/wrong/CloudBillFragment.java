/*
 * Shows bills in a three-column grid and fills it page by page through the injected presenter,
 * which delivers its results to showList. The bills list is shared: showList appends each page to
 * it, onRefresh empties it, and the item click handler reads from it by position, so its order
 * must match the adapter's rows. initData(Bundle) wires the adapter and listeners onto the views
 * bound in initView, so initView must run first. onLazyInitView then starts the first refresh.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentCloudBillBinding;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CloudBillPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import contract.FragmentListView;
import contract.PrintPreviewView;

import app.di.CloudBillComponentImpl;

import click.ClickUtils;

/**
 * 云账单Fragment
 */
public class CloudBillFragment extends BaseBindingFragment<CloudBillPresenter, FragmentCloudBillBinding> implements FragmentListView, PrintPreviewView, OnRefreshListener, OnLoadMoreListener {

  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private BillAdapter adapter;
  private List<BillInfoEntity> bills;
  CommonFragmentPresenter commonFragmentPresenter;

  public static CloudBillFragment newInstance() {
    CloudBillFragment fragment = new CloudBillFragment();
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The adapter is built over the same bills instance that showList fills and the click handler
    // reads.
    bills = new ArrayList<>();
    adapter = new BillAdapter(bills);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickUtils reports as too fast for this view id are ignored.
        if (ClickUtils.isFastClick(view.getId())) {
          return;
        }
        // Requires the host activity to be a BillActivity. Its addBillToLocal result for the
        // tapped bill is passed to the editor together with the bill itself.
        EditBillActivity.startWithBill(activity, bills.get(position), ((BillActivity) getActivity()).addBillToLocal(bills.get(position)));
      }
    });
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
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
  protected FragmentCloudBillBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return FragmentCloudBillBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // autoRefresh calls onRefresh, which clears the old data and requests the first page.
    refreshLayout.autoRefresh();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    CloudBillComponentImpl
        .builder()
        .appComponent(appComponent)
        .view(this)
        .printPreviewView(this)
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    showLoadingDialog(false);
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    // Asks the presenter with false, as opposed to true on refresh, and showList appends whatever
    // list comes back to bills.
    presenter.getMoreBills(false);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Both the shared list and the adapter are emptied before the request with true goes out. This
    // way showList's addAll starts from nothing and a refresh does not repeat earlier bills.
    bills.clear();
    adapter.setList(null);
    presenter.getMoreBills(true);
  }

  @Override
  public void showList(List list) {
    // A result with fewer than 20 items is treated as the last page and calls finishLoadMoreWithNoMoreData(), while 20 or
    // more calls finishLoadMore(). For example, 19 items call finishLoadMoreWithNoMoreData() and 20 call finishLoadMore(). An empty list also counts as
    // under 20, and a null list throws.
    if (list.size() < 20) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
    // Appending and then resetting the adapter to the full bills list keeps the positions used by
    // the click handler in step with the rows shown.
    bills.addAll(list);
    adapter.setList(bills);
    // finishRefresh runs after every delivered list, whether it came from a refresh or a load
    // more.
    refreshLayout.finishRefresh();
  }

  @Override
  public CommonFragmentPresenter getPresenter() {
    return commonFragmentPresenter;
  }
}
