/*
 * Centered popup that shows a QR code image loaded from a URL, with its title text and tip
 * visibility chosen by mode. The confirm button only closes it. It extends the library's
 * CenterPopupView directly.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomAddCustomerServicePopup extends CenterPopupView {
    /**
     * May be null or empty, in which case no image is loaded.
     */
    private String qrCodeUrl;
    private ImageView qrCodeView;
    /**
     * Only the value 1 is checked. 1 selects the str_wechat_scan_contact_business title and hides
     * the tip; any other value selects str_wechat_scan_add_service and shows the tip.
     */
    private int mode;
    private TextView tipView;
    private TextView titleView;


    private void onCloseClick(View view) {
        dismiss();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        tipView = findViewById(R.id.tvDecrease);
        qrCodeView = findViewById(R.id.imgQrCode);
        // mode is assigned in the constructor, which runs before onCreate, so it is already set
        // here.
        titleView.setText(mode==1?getContext().getString(R.string.str_wechat_scan_contact_business)
                :getContext().getString(R.string.str_wechat_scan_add_service));
        tipView.setVisibility(mode==1?View.GONE:View.VISIBLE);
        if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
            // Glide decodes the image as a bitmap and center-crops it into the view.
            Glide.with(getContext())
                    .asBitmap()
                    .load(qrCodeUrl)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(qrCodeView);
        }
        // Confirm only closes the popup; nothing is reported back.
        findViewById(R.id.tvConfirm).setOnClickListener(this::onCloseClick);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_add_customer_service_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public CustomAddCustomerServicePopup(Context context, String qrCodeUrl, int mode) {
        super(context);
        this.qrCodeUrl = qrCodeUrl;
        this.mode = mode;
    }
}
