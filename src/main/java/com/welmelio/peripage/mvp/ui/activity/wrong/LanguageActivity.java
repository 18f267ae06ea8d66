/*
 * Lets the user switch the app language from a list. After getLanguageList the presenter answers
 * through onLoadMore when the list is ready and through onRefresh when it fails. Tapping a row
 * only moves the adapter's selection. The confirm button reads the selected entry; if it is
 * already the current language the page just closes, otherwise the language is stored and applied,
 * Flutter is told, and MainActivity is restarted in a new task.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLanguageBinding;
import com.welmelio.peripage.flutter.FlutterEventSender;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LanguagePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import app.di.LanguageComponent;

import click.ClickUtils;

import contract.CallbackView;
import contract.CommonPresenterHost;

/**
 * Description: 切换语言 (More tab). Lists the server's languages with the current one selected; the
 * confirm button saves the choice, applies it, tells Flutter and restarts the main screen so every
 * page is built again in the new language.
 */
public class LanguageActivity extends BaseBindingActivity<LanguagePresenter, ActivityLanguageBinding> implements CommonPresenterHost, CallbackView {

    /**
     * Set by LanguageActivityMembersInjector; the presenter fills the same list and adapter.
     */
    LanguageAdapter languageAdapter;
    List<LanguageEntity> languages;
    CommonPresenter commonPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LanguageComponent.builder()
                .setAppComponent(appComponent)
                .setLanguageModule(this)
                .setCommonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityLanguageBinding createViewBinding() {
        return ActivityLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(getString(R.string.mine_Language));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(languageAdapter);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        binding.close.setOnClickListener(v -> finish());
        binding.imgRight.setOnClickListener(this::onSureClick);
        // A tap only moves the highlight; nothing is saved until the confirm button is pressed.
        languageAdapter.setClickListener((view, position) -> languageAdapter.setSelectedPosition(position));
        presenter.getLanguageList();
    }

    private void onSureClick(View view) {
        // There is nothing to confirm before the list has loaded or when it came back empty.
        if (ClickUtils.isFastClick(view) || languages.isEmpty()) {
            return;
        }
        // The adapter's selected position is used directly as an index into the list the presenter
        // filled, so the two must hold the same entries in the same order; position 2, for
        // example, picks the third language.
        LanguageEntity entity = languages.get(languageAdapter.getSelectedPosition());
        // Choosing the language already in use just closes the page and skips the restart.
        if (entity.getId() == LanguageManager.getInstance().getCurrentLanguageId()) {
            finish();
            return;
        }
        // Both preferences are written before the language is applied and MainActivity is started
        // below.
        PreferencesUtils.putObject("languageEntity", entity);
        PreferencesUtils.putBoolean("KEY_NAME_IS_CHG_LANGUAGE", true);
        LanguageManager.getInstance().setLanguage(this, entity.getId(), false);
        FlutterEventSender.sendLangTypeChange();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so no screen built
        // in the old language stays behind the new main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * The list holds the languages.
     */
    @Override
    public void onLoadMore() {
        hideLoading();
        // The presenter has already filled the shared list in place, so only a redraw is needed
        // here.
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * The list could not be loaded.
     */
    @Override
    public void onRefresh() {
        hideLoading();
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
