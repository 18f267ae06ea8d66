// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options a Builder collects and hands to the popup it shows. */
public class PopupInfo {
    public View atView;
    public Boolean autoOpenSoftInput = false;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public int offsetX;
    public int offsetY;
    public SimpleCallback xPopupCallback;
}
