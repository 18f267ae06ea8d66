/*
 * Shows a centered dialog asking whether to cancel printing, with its title and both button labels
 * read from the application's string resources when the popup is created. Tapping either button
 * reports the choice through the CancelPrintCallback given to the constructor and then closes the
 * popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import callback.CancelPrintCallback;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomCancelPrintPopup extends BaseCenterPopupView {

    /**
     * May be null; the buttons then only dismiss the popup.
     */
    private CancelPrintCallback listener;

    public CustomCancelPrintPopup(Context context, CancelPrintCallback listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        TextView title = findViewById(R.id.tvTitle);
        title.setText(MyApplication.getInstance().getString(R.string.sure_2_cancel_print));

        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(MyApplication.getInstance().getString(R.string.graffiti_cancel));

        TextView sure = findViewById(R.id.tv_sure);
        sure.setText(MyApplication.getInstance().getString(R.string.confirm));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils.isFastClick flags is ignored entirely, so neither the
                // callback nor dismiss() runs for it.
                if (ClickUtils.isFastClick(v)) return;
                // The callback runs before dismiss(), while the popup is still showing.
                if (listener != null) listener.onCancelClick();
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                if (listener != null) listener.onConfirmClick();
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_cancel_print_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the dialog span up to the app's full width.
        return XPopupUtils.getAppWidth(getContext());
    }

}
