/*
 * Shows recognized label text kept in preferences under KEY_NAME_LABEL_SCAN_CALLBACK_TXT in an
 * editable field. Saving non-empty text writes it back under the same key, posts a MessageEvent
 * with code 10227 and closes. The close button closes without saving.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelOcrResultBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelOcrResultPresenter;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import app.di.BusinessLabelOcrResultComponent;

import click.ClickUtils;

import contract.BusinessLabelOcrResultView;

import com.jess.arms.di.component.AppComponent;

public class BusinessLabelOcrResultActivity extends BaseBindingActivity<BusinessLabelOcrResultPresenter, ActivityBusinessLabelOcrResultBinding> implements BusinessLabelOcrResultView {
	private EditText contentInput;

	/**
	 * Starts the screen with no extras; the text shown is read from preferences, so whatever is
	 * stored there at launch is what appears.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, BusinessLabelOcrResultActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		BusinessLabelOcrResultComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	protected void initView() {
		this.contentInput = binding.ocrResultInput;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
		// Falls back to an empty string when nothing is stored, leaving the field blank.
		String text = PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
		this.contentInput.setText(text);
	}

	@Override
	protected void initData() {
		binding.close.setOnClickListener(this::onViewClick);
		binding.save.setOnClickListener(this::onViewClick);
	}

	@Override
	protected ActivityBusinessLabelOcrResultBinding createViewBinding() {
		return ActivityBusinessLabelOcrResultBinding.inflate(getLayoutInflater());
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	public void onViewClick(View view) {
		if (ClickUtils.isFastClick(view)) {
			return;
		}

		// Save with empty text returns early, so the screen stays open; non-empty text is stored
		// and then falls through to finish.
		if (view.getId() == R.id.imgSave) {
			String text = this.contentInput.getText().toString();
			if (TextUtils.isEmpty(text)) {
				return;
			}

			PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", text);
			// Posted after the preference write, so a receiver reading the key sees the edited
			// text.
			EventBus.getDefault().post(new MessageEvent(10227));
		}

		// Reached for the close button and after a successful save; fast clicks return before
		// this.
		this.finish();
	}
}
