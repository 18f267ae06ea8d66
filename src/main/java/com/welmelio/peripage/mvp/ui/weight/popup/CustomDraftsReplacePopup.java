/*
 * Shows a centred replace-draft confirmation with cancel and confirm buttons. Confirm reports to
 * the OnSelectListener and closes. Cancel closes without reporting. The listener is dropped on
 * dismissal.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomDraftsReplacePopup extends BaseCenterPopupView {


    private OnSelectListener callback;




    public CustomDraftsReplacePopup(Context context, OnSelectListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons share onReplaceClick, which tells them apart by view id.
        findViewById(R.id.tvCancel).setOnClickListener(this::onReplaceClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onReplaceClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops the listener so that a click arriving after onDismiss() reports nothing.
        if (callback != null) callback = null;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_replace_drafts_popup;
    }
    @Override
    protected int getMaxWidth() {
        // Lets the dialog span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }


    public void onReplaceClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure: {
                // Confirm reports index 1 with "right". Cancel calls dismiss() without notifying the
                // listener.
                if (callback != null) callback.onSelect(1, "right");
                dismiss();
            }
            break;
            default:
                break;
        }
    }
}
