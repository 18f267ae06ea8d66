/*
 * Centered popup showing the result of a device Wi-Fi configuration or binding, chosen by an
 * integer status and an optional hint text. onCreate caches the status views, and onShow and
 * setShowHintMsg both fill them with the same rules. A status of 0 hides the hint and the error
 * button, while any other status shows them. The error button dismisses the popup through a
 * fast-click guard keyed on the button's id.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import click.ClickUtils;
import app.printer2.DeviceManager;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomA4WIfConfigStatusPopup extends CenterPopupView {

    /**
     * Read when onShow or setShowHintMsg runs; changing it does not repaint by itself.
     */
    private int configStatus;
    ImageView statusImage;
    TextView statusText;
    TextView errorHintText;
    TextView errorButton;
    /**
     * Replaces the default hint only for status 0 and 1; any other status always shows the
     * try-again text.
     */
    private String hintMsg;

    public CustomA4WIfConfigStatusPopup(Context context, int configStatus,String hintMsg) {
        super(context);
        this.configStatus = configStatus;
        this.hintMsg = hintMsg;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_a4_wifi_congif_status_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Cached here because onShow and setShowHintMsg write to them later.
        statusImage = findViewById(R.id.imgStatus);
        statusText = findViewById(R.id.tvStatus);
        errorHintText = findViewById(R.id.tvErrorHint);
        errorButton = findViewById(R.id.tvErrorButton);
        // The tap goes through dismissUnlessFastClick, so rapid repeat taps are ignored.
        findViewById(R.id.tvErrorButton).setOnClickListener(this::onErrorButtonClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    // status 0 = success, 1 = configuration error, anything else = bind failure
    @Override
    protected void onShow() {
        super.onShow();
        // Views are found in onCreate(). If any of them is missing, the exception is printed and
        // swallowed, which can leave the views partly updated.
        try {
            // Status 0 gets the success image; any other value gets the failure image.
            statusImage.setImageResource(configStatus == 0 ? R.mipmap.gn_ic_pc20wifi_pzwl_cg_51
                    : R.mipmap.gn_ic_a4wifi_pzwl_sb_51);
            statusText.setText(configStatus == 1 ? getContext().getString(R.string.str_config_error_title):
                    configStatus == 0 ?getContext().getString(R.string.str_config_success):
                            getContext().getString(R.string.str_device_bind_failed));
            errorHintText.setVisibility(configStatus ==  0 ?View.GONE:View.VISIBLE);
            // Example: status 1 with an empty hintMsg shows the Wi-Fi password hint, and status 2
            // ignores hintMsg.
            errorHintText.setText(configStatus ==  0 ?
                    (!TextUtils.isEmpty(hintMsg)?hintMsg:getContext().getString(R.string.str_device_network_success)):
                    configStatus ==  1 ?(!TextUtils.isEmpty(hintMsg)?hintMsg:getContext().getString(R.string.str_config_error_wifi_psw_Hint))
                            :getContext().getString(R.string.str_try_again_later));
            // When this check is false, the button's visibility is not touched and keeps whatever
            // the layout or an earlier pass set.
            if (DeviceManager.getInstance().shouldShowErrorButton()){
                errorButton.setVisibility(configStatus ==  0 ?View.GONE:View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the value; it takes effect at the next onShow or setShowHintMsg call.
     */
    public void setConfigStatus(int configStatus){
        this.configStatus=configStatus;
    }

    /**
     * Stores the hint and repaints with the same rules as onShow(). Called before the views exist, it
     * only stores the hint, which onShow() uses later.
     */
    public void setShowHintMsg(String hintMsg){
        this.hintMsg=hintMsg;
        try {
            statusImage.setImageResource(configStatus == 0 ? R.mipmap.gn_ic_pc20wifi_pzwl_cg_51
                    : R.mipmap.gn_ic_a4wifi_pzwl_sb_51);
            statusText.setText(configStatus == 1 ? getContext().getString(R.string.str_config_error_title):
                    configStatus == 0 ?getContext().getString(R.string.str_config_success):
                            getContext().getString(R.string.str_device_bind_failed));
            errorHintText.setVisibility(configStatus ==  0 ?View.GONE:View.VISIBLE);
            errorHintText.setText(configStatus ==  0 ?
                    TextUtils.isEmpty(hintMsg)?getContext().getString(R.string.str_device_network_success):hintMsg:
                    configStatus ==  1 ?TextUtils.isEmpty(hintMsg)?getContext().getString(R.string.str_config_error_wifi_psw_Hint):hintMsg
                            :getContext().getString(R.string.str_try_again_later));
            if (DeviceManager.getInstance().shouldShowErrorButton()){
                errorButton.setVisibility(configStatus ==  0 ?View.GONE:View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onErrorButtonClick(View view) {
        dismissUnlessFastClick();
    }

    /**
     * Shares the tvErrorButton guard with the button itself, so a call made just after a button
     * tap, or the reverse, can be ignored.
     */
    public void dismissUnlessFastClick(){
        if(ClickUtils.isFastClick(R.id.tvErrorButton)){
            return;
        }
        dismiss();
    }
}
