/*
 * Lets the user select stored TTF font records in a two-column grid and delete them in bulk. The
 * grid is filled from TtfDao.findAll(), and each item tap adds the item to selectedList or removes
 * it. The delete bar is clickable and fully opaque only while that list is non-empty. Confirming
 * the delete popup removes each selected record by id, posts a MessageEvent, resets the selection
 * and the bar, and reloads the grid from the DAO. Leaving while a selection is pending first asks
 * for confirmation.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityFontStoreSettingBinding;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.FontStoreSettingPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreDraftAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCommonHintPopup;
import com.welmelio.peripage.util.HintPopupManager;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.FontStoreSettingView;
import di.DaggerFontStoreSettingComponent;
import app.storage.TtfDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FontStoreSettingActivity extends BaseBindingActivity<FontStoreSettingPresenter, ActivityFontStoreSettingBinding> implements FontStoreSettingView {
    private FontStoreDraftAdapter adapter;
    /**
     * Membership is tested with contains/remove, so it follows TtfDbEntity equality, and tapping
     * the same item twice unselects it. Its size controls both the delete bar state and whether
     * going back prompts.
     */
    private List<TtfDbEntity> selectedList = new ArrayList<>();  //选中的list
    private LinearLayout deleteLayout;
    private ImageView deleteIcon;
    private TextView titleView;
    private RecyclerView recyclerView;
    private View rootView;


    public static void start(Context context) {
        Intent intent = new Intent(context, FontStoreSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFontStoreSettingComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        deleteLayout = binding.llDelete;
        deleteIcon = binding.ivDeleteIcon;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.llDelete.setOnClickListener(this::onViewClick);
    }

    @Override
    public void reloadData() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityFontStoreSettingBinding createViewBinding() {
        return ActivityFontStoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapter is only assigned in initData(Bundle), so this line relies on that method having
        // run during super.onCreate; otherwise a null adapter is set.
        recyclerView.setAdapter(adapter);
    }

    public void onViewClick(View view) {
        // Ignores rapid repeated taps so one gesture cannot open two popups.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        final int id = view.getId();

        if (id == R.id.close) {   //关闭
            onBackPressedSupport();
        } else if (id == R.id.llDelete) { //删除
            // Only a positive choice in the confirmation popup deletes anything; cancelling leaves
            // the selection untouched.
            HintPopupManager.getInstance().show(FontStoreSettingActivity.this
                    , 2, new CustomCommonHintPopup.ConfirmListener2() {
                        @Override
                        public void onResult(boolean isChoice) {
                            if (isChoice) {
                                showLoading();
                                // Selection is disabled for the whole delete-and-reload sequence
                                // and re-enabled only as its last step.
                                adapter.setSelectionEnabled(false);
                                // Deletes each record by its ttf id. An empty selection deletes
                                // nothing, and the bar is unclickable in that case anyway.
                                for (TtfDbEntity ttfDbEntity : selectedList) {   //遍历删除
                                    TtfDao.getInstance().deleteById(ttfDbEntity.getTtfId());
                                }
                                EventBus.getDefault().post(new MessageEvent(10128));  //发送通知刷新
                                // Clearing after the deletes keeps back press from prompting about
                                // items that no longer exist.
                                selectedList.clear();  //清除之前选择的
                                deleteLayout.setClickable(false);  //默认添加删除是不可点击的
                                deleteLayout.setBackgroundResource(R.drawable.shape_language_sure_default_bg);
                                deleteIcon.setAlpha(0.3f);
                                // Reloads from the DAO instead of removing rows locally, so the
                                // grid shows exactly what is still stored.
                                List<TtfDbEntity> list = TtfDao.getInstance().findAll();  //刷新数据
                                adapter.setList(list);
                                // reloadData only dismisses the loading dialog that showLoading
                                // opened at the start of this sequence.
                                reloadData();
                                adapter.setSelectionEnabled(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onBackPressedSupport() {
        // With any selection pending, back shows confirmation popup type 5 and finishes only on a
        // positive choice. With nothing selected, normal back handling runs.
        if (selectedList.size() > 0) {
            HintPopupManager.getInstance().show(FontStoreSettingActivity.this
                    , 5, new CustomCommonHintPopup.ConfirmListener2() {
                        @Override
                        public void onResult(boolean isChoice) {
                            if (isChoice) {
                                FontStoreSettingActivity.this.finish();
                            }
                        }
                    });
        } else {
            super.onBackPressedSupport();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        titleView.setText(getString(R.string.fontStoreManage));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        deleteLayout.setVisibility(View.VISIBLE);
        // The bar is visible but disabled until the first item is selected.
        deleteLayout.setClickable(false);  //设置删除按钮默认不可点击

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();  //查询全部数据
        adapter = new FontStoreDraftAdapter(list);

        adapter.setSelectionEnabled(true);
        // Worked case: tap A, then B, and the size is 2, so the bar is enabled. Tap A again and
        // the size is 1, so it stays enabled. Tap B again and the size is 0, so the bar is
        // disabled and dimmed to 0.3 alpha.
        adapter.setListener(new ItemClickListener() {
            public void toggleSelection(int position, TtfDbEntity item) {
                if (selectedList.contains(item)) {
                    selectedList.remove(item);
                } else {
                    selectedList.add(item);
                }

                if (selectedList.size() > 0) {   //选中后添加点击删除可用
                    deleteLayout.setClickable(true);
                    deleteLayout.setBackgroundResource(R.drawable.shape_language_sure_selected_bg);
                    deleteIcon.setAlpha(1f);
                } else {
                    deleteLayout.setClickable(false);  //默认添加删除是不可点击的
                    deleteLayout.setBackgroundResource(R.drawable.shape_language_sure_default_bg);
                    deleteIcon.setAlpha(0.3f);
                }
            }

            @Override
            public void onCustomItemClick(int position, Object item) {
                toggleSelection(position, (TtfDbEntity) item);
            }
        });

        // Shown by the adapter when findAll returns no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
    }
}
