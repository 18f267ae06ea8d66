/*
 * Shows a paged, pull-to-refresh list of messages and opens the detail screen for a tapped entry.
 * setupActivityComponent injects the adapter and presenters, and initView caches the bound views.
 * initData(Bundle) then wires the refresh layout and list and calls autoRefresh, which fires
 * onRefresh. onRefresh and onLoadMore ask the presenter for a page. showLabelResults, the
 * MessageView callback, ends the refresh or load state, stops paging after a short page and
 * installs an empty view when nothing is listed.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMessageBinding;
import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MessagePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.MessageView;
import contract.CallbackView;
import app.di.DaggerMessageComponent;

// 消息列表页
public class MessageActivity extends BaseBindingActivity<MessagePresenter, ActivityMessageBinding> implements MessageView, OnRefreshListener, OnLoadMoreListener, CallbackView {

    private TextView titleView;
    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Inject
    MessageAdapter adapter;

    // 消息列表
    @Inject
    List messages;

    @Inject
    CommonPresenter commonPresenter;

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    /**
     * Starts this screen with no extras; the list comes from the automatic refresh, not from the
     * intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads titleView, rootView, refreshLayout and recyclerView as cached by initView, so
        // initView must already have run.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        titleView.setText(getString(R.string.mine_Message));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The message is looked up in the adapter's data when the tap happens, so the id sent to
        // the detail screen belongs to the row loaded at that moment.
        adapter.setClickListener(new MessageAdapter.MessageItemClickListener() {
            @Override
            public void onCustomItemClick(View v, int position) {
                long messageId = ((MessageEntity) adapter.getData().get(position)).getEvent_id();
                MessageDetailsActivity.start(MessageActivity.this, messageId);
            }
        });

        // autoRefresh shows the refresh header and fires onRefresh, which requests the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityMessageBinding createViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as both the message view and the common callback view, then fills
        // the @Inject fields; adapter and commonPresenter are null until this has run.
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build().inject(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the shown rows before the first-page request (argument true), so stale messages
        // are gone while the new page loads.
        adapter.setList(null);
        ((MessagePresenter)presenter).getMsgList(true);
    }

    /**
     * Passes false, unlike onRefresh's true, and keeps the rows already shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MessagePresenter)presenter).getMsgList(false);
    }

    @Override
    public void showLabelResults(List labels) {
        finishRefreshAndLoad(refreshLayout);
        // A null result or a page of fewer than 20 entries is taken as the last page. With 12
        // results, load-more is switched off; with exactly 20 it stays on.
        if (labels == null || labels.size() < 20) {
            // 不足20条
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is inflated only when the adapter has no rows and no empty view yet, so
        // later empty results reuse the first one.
        if (adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
            // 显示空视图
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onViewClick(View view) {
        // Taps that ClickUtils flags as too fast are dropped before the id check.
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.close) {
            finish();
        }

    }
}
