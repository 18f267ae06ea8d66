/*
 * Trims a local video, picks a cover picture, builds a shortened clip with the Aliyun crop SDK and
 * uploads both through the presenter. onCreate reads the video path, loads the duration, caps the
 * trim end and, after the first layout, fills the edit view's thumbnail strip from frames read on
 * a background task. The edit view's callbacks store the trim bounds (cropStartMs, cropEndMs) and
 * the cover time (frameTimeMs), and startCrop reads them when Next is tapped. The cover is either
 * a JPEG taken from the video at that time or an album photo cropped through UCrop and shown in
 * ivPreview, with showingPhoto recording which one. Upload runs in two steps: the photo goes
 * first, then showPhotoFileInfo sends the video with the photo's entity, and showPhotoInfo opens
 * the share screen.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityVideoEditBinding;
import com.welmelio.peripage.mvp.model.entity.ARPhotoFileInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.VideoEditPresenter;
import com.welmelio.peripage.mvp.ui.weight.ar.ARProgressBar;
import com.welmelio.peripage.mvp.ui.weight.ar.VideoEditToolsView;
import com.welmelio.peripage.mvp.ui.weight.ucrop.UCropHelper;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.VideoEditComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.VideoEditView;
import contract.CallbackView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import imagecrop.ImageLoadGuard;
import imagecrop.UCropOptionsBuilder;
import engine.ImageEngine;

/**
 * 保存编辑后的截取视频
 */
