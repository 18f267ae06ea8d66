/*
 * Shows tattoo template categories and templates in two lists and opens the chosen template in the
 * edit screen. initData(Bundle) wires both adapters and asks the presenter for categories.
 * showTattooCategories flattens parents and children into one list, marks a default child and
 * requests its templates, which arrive in showTattooList. Tapping a category requests its
 * templates, and tapping a template shows loading and requests its details, which showTattooDetail
 * receives before closing this screen. editId, read from the launch intent, picks which parent's
 * first child is selected by default.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooTempBinding;
import com.welmelio.peripage.mvp.model.entity.TattooTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.a4.TattooTempPresenter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooTempAdapter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooTempCategoryAdapter;
import com.welmelio.peripage.util.EventReporter;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import app.di.TattooTempComponentImpl;

import contract.TattooTempView;

public class TattooTempActivity extends BaseBindingActivity<TattooTempPresenter, ActivityTattooTempBinding> implements TattooTempView {
    /**
     * Parent category id from startForEdit. 0 means a regular start, where the first child of the
     * first parent is selected.
     */
    private int editId;
    private RecyclerView categoryRecycler;
    private RecyclerView templateRecycler;
    private TattooTempCategoryAdapter categoryAdapter;
    private TattooTempAdapter templateAdapter;

    /**
     * 常规启动, 默认选中第一个分类的第一个子分类
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TattooTempActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动并定位到指定父分类下的第一个子分类
     *
     * @param context 上下文
     * @param id 父分类ID
     */
    public static void startForEdit(Context context, int id) {
        Intent intent = new Intent(context, TattooTempActivity.class);
        intent.putExtra("editId", id);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        EventReporter.getInstance().reportLanguageEvent("A4_纹身打印_模板");

        // 获取是否传递了edit标识
        editId = getIntent().getIntExtra("editId", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        categoryRecycler.setLayoutManager(layoutManager);
        // Both adapters start with no data and are filled later through setList.
        categoryAdapter = new TattooTempCategoryAdapter(null);

        categoryAdapter.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object o) {
                TattooTempCategoryEntity entity = (TattooTempCategoryEntity) o;
                onCategoryClick(entity);
            }

            public void onCategoryClick(TattooTempCategoryEntity entity) {
                // Loads templates for the tapped category's id, and the results arrive through
                // showTattooList.
                presenter.tattooTemplate(entity.getId());
            }
        });
        categoryRecycler.setAdapter(categoryAdapter);
        templateRecycler.setLayoutManager(new LinearLayoutManager(this));
        templateAdapter = new TattooTempAdapter(null);

        templateAdapter.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object o) {
                TattooTempEntity entity = (TattooTempEntity) o;
                onTemplateClick(entity);
            }

            public void onTemplateClick(TattooTempEntity entity) {
                try {
                    // Loading is shown here and hidden in showTattooDetail once the presenter
                    // returns the template.
                    showLoading();
                    presenter.tattooTemplateWCount(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        templateRecycler.setAdapter(templateAdapter);
        // Adds the placeholder only once and tints it to the page background, so an empty template
        // list shows it.
        if (!templateAdapter.hasEmptyView()) {
            View view = LayoutInflater.from(this).inflate(R.layout.empty_document_view, null);
            view.findViewById(R.id.rootEmpty).setBackgroundColor(getResources().getColor(R.color.colorF5F9FA));
            templateAdapter.setEmptyView(view);
        }
        // Category results come back through showTattooCategories.
        presenter.tattooCategory();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TattooTempComponentImpl.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        categoryRecycler = binding.rvCategory;
        templateRecycler = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.llSearch.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showTattooCategories(List categories) {
        try {
            int defaultId = 0;
            // Builds a flat list in which each parent (type 0) is followed by its children (type
            // 1). For example, with editId 0 and parents A (children 11, 12) and B (child 21), the
            // list is A, 11, 12, B, 21, child 11 is selected and templates for 11 are requested.
            // With editId equal to B's id, 21 is selected instead.
            if (categories != null && categories.size() > 0) {
                List<TattooTempCategoryEntity> newList = new ArrayList<>();
                int pos = 0;
                for (Object o : categories) {
                    TattooTemplateCategoryEntity p = (TattooTemplateCategoryEntity) o;
                    // 父目录
                    TattooTempCategoryEntity category = new TattooTempCategoryEntity();
                    category.setParent_id(p.getParent_id());
                    category.setId(p.getId());
                    category.setTitle(p.getName());
                    category.setType(0);
                    newList.add(category);

                    // 子目录
                    List<TattooTemplateCategoryEntity.CategoryItems> items = p.getItems();
                    if (items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            TattooTemplateCategoryEntity.CategoryItems item = items.get(i);
                            TattooTempCategoryEntity child = new TattooTempCategoryEntity();
                            child.setParent_id(item.getParent_id());
                            child.setId(item.getId());
                            child.setTitle(item.getName());
                            child.setType(1);

                            // When editId is set, only the first child of the parent whose id
                            // matches is selected. Otherwise only the first child of the first
                            // parent is selected, so nothing is selected if that parent has no
                            // children.
                            if (editId != 0) {
                                if (editId == item.getParent_id()) {
                                    child.setSelected(i == 0);
                                }
                            } else {
                                child.setSelected(pos == 0 && i == 0);
                            }

                            // defaultId keeps the id of the last selected child.
                            if (child.isSelected()) {
                                defaultId = child.getId();
                            }
                            newList.add(child);
                        }
                    }
                    pos++;
                }
                categoryAdapter.setList(newList);
                // An id of 0 means no child was selected, so no template request is made and the
                // template list stays as it was.
                if (defaultId != 0) {
                    presenter.tattooTemplate(defaultId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTattooList(List templates) {
        try {
            // Replaces the template list, and an empty result shows the placeholder set in
            // initData.
            templateAdapter.setList(templates);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityTattooTempBinding createViewBinding() {
        return ActivityTattooTempBinding.inflate(getLayoutInflater());
    }

    public void onViewClick(final View v) {
        //点击抖动
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            // Opens the template search screen.
            case R.id.llSearch:
                TattooSearchActivity.start(TattooTempActivity.this);
                break;
        }
    }

    @Override
    public void showTattooDetail(TattooTempEntity data) {
        try {
            hideLoading();
            // If an edit screen is already open, the image uri is sent to it over the event bus
            // instead of stacking a second one. Otherwise a new edit screen starts with 0L as its
            // last argument.
            if (AppManager.getAppManager().findActivity(TattooEditActivity.class) != null) {
                EventBus.getDefault().post(new MessageEvent(10270, data.getImage_uri()));
            } else {
                TattooEditActivity.start(this, data.getImage_uri(), 0L);
            }
            // Closes the template picker in both cases.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
