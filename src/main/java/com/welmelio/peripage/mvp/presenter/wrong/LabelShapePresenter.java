/*
 * Opens the editing popup for a shape sticker, picking a line, circle or rectangle popup from the
 * sticker's type and showing it through XPopup. The four helper fields are not read anywhere in
 * this class and are cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeCirclePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeLinePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomShapeRectanglePopup;
import com.jess.arms.mvp.BasePresenter;

import contract.LabelShapeView;
import contract.ILabelShapeModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.lxj.xpopup.XPopup;

public class LabelShapePresenter extends BasePresenter<ILabelShapeModel, LabelShapeView> {
    /**
     * Package-private helpers that this class never reads; onDestroy sets all four to null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;


    public LabelShapePresenter(ILabelShapeModel model, LabelShapeView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared, so nothing should touch them after this
        // call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * <br><br><br><b>Summary：</b>展示图标编辑popup
     */
    public void showPopup(Activity activity, ShapeStickerInfoEntity info) {
        // Type 0 opens the line popup, type 3 the circle popup, and every other value the
        // rectangle popup. A null info throws NullPointerException here. Each popup receives the
        // same activity and info object.
        if (info.getType() == 0) {
            CustomShapeLinePopup lineParametersPopup = new CustomShapeLinePopup(activity, info);
            // Every variant turns off back-press dismissal, outside-touch dismissal and the shadow
            // background, so the popup closes only through its own controls or code.
            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(lineParametersPopup)
                    .show();
        } else if (info.getType() == 3) {
            CustomShapeCirclePopup circleParametersPopup = new CustomShapeCirclePopup(activity, info);
            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(circleParametersPopup)
                    .show();
        } else {
            CustomShapeRectanglePopup rectanglePopup = new CustomShapeRectanglePopup(activity, info);
            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(rectanglePopup)
                    .show();
        }
    }
}
