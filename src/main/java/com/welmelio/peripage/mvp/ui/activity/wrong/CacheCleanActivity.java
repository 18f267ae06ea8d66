/*
 * Shows how much space the downloaded fonts and the saved drafts take, as measured by CacheUtils,
 * and clears either one on request. Each tap passes a fast-click guard and a confirmation popup
 * before the presenter does the clean. When the presenter reports back through onCacheCleaned,
 * both sizes are measured again so the screen matches storage.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityCacheCleanBinding;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.CacheCleanPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCacheCleanPopup;
import com.welmelio.peripage.util.CacheUtils;
import com.lxj.xpopup.XPopup;

import com.jess.arms.di.component.AppComponent;

import app.di.CacheCleanComponent;

import click.ClickUtils;

import contract.CacheCleanView;
import contract.CallbackView;

/**
 * Description: 缓存清理 (from Settings). Shows the size of the downloaded fonts and of the saved
 * drafts; each can be cleared after a confirmation.
 */
public class CacheCleanActivity extends BaseBindingActivity<CacheCleanPresenter, ActivityCacheCleanBinding> implements CacheCleanView, CallbackView {

    /**
     * Set by CacheCleanActivityMembersInjector.
     */
    CommonPresenter commonPresenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CacheCleanActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component for this screen, with this activity as both view and
        // presenter module; presenter and commonPresenter are only set once inject has run.
        CacheCleanComponent.builder()
                .setAppComponent(appComponent)
                .setViewModule(this)
                .setPresenterModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityCacheCleanBinding createViewBinding() {
        return ActivityCacheCleanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(getString(R.string.mine_Cache_clean));
        binding.fontCacheClean.setTitle(getString(R.string.notes_Font_library));
        // The rows reuse a settings item whose switch is hidden here, so each row shows only a
        // title and a value.
        binding.fontCacheClean.setSwitchButtonGone(true);
        binding.draftCacheClean.setTitle(getString(R.string.main_tab_draft));
        binding.draftCacheClean.setSwitchButtonGone(true);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        binding.close.setOnClickListener(v -> finish());
        binding.fontCacheClean.setOnClickListener(this::onViewClick);
        binding.draftCacheClean.setOnClickListener(this::onViewClick);
        // Sizes are read once when the page opens, and after that only when a clean finishes.
        showSizes();
    }

    private void showSizes() {
        // Each size is measured and formatted right here, so the values show storage as it is at
        // the moment of the call.
        binding.fontCacheClean.setValue(CacheUtils.formatSize(CacheUtils.getFontCacheSize()));
        binding.draftCacheClean.setValue(CacheUtils.formatSize(CacheUtils.getDatabaseSize()));
    }

    /**
     * Either item asks for confirmation first.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // The choice comes from the tapped view's id and is kept final for the popup callback. Any
        // id other than the font row therefore clears drafts.
        final boolean fonts = view.getId() == R.id.fontCacheClean;
        // The popup's position and text arguments are ignored; confirming is enough to start the
        // chosen clean.
        CustomCacheCleanPopup popup = new CustomCacheCleanPopup(this, (position, text) -> {
            if (fonts) {
                presenter.cleanFontCache();
            } else {
                presenter.cleanDraftCache();
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    public void onCacheCleaned() {
        // Both caches are measured again, not only the one cleared, since the callback does not
        // say which one it was.
        showSizes();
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
