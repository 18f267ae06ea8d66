/*
 * Keeps one lazily created instance and builds a new XPopup on every call, so no popup state is
 * held between calls.
 */
package com.welmelio.peripage.util;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCommonHintPopup;

/**
 * Shows the common confirmation popup; type selects its text (CustomCommonHintPopup), and the
 * listener gets the user's answer.
 */
public class HintPopupManager {

    private static HintPopupManager instance;

    private HintPopupManager() {
    }

    public static synchronized HintPopupManager getInstance() {
        if (instance == null) {
            instance = new HintPopupManager();
        }
        return instance;
    }

    public void show(Activity activity, int type, CustomCommonHintPopup.ConfirmListener2 listener) {
        // A popup needs a live window. For a missing, finishing or destroyed activity the call
        // does nothing and the listener is never called.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Outside touches do not dismiss it, so it stays open until the popup itself closes.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new CustomCommonHintPopup(activity, type, listener))
                .show();
    }

    /**
     * Behaves exactly like show.
     */
    public void showHint(Activity activity, int type, CustomCommonHintPopup.ConfirmListener2 listener) {
        show(activity, type, listener);
    }
}
