/*
 * Shows a non-cancelable, centered, full-width dialog announcing a successful cup binding. Each of
 * its two buttons passes a code to an optional listener and then closes the dialog. Every
 * dismissal stores false under the cup-bind progress key.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;

import me.jessyan.autosize.utils.ScreenUtils;

public class CupBindSuccessDialog extends BaseWindowDialog {
    private ItemClickListener listener;

    public CupBindSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_finger_cup_bind_success_popup;
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });

        findViewById(R.id.tvStartUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
    }

    /**
     * imgClose passes 3 and tvStartUse passes 2; any other view id does nothing. The listener is
     * optional, and the dialog closes whether or not one is set.
     */
    public void onButtonClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgClose) {
            if (listener != null) {
                listener.onCustomItemClick(3);
            }
            dismiss();
        } else if (viewId == R.id.tvStartUse) {
            if (listener != null) {
                listener.onCustomItemClick(2);
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp;
        // Window attributes are adjusted only when a window exists; the height is left as it was.
        if (getWindow() != null) {
            lp = getWindow().getAttributes();
            lp.width = ScreenUtils.getScreenSize(getContext())[0];
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is written after super.dismiss(), so it follows both buttons and any other
        // dismissal.
        PreferencesUtils.putBoolean("KEY_NAME_CUP_BIND_PROGRSS", false);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
