/*
 * A bottom sheet offers the editor's insert actions (text, emoji, bar code, time, QR code) and a
 * cancel button. Each tap becomes a MessageEvent posted on the default EventBus under the
 * "action_fuction_id" key with an EDITOR_* command string, and then the sheet closes. The popup
 * keeps no state of its own, so the subscriber that receives those events decides what is actually
 * inserted.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomEditorBottomPopup extends BaseBottomPopupView {
    public CustomEditorBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All six buttons share onClick, which tells them apart by view id. A new button needs a
        // listener here and a branch in onClick: with no listener it does nothing, and with no
        // branch a tap only closes the sheet.
        findViewById(R.id.tv_add_text).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_emoji).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_bar_code).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_time).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_qr_code).setOnClickListener(this::onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Unknown ids post nothing, but the popup still closes because dismiss() runs after every branch.
     */
    public void onClick(View v) {
        int id = v.getId();
        // Every event uses the same key, so subscribers must switch on the second string. For
        // example, tapping tv_add_time posts ("action_fuction_id", "EDITOR_ADD_TIME").
        if (id == R.id.tv_cancel) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_CANCEL"));
        } else if (id == R.id.tv_add_text) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_TEXT")); // 添加文字

        } else if (id == R.id.tv_add_emoji) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_EMOJI")); // 添加表情


        } else if (id == R.id.tv_add_bar_code) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_BAR_CODE")); // 添加条形码

        } else if (id == R.id.tv_add_qr_code) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_QR_CODE")); // 添加二维码

        } else if (id == R.id.tv_add_time) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_TIME")); // 添加时间

        }

        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_editor_bottom_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at the whole app width, so the sheet can stretch across the screen.
        return XPopupUtils.getAppWidth(getContext());
    }
}
