/*
 * Fetches the emoticon tags through the model and hands the result to the view, and separately
 * copies one icon from a URL into a local file on a worker thread. getBrowsListData composes the
 * model's observable with RxUtils.applySchedulers(mRootView) and subscribes with the shared
 * RxErrorHandler. downloadTask reaches the app-wide OkHttp client through mApplication. Both
 * methods need the four framework fields, which the factory sets after construction and onDestroy
 * clears.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.utils.ArmsUtils;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import log.Logger;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.Request;
import okhttp3.Response;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.ModulesListModel;
import contract.BusinessLabelIconView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label icon picker: loads the emoticon tags and caches their icons.
 */
public class BusinessLabelIconPresenter extends BasePresenter<ModulesListModel, BusinessLabelIconView> {
    /**
     * Package-private so the factory can assign them after construction; all four are null once
     * onDestroy has run.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelIconPresenter(ModulesListModel model, BusinessLabelIconView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the emoticon tags, each with its icons, and hands them to the view.
     */
    public void getBrowsListData() {
        mModel.getEmojiTags()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EmojiTagEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EmojiTagEntity> list) {
                        mRootView.showEmojiTags(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view gets null instead of a list when loading fails, after
                        // super.onError has passed the throwable to the error handler.
                        mRootView.showEmojiTags(null);
                    }
                });
    }

    /**
     * Saves the icon at url into localFile on a background thread, so the grid can reuse it. A
     * failed download leaves no partial file behind.
     */
    public void downloadTask(String url, File localFile) {
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            // execute blocks, which is why this runs off the caller's thread; the
            // try-with-resources closes the response on every exit.
            try (Response response = ArmsUtils.obtainAppComponentFromContext(mApplication).okHttpClient().newCall(request).execute()) {
                // A non-successful status or a missing body returns before any file is opened, so
                // an existing localFile is left untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                File folder = localFile.getParentFile();
                // The mkdirs result is ignored; if the folder still can't be made,
                // FileOutputStream throws and the catch deletes what it can.
                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(localFile)) {
                    // Copies in 8192-byte chunks and writes only the count read each time, so a
                    // 300-byte tail writes 300 bytes, not 8192.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
                Logger.error("icon download failed: " + e.getMessage());
                // Also reached when the failure came before the file was opened; File.delete then
                // just returns false.
                localFile.delete();
            }
        }).start();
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
