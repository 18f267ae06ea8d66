/*
 * Centered popup that tells the user how many equal parts a page is cut into for the given device,
 * and lets them turn the hint off. onCreate wires the "not hint" toggle and the OK button, then
 * fills in the device text through setDeviceInfo. OK saves the preference before calling dismiss,
 * which clears devInfo.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomOfficeCutPopup extends BaseCenterPopupView {

    /**
     * Set by the constructor and cleared by dismiss. It must be non-null when onCreate runs,
     * because setDeviceInfo reads its name before any check.
     */
    private DevInfoEntity devInfo;

    public CustomOfficeCutPopup(Context context, DevInfoEntity deviceInfo) {
        super(context);
        devInfo = deviceInfo;
    }

    static DevInfoEntity getDevInfo(CustomOfficeCutPopup popup) {
        return popup.devInfo;
    }

    /**
     * Picks a label and part count from the first matching DeviceManager test, in the order
     * written, and falls back to A6 with 5 parts. For example, an A3 match shows A3 and 3 parts
     * even if a later test would also match. An empty name returns early and leaves the layout's
     * own text.
     */
    private void setDeviceInfo(DevInfoEntity deviceInfo) {
        String devName = deviceInfo.getName();
        TextView devTypeTv = findViewById(R.id.tv_dev_type);
        TextView equalValueTv = findViewById(R.id.tv_value);
        if (TextUtils.isEmpty(devName)) {
            return;
        }
        if (DeviceManager.getInstance().isA3Device(deviceInfo)) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A3"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 3));
        } else if (DeviceManager.getInstance().isP1Entity(deviceInfo)) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A3X"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 3));
        } else if (DeviceManager.getInstance().isSupportedDevice2(deviceInfo)) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A8"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 5));
        } else if (DeviceManager.getInstance().isA9Model(deviceInfo.getName())) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A9"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 3));
        } else if (DeviceManager.getInstance().isH2OrA2Entity(deviceInfo)) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "H2"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 3));
        } else if (DeviceManager.getInstance().isQ7Model(deviceInfo.getName())) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "Q7"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 5));
        } else if (DeviceManager.getInstance().isA40Series(deviceInfo.getName())) {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A4"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 5));
        } else {
            devTypeTv.setText(getContext().getString(R.string.periPageStyle, "A6"));
            equalValueTv.setText(getContext().getString(R.string.equalParts, 5));
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView unHintTv = findViewById(R.id.tvNotHint);
        unHintTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is the only record of the choice; it is read when OK is
                // tapped.
                unHintTv.setSelected(!unHintTv.isSelected());
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Saves, under office_show_cut plus the device name, the inverse of the toggle, so
                // true means keep showing the hint. A device named X with the toggle selected
                // stores office_show_cutX = false. This must run before dismiss, which nulls
                // devInfo; the null check skips saving on a tap after that.
                if(getDevInfo(CustomOfficeCutPopup.this)!=null) {
                    PreferencesUtils.putBoolean("office_show_cut" + getDevInfo(CustomOfficeCutPopup.this).getName(), !unHintTv.isSelected());
                }
                CustomOfficeCutPopup.this.dismiss();
            }
        });
        setDeviceInfo(this.devInfo);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_word_cut_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (devInfo != null) {
            this.devInfo = null;
        }
    }


}
