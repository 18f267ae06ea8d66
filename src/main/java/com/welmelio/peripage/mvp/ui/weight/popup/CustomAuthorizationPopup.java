/*
 * Centered sign-in chooser that shows a fixed title and text, one button per sign-in option, and a
 * server hint only when Google Play services is unavailable on the device. Each option button
 * reports its own fixed integer code to the OnSelectListener, and every handled tap dismisses the
 * popup. onDismiss drops the listener, so no selection is reported after the popup closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomAuthorizationPopup extends BaseCenterPopupView {

    private TextView titleView, contentView, serverHintView;
    private OnSelectListener listener;

    public CustomAuthorizationPopup(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Any status other than ConnectionResult.SUCCESS counts as unavailable.
     */
    private boolean isPlayServiceAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        serverHintView = findViewById(R.id.tvServerHint);
        titleView.setText(MyApplication.getInstance().getResources().getString(R.string.mine_authorized_login));
        contentView.setText(MyApplication.getInstance().getResources().getString(R.string.mine_authorized_login_hint));
        boolean IsShowServer = isPlayServiceAvailable();
        // The flag is negated, so the hint appears exactly when services are not available.
        serverHintView.setVisibility(!IsShowServer ? VISIBLE : GONE);
        findViewById(R.id.imgClose).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnLine).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnTwitter).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnWechat).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnQQ).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnGoogle).setOnClickListener(this::onItemClick);
        findViewById(R.id.imgBtnFacebook).setOnClickListener(this::onItemClick);
    }



    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cleared after the parent's dismissal logic, so a later click sees null and skips the
        // callback.
        listener =  null;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_authorization_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    /**
     * Codes by button id: imgBtnWechat 1, imgBtnQQ 2, imgBtnFacebook 3, imgBtnTwitter 4,
     * imgBtnLine 5, imgBtnGoogle 6; the receiving listener must use the same values.
     */
    public void onItemClick(View view) {
        // A tap for which ClickUtils.isFastClick returns true is ignored entirely, including the
        // dismissal.
        if (ClickUtils.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.imgBtnLine:
                if (listener != null)
                    listener.onSelect(5, "");
                break;
            case R.id.imgBtnTwitter:
                if (listener != null)
                    listener.onSelect(4, "");
                break;
            case R.id.imgBtnWechat:
                if (listener != null)
                    listener.onSelect(1, "");
                break;
            case R.id.imgBtnQQ:
                if (listener != null)
                    listener.onSelect(2, "");
                break;
            case R.id.imgBtnFacebook:
                if (listener != null)
                    listener.onSelect(3, "");
                break;
            case R.id.imgBtnGoogle:
                if (listener != null)
                    listener.onSelect(6, "");
                break;
        }
        // Reached for every id, including imgClose, which has no case, so the close button
        // dismisses without calling the listener.
        dismiss();
    }

}
