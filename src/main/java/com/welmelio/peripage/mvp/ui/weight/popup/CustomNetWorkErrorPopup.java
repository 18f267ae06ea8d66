/*
 * Centered error popup showing either a message from the caller or a built-in no-connection
 * message, with an OK button that dismisses it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomNetWorkErrorPopup extends BaseCenterPopupView {
    private TextView errorText;
    private String message;

    private Space networkSpace, itemSpace;

    /**
     * msg is only read in onCreate; the one-argument constructor passes an empty string to get the
     * built-in text.
     */
    public CustomNetWorkErrorPopup(Context context, String msg) {
        super(context);
        message = msg;
    }

    public CustomNetWorkErrorPopup(@NonNull Context context) {
        this(context, "");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        errorText = findViewById(R.id.tvErrorContent);
        networkSpace = findViewById(R.id.networkSpace);
        itemSpace = findViewById(R.id.itemSpace);
        // A null or empty message selects the built-in text and the network spacer. A real message
        // uses the item spacer instead, so exactly one spacer is visible.
        if (TextUtils.isEmpty(message)) {
            errorText.setText("กรุณาเชื่อมต่ออินเทอร์เน็ตเพื่อใช้ฟังก์ชันนี้");
            networkSpace.setVisibility(VISIBLE);
            itemSpace.setVisibility(GONE);
        } else {
            errorText.setText(message);
            networkSpace.setVisibility(GONE);
            itemSpace.setVisibility(VISIBLE);
        }
        findViewById(R.id.tvOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomNetWorkErrorPopup.this.dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_network_error_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
