/*
 * Abstract base for part-shadow popups. After the superclass has built the popup, it passes the
 * popup's window decor view to CommonUtil.setupDecorView.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welmelio.peripage.util.CommonUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;

public abstract class BasePartShadowPopupView extends PartShadowPopupView {
    public BasePartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonUtil.getInstance().setupDecorView(getWindowDecorView());

    }
}
