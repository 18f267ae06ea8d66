// Stand-in for TickSeekBar (com.warkiz.tickseekbar): only what this app calls.
package com.warkiz.tickseekbar;

/** Told of every progress change (from the user or from setProgress) and of touch start/stop. */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
