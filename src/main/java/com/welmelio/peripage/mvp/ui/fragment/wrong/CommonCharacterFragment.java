/*
 * Shows common characters in a spaced three-column grid inside a SmartRefreshLayout and pages
 * through the injected presenter. onRefresh requests with true, onLoadMore requests with false,
 * and results arrive in showWords, which replaces or appends rows. Item taps come back through
 * onCustomItemClick, where the tapped view id decides between opening the word's details screen
 * and playing its voice. The views come from initView, while the adapter, decoration and listeners
 * are set up in onLazyInitView just before it triggers the first refresh.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentCommonCharacterBinding;
import com.welmelio.peripage.mvp.model.entity.CommonCharacterEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordsEntity;
import com.welmelio.peripage.mvp.presenter.wrong.CommonCharacterPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CommonCharacterAdapter;
import com.welmelio.peripage.mvp.ui.weight.SpacesItemDecoration;
import com.welmelio.peripage.util.CommonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import contract.LearnWordsView;
import contract.PrintPreviewView;

import app.di.DaggerCommonCharacterComponent;

import callback.ItemClickListener;

/**
 * 常用汉字Fragment
 */
public class CommonCharacterFragment extends BaseBindingFragment<CommonCharacterPresenter, FragmentCommonCharacterBinding> implements LearnWordsView, ItemClickListener<CommonCharacterEntity>, PrintPreviewView, OnRefreshLoadMoreListener {

  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  /**
   * Stays null until onLazyInitView runs.
   */
  private CommonCharacterAdapter adapter;
  /**
   * 总页数
   */
  private int countPage;

  public static CommonCharacterFragment newInstance() {
    CommonCharacterFragment fragment = new CommonCharacterFragment();
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void initView() {
    refreshLayout = binding.refreshLayout;
    recyclerView = binding.recyclerView;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected FragmentCommonCharacterBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return FragmentCommonCharacterBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new CommonCharacterAdapter(null);
    adapter.setListener(this);
    recyclerView.setAdapter(adapter);
    // Converts a spacing of 15 dp to pixels for the current screen density and uses the same count
    // of 3 as the grid layout manager.
    SpacesItemDecoration itemDecoration = new SpacesItemDecoration(3, (int) CommonUtil.getInstance().dp2px(context, 15.0F), true);
    recyclerView.addItemDecoration(itemDecoration);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // autoRefresh fires onRefresh, so page one is requested as soon as the adapter and listener
    // are in place.
    refreshLayout.autoRefresh();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerCommonCharacterComponent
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
  public void showWords(LearnChineseWordsEntity entity) {
    // A null entity throws at getPage and the catch only logs it, but the finally block still
    // calls finishRefreshLayout.
    try {
      int page = entity.getPage();
      countPage = entity.getCount_page();
      // refreshLayout.finishLoadMoreWithNoMoreData() is called only when the returned page equals the total page count.
      if (countPage == page) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
      List<CommonCharacterEntity> list = entity.getList();
      // A page of 1 or less replaces all rows, and higher pages append. With 4 total pages, page 2
      // appends and keeps load-more open, while page 4 appends and marks no more data.
      if (page <= 1) {
        adapter.setList(list);
      } else {
        adapter.addData(list);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        // This call has its own try, so a failure while ending the animations cannot escape the
        // callback.
        finishRefreshLayout(refreshLayout);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    try {
      presenter.getLearnChineseWords(false);
    } catch (Exception e) {
      // showWords will not be called for a request that throws, so the failure is closed out here.
      finishRefreshLayout(refreshLayout);
      e.printStackTrace();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    try {
      // Each refresh enables load more before requesting with true. A thrown exception skips
      // showWords, so the catch ends the animation itself.
      refreshLayout.setEnableLoadMore(true);
      presenter.getLearnChineseWords(true);
    } catch (Exception e) {
      finishRefreshLayout(refreshLayout);
      e.printStackTrace();
    }
  }

  @Override
  public void onCustomItemClick(int position, CommonCharacterEntity item) {
    // The position parameter is compared against view ids rather than used as a list index, and a
    // null item is ignored before any dispatch.
    if (item == null) {
      return;
    }
    try {
      switch (position) {
        case R.id.rootView:
          // The root view opens the details screen by the character's name, the original-text view
          // asks the presenter to play its voice, and any other id does nothing.
          LearnChineseDetailsActivity.startWithWord(context, item.getName());
          break;
        case R.id.tvOriginalText:
          presenter.playVoice(context, item);
          break;
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
