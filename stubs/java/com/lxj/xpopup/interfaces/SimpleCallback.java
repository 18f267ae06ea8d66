// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup lifecycle callback; callers override the steps they care about. */
public class SimpleCallback {
    public void beforeShow(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }

    /** Returns true when the back press was handled and the popup should stay. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
