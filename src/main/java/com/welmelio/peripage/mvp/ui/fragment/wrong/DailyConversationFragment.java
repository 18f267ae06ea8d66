/*
 * Shows the daily conversation sentences as a list with pull-to-refresh and load-more.
 * onLazyInitView builds the adapter and starts an automatic refresh, which reaches onRefresh;
 * onRefresh and onLoadMore ask the presenter for data. The presenter returns each page through
 * showDailyConversation, which replaces or extends the adapter's list and always stops the refresh
 * or load-more indicator. Tapping a sentence opens its detail screen, and setupFragmentComponent
 * has Dagger inject the presenter with this fragment as both of its views.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.DaggerDailyConversationComponent;

import callback.OnSentenceActionListener;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDailyConversationBinding;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.welmelio.peripage.mvp.presenter.wrong.DailyConversationPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseDetailsActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DailyConversationAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.jess.arms.di.component.AppComponent;

import contract.DailyConversationView;
import contract.PrintPreviewView;

import java.util.List;

public class DailyConversationFragment extends BaseBindingFragment<DailyConversationPresenter, FragmentDailyConversationBinding> implements DailyConversationView, PrintPreviewView, OnSentenceActionListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Page count from the latest response; it is compared with the current page to decide when
     * loading more should stop.
     */
    private int totalPages;
    private DailyConversationAdapter adapter;

    public static DailyConversationFragment newInstance() {
        DailyConversationFragment fragment = new DailyConversationFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // initView must run before onLazyInitView, because onLazyInitView uses these cached views.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData()  {

    }
    /**
     * 设置 RecyclerView
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first response fills it through setList.
        adapter = new DailyConversationAdapter(null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The listener is registered before autoRefresh, so the automatic refresh reaches
        // onRefresh on this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * 设置点击事件监听
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    protected FragmentDailyConversationBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
       return FragmentDailyConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showDailyConversation(LearnChineseSentenceEntity response) {
        try {
            if (null != response) {
                int currentPage = response.getPage();
                totalPages = response.getCount_page();
                // For example, page 3 with count_page 3 marks the list as having no more data, so
                // no further onLoadMore calls follow until a refresh.
                if (currentPage == totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData(); // 已加载所有数据
                }
                List<LearnChineseSentenceEntity.SentenceEntity> data = response.getList();

                // Page 0 or 1 replaces the whole list, as after a pull-down refresh; page 2 and
                // later are appended after the rows already shown.
                if (currentPage <= 1) {
                    adapter.setList(data); // 第一页数据，刷新
                } else {
                    adapter.addData(data); // 后续页数据，追加
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
            finally {
                // Runs in finally, so the indicator also stops when the response is null or
                // handling it throws.
                try {
                finishRefreshLayout(refreshLayout);
                } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onPrintClick(LearnChineseSentenceEntity.SentenceEntity entity) {

    }

    @Override
    public void onSentenceClick(LearnChineseSentenceEntity.SentenceEntity entity) {
    // Opens the detail screen for the tapped sentence, passing the fixed value 1 as the third
    // argument.
    LearnChineseDetailsActivity.start(context,entity,1);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * 下拉刷新的回调
     * 直接先加载数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Load-more is switched back on before a refresh, since an earlier last page may have
            // ended it.
            this.refreshLayout.setEnableLoadMore(true);
            // The flag is true for a refresh and false for load-more; the presenter decides which
            // page to fetch.
            presenter.getDailyConversation(true);
        } catch (Exception e) {
            // If the request throws before any response arrives, showDailyConversation never runs,
            // so the indicator is stopped here.
            finishRefreshLayout(this.refreshLayout);
            e.printStackTrace();
        }

    }

    /**上拉加载
     *
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            presenter.getDailyConversation(false);
        } catch (Exception e) {
            finishRefreshLayout(this.refreshLayout);
            e.printStackTrace();
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDailyConversationComponent.builder().appComponent(appComponent).dailyConversationModule(this).printPreviewView(this).build().inject(this);
    }
}
