/*
 * Plays the AnimationDrawable set as this ImageView's background. Each constructor caches the
 * background and posts a start. startFrames re-reads the background and starts it the same way,
 * and stopFrames posts a stop for the cached drawable.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimImageViewLoader extends ImageView {

    private AnimationDrawable frames;

    public AnimImageViewLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFrames();
    }

    public AnimImageViewLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFrames();
    }

    public AnimImageViewLoader(Context context) {
        super(context);
        initFrames();
    }

    /**
     * 初始化帧动画显示
     *
     */
    private void initFrames() {
        //获取设置的背景帧动画
        frames = (AnimationDrawable) getBackground();
        //启动动画
        post(new Runnable() {
            // The start is deferred through post so that it runs on the UI thread's queue after
            // construction, not inside the constructor.
            @Override
            public void run() {
                // frames is null when no background was set, so in that case the start is skipped.
                if (frames != null) {
                    frames.start();
                }
            }
        });
    }

    public void startFrames()
    {
        //获取设置的背景帧动画
        frames = (AnimationDrawable) getBackground();
        //启动动画
        post(new Runnable() {
            @Override
            public void run() {
                frames.start();
            }
        });
    }

    public void stopFrames()
    {
        post(new Runnable() {
            @Override
            public void run() {
                frames.stop();
            }
        });
    }


}
