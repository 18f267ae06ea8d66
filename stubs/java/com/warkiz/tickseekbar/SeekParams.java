// Stand-in for TickSeekBar (com.warkiz.tickseekbar): only what this app calls.
package com.warkiz.tickseekbar;

/** The state passed to onSeeking. */
public class SeekParams {

    public TickSeekBar seekBar;
    public int progress;

    public SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
