/*
 * A centered dialog that shows a hint image and one confirm button that dismisses it. The image
 * depends on whether DeviceManager reports a PB40 or PB41 connected. It is chosen in onCreate and
 * chosen again on every onShow, so a reused dialog follows the current connection.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import app.printer2.DeviceManager;

public class CustomA4OpenCoverPopup extends BaseCenterPopupView {

    private ImageView coverHintImage;

    public CustomA4OpenCoverPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvSure).setOnClickListener(this::onConfirmClick);
        // The flag is written as soon as the view is created, before the user taps the button.
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", true);

        coverHintImage = findViewById(R.id.imgCloseHint);
        coverHintImage.setImageResource(DeviceManager.getInstance().isPb40OrPb41Connected()
                ? R.mipmap.pic_product_pb40_gaizikaile : R.mipmap.afron_bg_hljiqi_nor);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Any exception from the device lookup is printed and swallowed, which leaves the previous
        // image in place.
        try {
            coverHintImage.setImageResource(DeviceManager.getInstance().isPb40OrPb41Connected()
                    ? R.mipmap.pic_product_pb40_gaizikaile : R.mipmap.afron_bg_hljiqi_nor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_open_cover_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
