// Stand-in for IndicatorSeekBar (com.warkiz.widget): only what this app calls.
package com.warkiz.widget;

/** Told of every progress change (from the user or from setProgress) and of touch start/stop. */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
