/*
 * Receives NativeTranscode events for a SegmentTranscoder. Error and exit both release the native
 * transcoder and count down the owner's latch, which wakes the thread blocked in transcode. Part,
 * progress and render events are ignored.
 */
package com.aliyun.recorder.transcode;

import com.duanqu.transcode.NativeTranscode;

class TranscodeCompletionCallback implements NativeTranscode.TranscodeCallback{
    final SegmentTranscoder owner;

    TranscodeCompletionCallback(SegmentTranscoder owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int id) {
        owner.transcoder.release();
        owner.doneLatch.countDown();
    }

    @Override
    public void onExit(long usedTime) {
        owner.transcoder.release();
        owner.doneLatch.countDown();
    }

    @Override
    public void onPartComplete(int part) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onRender() {

    }
}
