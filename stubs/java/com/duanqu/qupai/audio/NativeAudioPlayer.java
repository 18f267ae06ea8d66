// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// The native music player does not exist here: no source can be added (a negative id), and
// playing is silent.
package com.duanqu.qupai.audio;

public class NativeAudioPlayer {

    public interface AudioCallback {
    }

    /** Returned by addSource(): no player. */
    public static final int ERROR_NO_PLAYER = -1;

    public int addSource(String path, long startTime, long endTime, long duration, boolean loop) {
        return ERROR_NO_PLAYER;
    }

    public void init() {
    }

    public void setTempo(int sourceId, float tempo) {
    }

    public void setCallback(AudioCallback callback) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void release() {
    }

    public void dispose() {
    }
}
