/*
 * Lists saved tattoo drafts loaded from TattooTempDao, opens one for editing on tap, and offers a
 * manage mode for deleting several at once. initView caches views from the binding, and
 * initData(Bundle) reads those fields, so it depends on initView having run first. initData()
 * routes the five clickable views to onViewClick, which handles manage mode: tvManage toggles it,
 * llSelectAll flips every draft's selected flag, and tvDelete confirms in a popup, then removes
 * selected drafts from the DAO and shows the rest. Selection lives on the entities the adapter
 * holds, and updateSelectAllState scans them to enable or disable deletion.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooDraftsBinding;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooDraftsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooTempDraftsAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeleteNewPopup;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.TattooDraftsView;

import com.jess.arms.integration.AppManager;

import app.di.TattooDraftsComponent;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnSelectListener;

import app.storage.TattooTempDao;

public class TattooDraftsActivity extends BaseBindingActivity<TattooDraftsPresenter, ActivityTattooDraftsBinding> implements TattooDraftsView, ItemClickListener<TattooTempDbEntity> {

    private ImageView closeButton;
    private TextView manageButton;
    private LinearLayout limitHintLayout;
    private RecyclerView recyclerView;
    private LinearLayout operationBar;
    private LinearLayout selectAllLayout;
    private TextView deleteButton;

    private TattooTempDraftsAdapter adapter;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TattooDraftsActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The manage button is shown only when at least one draft exists; INVISIBLE keeps its
        // space in the title bar. The limit hint appears from 50 drafts upward, so 50 shows it and
        // 49 hides it.
        List<TattooTempDbEntity> datas = TattooTempDao.getInstance().findAllDrafts();
        manageButton.setVisibility(datas != null && datas.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        limitHintLayout.setVisibility(datas != null && datas.size() >= 50 ? View.VISIBLE : View.GONE);
        adapter = new TattooTempDraftsAdapter(datas);
        adapter.setListener(this);
        // The adapter shows this view in place of rows whenever its list is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_document_view, null);
        adapter.setEmptyView(notDataView);
        recyclerView.setAdapter(adapter);
        // Nothing is selected yet, and the delete branch of onViewClick acts only when this flag
        // is true.
        deleteButton.setClickable(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setupActivityComponent(AppComponent ComponentS) {
        // Builds the injection component from the app component and this activity, then injects
        // this activity's dependencies.
        TattooDraftsComponent.builder().appComponent(ComponentS).activity(this).build().inject(this);
    }

    @Override
    protected void initView() {
        closeButton = binding.close;
        manageButton = binding.tvManage;
        limitHintLayout = binding.llLimitHint;
        recyclerView = binding.recyclerView;
        operationBar = binding.llBottomView;
        selectAllLayout = binding.llSelectAll;
        deleteButton = binding.tvDelete;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvManage.setOnClickListener(this::onViewClick);
        binding.imgLimitHintHide.setOnClickListener(this::onViewClick);
        binding.llSelectAll.setOnClickListener(this::onViewClick);
        binding.tvDelete.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityTattooDraftsBinding createViewBinding() {
        return ActivityTattooDraftsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomItemClick(TattooTempDbEntity entity) {
        try {
            AppManager.getAppManager().killActivity(TattooEditActivity.class);
            TattooEditActivity.start(this, "", entity.getId());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When isSelectAll is true, delete is enabled at once. Otherwise it scans for any selected
     * draft: with three drafts and one selected, delete stays enabled at full opacity, and with
     * none selected it drops to 0.3 alpha and stops taking clicks.
     */
    public void updateSelectAllState(boolean isSelectAll) {
        selectAllLayout.setSelected(isSelectAll);
        if (!isSelectAll) {
            boolean isCanDelete = false;
            for (TattooTempDbEntity data : adapter.getData()) {
                if (data.isSelected()) {
                    isCanDelete = true;
                    break;
                }
            }
            deleteButton.setAlpha(isCanDelete ? 1f : 0.3f);
            deleteButton.setClickable(isCanDelete);
        } else {
            deleteButton.setAlpha(1f);
            deleteButton.setClickable(true);
        }
    }

    public void onViewClick(View view) {
        // Repeated taps within ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgLimitHintHide:
                limitHintLayout.setVisibility(View.GONE);
                break;
            case R.id.llSelectAll:
                try {
                    // The state is read before the loop, so one tap either selects every draft or
                    // clears every draft. Passing the inverse to updateSelectAllState then flips
                    // the layout: after selecting all, delete is enabled; after clearing, the scan
                    // finds nothing and disables it.
                    boolean isSelected = selectAllLayout.isSelected();
                    for (TattooTempDbEntity data : adapter.getData()) {
                        if (!isSelected) {
                            if (!data.isSelected()) {
                                data.setSelected(true);
                            }
                        } else {
                            if (data.isSelected()) {
                                data.setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSelectAllState(!selectAllLayout.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvDelete:
                // Clickability doubles as the enabled flag, kept in step with the alpha set
                // elsewhere.
                if (deleteButton.isClickable()) {
                    List<TattooTempDbEntity> datas = adapter.getData();
                    if (datas == null || datas.size() == 0) {
                        ToastUtils.showText(getResources().getString(R.string.str_no_file_operate));
                        return;
                    }
                    // The listener captures datas from before the popup opened and walks that list
                    // when a choice arrives.
                    OnSelectListener listener = new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Only choice position 2 changes anything; any other position leaves
                            // the drafts and controls untouched.
                            if (position == 2) {
                                // Selected drafts are removed from the DAO by id; unselected ones
                                // are kept, with their flag cleared, in a new list. With five
                                // drafts and two selected, three remain.
                                List<TattooTempDbEntity> data = new ArrayList<>();
                                for (TattooTempDbEntity entity : datas) {
                                    if (entity.isSelected()) {
                                        TattooTempDao.getInstance().deleteById(entity.getId());
                                    } else {
                                        entity.setSelected(false);
                                        data.add(entity);
                                    }
                                }
                                // Leaves manage mode by resetting the same controls that
                                // tvManage's cancel branch resets, then replaces the adapter's
                                // list with the survivors.
                                manageButton.setSelected(false);
                                manageButton.setText(getResources().getString(R.string.str_manage));
                                operationBar.setVisibility(View.GONE);
                                selectAllLayout.setSelected(false);
                                deleteButton.setAlpha(0.3f);
                                deleteButton.setClickable(false);
                                adapter.updateSelectModeQuietly(false);
                                // If every draft was deleted, the manage button is hidden,
                                // matching the check made when the screen loaded.
                                manageButton.setVisibility(data.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                                adapter.setList(data);
                                closeButton.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    CustomDeleteNewPopup popup = new CustomDeleteNewPopup(this, listener);
                    // With back press and outside touch disabled, the popup closes only through
                    // its own choices.
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false) // 按返回不关闭窗体
                            .dismissOnTouchOutside(false) // 点外层不关闭窗体
                            .asCustom(popup)
                            .show();
                }
                break;
            case R.id.tvManage:
                try {
                    List<TattooTempDbEntity> list = adapter.getData();
                    if (list == null || list.size() == 0) {
                        ToastUtils.showText(getResources().getString(R.string.str_no_file_operate));
                        return;
                    }
                    // Entering manage mode shows the operation bar and hides close, so the screen
                    // cannot be left mid-selection by that button. Leaving it clears select-all,
                    // disables delete and unselects every draft before the adapter is told the new
                    // mode.
                    manageButton.setSelected(!manageButton.isSelected());
                    if (manageButton.isSelected()) {
                        manageButton.setText(getResources().getString(R.string.graffiti_cancel));
                        operationBar.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.INVISIBLE);
                    } else {
                        manageButton.setText(getResources().getString(R.string.str_manage));
                        operationBar.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                        selectAllLayout.setSelected(false);
                        deleteButton.setAlpha(0.3f);
                        deleteButton.setClickable(false);
                        for (TattooTempDbEntity data : list) {
                            if (data.isSelected()) {
                                data.setSelected(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The adapter is updated after any flags are cleared, so its rows redraw
                    // without stale selections.
                    adapter.setSelectMode(manageButton.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }
}
