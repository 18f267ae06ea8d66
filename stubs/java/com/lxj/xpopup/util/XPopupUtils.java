// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
