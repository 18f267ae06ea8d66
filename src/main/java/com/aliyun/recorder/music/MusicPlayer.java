/*
 * Plays a slice of an audio file through a NativeAudioPlayer. setSource only stores the path,
 * start, end, duration, rate and loop flag and marks the source ready. play then builds a new
 * native player from those values and starts it, and stop tears it down. Both calls hold the same
 * lock, and starting always releases any existing player first.
 */
package com.aliyun.recorder.music;

import android.os.Handler;
import android.util.Log;

import com.duanqu.qupai.audio.NativeAudioPlayer;

public class MusicPlayer {
    private NativeAudioPlayer player;
    private long startTime, endTime, duration;
    private boolean loop;
    private float rate = 1.0f;
    private String path;
    private boolean ready;
    private Object lock = new Object();

    public void setSource(String path, long startTime, long endTime, long duration, float rate, boolean loop) {
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.rate = rate;
        this.loop = loop;
        ready = true;
    }

    public void stop() {
        synchronized (lock) {
            releasePlayer();
        }
    }

    public void play() {
        synchronized (lock) {
            startPlayer();
        }
    }

    final void startPlayer() {
        if (!ready) {
            return;
        }
        releasePlayer();
        player = new NativeAudioPlayer();
        int sourceId = player.addSource(path, startTime, endTime, duration, loop);
        if (sourceId < 0) {
            Log.e("AliYunLog", "Add source[path:" + path + "] failed, so play empty music!" + " return " + sourceId);
        }
        player.init();
        // Tempo is the inverse of rate, so rate 2.0 gives tempo 0.5. The sourceId is passed on
        // even when addSource returned a negative value.
        player.setTempo(sourceId, 1.0f / rate);
        player.play();
    }

    final void releasePlayer() {
        if (null != player) {
            player.pause();
            player.release();
            player.dispose();
            player = null;
        }
    }

    /**
     * This only reaches a player that already exists, so it has effect only after play. Each later
     * play creates a new player without this callback.
     */
    public void setAudioCallback(NativeAudioPlayer.AudioCallback callback) {
        if (null != player) {
            player.setCallback(callback);
        }
    }

    public MusicPlayer() {
        HandlerCallback handlerCallback = new HandlerCallback(this);
        handler = new Handler(handlerCallback);
    }

    private Handler handler;
}
