/*
 * Shows an AR video for a gallery page, using a local copy when one exists and downloading it
 * otherwise. downloadARVideo asks FileUtil for the file that belongs to the name. It either hands
 * that file straight to the view or starts a DownloadTask whose callback shows the downloaded file
 * or a load-failed toast. The four injected fields are not used by this method and are cleared in
 * onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.FileUtil;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import app.task.DownloadTask;

import contract.ARGalleryPageModel;
import contract.ARGalleryPageView;

import callback.DownloadCallback;

/**
 * @Description: ar 相册展示
 */
public class ARGalleryPagePresenter extends BasePresenter<ARGalleryPageModel, ARGalleryPageView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public ARGalleryPagePresenter(ARGalleryPageModel model, ARGalleryPageView rootView) {
        super(model, rootView);
    }

    public void downloadARVideo(String name, String url) {
        // The local path depends only on name, so the url is not consulted when a file already
        // exists.
        File arFile = FileUtil.getArFile(name);
        if (arFile.exists()) {
            //存在，直接播放
            mRootView.showProtected(true, arFile);
            return;
        }

        // 不存在则下载
        DownloadTask task = new DownloadTask(9, name, new DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                mRootView.showProtected(true, file);
            }

            @Override
            public void onFailed() {
                // Failure only shows a toast; the view gets no callback.
                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
            }

            // Progress updates are ignored, so this method gives the view no progress display.
            @Override
            public void onProgress(int progress) {

            }
        });
        // The url is the only argument passed at execution; the file name was fixed when the task
        // was built.
        task.execute(new String[]{url});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
