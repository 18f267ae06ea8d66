/*
 * Lists saved label drafts from BusinessLabelTempRepository and lets the user open one in the
 * label editor or delete several at once. initData(Bundle) loads all drafts synchronously into the
 * adapter. After that, reloads go through pull-to-refresh, which is enabled only later by a
 * successful showLabelState or by leaving manage mode; it runs presenter.getDraftList, and the
 * answer arrives in showLabelList, which ends the refresh. A manage toggle switches the adapter
 * into edit mode, reveals the bottom delete bar and disables pull-to-refresh while items are being
 * selected. Selection state lives on each entity's selected flag, and updateSelectAll keeps the
 * select-all view and delete button in step with it.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelDraftsBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelDraftsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelTempDraftsAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeleteNewPopup;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.ItemClickListener;

import com.jess.arms.di.component.AppComponent;

import app.storage.BusinessLabelTempRepository;

import app.di.BusinessLabelDraftsComponent;

import click.ClickUtils;

import contract.CallbackView;
import contract.BusinessLabelDraftsView;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 标签草稿箱
 */
public class BusinessLabelDraftsActivity extends BaseBindingActivity<BusinessLabelDraftsPresenter, ActivityBusinessLabelDraftsBinding> implements BusinessLabelDraftsView,
        ItemClickListener<BusinessLabelTempDbEntity>, CallbackView, OnRefreshListener {
    /**
     * Views cached from the binding in initView; deleteBar, selectAllLayout and deleteButton make
     * up the edit-mode bottom bar, and draftsAdapter is created in initData(Bundle).
     */
    private ImageView closeIcon;
    private TextView manageText;
    private LinearLayout limitHintLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BusinessLabelTempDraftsAdapter draftsAdapter;
    private LinearLayout deleteBar;
    private LinearLayout selectAllLayout;
    private TextView deleteButton;

    /**
     * Takes no extras; the page reads its data from the repository itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BusinessLabelDraftsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // This method uses the view fields, so initView must have run first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        List<BusinessLabelTempDbEntity> list = BusinessLabelTempRepository.getInstance().findAllDrafts();
        // The manage action appears only when at least one draft exists, and INVISIBLE keeps its
        // space in the title bar. The limit hint appears at 50 drafts or more, so 49 drafts hide
        // it and 50 show it.
        manageText.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        limitHintLayout.setVisibility(list != null && list.size() >= 50 ? View.VISIBLE : View.GONE);
        draftsAdapter = new BusinessLabelTempDraftsAdapter(list);
        draftsAdapter.setListener(this);
        // An empty layout is attached so that a list with zero drafts shows that view instead of a
        // blank list.
        View containerView = getLayoutInflater().inflate(R.layout.empty_document_view, null);
        draftsAdapter.setEmptyView(containerView);
        recyclerView.setAdapter(draftsAdapter);
        // The delete button starts disabled; updateSelectAll enables it once something is
        // selected, and the edit-mode resets disable it again.
        deleteButton.setClickable(false);
        // Refresh and load-more both start off; refresh is turned on only later, by showLabelState
        // or by leaving manage mode.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        closeIcon = binding.close;
        manageText = binding.manageText;
        limitHintLayout = binding.llLimitHint;
        refreshLayout = binding.swipeRefresh;
        recyclerView = binding.recyclerView;
        deleteBar = binding.bottomView;
        selectAllLayout = binding.llSelectAll;
        deleteButton = binding.deleteText;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
        binding.manageText.setOnClickListener(this::onViewAntiShakeClick);
        binding.imgLimitHintHide.setOnClickListener(this::onViewAntiShakeClick);
        binding.llSelectAll.setOnClickListener(this::onViewAntiShakeClick);
        binding.deleteText.setOnClickListener(this::onViewAntiShakeClick);
    }

    @Override
    protected ActivityBusinessLabelDraftsBinding createViewBinding() {
        return ActivityBusinessLabelDraftsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BusinessLabelDraftsComponent.builder().appComponent(appComponent).callbackView(this).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Gives callers of the view contract a typed reference to this activity.
     */
    @Override
    public BusinessLabelDraftsActivity getDraftsActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Only ends the refresh indicator; the received list is not put into the adapter here.
     */
    @Override
    public void showLabelList(List list) {
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomItemClick(BusinessLabelTempDbEntity itemBean) {
        try {
            showLoading();
            // Width and height arrive as strings and are parsed here; a non-numeric value throws
            // NumberFormatException, which skips the rest, including the navigation.
            int defStyleWidth = Integer.parseInt(itemBean.getWidth());
            int defStyleHeight = Integer.parseInt(itemBean.getHeight());
            String columnDislayText = itemBean.getName();
            int defStyleColumnPos = itemBean.getPaperTypeId();
            // The editor state is handed over through preferences: the draft's template JSON, a
            // cleared background resource and, further below, the size, column and shape settings.
            PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", itemBean.getTemplateJsonInfo());
            PreferencesUtils.saveString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
            long draftId = itemBean.getId();
            hideLoading();
            String labelShape = itemBean.getShapeType();
            // An oval label stores its height as the diameter and leaves the width and height keys
            // untouched; any other shape, including a null one, stores both dimensions.
            if ("oval".equals(labelShape)) {
                //圆
                PreferencesUtils.putInt("KEY_NAME_LABEL_DIAMETER", defStyleHeight);
            } else {
                PreferencesUtils.putInt("KEY_NAME_LABEL_WIDTH", defStyleWidth);
                PreferencesUtils.putInt("KEY_NAME_LABEL_HEIGHT", defStyleHeight);
            }
            PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_NUMBER", itemBean.getColumnsNumber());
            PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_SPACING", itemBean.getColumnSpacing());
            PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
            PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", defStyleColumnPos);
            PreferencesUtils.putString("KEY_NAME_LABEL_SHAPE_TYPE", labelShape);
            //跳转至标签制作页
            BusinessLabelEditActivity.start(this, defStyleWidth, defStyleHeight, columnDislayText, defStyleColumnPos, draftId, false);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            presenter.getDraftList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLabelState(boolean success, String msg) {
        try {
            if (success) {
                manageText.setSelected(false);
                manageText.setText(getResources().getString(R.string.str_manage));
                deleteBar.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                selectAllLayout.setSelected(false);
                deleteButton.setAlpha(0.3f);
                deleteButton.setClickable(false);
                draftsAdapter.setEditMode(false);
                //恢复下拉刷新
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
            } else {
                ToastUtils.showText(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters rapid repeat clicks, then dispatches on the clicked view's id.
     */
    public void onViewAntiShakeClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                //标签-标签草稿箱-返回-【点击】事件
                finish();
                break;
            case R.id.imgLimitHintHide://标签-自定义标签草稿箱页面-限制提示关闭-【点击】事件
                limitHintLayout.setVisibility(View.GONE);
                break;
            case R.id.llSelectAll://全选
                try {
                    // The current select-all state sets the direction: when it is off, every item
                    // is marked selected, and when it is on, every item is cleared.
                    // updateSelectAll then receives the flipped state, so with 3 drafts and
                    // select-all off, all 3 become selected and the delete button is enabled.
                    boolean selected = selectAllLayout.isSelected();
                    List<BusinessLabelTempDbEntity> itemList = draftsAdapter.getData();
                    for (BusinessLabelTempDbEntity itemBean : itemList) {
                        if (!selected) {
                            if (!itemBean.isSelected()) {
                                itemBean.setSelected(true);
                            }
                        } else {
                            if (itemBean.isSelected()) {
                                itemBean.setSelected(false);
                            }
                        }
                    }
                    draftsAdapter.notifyDataSetChanged();
                    updateSelectAll(!selectAllLayout.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvDelete://删除
                // Clicks are ignored while the button is disabled; the checks below still guard
                // against an empty list or an empty selection.
                if (deleteButton.isClickable()) {
                    List<BusinessLabelTempDbEntity> itemList = draftsAdapter.getData();
                    if (itemList == null || itemList.size() == 0) {
                        ToastUtils.showText(getResources().getString(R.string.str_no_file_operate));
                        return;
                    }
                    boolean isClick = false;
                    for (BusinessLabelTempDbEntity itemBean : itemList) {
                        if (itemBean.isSelected()) {
                            isClick = true;
                            break;
                        }
                    }
                    if (!isClick) {
                        ToastUtils.showText(getResources().getString(R.string.plp_selected_first));
                        return;
                    }
                    // The popup reports its choice by position, and only position 2 deletes.
                    CustomDeleteNewPopup sharePopup = new CustomDeleteNewPopup(this, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (position == 2) {
                                List<BusinessLabelTempDbEntity> cacheList = new ArrayList<>();
                                // Selected drafts are removed from the repository one by one by
                                // id. Unselected ones are kept in a new list that replaces the
                                // adapter data, so 5 drafts with 2 selected leave 3 in the list.
                                for (BusinessLabelTempDbEntity itemBean : itemList) {
                                    if (itemBean.isSelected()) {
                                        BusinessLabelTempRepository.getInstance().deleteById(itemBean.getId());
                                    } else {
                                        itemBean.setSelected(false);
                                        cacheList.add(itemBean);
                                    }
                                }
                                // Resets the title bar and bottom bar to the non-edit layout, and
                                // hides the manage action when no drafts remain.
                                manageText.setSelected(false);
                                manageText.setText(getResources().getString(R.string.str_manage));
                                deleteBar.setVisibility(View.GONE);
                                closeIcon.setVisibility(View.VISIBLE);
                                selectAllLayout.setSelected(false);
                                deleteButton.setAlpha(0.3f);
                                deleteButton.setClickable(false);
                                draftsAdapter.setEditMode(false);
                                manageText.setVisibility(cacheList.size() <= 0 ? View.INVISIBLE : View.VISIBLE);
                                draftsAdapter.setList(cacheList);
                                return;
                            }
                        }
                    });
                    // No shadow and no dismissal on an outside touch, so the popup closes only
                    // through its own options.
                    new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(sharePopup).show();
                }
                break;
            case R.id.tvManage:
                try {
                    List<BusinessLabelTempDbEntity> itemList = draftsAdapter.getData();
                    if (itemList == null || itemList.size() == 0) {
                        ToastUtils.showText(getResources().getString(R.string.str_no_file_operate));
                        return;
                    }
                    // Each click flips manage mode, and pull-to-refresh is allowed only while
                    // manage mode is off.
                    manageText.setSelected(!manageText.isSelected());
                    //关闭下拉刷新
                    refreshLayout.setEnableRefresh(!manageText.isSelected());
                    if (manageText.isSelected()) {
                        manageText.setText(getResources().getString(R.string.graffiti_cancel));
                        deleteBar.setVisibility(View.VISIBLE);
                        closeIcon.setVisibility(View.INVISIBLE);
                    } else {
                        manageText.setText(getResources().getString(R.string.str_manage));
                        deleteBar.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.VISIBLE);
                        selectAllLayout.setSelected(false);
                        deleteButton.setAlpha(0.3f);
                        deleteButton.setClickable(false);
                        // Leaving manage mode clears every selection and disables delete, so the
                        // next session starts with nothing selected.
                        for (BusinessLabelTempDbEntity itemBean : itemList) {
                            if (itemBean.isSelected()) {
                                itemBean.setSelected(false);
                            }
                        }
                        draftsAdapter.notifyDataSetChanged();
                    }
                    draftsAdapter.setEditModeAndRefresh(manageText.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets the select-all view. When true, delete is enabled outright. When false, delete is
     * enabled at full opacity only if some item is still selected; otherwise it is dimmed to 0.3
     * and made unclickable.
     */
    public void updateSelectAll(boolean selected) {
        selectAllLayout.setSelected(selected);
        if (!selected) {
            Iterator<BusinessLabelTempDbEntity> iterator = draftsAdapter.getData().iterator();
            boolean isClick = false;
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    isClick = true;
                    break;
                }
            }
            deleteButton.setAlpha(!isClick ? 0.3f : 1);
            deleteButton.setClickable(isClick);
        } else {
            deleteButton.setAlpha(1);
            deleteButton.setClickable(true);
        }
    }
}
