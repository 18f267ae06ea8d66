/*
 * Shows label templates: a category tree on the left and a two-column grid of templates on the
 * right that pages in more items as the user pulls up. initData(Bundle) asks the presenter for the
 * categories, and showShipments builds the tree and picks the first sub-category. selectCategory
 * marks that sub-category, resets paging and requests its first page; showDevices receives each
 * page, and onLoadMore requests the next one. currentCateId and refreshing pair each request with
 * its reply, so a reply can either replace the list or extend it. Tapping a template stores it,
 * posts event 10215 and closes the page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLabelTempBinding;
import com.welmelio.peripage.mvp.model.entity.LabelTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelTempPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTempNodeTreeAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTempRightAdapter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.di.LabelTempComponentImpl;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.LabelTempView;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 标签模板. Categories on the left (a tree of groups and sub-categories), the
 * templates of the chosen sub-category on the right; choosing a template stores it and asks the
 * label editor (event 10215) to start a label from it.
 */
public class LabelTempActivity extends BaseBindingActivity<LabelTempPresenter, ActivityLabelTempBinding>
        implements LabelTempView, CallbackView, OnLoadMoreListener, ItemClickListener<LabelTempRightEntity> {

    CommonPresenter commonPresenter;

    private LabelTempNodeTreeAdapter leftAdapter;
    private LabelTempRightAdapter rightAdapter;
    /**
     * Holds every page loaded for the current sub-category. showDevices gives the grid a fresh
     * copy of it after each page.
     */
    private final List<LabelTempRightEntity> templates = new ArrayList<>();
    /**
     * Id of the sub-category whose templates are shown. It is -1 until the first selection, and
     * onLoadMore does nothing while it stays -1.
     */
    private int currentCateId = -1;
    /**
     * Set by selectCategory so that the next page reply replaces the list instead of being
     * appended to it; showDevices clears it again.
     */
    private boolean refreshing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LabelTempActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LabelTempComponentImpl.builder().appComponent(appComponent).activityModule(this).labelTempModule(this).build().inject(this);
    }

    @Override
    protected ActivityLabelTempBinding createViewBinding() {
        return ActivityLabelTempBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The second listener handles a direct tap on a sub-category. Both routes end in
        // selectCategory.
        leftAdapter = new LabelTempNodeTreeAdapter(
                // the provider has opened the group and marked its first sub-category; its templates are shown
                (position, entity) -> {
                    if (!entity.getChildNode().isEmpty()) {
                        selectCategory((LabelTempSubNodeEntity) entity.getChildNode().get(0));
                    }
                },
                (position, entity) -> selectCategory(entity));
        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.leftRecyclerView.setAdapter(leftAdapter);
        rightAdapter = new LabelTempRightAdapter(templates);
        rightAdapter.setListener(this);
        binding.rightRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rightRecyclerView.setAdapter(rightAdapter);
        // Pull-down refresh is off and only load-more is used; changing the category reloads the
        // list through selectCategory instead.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v)) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // The loading dialog stays up until the categories arrive in showShipments.
        showLoading();
        presenter.getLabelCategory();
    }

    /**
     * The categories arrived: the tree is shown with the first group open, and the templates of
     * its first sub-category are loaded.
     */
    @Override
    public void showShipments(List shipments) {
        hideLoading();
        // With no categories only the empty view is shown and no template request is made, so
        // currentCateId stays -1 and load-more does nothing.
        if (shipments == null || shipments.isEmpty()) {
            binding.includeEmptyView.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        binding.includeEmptyView.getRoot().setVisibility(View.GONE);
        // The presenter turns the flat category list into tree nodes: groups, each holding its
        // sub-categories.
        List<BaseNode> nodes = presenter.getLeftEntity((List<LabelTempCategoryEntity>) shipments);
        leftAdapter.setList(nodes);
        // The first group that has sub-categories supplies the starting selection. Groups without
        // children are skipped, and if no group has children nothing is selected.
        for (BaseNode node : nodes) {
            if (node instanceof LabelTempParentNodeEntity && node.getChildNode() != null && !node.getChildNode().isEmpty()) {
                selectCategory((LabelTempSubNodeEntity) node.getChildNode().get(0));
                break;
            }
        }
    }

    private void selectCategory(LabelTempSubNodeEntity entity) {
        // Compares nodes by identity, so only the chosen sub-category stays selected and any
        // earlier selection is cleared; group nodes are left as they are.
        for (BaseNode node : leftAdapter.getData()) {
            if (node instanceof LabelTempSubNodeEntity) {
                ((LabelTempSubNodeEntity) node).setSelected(node == entity);
            }
        }
        // The whole tree is redrawn because both the old and the new selection may have changed.
        leftAdapter.notifyDataSetChanged();
        currentCateId = entity.getId();
        // Order matters here. refreshing is set before the request so that its reply replaces the
        // previous category's templates. resetNoMoreData turns load-more back on if the old
        // category's last short page had switched it off.
        refreshing = true;
        binding.refreshLayout.resetNoMoreData();
        // A category change passes true here, while onLoadMore passes false with the same id.
        presenter.getLabelCategory(true, currentCateId);
    }

    /**
     * One page of templates arrived; it replaces the list after a category change and is added
     * to it after loading more.
     */
    @Override
    public void showDevices(List devices) {
        // Ends the load-more spinner whether or not this reply came from a load-more request.
        binding.refreshLayout.finishLoadMore();
        if (refreshing) {
            // After a category change the old category's templates are dropped before the first
            // page is added.
            templates.clear();
            refreshing = false;
        }
        if (devices != null) {
            templates.addAll((List<LabelTempRightEntity>) devices);
        }
        rightAdapter.setList(new ArrayList<>(templates));
        // a page shorter than the presenter's 20 is the last one
        if (devices == null || devices.size() < 20) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view follows the whole list, not this page: a short or null page that follows
        // earlier pages leaves the grid visible.
        binding.includeEmptyView.getRoot().setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any category is chosen there is nothing to page, so the spinner is closed at
        // once.
        if (currentCateId == -1) {
            refreshLayout.finishLoadMore();
            return;
        }
        presenter.getLabelCategory(false, currentCateId);
    }

    @Override
    public void onCustomItemClick(LabelTempRightEntity entity) {
        // The event carries only its code, so the chosen template is stored before the event is
        // posted.
        PreferencesUtils.putObject("LABE_TEMP_ENTITY", entity);
        EventBus.getDefault().post(new MessageEvent(10215));
        finish();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
