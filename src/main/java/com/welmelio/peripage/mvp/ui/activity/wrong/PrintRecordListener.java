/*
 * Receives the result of the print preparation started by CacheChoiceListener and reads that
 * listener's activity and params. A result of -1 sends the main activity back through its
 * Bluetooth check with the arguments false and 2. Any other result asks the main presenter to
 * pen-print the stored params on the current Flutter-hosted activity, unless params is null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.mvp.presenter.wrong.MainPresenter;

import callback.ItemClickListener;

class PrintRecordListener implements ItemClickListener {
    final CacheChoiceListener cacheChoiceListener;

    PrintRecordListener(CacheChoiceListener listener) {
        this.cacheChoiceListener = listener;
    }

    @Override
    public void onCustomItemClick(int i) {
        // Only -1 takes the Bluetooth branch; every other value counts as ready to print.
        if (i == -1) {
            this.cacheChoiceListener.mainActivity.ensureBluetoothThen(false, 2);
            return;
        }
        if (this.cacheChoiceListener.params != null) {
            MainActivity.getMainPresenter(this.cacheChoiceListener.mainActivity).epenPrint(
                    FlutterBoost.instance().currentActivity(),
                    this.cacheChoiceListener.params);
        }
    }
}
