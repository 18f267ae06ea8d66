/*
 * Shows a paged list of sentences in a vertical RecyclerView inside a SmartRefreshLayout, and
 * loads page one when onLazyInitView triggers an automatic refresh. Pull-to-refresh asks the
 * injected presenter for data with true and load-more asks with false. The answer comes back
 * through showLearnChineseSentence, which either replaces or appends adapter rows. Tapping a
 * sentence opens a details screen. The fragment is handed to the Dagger component as both the list
 * view and the print preview view.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBeautifulSentenceBinding;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.welmelio.peripage.mvp.presenter.wrong.BeautifulSentencePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BeautifulSentenceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import contract.BeautifulSentenceView;
import contract.PrintPreviewView;

import app.di.DaggerBeautifulSentenceComponent;

import callback.OnSentenceActionListener;

/**
 * 优美句子Fragment
 */
public class BeautifulSentenceFragment extends BaseBindingFragment<BeautifulSentencePresenter, FragmentBeautifulSentenceBinding> implements BeautifulSentenceView, OnSentenceActionListener, OnRefreshLoadMoreListener, PrintPreviewView {

  /**
   * These views are taken from the binding in initView, and the adapter is only created later in
   * onLazyInitView, so none of them may be used before those two methods run.
   */
  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  /**
   * Starts with no rows and gets data only through showLearnChineseSentence.
   */
  private BeautifulSentenceAdapter adapter;
  /**
   * 总页数
   */
  private int countPage;

  public static BeautifulSentenceFragment newInstance() {
    BeautifulSentenceFragment fragment = new BeautifulSentenceFragment();
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  public void showLearnChineseSentence(LearnChineseSentenceEntity entity) {
    try {
      // A null entity skips the update entirely, but the finally block still calls
      // finishRefreshLayout.
      if (entity != null) {
        int page = entity.getPage();
        countPage = entity.getCount_page();
        // When the returned page equals the total page count, refreshLayout.finishLoadMoreWithNoMoreData() is called; on
        // other pages it is not called.
        if (countPage == page) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
        List<LearnChineseSentenceEntity.SentenceEntity> list = entity.getList();
        // A page of 1 or less replaces every row, so a refresh discards earlier pages, and higher
        // pages are appended. With 3 total pages, page 2 appends and leaves load-more open, while
        // page 3 appends and stops it.
        if (page <= 1) {
          adapter.setList(list);
        } else {
          adapter.addData(list);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // This call has its own try, so a failure while ending the animations is logged instead of
      // leaving the view callback.
      try {
        finishRefreshLayout(refreshLayout);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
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
  protected FragmentBeautifulSentenceBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return FragmentBeautifulSentenceBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new BeautifulSentenceAdapter(null);
    adapter.setListener(this);
    recyclerView.setAdapter(adapter);
    // The listener is registered only after the adapter and layout manager exist, because the onLoadMore
    // and onRefresh callbacks below lead to results written into the adapter.
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // autoRefresh fires onRefresh, so the first page request goes out as soon as onLazyInitView
    // has set everything up.
    refreshLayout.autoRefresh();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Builds the injector with this fragment as both the view and the print preview view, and
    // injects the presenter that onRefresh and onLoadMore call.
    DaggerBeautifulSentenceComponent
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
  public void onSentenceClick(LearnChineseSentenceEntity.SentenceEntity item) {
    // Passes the tapped sentence and the constant 2 to the details screen.
    LearnChineseDetailsActivity.start(context, item, 2);
  }

  @Override
  public void onPrintClick(LearnChineseSentenceEntity.SentenceEntity item) {

  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    try {
      // If the request throws, no showLearnChineseSentence call will follow, so the load-more
      // footer is closed here instead.
      presenter.getBeautifulSentence(false);
    } catch (Exception e) {
      finishRefreshLayout(refreshLayout);
      e.printStackTrace();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // refreshLayout.setEnableLoadMore(true) is called before the page request with true, so it is in place even
    // when the request throws.
    try {
      refreshLayout.setEnableLoadMore(true);
      presenter.getBeautifulSentence(true);
    } catch (Exception e) {
      finishRefreshLayout(refreshLayout);
      e.printStackTrace();
    }
  }

}
