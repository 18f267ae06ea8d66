// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    /** Collects the options, then hands them to the custom popup it is given. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** The popup finds its activity through its own context, so the context is not kept. */
        public Builder(Context context) {
        }

        /** The view an attach or part-shadow popup is placed against. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * Only the library's built-in list popups dismiss themselves on a click; this app shows
         * custom popups only, so this has no effect.
         */
        public Builder autoDismiss(Boolean autoDismiss) {
            return this;
        }

        /** Focus follows autoOpenSoftInput here, so this has no effect. */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        /** This stand-in has no drag to dismiss, so this has no effect. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /** This stand-in draws no blur, so this has no effect. */
        public Builder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The popup lies over the whole decor view, status bar included, so this has no effect. */
        public Builder hasStatusBar(boolean hasStatusBar) {
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** Every popup here is a view over the decor view, so this has no effect. */
        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        /** The window resizes for the keyboard by itself, so this has no effect. */
        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /** This stand-in shows popups without animation, so this has no effect. */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        public Builder setPopupCallback(SimpleCallback xPopupCallback) {
            popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        /** Gives the options to the popup; the caller then shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
