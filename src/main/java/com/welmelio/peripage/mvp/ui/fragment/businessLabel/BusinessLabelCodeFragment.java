/*
 * Bottom panel for entering code content, with keyboard, format and data tabs and a close button.
 * switchTab is the one place that updates tab selection, panel visibility and the soft keyboard,
 * and it posts MessageEvents on the default EventBus. Code 10224 carries whether the keyboard tab
 * is active, and code 10222 carries -1 on close. On the first lazy display the input gets focus
 * and the keyboard tab opens. firstShow then becomes false, so later switches to tab 0 request
 * focus themselves.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelCodeBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCodePresenter;
import com.welmelio.peripage.util.ThreadUtils;

import click.ClickUtils;

import com.lxj.xpopup.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import app.di.BusinessLabelCodeComponentImpl;

import contract.ProgressView;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelCodeFragment extends BaseBindingFragment<BusinessLabelCodePresenter, FragmentBusinessLabelCodeBinding> implements ProgressView {

    private RelativeLayout keyboardTab, formatTab, dataTab;
    private LinearLayout dataContent;

    private LinearLayout keyboardPanel, formatPanel, qrFormatPanel;
    private EditText codeInput;
    /**
     * Chooses which panel tab 1 shows: the QR format panel when true, otherwise the plain format
     * panel.
     */
    private boolean hasQrFormatPanel = false;
    /**
     * Stays true until onLazyInitView has run, because that method focuses the input itself before
     * calling switchTab(0).
     */
    private boolean firstShow = true;

    /**
     * 获取实例
     */
    public static BusinessLabelCodeFragment newInstance() {
        return new BusinessLabelCodeFragment();
    }


    @Override
    protected FragmentBusinessLabelCodeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        keyboardTab = binding.tabKeyBoardLayout;
        formatTab = binding.tabFormatLayout;
        dataTab = binding.tabDataLayout;

        keyboardPanel = binding.inputViewLayout;
        formatPanel = binding.formatViewLayout;
        qrFormatPanel = binding.qrFormatViewLayout;
        dataContent = binding.dataViewLayout;

        codeInput = binding.inputContentEdit;

    }

    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onTabClick);
        binding.tabKeyBoardLayout.setOnClickListener(this::onTabClick);
        binding.tabFormatLayout.setOnClickListener(this::onTabClick);
        binding.tabDataLayout.setOnClickListener(this::onTabClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The input gets focus and a visible cursor before switchTab(0), so the delayed
        // showSoftInput finds a focused field.
        super.onLazyInitView(savedInstanceState);
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        codeInput.setCursorVisible(true);
        switchTab(0);

        firstShow = false;
    }

    public void onTabClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        // Each case matches a layout view id. The close image maps to -1, and the keyboard tab
        // refocuses the input before switching to 0.
        switch (v.getId()) {
            case R.id.imgClose:
                switchTab(-1);
                break;
            case R.id.rlTabKeyBoard:
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                codeInput.setCursorVisible(true);
                switchTab(0);
                break;
            case R.id.rlTabFormat:
                switchTab(1);
                break;
            case R.id.rlTabData:
                switchTab(2);
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelCodeComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    // tab: -1 closes the panel, 0 keyboard, 1 format, 2 data
    private void switchTab(int tab) {
        // Closing hides the keyboard and posts code 10222 with -1. Tab selection and panel
        // visibility are left unchanged.
        if (tab == -1) {
            KeyboardUtils.hideSoftInput(codeInput);
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            return;
        }

        EventBus.getDefault().post(new MessageEvent(10224, tab == 0));

        keyboardTab.setSelected(tab == 0);
        formatTab.setSelected(tab == 1);
        dataTab.setSelected(tab == 2);
        keyboardPanel.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        // Both format panels are hidden first and at most one is shown again, so the two can never
        // be visible together.
        formatPanel.setVisibility(View.GONE);
        qrFormatPanel.setVisibility(View.GONE);
        if (hasQrFormatPanel) {
            qrFormatPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        } else {
            formatPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        }
        dataContent.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);

        if (tab == 0) {
            if (!firstShow) {
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                codeInput.setCursorVisible(true);

            }
            // Showing the keyboard is posted to the UI thread 300 ms later, so it runs after the
            // visibility and focus changes above.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(codeInput);
                }
            }, 300);

        } else {
            // Any tab other than 0 hides the keyboard.
            KeyboardUtils.hideSoftInput(codeInput);
        }

    }


}