public class VideoEditActivity extends BaseBindingActivity<VideoEditPresenter, ActivityVideoEditBinding>
        implements VideoEditView, VideoEditToolsView.OnVideoEditListener, CallbackView
{

    private VideoView videoView;
    private ImageView ivPreview;
    private VideoEditToolsView editView;
    private TextView tvTitle;
    private ImageView ivReturn;
    private ImageView ivBack;
    private ImageView ivClose;
    private ImageView ivNext;
    private LinearLayout llUpload;
    private TextView uploadText;
    private String videoPath;
    private MediaMetadataRetriever retriever;
    private AliyunICrop aliyunCrop;
    /**
     * Holds the crop SDK's duration divided by 1000; it is copied into cropEndMs, which the rest
     * of the code treats as milliseconds.
     */
    private long videoDurationSec;
    /**
     * Number of one-second thumbnails to extract. It stays 8 unless the clip end is past 8000 ms;
     * then it becomes the whole seconds of the end, capped at 15.
     */
    private int maxSeconds = 8;
    /**
     * Cover frame position in milliseconds. It starts at the middle of the clip and is changed by
     * onFrameSelect.
     */
    private int frameTimeMs;
    private String outputPath;
    /**
     * Cover JPEG to upload. startCrop sets it to either a frame saved from the video or the picked
     * photo at imagePath.
     */
    private File imageFile;
    /**
     * Trim bounds in milliseconds, set by the edit view's left and right handles and multiplied by
     * 1000 for CropParam.
     */
    private long cropStartMs;
    private long cropEndMs;
    /**
     * True while the picked album photo, not a video frame, is the cover; it decides which view is
     * restored when the picker is cancelled.
     */
    private boolean showingPhoto;
    private String imagePath;
    private ARProgressBar progressBar;
    /**
     * 1 for a landscape video view and 2 otherwise. startCrop recomputes it and passes it to
     * ARShareActivity.
     */
    private int videoSizeType = 2;
    /**
     * -1 means no thumbnail has yet been used to size the video view.
     */
    private float aspectRatio = -1;
    CommonPresenter commonPresenter;

    /**
     * Launches the editor with the video path and size type as intent extras.
     */
    public static void start(Context context, String videoPath, int videoSizeType) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("video_size_type", videoSizeType);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the DI component from the app component, with this activity as both activity and
        // view, and injects this instance.
        VideoEditComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    protected void initView() {
        ivPreview = binding.ivPreview;
        videoView = binding.videoView;
        editView = binding.editView;
        tvTitle = binding.tvTitle;
        ivReturn = binding.ivReturn;
        ivBack = binding.ivBack;
        ivClose = binding.ivClose;
        ivNext = binding.ivNext;
        llUpload = binding.llUpload;
        uploadText = binding.tvUpload;
        progressBar = binding.progressBarView;
    }

    @Override
    protected void initData() {
        // All five clickable views go to the one onViewClick dispatcher.
        binding.ivBack.setOnClickListener(this::onViewClick);
        binding.ivClose.setOnClickListener(this::onViewClick);
        binding.ivNext.setOnClickListener(this::onViewClick);
        binding.ivReturn.setOnClickListener(this::onViewClick);
        binding.tvUpload.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The crop instance and the retriever are created here because onCreate reads duration and
        // frames from them as soon as the path is known.
        aliyunCrop = AliyunCropCreator.createCropInstance(this);
        retriever = new MediaMetadataRetriever();
        editView.setOnVideoEditListener(this);
    }

    @Override
    protected ActivityVideoEditBinding createViewBinding() {
        return ActivityVideoEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    public void onViewClick(View view) {
        // Drops repeat taps on the same view id that ClickUtils counts as too fast, so Next cannot
        // start two crops at once.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.ivNext) {
            startCrop();
        } else if (id == R.id.ivReturn) {
            // Leaves the post-crop state and shows the editing controls again, the same layout
            // that a crop error or cancel restores.
            ivReturn.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            editView.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            llUpload.setVisibility(View.GONE);
        } else if (id == R.id.tvUpload) {
            uploadVideo();
        }
    }

    public void uploadVideo() {
        // Hides the post-crop buttons and resets the progress bar to 0 with the saving message
        // before the upload starts.
        ivReturn.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        llUpload.setVisibility(View.GONE);
        progressBar.setSaveProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setTipMsg(R.string.ar_video_saving);
        // Only an imageFile that is set but missing on disk stops the upload here.
        if (imageFile != null && !imageFile.exists()) {
            return;
        }
        showLoading();
        // Upload order is photo first; the video is sent only after the photo's entity comes back
        // in showPhotoFileInfo.
        uploadPhoto(imageFile);
    }

    private void uploadPhoto(File file) {
        uploadPhotoFile(file);
    }


    /**
     * 剪辑
     */
    private void startCrop() {

        // Hides every control except the progress bar while the crop runs; the crop callbacks
        // decide which controls come back.
        progressBar.setVisibility(View.VISIBLE);
        editView.setVisibility(View.INVISIBLE);
        ivReturn.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        llUpload.setVisibility(View.GONE);
        progressBar.setTipMsg(R.string.ar_preparing_to_build);


        // A visible videoView means the cover is a video frame; otherwise the album photo shown in
        // ivPreview is the cover.
        if (videoView.getVisibility() == View.VISIBLE) {
            // Integer division drops the sub-second part before conversion, so a frameTimeMs of
            // 3700 becomes 3 s, which is 3,000,000 µs.
            long micro = TimeUnit.NANOSECONDS.toMicros(TimeUnit.SECONDS.toNanos(frameTimeMs / 1000));
            Logger.info("micro:" + micro + ", frameTime = " + frameTimeMs);
            Bitmap bitmap = retriever.getFrameAtTime(micro);
            // When no frame can be read, imageFile keeps its earlier value, which may be null.
            if (bitmap != null) {
                File videoFrameFile = FileUtil.createVideoFrameFile();
                imageFile = videoFrameFile;
                BitmapUtils.saveBitmap(bitmap, imageFile, Bitmap.CompressFormat.JPEG, false);
            }
        } else {
            // imagePath was set by onListUpdated when the photo was picked.
            imageFile = new File(imagePath);
        }

        long fileLengthByPath = FileUtil.getFileLengthByPath(videoPath);
        // Size in decimal megabytes, for example 3,500,000 bytes gives 3.5.
        float m_b = ((float) fileLengthByPath / (1000 * 1000));
        Logger.info("文件大小：" + fileLengthByPath);

        CropParam cropParam = new CropParam();

        cropParam.setInputPath(videoPath);
        cropParam.setOutputPath(outputPath);
        // Millisecond bounds are multiplied by 1000, so a start of 2500 ms is passed as 2,500,000.
        cropParam.setStartTime(cropStartMs * 1000L);
        cropParam.setEndTime(cropEndMs * 1000L);

        // Files over 2 MB are encoded at half the view size, for example a 1080×1920 view gives
        // 540×960. Smaller files keep the full view size.
        if (m_b > 2) {
            cropParam.setOutputWidth(videoView.getWidth() / 2);
            cropParam.setOutputHeight(videoView.getHeight() / 2);
        } else {
            cropParam.setOutputWidth(videoView.getWidth());
            cropParam.setOutputHeight(videoView.getHeight());
        }

        cropParam.setQuality(VideoQuality.HD);
        cropParam.setVideoCodec(VideoCodecs.H264_HARDWARE);
        // The crop rectangle covers the whole video view, so the clip is shortened and scaled but
        // not cut to a region.
        cropParam.setCropRect(new Rect(0, 0, videoView.getWidth(), videoView.getHeight()));

        // A width greater than the height gives 1 (landscape). A square or portrait view gives 2.
        int a;
        if (videoView.getWidth() > videoView.getHeight())
            a = 1;
        else
            a = 2;

        videoSizeType = a;
        // Parameters and the callback must both be set before startCrop is called at the end of
        // this method.
        aliyunCrop.setCropParam(cropParam);//设置裁剪参数
        //设置裁剪回调
        aliyunCrop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(final int i) {
                // Crop callbacks may arrive off the main thread, so each view update is posted
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.info("progress:" + i);
                            progressBar.setSaveProgress(i);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onError(int i) {
                Logger.info("onError:" + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On a crop error the editing layout comes back, so the user can
                            // change the trim and try again.
                            progressBar.setVisibility(View.INVISIBLE);
                            editView.setVisibility(View.VISIBLE);
                            ivReturn.setVisibility(View.GONE);
                            ivBack.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                            ivNext.setVisibility(View.VISIBLE);
                            ivClose.setVisibility(View.GONE);
                            llUpload.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onCancelComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A cancelled crop restores the same editing layout as an error.
                            progressBar.setVisibility(View.INVISIBLE);
                            editView.setVisibility(View.VISIBLE);
                            ivReturn.setVisibility(View.GONE);
                            ivBack.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                            ivNext.setVisibility(View.VISIBLE);
                            ivClose.setVisibility(View.GONE);
                            llUpload.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onComplete(long duration) {
                Logger.info("onComplete:" + duration);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On success the progress bar is hidden and Return, Close and Upload
                            // are shown. Upload then sends outputPath and imageFile.
                            progressBar.setVisibility(View.INVISIBLE);
                            ivReturn.setVisibility(View.VISIBLE);
                            ivClose.setVisibility(View.VISIBLE);
                            llUpload.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

        });
        // Runs asynchronously and reports back through the callback set above.
        aliyunCrop.startCrop();//开始裁剪
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lines below need videoView, editView, retriever and aliyunCrop to be non-null;
        // initView and initData(Bundle) assign them.
        videoPath = getIntent().getStringExtra("video_path");
        File file = new File(videoPath);
        if (TextUtils.isEmpty(videoPath) || !file.exists()) {
            return;
        }

        // The retriever is bound to the same file once; both the thumbnail task and startCrop read
        // frames from it.
        retriever.setDataSource(videoPath);
        //视频播放
        videoView.setVideoPath(videoPath);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the video seeks back to 10 ms instead of staying on the last
                // frame.
                videoView.seekTo(10);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }

        });

        try {
            // If the duration call throws, cropEndMs stays 0 and the later steps work with a
            // zero-length clip.
            videoDurationSec = aliyunCrop.getVideoDuration(videoPath) / 1000L;
            cropEndMs = videoDurationSec;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Caps the trim end at 15 s. For example, 20000 ms becomes 15000 with maxSeconds 15; 12000
        // ms keeps 12000 with maxSeconds 12; 5000 ms leaves maxSeconds at 8.
        if (cropEndMs > 15000) {
            cropEndMs = 15000L;
            maxSeconds = (int) (cropEndMs / 1000);
        } else if (cropEndMs > 8000) {
            maxSeconds = (int) (cropEndMs / 1000);
        }
        editView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout, so the frame list reports a real width; the listener is
                // removed so the strip is not rebuilt on later layouts.
                View list = editView.getLlFrameList();
                ViewTreeObserver vto = list.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(this);
                editView.setVideoDurationMs(cropEndMs);

                // Each of the eight visible thumbnail slots gets a fixed width, for example an 800
                // px list gives 100 px per thumbnail.
                int lWidth = list.getWidth();
                int width = lWidth / 8;
                if (videoView != null) {
                    // The initial cover is the middle of the clip, for example 7500 ms for a 15000
                    // ms end; the video is paused there as a preview.
                    frameTimeMs = (int) (cropEndMs / 2);
                    videoView.seekTo(frameTimeMs);
                    videoView.pause();
                }
                // Frame decoding runs off the main thread. Each bitmap is handed to
                // onProgressUpdate, which runs on the UI thread and adds it to the strip.
                new AsyncTask<Void, Bitmap, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // One frame per whole second, from 0 up to maxSeconds - 1. With
                            // maxSeconds 8 that is 0 to 7 s, that is 0 to 7,000,000 µs.
                            for (int i = 0; i < maxSeconds; i++) {
                                long micro = TimeUnit.NANOSECONDS.toMicros(TimeUnit.SECONDS.toNanos(i));
                                Logger.debug("micro = " + micro);
                                Bitmap bitmap = retriever.getFrameAtTime(micro);
                                publishProgress(bitmap);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(Bitmap... values) {
                        super.onProgressUpdate(values);
                        try {
                            // Null frames add no thumbnail.
                            Bitmap bitmap = values[0];
                            if (bitmap != null) {
                                View view = LayoutInflater.from(VideoEditActivity.this).inflate(R.layout.video_frame_item, null);
                                ImageView imageView = view.findViewById(R.id.thumbnail);
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                params.width = width;
                                imageView.setLayoutParams(params);
                                imageView.setImageBitmap(bitmap);
                                if (editView != null) {
                                    editView.addFrame(view);
                                }
                            }
                            // Size the video view once, from the first frame's orientation
                            if (aspectRatio == -1) {
                                // For example, a 1920×1080 frame gives 1.78, so the view fills the
                                // width; a 1080×1920 frame gives 0.56, so it fills the height.
                                aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                                if (aspectRatio > 1) {
                                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                } else {
                                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                }
                                if (videoView != null) {
                                    videoView.setLayoutParams(params);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }.execute();
            }
        });

        // outputPath is assigned last, so it stays unset if the early return above is taken.
        outputPath = FileUtil.createVideoPath();
    }

    @Override
    public void onLeftPositionChanged(int leftMs) {
        // Left handle position in milliseconds, used as the crop start.
        cropStartMs = leftMs;
    }

    @Override
    public void onRightPositionChanged(int rightMs) {
        // Right handle position in milliseconds. It replaces the capped duration set in onCreate.
        cropEndMs = rightMs;
    }

    @Override
    public void onFrameSelect(int time) {
        frameTimeMs = time;
        Logger.debug("frameTime time = " + frameTimeMs);

        // Choosing a video frame replaces a picked photo as the cover, so the video view is shown
        // again.
        if (ivPreview.getVisibility() == View.VISIBLE) {
            ivPreview.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        }

        if (videoView != null) {
            // showingPhoto is cleared so that a cancelled picker later restores the video rather
            // than the photo.
            videoView.seekTo(time);
            showingPhoto = false;
            Logger.info("onFrameSelect:" + time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video is paused after the base teardown.
        if (videoView != null)
            videoView.pause();
    }

    private void uploadPhotoFile(File file) {
        showLoading();
        // The presenter's photo result comes back through showPhotoFileInfo.
        presenter.uploadARPhoto(file);
    }

    @Override
    public void showPhotoFileInfo(ARPhotoFileInfoEntity entity) {
        // Prefers the trimmed clip at outputPath and falls back to the original video. If neither
        // file exists, nothing is uploaded.
        File file = new File(outputPath);
        if (!file.exists())
            file = new File(videoPath);
        if (file.exists()) {
            // The photo's entity goes with the video so the two uploads are linked. showPhotoInfo
            // handles the result.
            presenter.uploadArVideo(file, entity);
        }
    }

    @Override
    public void onAlbumClick() {
        // The picker opens only when the permission helper reports success.
        PermissionHelper.getInstance().notifyGranted(VideoEditActivity.this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean success) {
                if (success) {
                    ImagePickerHelper.getInstance().startSingleImagePick(VideoEditActivity.this, new ImagePickerHelper.PickListener() {
                        @Override
                        public void onImagesPicked(List imagePaths) {
                            Logger.debug("imagePaths = " + imagePaths);
                            if (!imagePaths.isEmpty()) {
                                UCropHelper.UCropOptions options = new UCropOptionsBuilder().buildUcropOptions();
                                String pathAlbum = (String) imagePaths.get(0);
                                // Content and http strings are parsed as URIs as they are;
                                // anything else is treated as a local path and wrapped in a file
                                // URI.
                                Uri sourceUri = null;
                                if (PictureMimeType.isContent(pathAlbum) || PictureMimeType.isHasHttp(pathAlbum)) {
                                    sourceUri = Uri.parse(pathAlbum);
                                } else {
                                    sourceUri = Uri.fromFile(new File(pathAlbum));
                                }
                                String destinationFileName = DateUtils.getCreateFileName("CROP_") + ".jpg";

                                // The crop output is a new CROP_-prefixed JPEG in the same folder
                                // as the picked image. It is created before UCrop writes to it.
                                File orExistsFile = new File(new File(pathAlbum).getParent(),destinationFileName);
                                Logger.debug("orExistsFile = " + FileUtil.ensureFileExists(orExistsFile));

                                UCropHelper cropHelper = UCropHelper.of(sourceUri, Uri.fromFile(orExistsFile),new ArrayList((List) imagePaths));
                                cropHelper.withOptions(options);
                                cropHelper.setImageEngine(new ImageEngine() {
                                    @Override
                                    public void loadBitmap(Context context, Uri uri, int w, int h, BitmapCallback callback) {
                                        // UCrop asks for bitmaps at its own size; Glide decodes to
                                        // w×h, and the callback gets null when the target is
                                        // cleared.
                                        Glide.with(context)
                                                .asBitmap()
                                                .load(uri)
                                                .override(w, h)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        if (callback != null) {
                                                            callback.onCall(resource);
                                                        }
                                                    }

                                                    @Override
                                                    public void onLoadCleared(Drawable placeholder) {
                                                        if (callback != null) {
                                                            callback.onCall(null);
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void loadImage(Context context, String url, ImageView imageView) {

                                        // No load is started for a context that is no longer
                                        // alive. Other thumbnails are decoded at 180×180.
                                        if (!ImageLoadGuard.isContextAlive(context)) {

                                            return;

                                        }

                                        Glide.with(context)

                                                .load(url)

                                                .override(180, 180)

                                                .into(imageView);
                                    }
                                });

                                // Request code 65537 is matched in onActivityResult to read the
                                // cropped image.
                                cropHelper.start(VideoEditActivity.this, 65537);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String code) {

                        }

                    });
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with the flag false.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showTip(String message) {
        // The dialog is hidden first and the views change on the UI thread, so this can be called
        // from any thread. An empty message falls back to the network-unavailable text.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ivReturn.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                llUpload.setVisibility(View.VISIBLE);
                progressBar.setSaveProgress(0);
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showText(message);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.networkUnUse));
                }
            }
        });
    }

    @Override
    public void showError(String errorMsg) {

        // Resets to the post-crop state like showTip, but touches views directly, so it must be
        // called on the main thread.
        ivReturn.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        llUpload.setVisibility(View.VISIBLE);
        progressBar.setSaveProgress(0);
        progressBar.setVisibility(View.GONE);
        ToastUtils.showText(errorMsg);
    }

    @Override
    public void showPhotoInfo(EasyEntity easyEntity, ARPhotoFileInfoEntity entity) {
        // Final step of the upload: it opens the share screen with the returned URI and id plus
        // videoSizeType, then finishes this screen.
        progressBar.setTipMsg(R.string.ar_saved_cloud_album);

        hideLoading();
        ARShareActivity.launch(VideoEditActivity.this, entity.getUri(), entity.getAr_id(), videoSizeType);
        finish();
    }

    @Override
    public void onListUpdated(List files) {
        // Expects a non-empty list with a File first; that file becomes the cover photo, and
        // startCrop reads its path.
        File imageFile = (File) files.get(0);
        imagePath = imageFile.getPath();

        ivPreview.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        ImageLoader2.loadImagte(VideoEditActivity.this, imagePath, ivPreview);

        showingPhoto = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1002 belong to the image picker and are passed back to it unchanged.
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(VideoEditActivity.this, requestCode, resultCode, data);
        } else if (requestCode == 65537) {
            // A cancelled crop or missing data gives null extras, and then nothing is compressed.
            Bundle extras = (data != null && resultCode == RESULT_OK) ? data.getExtras() : null;
            if (extras != null) {
                Uri output = extras.getParcelable("com.yalantis.ucrop.OutputUri");
                if (output != null) {
                    // The UCrop output URI is turned into a file path before being sent to
                    // compress.
                    String fileAbsolutePath = ImagePickerHelper.getInstance().resolveFilePath(this, output);
                    if (!TextUtils.isEmpty(fileAbsolutePath)) {
                        List<String> sourcepath = new ArrayList<>();
                        sourcepath.add(fileAbsolutePath);
                        commonPresenter.compress(sourcepath);
                    }
                }
            }

        } else if (requestCode == 188) {
            // The picture selector is reset before its result is read.
            CommonUtil.getInstance().resetPictureSelector(VideoEditActivity.this);
            List<LocalMedia> selectList = null;
            if (data != null && resultCode == RESULT_OK) {

                selectList = PictureSelector.obtainSelectorList(data);
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    // Path preference is the cut path, then the real path, then the raw path.
                    String path = localMedia.getCutPath();
                    if (TextUtils.isEmpty(path)) {
                        path = selectList.get(0).getRealPath();
                    }
                    if (TextUtils.isEmpty(path)) {
                        path = selectList.get(0).getPath();
                    }
                    List<String> sourcepath = new ArrayList<>();
                    sourcepath.add(path);
                    commonPresenter.compress(sourcepath);
                }
            } else {
                // On cancel, the cover shown before the selector opened is restored.
                if (showingPhoto) {
                    ivPreview.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                } else {
                    ivPreview.setVisibility(View.GONE);
                    videoView.resume();
                    // Re-selecting the stored frameTimeMs seeks the resumed video back to the
                    // chosen cover frame.
                    onFrameSelect(frameTimeMs);
                    videoView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
