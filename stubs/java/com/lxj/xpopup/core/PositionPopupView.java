// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** A popup at the top of the screen, moved by offsetX and offsetY and centred if asked. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.leftMargin = popupInfo.offsetX;
        params.topMargin = popupInfo.offsetY;
        getPopupContentView().setLayoutParams(params);
    }
}
