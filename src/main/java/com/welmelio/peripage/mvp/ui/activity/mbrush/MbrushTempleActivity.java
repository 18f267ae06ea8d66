/*
 * Shows template categories as tabs and lists the templates of the selected category; tapping a
 * template opens a Flutter page with its content. initData sets up the list, the empty view and
 * the tab listener, then asks the presenter for the categories. showScanned receives them, puts an
 * "all" entry with id -1 in front and adds one tab per category. Selecting a tab resets page to 0
 * and requests that category's templates, which arrive in showFailed and replace the adapter's
 * list. categories and selectedCategory are the state these callbacks share.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;

import callback.ItemClickListener;

import click.ClickUtils;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMbrushTempleBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MbrushTemplePresenter;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushModelItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;

import contract.CallbackView;
import contract.MbrushTempleView;
import app.di.DaggerMbrushTempleComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * C1模版类别列表界面
 */
public class MbrushTempleActivity extends BaseBindingActivity<MbrushTemplePresenter, ActivityMbrushTempleBinding> implements MbrushTempleView, CallbackView, ItemClickListener<MburshModelBean> {
    private View scrollToolbar;
    private TabLayout tabLayout;
    private LinearLayout topLayout;
    private RecyclerView recyclerView;
    /**
     * Package-private so that MbrushTempleActivityInjector can assign it.
     */
    CommonPresenter commonPresenter;
    private MbrushModelItemAdapter adapter;
    private TextView emptyTipText;
    private List<C1ModelCategoryBean> categories;
    private C1ModelCategoryBean selectedCategory;
    /**
     * Reset to 0 whenever a category is selected or new categories arrive, and sent to the
     * presenter together with pageSize.
     */
    private int page;
    private int pageSize = 50;

    public static void start(Context context) {
        Intent starter = new Intent(context, MbrushTempleActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // 设置状态栏高度
        scrollToolbar.getLayoutParams().height = ScreenUtils.getStatusBarHeight();
        adapter = new MbrushModelItemAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // 获取自定义视图
        View customView = LayoutInflater.from(this).inflate(R.layout.empty_view_mbrush, null);
        emptyTipText = customView.findViewById(R.id.tvTip);
        adapter.setEmptyView(customView);
        // 没网
        if (!CommonUtil.getInstance().isNetworkAvailable(this)) {
            DashedBorderHelper.setDrawableTop(this, R.mipmap.image_nonetwork_nor, emptyTipText);
            emptyTipText.setText(getResources().getString(R.string.str_net_error));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores tab events that arrive before categories are loaded. The tab position
                // indexes categories directly, which works because the tabs are added in the same
                // order as the list. For example, position 0 is the added "all" entry, so its
                // templates are requested with category id -1.
                if (categories != null && categories.size() > 0) {
                    selectedCategory = categories.get(tab.getPosition());
                    page = 0;
                    if (selectedCategory != null) {
                        showLoading();
                        presenter.getModel(page, 0, selectedCategory.getId(), pageSize);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Categories are fetched last, after the listener is attached, so that the tabs they
        // create can trigger loading.
        presenter.getMbrushTempTag();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies this activity as both the scan list view and the callback view, then injects
        // its members.
        DaggerMbrushTempleComponent
                .builder()
                .appComponent(appComponent)
                .scanListView(this)
                .callbackView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showScanned(List<C1ModelCategoryBean> scanned) {
        try {
            // A null result still yields one tab, the "all" entry.
            if (scanned == null) {
                scanned = new ArrayList<>();
            }
            // categories is filled before any tab is added, because adding the first tab to an
            // empty TabLayout selects it, which calls onTabSelected, and that handler reads
            // categories.
            categories = new ArrayList<>();
            // 添加全部
            scanned.add(0, new C1ModelCategoryBean(-1, getResources().getString(R.string.textRecognition_all), getResources().getString(R.string.textRecognition_all)));
            categories.addAll(scanned);
            // An existing selection is kept; otherwise the "all" entry at index 0 becomes the
            // selected category.
            selectedCategory = selectedCategory == null ? scanned.get(0) : selectedCategory;
            for (int i = 0; i < scanned.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(scanned.get(i).getName()));
            }
            page = 0;
            // Scrolling is posted so that it runs after the new tabs have been laid out.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动tab栏
                    try {
                        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                        // 语言ID为18时滚动到最右边
                        if (currentLanguageId == 18) {
                            tabLayout.fullScroll(View.FOCUS_RIGHT);
                        } else {
                            tabLayout.fullScroll(View.FOCUS_LEFT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, loading is hidden so the loading dialog does not stay on screen.
            try {
                hideLoading();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void showFailed(List<MburshModelBean> failed) {
        // Receives the templates for the selected category. A non-null list replaces the adapter's
        // items, null leaves them as they were, and loading is hidden in every case.
        try {
            if (failed != null) {
                adapter.setList(failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoading();
        }
    }

    @Override
    protected void initView() {
        scrollToolbar = binding.scrollToolbar;
        tabLayout = binding.tabLayout;
        topLayout = binding.layoutTop;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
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
    protected ActivityMbrushTempleBinding createViewBinding() {
        return ActivityMbrushTempleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomItemClick(MburshModelBean bean) {
        EventReporter.getInstance().reportLanguageEvent("C1_工具_使用模板");
        // 携带模板内容打开flutter页面
        HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(this);
        params.put("type", 3);
        params.put("content", bean.getOriginal_content());
        FlutterBoost.instance().open("mBrushPage", params);
    }

    public void onViewClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored; only the close button is handled.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
