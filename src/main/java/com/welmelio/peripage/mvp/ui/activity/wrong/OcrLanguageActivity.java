/*
 * Lets the user choose the language that text recognition reads. initData attaches the injected
 * adapter, shows the dialog and asks the presenter for the list along with the saved id. The
 * presenter fills the shared list and calls hideProgress, which redraws the rows and closes the
 * dialog. A tap stores the entry, reports RESULT_OK and closes the page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityOcrLanguageBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OcrLanguagePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import app.di.DaggerOcrLanguageComponent;
import click.ClickUtils;
import contract.CallbackView;
import contract.OcrLanguageView;

/**
 * Picks the language that text recognition reads. The list comes from the server; the chosen
 * entry is saved under "ocr_language", where the recognition screens look for it.
 */
public class OcrLanguageActivity extends BaseBindingActivity<OcrLanguagePresenter, ActivityOcrLanguageBinding>
        implements OcrLanguageView, CallbackView {

    /**
     * Set by OcrLanguageActivityMembersInjector; the adapter and the presenter share the list.
     */
    OcrLanguageAdapter adapter;
    List<LanguageEntity> languages;
    CommonPresenter commonPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OcrLanguageActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOcrLanguageComponent.newBuilder()
                .appComponent(appComponent)
                .ocrModule(this)
                .commonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityOcrLanguageBinding createViewBinding() {
        return ActivityOcrLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(R.string.str_ocr_select_Language);
        binding.close.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The clicked position is used directly as an index into languages, so the adapter must
        // show exactly that list.
        adapter.setOnItemClickListener((a, view, position) -> onLanguageClick(view, position));
        // The saved choice is preselected; -1 lets the presenter fall back to the app language.
        LanguageEntity saved = PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
        showProgress();
        presenter.getLanguageList(saved != null ? saved.getId() : -1);
    }

    private void onLanguageClick(View view, int position) {
        // Taps that ClickUtils reports as too quick are dropped, so the entry is saved and the
        // page finished only once.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        adapter.setSelectedPosition(position);
        PreferencesUtils.putObject("ocr_language", languages.get(position));
        // RESULT_OK tells a caller waiting for a result that a language was saved; closing with
        // the close button leaves the default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * The list is in; the shared list was refilled in place, so the adapter is told here.
     */
    @Override
    public void hideProgress() {
        adapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        showLoading2(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
