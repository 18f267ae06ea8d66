/*
 * A bottom popup that shows the name of the device DeviceManager reports as connected and offers
 * two choices. Each time it is shown it reports an event and writes true to a preference flag.
 * Each button passes the choice to the ItemClickListener: true with "configure network", or false
 * with "cancel" for both close and next time. The popup then dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

public class CustomPc20ConfigTipsPopup extends BaseBottomPopupView
{

    private ItemClickListener actionCallback;

    public CustomPc20ConfigTipsPopup(Context context, ItemClickListener callback)
    {
        super(context);
        this.actionCallback = callback;

    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        //绑定控件
        TextView tvDeviceName = findViewById(R.id.tvDeviceName);
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
        // With no connected device the name field is left blank.
        tvDeviceName.setText(devInfoEntity != null ? devInfoEntity.getName() : "");
        findViewById(R.id.imgClose).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvNextTime).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvConfigureNetwork).setOnClickListener(this::onOptionClick);

    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
    }

    @Override
    protected void onShow()
    {
        super.onShow();
        EventReporter.getInstance().reportLanguageEvent("拍印机_提示配网");
        // The flag is written on every show, so once the popup has appeared the key reads true.
        PreferencesUtils.putBoolean("KEY_NAME_PC20_CONFIG_TIPS_POPUP_SHOWED", true);
    }

    public void onOptionClick(View view)
    {

        switch (view.getId())
        {
            // Close and next time share one branch, so the callback receives the same arguments
            // for both.
            case R.id.imgClose:
            case R.id.tvNextTime:
                if (actionCallback != null)
                {
                    actionCallback.onCustomItemClick(false, "cancel");
                }
                dismiss();
                break;
            case R.id.tvConfigureNetwork:
                if (actionCallback != null)
                {
                    actionCallback.onCustomItemClick(true, "configure network");
                }
                dismiss();
                break;

        }
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.view_custom_pc20_config_tips_popup;
    }

    @Override
    protected int getMaxWidth()
    {
        return XPopupUtils.getAppWidth(getContext());
    }
}
