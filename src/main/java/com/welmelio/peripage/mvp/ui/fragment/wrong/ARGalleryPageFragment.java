/*
 * Shows one AR album item: it loads a preview bitmap and, when the play button is tapped, asks the
 * presenter to download the video and then plays it on a TextureView. The MediaPlayer and its
 * Surface exist only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed, and
 * showProtected plays the downloaded file only while a player exists. The album entity arrives
 * through the argument bundle written by newInstance and is read in onLazyInitView. Stopping or
 * hiding the page pauses playback and shows the preview and play button again, and a completed
 * video starts over.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.di.ARGalleryPageComponent;

import callback.GetBitmapCallback;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentArgalleryPageBinding;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPagePresenter;
import com.welmelio.peripage.mvp.ui.weight.ar.VideoTrimFrameLayout;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import contract.ARGalleryPageView;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;

public class ARGalleryPageFragment extends BaseBindingFragment<ARGalleryPagePresenter, FragmentArgalleryPageBinding> implements ARGalleryPageView, TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Read from the arguments in onLazyInitView and null before that, which is why the play button
     * checks it before downloading.
     */
    private ARAlbumInfoEntity albumInfo;
    private ProgressBar progressBar;
    private ImageView previewImage;
    private VideoTrimFrameLayout surfaceLayout;
    private TextureView textureView;
    private ImageView playButton;
    /**
     * Non-null only while the texture surface is available, so each method that uses it checks for
     * null first.
     */
    private MediaPlayer player;
    private Surface surface;


    @Override
    protected void initView() {
        // Caches the binding's views in fields, because the listeners and player callbacks below
        // read these fields.
        progressBar = binding.progress;
        previewImage = binding.ivPreview;
        surfaceLayout = binding.aliyunVideoSurfaceLayout;
        textureView = binding.aliyunVideoTextureview;
        playButton = binding.ivPlay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering the texture listener here is what eventually creates the player; without it
        // showProtected would never find a player to play.
        initListeners();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentArgalleryPageBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentArgalleryPageBinding.inflate(getLayoutInflater());
    }

    private void initListeners() {
        textureView.setSurfaceTextureListener(this);
        surfaceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps on the same view id that come too close together.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                // A tap on the video finishes the host activity only while it is playing; taps
                // while paused or idle do nothing.
                if (player != null && player.isPlaying()) {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        getActivity().finish();
                    }
                }
            }
        });
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                try {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                // A download is only attempted when the entity has an asset URI; otherwise a
                // load-failed toast is shown and the play button stays visible.
                if (albumInfo != null && !TextUtils.isEmpty(albumInfo.getAsset_file_uri())) {
                    showLoading();
                    playButton.setVisibility(View.GONE);
                    // The local name comes from the file id, so an entity with file id 42 is saved
                    // as "42.mp4".
                    String filename = String.format("%s.mp4", albumInfo.getFile_id());
                    // Above Android Q (API 29) the internal cache directory is used, otherwise the
                    // external one, and in both cases "ar/" is appended.
                    String PathDir = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "ar/";
                    File file = new File(PathDir, filename);
                    // Only the bare file name and the remote URI go to the presenter, and the
                    // outcome comes back through showProtected.
                    presenter.downloadARVideo(file.getName(), albumInfo.getAsset_file_uri());
                } else {
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                }
            }
        });

    }

    /**
     * The entity is stored under "ar_material_info", the key onLazyInitView reads back.
     */
    public static ARGalleryPageFragment newInstance(ARAlbumInfoEntity albumInfo) {
        ARGalleryPageFragment fragment = new ARGalleryPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ar_material_info", albumInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        try {
            // Missing arguments or a null entity throw here and are only printed, which leaves the
            // progress bar showing and no preview.
            albumInfo = (ARAlbumInfoEntity) getArguments().getSerializable("ar_material_info");
            ImageLoader2.loadBitMap(getActivity(), albumInfo.getImage_uri(), new GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        previewImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The play button is shown even when setting the bitmap failed, so the user
                    // can still start the download.
                    playButton.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProtected(boolean success, File file) {
        hideLoading();
        if (!success) {
            FileUtil.deleteFile(file);
        } else {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            // The player is created only in onSurfaceTextureAvailable. If the surface has not
            // appeared yet, player is still null here and playback is skipped.
            if (file.exists() && player != null) {
                try {
                    // reset returns the player to its idle state so that setDataSource is allowed
                    // again when the same player plays a second time; MediaPlayer throws
                    // IllegalStateException otherwise.
                    player.reset();
                    player.setDataSource(file.getPath());
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            startPlayback();
                        }
                    });
                    // Preparation runs asynchronously, so playback starts from onPrepared rather
                    // than right after this call.
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ARGalleryPageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing also shows the preview and play button again, so on return the user has to tap
        // play to resume.
        pausePlayback();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        try {
            pausePlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Guards against building a second player if the texture becomes available again while one
        // already exists.
        if (player == null) {
            this.surface = new Surface(surface);
            player = new MediaPlayer();
            player.setSurface(this.surface);
            player.setOnVideoSizeChangedListener(this);
            // Calling startPlayback on completion restarts the video, so it keeps repeating until
            // it is paused or the surface is destroyed.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    startPlayback();
                }
            });
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Releasing and nulling the player and surface here is what makes later calls to
        // showProtected, startPlayback and pausePlayback skip the player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            this.surface = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Fit the texture to the container width, keeping the video's aspect ratio
        int displayWidth = surfaceLayout.getWidth();
        float videoWidth = width;
        float videoHeight = height;
        // Worked example: a 1920x1080 video gives a proportion of about 1.778, so in a container
        // 1080 px wide the texture becomes 1080 px wide and 607 px tall.
        float videoProportion = (float) videoWidth / (float) videoHeight;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        lp.height = (int) ((float) displayWidth / videoProportion);
        lp.width = displayWidth;
        lp.setMargins(0, 0, 0, 0);
        // For language id 18 the relative start and end margins are cleared as well as the
        // absolute ones.
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
        }
        textureView.setLayoutParams(lp);
    }

    /**
     * Hides the preview on the UI thread, then calls start on a background thread; the null check
     * is repeated inside the class-level lock because the player can be released between the two
     * checks.
     */
    private void startPlayback() {
        if (player == null) return;
        // The UI update is skipped when the activity is gone or finishing, but the player is still
        // started.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    previewImage.setVisibility(View.GONE);

                }
            });
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    synchronized (ARGalleryPageFragment.class) {
                        if (player != null) {
                            player.start();
                        }
                    }
                }
            }

        });
    }

    /**
     * Shows the play button and preview on the UI thread and pauses off it; exceptions are
     * swallowed because MediaPlayer throws IllegalStateException when pause is called in a state
     * that does not allow it.
     */
    private void pausePlayback() {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (playButton != null) playButton.setVisibility(View.VISIBLE);
                    if (previewImage != null) previewImage.setVisibility(View.VISIBLE);
                }
            });
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (player != null) {
                        player.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
