// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.preview.stats;

/** A stage that keeps no statistics. */
public class DefaultFrameStage implements FrameStage {

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void begin() {
    }

    @Override
    public void end() {
    }
}
