/*
 * Lets an editor choose a font: languages are listed on one side and the selected language's fonts
 * in a two-column grid. Injection supplies the adapters and the shared lists that the presenter
 * fills; initData wires the clicks, shows loading and requests the languages. The presenter's
 * showProgress call then loads the fonts of the selected language, and hideProgress and event
 * 10137 refresh the download state in the grid. A tap on a font either stores and announces it at
 * once or starts a download through the presenter.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityFontStoreBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FontStorePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.FontStoreComponent;
import app.storage.TtfDao;

import callback.ItemClickListener;

import click.ClickUtils;

import contract.CallbackView;
import contract.FontStoreView;

/**
 * Description: 字库商店 (from the text, label and banner editors). Languages on one side, their fonts
 * on the other; a font that is not downloaded yet is downloaded and chosen, a downloaded one is
 * chosen at once. The choice is kept as "font_style" + the caller's font type and announced with
 * event 10053.
 */
public class FontStoreActivity extends BaseBindingActivity<FontStorePresenter, ActivityFontStoreBinding> implements FontStoreView, CallbackView {

    /**
     * Set by FontStoreActivityInjector; the presenter fills the same lists and adapters.
     */
    FontStorePrimaryAdapter primaryAdapter;
    FontStoreSecondaryAdapter secondaryAdapter;
    List<LanguageEntity> languageList;
    List<TtfEntity> typefaceList;
    CommonPresenter commonPresenter;

    /**
     * Which editor's font is being chosen; it is the suffix of the "font_style" preference.
     */
    private int fontType;

    /**
     * @param hideSetting true hides the entry to the downloaded fonts manager
     */
    public static void launch(Context context, int fontType, boolean hideSetting) {
        // The keys "font_type" and "hide_setting" must match the keys that initView reads back.
        Intent intent = new Intent(context, FontStoreActivity.class);
        intent.putExtra("font_type", fontType);
        intent.putExtra("hide_setting", hideSetting);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FontStoreComponent.builder()
                .setAppComponent(appComponent)
                .setFontStoreModule(this)
                .setCommonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityFontStoreBinding createViewBinding() {
        return ActivityFontStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // 0 is used when the caller sent no font type.
        fontType = getIntent().getIntExtra("font_type", 0);
        binding.tvTitle.setText(getString(R.string.notes_Font_library));
        binding.imgFontStoreSetting.setVisibility(getIntent().getBooleanExtra("hide_setting", false) ? View.GONE : View.VISIBLE);
        binding.rvPrimary.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPrimary.setAdapter(primaryAdapter);
        binding.rvSecondary.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvSecondary.setAdapter(secondaryAdapter);
        secondaryAdapter.setStyleId(fontType);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        binding.closeButton.setOnClickListener(v -> finish());
        binding.imgFontStoreSetting.setOnClickListener(v -> FontStoreSettingActivity.start(this));
        primaryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the language that is already selected is ignored, so its fonts are not
            // loaded a second time.
            if (ClickUtils.isFastClick(view) || position == primaryAdapter.getSelectedPosition()) {
                return;
            }
            // The new position is marked before the request, so the list shows the choice while
            // its fonts load.
            primaryAdapter.setSelectedPosition(position);
            presenter.getTypefaceData(languageList.get(position).getId());
        });
        secondaryAdapter.setListener(new ItemClickListener<TtfEntity>() {
            @Override
            public void onCustomItemClick(int position, TtfEntity entity) {
                onFontClick(position, entity);
            }
        });
        // The dialog stays up until the languages arrive and showProgress calls hideLoading.
        showLoading();
        presenter.getLanguageData();
    }

    /**
     * A downloaded font is chosen at once; any other is downloaded first, and the presenter
     * chooses it when the download finishes.
     */
    private void onFontClick(int position, TtfEntity entity) {
        // A font counts as downloaded only if the stored record's ttf id matches and the font file
        // exists on disk; if either test fails, the font is downloaded again.
        boolean downloaded = TtfDao.getInstance().findFirstById(entity.getId()).getTtfId() == entity.getId()
                && FileUtil.getFontFile(entity.getId()).exists();
        if (downloaded) {
            // The key carries the editor's type, for example fontType 2 stores under
            // "font_style2", so each editor keeps its own choice.
            PreferencesUtils.putInt("font_style" + fontType, entity.getId());
            // Redraws the grid so it shows the new choice.
            secondaryAdapter.notifyDataSetChanged();
            // Sticky posting lets an editor that registers on the event bus later still receive
            // the choice.
            EventBus.getDefault().postSticky(new MessageEvent(10053, entity, Boolean.TRUE, Boolean.TRUE));
        } else {
            // The presenter receives the grid position along with the font type, so that when the
            // download ends it can choose the font.
            presenter.startDownloadTask(position, fontType, 3, entity);
        }
    }

    @Override
    public FontStoreActivity getFontStoreActivity() {
        return this;
    }

    /**
     * The languages are listed: the fonts of the selected one are loaded next.
     */
    @Override
    public void showProgress() {
        hideLoading();
        primaryAdapter.notifyDataSetChanged();
        // With no languages there is nothing to select, so no font request is made.
        if (!languageList.isEmpty()) {
            presenter.getTypefaceData(languageList.get(primaryAdapter.getSelectedPosition()).getId());
        }
    }

    /**
     * A download ended, well or not.
     */
    @Override
    public void hideProgress() {
        secondaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFontList(List pathList) {
        // Each new font list is shown from the top, not at the previous language's scroll offset.
        binding.rvSecondary.scrollToPosition(0);
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * Event 10137 carries the download progress of the font being downloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // Base-class event handling runs first, and this screen only adds handling for code 10137.
        super.onEvent(event);
        if (event.getEventCode() == 10137) {
            // A message that is not an Integer fails the cast; the exception is caught and logged,
            // so a stray event cannot crash the main thread.
            try {
                secondaryAdapter.updateDownloadProgress((Integer) event.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading2(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
