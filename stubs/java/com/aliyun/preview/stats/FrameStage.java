// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.preview.stats;

/** Times one stage of drawing a frame. */
public interface FrameStage {

    void start();

    void stop();

    void begin();

    void end();
}
