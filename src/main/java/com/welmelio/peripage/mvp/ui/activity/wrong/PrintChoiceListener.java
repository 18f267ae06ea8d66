/*
 * Turns an ItemClickListener result into a PrintAfterChoiceRunnable posted on the activity's UI
 * thread, carrying the mode given at construction.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import callback.ItemClickListener;

class PrintChoiceListener implements ItemClickListener {
    final int mode;
    final TextRecognitionEditActivity activity;

    PrintChoiceListener(TextRecognitionEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onTextChosen(boolean success, String text) {
        activity.runOnUiThread(new PrintAfterChoiceRunnable(this, success, text));
    }

    @Override
    public void onCustomItemClick(boolean success, Object data) {
        // data must be a String or null; anything else throws ClassCastException here.
        onTextChosen(success, (String) data);
    }
}
