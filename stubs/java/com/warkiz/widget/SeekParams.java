// Stand-in for IndicatorSeekBar (com.warkiz.widget): only what this app calls.
package com.warkiz.widget;

/** The state passed to onSeeking. */
public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    /**
     * The library's SeekParams also carries thumbPosition and tickText; they are absent here.
     */
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
