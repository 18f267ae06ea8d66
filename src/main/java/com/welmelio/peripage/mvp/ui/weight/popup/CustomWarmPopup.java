/*
 * Centered confirm/cancel dialog with a checkbox whose state is passed to
 * ConfirmCallback.onConfirm. Each button notifies the optional callback and then closes the
 * dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomWarmPopup extends BaseCenterPopupView {
    private ConfirmCallback callback;
    private CheckBox checkBox;

    public CustomWarmPopup(Context context,  ConfirmCallback callback) {
        super(context);
        this.callback =  callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        checkBox = findViewById(R.id.cb_check);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before dismissal. dismiss() then clears it, so a second tap
                    // cannot fire it again.
                    callback.onConfirm(checkBox.isChecked());
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // onCancel comes only from this button; other dismissals, such as the base
                    // popup handling back presses, never call it.
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_warm_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback is cleared after super.dismiss() has run.
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * onConfirm receives the checkbox state at the moment of the tap, while onCancel carries no
     * data.
     */
    public interface ConfirmCallback {
        void onConfirm(boolean prompt);

        void onCancel();
    }
}
