/*
 * Centered Bluetooth status popup whose layout and behaviour depend on popupType, which is fixed
 * at construction. getImplLayoutId picks the layout from popupType and, for type 0, from the
 * device model reported by DeviceManager. onCreate then wires only the views that belong to that
 * layout. Type 3 runs a refresh rotation that onDismiss cancels and releases, and type 6 adapts
 * its scan texts and artwork to the app type. onClick routes taps to help screens, the device
 * check screen or the optional OnSelectListener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.HelpActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OperationalVideoActivity;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomBleStatuePopup extends BaseCenterPopupView implements View.OnClickListener {

    /**
     * Selects the layout and the setup: 0 success, 1 no-found with help links, 3 connecting, 4
     * connect failure, 5 unidentifiable device, 6 scan code; any other value gets the no-found
     * layout without the type-1 links.
     */
    private int popupType;
    private Animation rotateAnimation;
    private ImageView refreshImage;
    private OnSelectListener listener;
    /**
     * Tracks whether the rotation is running; the animation listener sets and clears it, and
     * startRefreshAnimation checks it before starting.
     */
    private boolean animating;

    public CustomBleStatuePopup(Context context, int popuptype) {
        super(context);
        this.popupType = popuptype;
    }

    public CustomBleStatuePopup(Context context, int popuptype, OnSelectListener listener) {
        super(context);
        this.popupType = popuptype;
        this.listener = listener;
    }

    /**
     * Does nothing while refreshImage is unset, which holds for every type except 3 and again
     * after dismissal.
     */
    private synchronized void startRefreshAnimation() {
        if (refreshImage != null) {
            refreshImage.clearAnimation();
            if (rotateAnimation == null) {
                rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round_rotate);
                LinearInterpolator interpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(interpolator);
            }
            // Each call installs a fresh listener in place of the previous one, and all of them
            // write the same animating field.
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }
            });
            if (!animating) {
                refreshImage.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // imgClose is wired for every type, so each layout returned by getImplLayoutId needs a
        // view with that id.
        findViewById(R.id.imgClose).setOnClickListener(this);

        boolean isP2P3 = DeviceManager.getInstance().isSupportedDevice();

        boolean isP10P11 = DeviceManager.getInstance().isP10P11Device();

        // Both branches set the same success text; a type-0 popup on a device that matches neither
        // check keeps the layout's own text.
        if (isP10P11 && popupType == 0) {
            TextView confirmText = findViewById(R.id.tvConfirm);
            confirmText.setText(R.string.ble_connection_successful);
        } else if (isP2P3 && popupType == 0) {
            TextView confirmText = findViewById(R.id.tvConfirm);
            confirmText.setText(R.string.ble_connection_successful);
        }

        int appType = CommonUtil.getInstance().getAppType();
        // appType switches colours, texts and images: 1 gets its own set, 2 differs only in the
        // scan image, and other values use the default set.
        if (popupType == 1) {
            findViewById(R.id.tvBleConnect).setOnClickListener(this);
            findViewById(R.id.tvDocHelp).setOnClickListener(this);
            findViewById(R.id.tvConnectCheck).setOnClickListener(this);
            findViewById(R.id.tvPeriPageHelp).setOnClickListener(this);
        } else if (popupType == 4) {
            TextView noFoundLinkText = findViewById(R.id.tvNoFoundLink);
            noFoundLinkText.setTextColor(getResources().getColor(appType == 1 ? R.color.color00B88B : R.color.color00564B));
            noFoundLinkText.setOnClickListener(this);
        } else if (popupType == 3) {
            refreshImage = findViewById(R.id.imgRefresh);
            startRefreshAnimation();
        } else if (popupType == 6) {
            LinearLayout topView = findViewById(R.id.topView);
            TextView tvScanTitle = findViewById(R.id.tvScanTitle);
            TextView tvScanHint = findViewById(R.id.tvScanHint);
            topView.setBackgroundResource(appType == 1 ? R.drawable.shape_rounded_rectangle_f5f5f5_8 : R.drawable.shape_rounded_rectangle_ffffff_8);
            tvScanTitle.setText(appType == 1 ? R.string.plp_scan_barcode : R.string.ble_sweep_code_connection);
            tvScanHint.setText(appType == 1 ? R.string.plp_scan_barcode_hint : R.string.ble_sweep_code_connection_hint);
            ImageView imgScanGif = findViewById(R.id.imgScanGif);
            // Loads through the app component's image loader with CenterInside, which scales the
            // image down to fit imgScanGif without cropping.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withResourceId(appType == 1 ? R.mipmap.scan_plp : appType == 2 ? R.mipmap.scan_a4 : R.mipmap.scan).withRequestOptions(new RequestOptions().transforms(new CenterInside())).withImageView(imgScanGif).build());
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling and nulling both the animation and the view means a later onCreate loads the
        // animation again, and startRefreshAnimation does nothing until refreshImage is bound
        // again.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = null;
        if (refreshImage != null) {
            refreshImage.clearAnimation();
        }
        refreshImage = null;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {

        // Only type 0 consults the device: the P10/P11 check chooses between two success layouts,
        // and every other type ignores it.
        boolean isP10P11 = DeviceManager.getInstance().isP10P11Device();

        return popupType == 0 ?
                (isP10P11 ? R.layout.view_custom_p10_ble_success_popup : R.layout.view_custom_ble_success_popup) :
                popupType == 3 ? R.layout.view_custom_ble_new_connectting_popup :
                        popupType == 4 ? R.layout.view_custom_ble_connect_fail_popup :
                                popupType == 5 ? R.layout.view_custom_ble_unable2identify_popup :
                                        popupType == 6 ?
                                                R.layout.view_custom_ble_sweep_code_popup :
                                                R.layout.view_custom_ble_no_found_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        // A tap for which ClickUtils.isFastClick returns true is ignored, and ids not listed below
        // also do nothing.
        if (ClickUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            // Listener codes are 1 for tvBleConnect and 0 for tvPeriPageHelp; without a listener
            // these buttons only dismiss.
            case R.id.tvBleConnect:
                if (listener != null) {
                    listener.onSelect(1, "");
                }
                dismiss();
                break;
            case R.id.tvDocHelp:
                HelpActivity.start(getContext());
                dismiss();
                break;
            case R.id.tvPeriPageHelp:
                if (listener != null) {
                    listener.onSelect(0, "");
                }
                dismiss();
                break;
            case R.id.tvNoFoundLink:
                OperationalVideoActivity.launch(getContext(), "", "deviceError");
                dismiss();
                break;
            // Unlike the other actions, this opens the device check screen, passing 1, and leaves
            // the popup open.
            case R.id.tvConnectCheck:
                DeviceCheckHomeActivity.startWithFeedback(getContext(), 1);
                break;

        }
    }
}
