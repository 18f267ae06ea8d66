/*
 * Shows a centered disclaimer dialog in one of two modes, chosen by whether a listener was passed.
 * With a listener it shows agree and decline buttons and hides the close icon; without one it
 * shows only the close icon. Agreeing stores a true flag under "KerryDisclaimer" plus the current
 * user id, calls the listener, then dismisses. Declining or closing only dismisses and writes
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

/**
 * 快递免责
 */
public class CustomKerryDisclaimerPopup extends BaseCenterPopupView {


    /**
     * Null selects the close-only mode in onCreate, so the agree path is reachable only when this
     * is set.
     */
    private ItemClickListener listener;
    private ImageView closeImage;
    private LinearLayout bottomLayout;

    public CustomKerryDisclaimerPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bottomLayout = findViewById(R.id.llBottom);
        closeImage = findViewById(R.id.imgClose);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.tv_agree).setOnClickListener(this::onClick);
        findViewById(R.id.tv_un_agree).setOnClickListener(this::onClick);
        if (listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);// 需要提示是否同意
            closeImage.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.GONE);// 仅仅是关闭
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_kerry_disclaimer_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onClick(View view) {

        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.imgClose || viewId == R.id.tv_un_agree) {
            dismiss();
        } else if (viewId == R.id.tv_agree) {
            // The key is per user: a user id of 42 gives "KerryDisclaimer42". The flag is written
            // before the listener runs, so the listener already sees it.
            PreferencesUtils.putBoolean("KerryDisclaimer" + CommonUtil.getInstance().getUserId(), true);
            if (listener != null) {
                listener.onCustomItemClick();
            }
            dismiss();
        }
    }

}
