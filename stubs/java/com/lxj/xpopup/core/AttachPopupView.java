// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup placed against popupInfo.atView: below it, or above it when the space below is too
 * small, and shifted left as far as needed to stay on screen.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View content = getPopupContentView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        content.setLayoutParams(params);
    }

    @Override
    void onAttachedToDecor() {
        if (popupInfo.atView != null) {
            // Positions are read after the first layout pass, when both views have their size.
            post(this::attach);
        }
    }

    private void attach() {
        View content = getPopupContentView();
        int[] anchor = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int x = Math.max(0, Math.min(anchor[0] - self[0] + popupInfo.offsetX, getWidth() - content.getWidth()));
        int below = anchor[1] - self[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        int above = anchor[1] - self[1] - content.getHeight() - popupInfo.offsetY;
        content.setX(content.getWidth() == getWidth() ? 0 : x);
        content.setY(below + content.getHeight() <= getHeight() || above < 0 ? below : above);
    }
}
