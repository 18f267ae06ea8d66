// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.preview.stats;

/** A stage that adds up the time spent between begin() and end() while started. */
public class TimedFrameStage implements FrameStage {

    private boolean started;
    private long beginNanos;
    private long totalNanos;
    private int frames;

    @Override
    public void start() {
        started = true;
        totalNanos = 0;
        frames = 0;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void begin() {
        beginNanos = System.nanoTime();
    }

    @Override
    public void end() {
        if (started) {
            totalNanos += System.nanoTime() - beginNanos;
            frames++;
        }
    }
}
