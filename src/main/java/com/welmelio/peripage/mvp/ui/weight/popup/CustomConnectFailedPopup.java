/*
 * Builds a centered popup shown after a connection attempt fails, using
 * view_custom_connect_failed_popup at full app width. The caller supplies an OnSelectListener and
 * a flag that shows or hides the BLE connect row. onCreate wires every action view to
 * onActionClick, which turns the tapped id into a callback code and then dismisses. The
 * connect-check row instead launches DeviceCheckHomeActivity with the stored device info and
 * leaves the popup open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * Popup shown when connecting fails; each action reports a fixed code to the OnSelectListener: 0
 * help, 1 BLE connect, 2 doc help, 3 close. The connect-check action opens a screen instead and
 * reports nothing.
 */
public class CustomConnectFailedPopup extends BaseCenterPopupView {
    /**
     * Decides in onCreate whether tvBleConnect is VISIBLE or GONE; it is fixed at construction.
     */
    private final boolean showBleConnect;
    private TextView bleConnectView;
    private OnSelectListener callback;
    /**
     * Set only by the four-argument constructor; with the three-argument one it stays null and is
     * passed as null to DeviceCheckHomeActivity.
     */
    private DevInfoEntity devInfo;

    public CustomConnectFailedPopup(Context context, boolean showBleConnect, OnSelectListener callback) {
        super(context);
        this.callback = callback;
        this.showBleConnect = showBleConnect;
    }

    public CustomConnectFailedPopup(Context context, DevInfoEntity devInfo, boolean showBleConnect, OnSelectListener callback) {
        super(context);
        this.callback = callback;
        this.devInfo = devInfo;
        this.showBleConnect = showBleConnect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bleConnectView = findViewById(R.id.tvBleConnect);
        // GONE removes the row from the layout so no gap remains; the click listener below is
        // still attached, but the row cannot be tapped while hidden.
        bleConnectView.setVisibility(showBleConnect ? VISIBLE : GONE);

        findViewById(R.id.tvPeriPageHelp).setOnClickListener(this::onActionClick);
        findViewById(R.id.tvBleConnect).setOnClickListener(this::onActionClick);
        findViewById(R.id.tvDocHelp).setOnClickListener(this::onActionClick);
        findViewById(R.id.tvConnectCheck).setOnClickListener(this::onActionClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onActionClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_connect_failed_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onActionClick(View view) {
        int id = view.getId();
        // Repeated taps that ClickUtils flags for the same id are dropped before any callback or
        // dismiss runs.
        if (ClickUtils.isFastClick(id)) return;

        switch (id) {
            case R.id.tvPeriPageHelp:
                if (callback != null) {
                    // The text argument is always empty, so callers tell the actions apart only by
                    // the position code.
                    callback.onSelect(0, "");
                }
                dismiss();
                break;
            case R.id.tvBleConnect:
                if (callback != null) {
                    callback.onSelect(1, "");
                }
                dismiss();
                break;
            case R.id.tvDocHelp:
                if (callback != null) {
                    callback.onSelect(2, "");
                }
                dismiss();
                break;
            case R.id.imgClose:
                if (callback != null) {
                    callback.onSelect(3, "");
                }
                dismiss();
                break;
            // Unlike the other cases, this neither notifies the callback nor dismisses, so the
            // popup stays beneath the started screen.
            case R.id.tvConnectCheck:
                DeviceCheckHomeActivity.startWithDevInfo(getContext(), devInfo, 4);
                break;
            default:
                break;
        }
    }
}
