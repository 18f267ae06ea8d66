/*
 * Runnable that, when run, hands one audio buffer and its valid length to the callback of the
 * owner's audio source, and does nothing if no callback is set.
 */
package com.aliyun.recorder.transcode;

class AudioDataDispatcher implements Runnable {
    final AudioDataSource.DataCallback owner;
    final byte[] data;
    final int length;

    AudioDataDispatcher(AudioDataSource.DataCallback owner, byte[] data, int length) {
        this.owner = owner;
        this.data = data;
        this.length = length;
    }

    @Override
    public void run() {
        if (null != owner.audioSource.callback) {
            owner.audioSource.callback.onAudioDataBack(data, length);
        }
    }
}
