/*
 * Entry page for the business-label feature, offering three actions: create a new label in a
 * native editor, open the drafts list, or open the template list. The last two open as Flutter
 * pages through FlutterBoost. Its initView is empty because initData() wires the click listeners
 * straight from the binding.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPresenter;

import java.util.HashMap;

import org.litepal.LitePal;

import com.jess.arms.di.component.AppComponent;

import app.di.DaggerBusinessLabelComponent;

import click.ClickUtils;

import contract.SearchView;

/**
 * 企业标签列表入口、入口页面相关操作
 */
public class BusinessLabelActivity extends BaseBindingActivity<BusinessLabelPresenter, ActivityBusinessLabelBinding> implements SearchView {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the view with id rootActionbar below the status bar and switches the status-bar
        // icons to dark for a light background.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.llCreateNew.setOnClickListener(this::onViewClick);
        binding.llTemp.setOnClickListener(this::onViewClick);
        binding.llDraft.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityBusinessLabelBinding createViewBinding() {
        return ActivityBusinessLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBusinessLabelComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * ClickUtils filters rapid repeat clicks before dispatch, and ids that match no case are
     * ignored.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            //企业标签-新标签【点击】事件
            case R.id.llCreateNew:
                BusinessLabelCreatedActivity.start(this,true, "",2);
                break;
            //标签草稿箱【点击】-事件
            case R.id.llDraft:
                // The drafts page starts from the shared FlutterBoost parameters and also gets the
                // path and version of the app's LitePal database, so the Flutter page knows which
                // database file to read and at which version.
                HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(this);
                params.put("dbPath", LitePal.getDatabase().getPath());
                params.put("dbVersion", LitePal.getDatabase().getVersion());
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("businessLabelDraftsPage")
                        .arguments(params)
                        .build());
                break;
            //标签模版点击事件
            case R.id.llTemp:
                // The template page needs only the common parameters; no database details are
                // added.
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("businessLabelTempPage")
                        .arguments(MyFlutterBoostDelegate.getCommonParams(this))
                        .build());
                break;
        }
    }
}
