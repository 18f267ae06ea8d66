/*
 * First-run tutorial screen offering two choices: skip straight to the main screen, or start
 * learning by picking a device. On open it colours the skip prompt and writes default onboarding
 * preference flags. Each choice reports an analytics event and then writes its own set of boolean
 * flags. Views are captured in initView and click handlers attached in the no-argument initData,
 * and leaving by the back key needs two presses within two seconds.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBeginnerTutorialBinding;
import com.welmelio.peripage.mvp.presenter.BeginnerTutorialPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;

import java.util.HashMap;
import java.util.Map;

import di.DaggerBeginnerTutorialComponent;

import com.jess.arms.di.component.AppComponent;

import contract.BeginnerTutorialView;

public class BeginnerTutorialActivity extends BaseBindingActivity<BeginnerTutorialPresenter, ActivityBeginnerTutorialBinding> implements BeginnerTutorialView {
    private TextView skipText;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Starts the tutorial with no extras; nothing in this screen reads intent data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BeginnerTutorialActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        String mClickSkip = getResources().getString(R.string.str_click_2_skip);
        String mLoyalUser = getResources().getString(R.string.str_loyal_user);
        // The skip prompt is appended after the loyal-user text, and the coloured span covers
        // exactly that tail: with texts of 5 and 4 characters the span runs from index 5 to 9.
        String showString = String.format("%s%s", mLoyalUser, mClickSkip);
        SpannableString spannableString = new SpannableString(showString);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color3FAC33)), spannableString.length() - mClickSkip.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // skipText is assigned in initView, which must have run before this method or setText
        // fails on null.
        skipText.setText(spannableString);
        // Defaults written on every open; the skip branch overwrites all three, while starting to
        // learn leaves them as set here.
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", true);
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_STORE_HINT", false);
        PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBeginnerTutorialComponent.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        skipText = binding.tvJump;
    }

    @Override
    protected void initData() {
        binding.tvStart2Learn.setOnClickListener(this::onViewClick);
        binding.tvJump.setOnClickListener(this::onViewClick);
    }


    @Override
    protected ActivityBeginnerTutorialBinding createViewBinding() {
        return ActivityBeginnerTutorialBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press, or any press 2000 ms or more after the last toast, shows the toast and
        // consumes the key; a press inside the window finishes the activity. Example: presses at
        // 10,000 and 11,500 ms close the screen, while presses at 10,000 and 12,500 ms only show
        // the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截back
            if ((System.currentTimeMillis() - lastBackPressTime) >= 2 * 1000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showText(getString(R.string.doubleClick));
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View view) {
        // Taps that ClickUtils flags as too fast are ignored, so no duplicate event is reported
        // and no second navigation starts.
        if (ClickUtils.isFastClick(view)) return;
        Map<String, String> tipsTypeMap = new HashMap<>();
        int id = view.getId();
        if (id == R.id.tvJump) {
            // Both branches report the same event name and differ only in the function value.
            tipsTypeMap.put("function", "\u8df3\u8fc7");
            EventReporter.getInstance().reportEvent("\u84dd\u7259\u8fde\u63a5\u5f15\u5bfc-\u64cd\u4f5c\u6307\u5357", tipsTypeMap);
            PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", false);
            PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", false);
            // Only this branch clears KEY_BEGINNER_TUTORIAL; starting to learn leaves it
            // unchanged.
            PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
            PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_STORE_HINT", true);
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true);
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", false);
            PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false);
            PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", false);

            MainActivity.launch(BeginnerTutorialActivity.this);
            finish();
        } else if (id == R.id.tvStart2Learn) {
            tipsTypeMap.put("function", "\u5f00\u59cb\u5b66\u4e60");
            EventReporter.getInstance().reportEvent("\u84dd\u7259\u8fde\u63a5\u5f15\u5bfc-\u64cd\u4f5c\u6307\u5357", tipsTypeMap);
            // finish() is not called here, so the tutorial stays on the back stack under device
            // selection.
            SelectDeviceActivity.start(BeginnerTutorialActivity.this);
            // These four guide flags get the opposite of the values the skip branch writes.
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", false);
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", true);
            PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);
            PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", true);
        }
    }
}
