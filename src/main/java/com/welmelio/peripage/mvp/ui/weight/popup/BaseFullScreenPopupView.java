/*
 * Abstract base for full-screen popups. After the superclass has built the popup, it passes the
 * popup's window decor view to CommonUtil.setupDecorView.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welmelio.peripage.util.CommonUtil;
import com.lxj.xpopup.impl.FullScreenPopupView;

public abstract class BaseFullScreenPopupView extends FullScreenPopupView {
    public BaseFullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonUtil.getInstance().setupDecorView(getWindowDecorView());
    }
}
