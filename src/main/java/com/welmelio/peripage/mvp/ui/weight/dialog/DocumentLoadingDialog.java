/*
 * Shows a non-cancelable, centered, full-width loading dialog whose content is a spinning image.
 * The rotation starts in initViews and again on each show, and is cleared before every dismissal.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.welmelio.peripage.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class DocumentLoadingDialog extends BaseWindowDialog {
    private ImageView loadingImage;

    public DocumentLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_document_loading;
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        loadingImage = findViewById(R.id.imgLoading);
        startLoadingAnimation();
    }

    private void startLoadingAnimation() {
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_center);
        LinearInterpolator rotInterpolator = new LinearInterpolator();
        // The linear interpolator keeps the rotation speed constant.
        rotateAnim.setInterpolator(rotInterpolator);
        loadingImage.startAnimation(rotateAnim);
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
        try {
            // Restarting here covers a re-show after dismiss has cleared the animation. An
            // exception is printed and the dialog stays shown.
            startLoadingAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Clearing first stops the rotation on the hidden view. A failure is printed and the
            // dismissal still goes ahead.
            loadingImage.clearAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.dismiss();
    }
}
