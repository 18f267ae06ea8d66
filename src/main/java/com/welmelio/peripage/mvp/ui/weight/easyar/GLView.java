/*
 * Plays the video linked to a recognised target over the view. onTargetFound asks the presenter
 * for the video of that identity, onTargetLost stops it, and onPause and onResume follow the
 * screen's lifecycle. currentTarget is the shared state: it blocks repeated lookups, lets stale
 * answers be dropped and tells onResume whether to restart. Every change in playback reaches the
 * ARInitListener as a boolean.
 */
package com.welmelio.peripage.mvp.ui.weight.easyar;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.welmelio.peripage.mvp.model.entity.ARVideoInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.ARScanPresenter;

import callback.ARInitListener;
import callback.ItemClickListener;

/**
 * The AR view of the scan screen. The EasyAR cloud recogniser, opened with the client URI, key
 * and secret of the AR settings, matches the printed photo in the camera image and reports its
 * file identity to onTargetFound; the video stored for that photo is then fetched and played over the preview.
 * The listener hears whether a video is showing, so the screen can bring back its scan overlay.
 */
public class GLView extends FrameLayout {
    private final ARScanPresenter presenter;
    private final VideoView videoView;
    /**
     * Optional; without it, changes in playback are simply not reported.
     */
    private ARInitListener initListener;
    /**
     * Identity of the target being shown or looked up, or null when there is none.
     */
    private String currentTarget;

    public GLView(ARScanPresenter presenter, Context context, String clientUri, String key, String secret) {
        super(context);
        this.presenter = presenter;
        videoView = new VideoView(context);
        // Starts the video again when it ends, so it loops while the target stays current.
        videoView.setOnCompletionListener(mp -> mp.start());
        // A playback error is reported as not playing, and returning true marks the error as
        // handled.
        videoView.setOnErrorListener((mp, what, extra) -> {
            reportPlaying(false);
            return true;
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnARInitListener(ARInitListener listener) {
        this.initListener = listener;
    }

    /**
     * A printed AR photo was recognised: its video is looked up and played. The same target
     * seen again keeps playing.
     */
    public void onTargetFound(String fileIdentify) {
        // Empty identities are ignored as well.
        if (TextUtils.isEmpty(fileIdentify) || fileIdentify.equals(currentTarget)) {
            return;
        }
        // Set before the request, so a second sighting while the lookup is still running starts no
        // new one.
        currentTarget = fileIdentify;
        presenter.getARVideoByPhotoId(fileIdentify, new ItemClickListener<ARVideoInfoEntity>() {
            @Override
            public void onCustomItemClick(ARVideoInfoEntity item, String message) {
                // The answer may come after the target was lost or replaced by another; such an
                // answer is dropped.
                if (!fileIdentify.equals(currentTarget)) {
                    return;
                }
                if (item == null || TextUtils.isEmpty(item.getFile_path())) {
                    // Cleared so the same target is looked up again the next time it is seen.
                    currentTarget = null;
                    reportPlaying(false);
                    return;
                }
                videoView.setVideoURI(Uri.parse(item.getFile_path()));
                videoView.start();
                reportPlaying(true);
            }
        });
    }

    /**
     * The recognised photo left the camera image.
     */
    public void onTargetLost() {
        currentTarget = null;
        // currentTarget is null now, so onResume won't restart the video.
        videoView.stopPlayback();
        reportPlaying(false);
    }

    public void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onResume() {
        // Restarts only while a target is current.
        if (currentTarget != null) {
            videoView.start();
        }
    }

    private void reportPlaying(boolean playing) {
        if (initListener != null) {
            initListener.onPlayStateChanged(playing);
        }
    }
}
