// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options a Builder collects and hands to the popup it shows. */
public class PopupInfo {
    public View atView;
    public Boolean autoDismiss = true;
    public boolean autoFocusEditText = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean hasBlurBg = false;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public Boolean isMoveUpToKeyboard = true;
    public int offsetX;
    public int offsetY;
    public PopupAnimation popupAnimation;
    public SimpleCallback xPopupCallback;
}
