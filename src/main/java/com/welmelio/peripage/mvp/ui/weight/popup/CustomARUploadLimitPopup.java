/*
 * Centered two-button popup that reports cancel as false and confirm as true through an
 * ItemClickListener, then closes. dismiss is overridden to drop the listener after closing, so
 * later clicks report nothing.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomARUploadLimitPopup extends BaseCenterPopupView implements View.OnClickListener {

    private ItemClickListener listener;

    public CustomARUploadLimitPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvSure).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_ar_upload_limit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        // The popup closes first and the listener is cleared after. Any later onClick finds the
        // listener null and reports nothing.
        super.dismiss();
        if (listener != null) {
            // After this the popup holds no reference to the caller's listener.
            listener = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            if (listener != null) {
                listener.onCustomItemClick(false);
            }
        } else if (id == R.id.tvSure) {
            if (listener != null) {
                listener.onCustomItemClick(true);
            }
        }

        // Reached for both buttons, after the listener call above has already run.
        dismiss();
    }
}
