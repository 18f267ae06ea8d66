/*
 * Bottom popup that asks the user to confirm deleting an image. The delete button runs the
 * ImgDeleteCallback and then closes the popup, while cancel only closes it. The width spans the
 * full app width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomARImgDeletePopup extends BaseBottomPopupView {

    /**
     * Single-method callback, fired only from the delete button and before dismiss.
     */
    public interface ImgDeleteCallback {
        void onConfirm();
    }
    /**
     * Optional. A null callback makes delete behave the same as cancel.
     */
    private ImgDeleteCallback callback;

    public CustomARImgDeletePopup(Context context, ImgDeleteCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Invoked while the popup is still open, because dismiss comes after it.
                    callback.onConfirm();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_ar_img_delete_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
