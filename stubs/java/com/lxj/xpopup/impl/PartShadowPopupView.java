// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

/** An attach popup as wide as the screen, shown right below or above popupInfo.atView. */
public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        getPopupContentView().getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        super.initPopupContent();
    }
}
