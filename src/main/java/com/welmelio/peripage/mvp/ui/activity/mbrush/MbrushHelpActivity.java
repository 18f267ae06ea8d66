/*
 * Shows a help screen with two banners and an expandable question-and-answer list. Dagger injects
 * the list adapter and a shared presenter. onCreate hands both banner views to the screen
 * presenter's getBannerAndHelpList. The entries this screen receives through showList become
 * question nodes, each with one answer child, and are given to the adapter. Tapping the close
 * button finishes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMbrushHelpBinding;
import com.welmelio.peripage.mvp.model.entity.ContentEntity;
import com.welmelio.peripage.mvp.model.entity.FaqEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHelpPresenter;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushHelpAdapter;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.plp.DeviceBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.DaggerMbrushHelpComponent;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.CommonListPresenterView;

public class MbrushHelpActivity extends BaseBindingActivity<MbrushHelpPresenter,ActivityMbrushHelpBinding>
        implements CommonListPresenterView, CallbackView {

    @Inject
    MbrushHelpAdapter adapter;

    @Inject
    CommonPresenter commonPresenter;

    private DeviceBanner bannerTop;
    private DeviceBanner bannerBottom;
    private RecyclerView4ScrollView recyclerView;

    /**
     * Sets up the title bar with dark status-bar icons and attaches a vertical list. It needs
     * initView to have already set recyclerView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // A new adapter is built here, replacing whatever the field held, and showList later fills
        // this same instance.
        adapter = new MbrushHelpAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, MbrushHelpActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as both the common view and the screen view,
        // then injects the adapter and commonPresenter fields.
        DaggerMbrushHelpComponent.builder()
                .appComponent(appComponent)
                .commonView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        bannerTop = binding.hint1Banner;
        bannerBottom = binding.hint2Banner;
        recyclerView = binding.recyclerView;
    }

    /**
     * Each element must be a FaqEntity.FaqData, or the cast throws. For three entries the adapter
     * gets three QuestionEntity nodes, with only the first expanded. An empty input clears the
     * list.
     */
    @Override
    public void showList(List data) {
        List<QuestionEntity> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<BaseNode> lv1 = new ArrayList<>();
            List<ContentEntity> lv11 = new ArrayList<>();
            FaqEntity.FaqData bean = (FaqEntity.FaqData) data.get(i);
            QuestionEntity entity = new QuestionEntity();
            entity.setQuestion(bean.getTitle());
            ContentEntity entity_content = new ContentEntity();
            entity_content.setContent(bean.getContent());
            // The same answer object is put into two separate lists: one is set as the node's
            // child nodes and the other as its children.
            lv1.add(entity_content);
            lv11.add(entity_content);
            entity.setChildNode(lv1);
            entity.setExpanded(i == 0); //默认展开第一个
            entity.setChildren(lv11);
            list.add(entity);
        }

        adapter.setList(list);
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    /**
     * Returns the injected CommonPresenter, not the generic presenter held by the base class.
     */
    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    protected ActivityMbrushHelpBinding createViewBinding() {
        return ActivityMbrushHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner fields are read here, after super.onCreate. If initView has not set them by
        // then, null views are passed on.
        presenter.getBannerAndHelpList(this, bannerTop, bannerBottom);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    public void onViewClick(View v){
        // Taps that ClickUtils reports as too fast are ignored, so a quick double tap cannot
        // finish twice.
        if (ClickUtils.isFastClick(v)) return;
        int viewId = v.getId();
        if (viewId == R.id.close) {
            finish();
        }
    }
}
