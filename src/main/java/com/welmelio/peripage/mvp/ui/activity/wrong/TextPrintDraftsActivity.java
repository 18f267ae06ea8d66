package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextPrintDraftsBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.presenter.wrong.TextPrintDraftsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextEditDraftsAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import app.di.DaggerTextPrintDraftsComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.TextPrintDraftsView;

/**
 * description: 文字排版草稿箱. One tab for each kind of text draft (plain, fixed-width,
 * fixed-length, banner); a tap opens the draft in TextPrintActivity, and in select mode the
 * chosen drafts can be deleted.
 */
public class TextPrintDraftsActivity extends BaseBindingActivity<TextPrintDraftsPresenter, ActivityTextPrintDraftsBinding>
        implements TextPrintDraftsView, ItemClickListener<Object> {

    private TextEditDraftsAdapter adapter;
    private TextView[] tabs;
    private int printType;
    private boolean selectMode;

    /**
     * @param printType the tab to open: 0 plain, 1 fixed-width, 2 fixed-length, 3 banner
     */
    public static void start(Context context, int printType) {
        Intent intent = new Intent(context, TextPrintDraftsActivity.class);
        intent.putExtra("print_type", printType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTextPrintDraftsComponent.builder().appComponent(appComponent).textPrintDraftsModule(this).build().inject(this);
    }

    @Override
    protected ActivityTextPrintDraftsBinding createViewBinding() {
        return ActivityTextPrintDraftsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{binding.tvConvention, binding.tvTransverseFixedLength, binding.tvVerticalFixedLength, binding.tvBannerPrint};
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextEditDraftsAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        binding.container.addView(recyclerView);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgSelected.setOnClickListener(this::onViewClick);
        binding.tvTextCancel.setOnClickListener(this::onViewClick);
        binding.rlDelete.setOnClickListener(this::onViewClick);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this::onViewClick);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        int type = getIntent().getIntExtra("print_type", 0);
        selectTab(type < 0 || type > 3 ? 0 : type);
        setSelectMode(false);
    }

    private void selectTab(int type) {
        printType = type;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == type);
        }
        presenter.loadDrafts(type);
    }

    private void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        adapter.setSelectMode(selectMode);
        binding.rlDelete.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.tvTextCancel.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.imgSelected.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDrafts(List<Object> drafts) {
        adapter.setList(drafts);
        binding.imgSelected.setAlpha(drafts.isEmpty() ? 0.3f : 1f);
        binding.imgSelected.setClickable(!drafts.isEmpty());
    }

    /**
     * Opens the tapped draft in its tab of TextPrintActivity and closes the list.
     */
    @Override
    public void onCustomItemClick(int parentIndex, int position, Object item) {
        if (item instanceof ConventionEntity) {
            TextPrintActivity.startTextPrintDraft(this, ((ConventionEntity) item).getContent(), ((ConventionEntity) item).getId(), 0);
        } else if (item instanceof TransverseFixedEntity) {
            TextPrintActivity.startTextPrintDraft(this, ((TransverseFixedEntity) item).getContent(), ((TransverseFixedEntity) item).getId(), 1);
        } else if (item instanceof VerticalFixedEntity) {
            TextPrintActivity.startTextPrintDraft(this, ((VerticalFixedEntity) item).getContent(), ((VerticalFixedEntity) item).getId(), 2);
        } else if (item instanceof BannerPrintEntity) {
            TextPrintActivity.startTextPrintDraft(this, ((BannerPrintEntity) item).getContent(), ((BannerPrintEntity) item).getId(), 3);
        } else {
            return;
        }
        finish();
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgSelected || id == R.id.tvTextCancel) {
            setSelectMode(!selectMode);
        } else if (id == R.id.rlDelete) {
            presenter.deleteSelected(adapter.getData(), printType);
            setSelectMode(false);
        } else {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == view && i != printType) {
                    setSelectMode(false);
                    selectTab(i);
                }
            }
        }
    }
}
