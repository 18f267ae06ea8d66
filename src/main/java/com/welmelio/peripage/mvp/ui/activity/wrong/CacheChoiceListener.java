/*
 * Handles the answer to a yes/no prompt. On confirm, it stores the pen print parameters on the
 * main activity and starts print preparation for the current Flutter-hosted activity in the given
 * mode. It hands over a PrintRecordListener, which later reads this object's fields. On decline,
 * it reports the refusal for the current activity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

import java.util.Map;

class CacheChoiceListener implements ItemClickListener {
    /**
     * Read back by PrintRecordListener, together with params, once print preparation reports its
     * result.
     */
    final MainActivity mainActivity;
    final Map params;
    final int mode;

    CacheChoiceListener(MainActivity activity, Map params, int mode) {
        this.mainActivity = activity;
        this.params = params;
        this.mode = mode;
    }

    @Override
    public void onCustomItemClick(boolean confirmed) {
        if (confirmed) {
            // The parameters are stored on the activity before preparation starts, so they are
            // already in place when the preparation callback runs.
            MainActivity.setEpenPrintParams(this.mainActivity, this.params);
            CommonUtil.getInstance().prepareEpenPrint(FlutterBoost.instance().currentActivity(), this.mode, new PrintRecordListener(this));
        } else {
            CommonUtil.getInstance().onPrintDeclined(FlutterBoost.instance().currentActivity());
        }
    }
}
