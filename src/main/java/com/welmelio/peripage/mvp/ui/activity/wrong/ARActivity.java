/*
 * Front screen of the AR feature. initData asks the presenter for the AR settings and today's scan
 * count; applyConfig then requests the sample video, and onVideoDownloaded loads it and shows the
 * play button. The play button hides itself while the video runs, and completion or onPause brings
 * it back, so it always reflects whether playback is stopped. Picking a local video goes through
 * the system picker and onActivityResult into the editor. commonPresenter, set by the injector, is
 * exposed through getPresenter to callers that use this activity as a CallbackView.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityArBinding;
import com.welmelio.peripage.mvp.model.entity.ARDailyScanCountEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImagePickerHelper;

import java.io.File;

import app.di.ARComponentImpl;
import click.ClickUtils;
import contract.ARModule;
import contract.CallbackView;

/**
 * Entry of the AR photo: shows the sample video of the AR settings and leads to recording a
 * video (VideoRecordActivity), picking a local one (VideoEditActivity), scanning a printed AR
 * photo (ARScanActivity) and the cloud album (ARAlbumActivity).
 */
public class ARActivity extends BaseBindingActivity<ARPresenter, ActivityArBinding> implements ARModule, CallbackView {

    /**
     * Request code that onActivityResult matches to recognise the video picker's answer.
     */
    private static final int REQUEST_LOCAL_VIDEO = 1101;

    /**
     * Set by ARActivityMembersInjector.
     */
    CommonPresenter commonPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ARActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity is passed both as the AR module and as the common module of the component.
        ARComponentImpl.newBuilder()
                .setAppComponent(appComponent)
                .setArModule(this)
                .setCommonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityArBinding createViewBinding() {
        return ActivityArBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.imgDrafts.setOnClickListener(this::onViewClick);
        binding.tvDrafts.setOnClickListener(this::onViewClick);
        binding.ivPlay.setOnClickListener(this::onViewClick);
        binding.llTake.setOnClickListener(this::onViewClick);
        binding.llLocal.setOnClickListener(this::onViewClick);
        binding.llArScan.setOnClickListener(this::onViewClick);
        binding.llOperationVideo.setOnClickListener(this::onViewClick);
        // The play button stays hidden until a sample video has been loaded.
        binding.ivPlay.setVisibility(View.GONE);
        // When playback ends, the play button returns so the video can be replayed.
        binding.videoView.setOnCompletionListener(mp -> binding.ivPlay.setVisibility(View.VISIBLE));
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        presenter.getArConfig();
        // Today's date is formatted as year-month-day for the count request.
        presenter.getDailyScanCount(CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    private void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Views are matched by reference to the binding's fields, not by id.
        if (view == binding.closeButton) {
            finish();
        } else if (view == binding.imgDrafts || view == binding.tvDrafts) {
            ARAlbumActivity.launch(this);
        } else if (view == binding.ivPlay) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.videoView.start();
        } else if (view == binding.llTake) {
            VideoRecordActivity.start(this);
        } else if (view == binding.llLocal) {
            // Opens the system picker on the external video collection, restricted to video types.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_LOCAL_VIDEO);
        } else if (view == binding.llArScan) {
            ARScanActivity.launch(this);
        } else if (view == binding.llOperationVideo) {
            OperationalVideoActivity.launch(this, "", "ar_video");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's request, with an OK result and a non-null URI, is handled; a
        // cancelled pick does nothing.
        if (requestCode == REQUEST_LOCAL_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = ImagePickerHelper.getInstance().resolveFilePath(this, data.getData());
            // A URI that cannot be turned into a file path is dropped without a message.
            if (!TextUtils.isEmpty(path)) {
                // 2 is the default (portrait) size type of the editor.
                VideoEditActivity.start(this, path, 2);
            }
        }
    }

    /**
     * The settings are also kept in the session by the presenter; the sample video is fetched
     * for the preview.
     */
    @Override
    public void applyConfig(ARConfig config) {
        // With an empty video URI nothing is downloaded, so the preview and its play button stay
        // hidden.
        if (!TextUtils.isEmpty(config.getAr_video_uri())) {
            presenter.downloadARVideo(config.getAr_video_uri());
        }
    }

    @Override
    public void onVideoDownloaded(File file) {
        // The video is loaded but not started; playback begins only when the play button is
        // tapped.
        binding.videoView.setVideoURI(Uri.fromFile(file));
        binding.ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing is read from the answer: the scan screen checks its quota with the cloud service
     * itself.
     */
    @Override
    public void onDailyScanCountLoaded(ARDailyScanCountEntity entity) {
    }

    @Override
    public CommonPresenter getPresenter() {
        // Returns null if the injector has not run yet.
        return commonPresenter;
    }

    @Override
    public BaseBindingActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Unlike the other screens shown, this one calls showLoading2 with true.
        showLoading2(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused, and the play button is shown so the user can resume it.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.ivPlay.setVisibility(View.VISIBLE);
        }
    }
}
