/*
 * Backs the label editor's bubble tool with two independent jobs. getBubbleList sends a texts
 * request through the model, and its subscriber passes the result or an empty list to the view
 * together with the caller's page number. downloadTask copies one picture into a local file on its
 * own thread, using the app's shared OkHttp client. The four app-wide fields are filled by the
 * factory after construction and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import contract.FragmentSortView;
import contract.TextsModel;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Presenter of the label editor's bubble tool: loads the bubble frames (api/robot/texts) and
 * caches their pictures on disk.
 */
public class LabelBubblePresenter extends BasePresenter<TextsModel, FragmentSortView> {

    /**
     * Package-private so LabelBubblePresenter_Factory can assign these fields directly after
     * construction.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LabelBubblePresenter(TextsModel model, FragmentSortView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the bubbles (type 1) and hands them to the view as the given page; a failed request
     * shows an empty page.
     */
    public void getBubbleList(int page) {
        TextsEntity entity = new TextsEntity();
        entity.setType(1);
        mModel.submitTexts(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BubbleDataEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BubbleDataEntity> entities) {
                        // A null result is replaced with an empty list, so the view never receives
                        // null for a page.
                        mRootView.showSorted(page, entities == null ? new ArrayList<>() : entities);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the RxErrorHandler first; the view
                        // is then still given an answer for this page.
                        super.onError(t);
                        mRootView.showSorted(page, new ArrayList<>());
                    }
                });
    }

    /**
     * Saves the bubble picture at url into localFile on a background thread.
     */
    public void downloadTask(String url, File localFile) {
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response on every path, including the early return and
            // any exception.
            try (Response response = ArmsUtils.obtainAppComponentFromContext(mApplication).okHttpClient().newCall(request).execute()) {
                // An unsuccessful or bodiless response returns before the target file is created,
                // so nothing is written to disk.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                File folder = localFile.getParentFile();
                // The result of mkdirs is not checked; if the folder cannot be made, the
                // FileOutputStream below throws and the catch block runs.
                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(localFile)) {
                    // Each pass writes exactly the number of bytes read, so a final read of 300
                    // bytes writes 300, not the whole 8192-byte buffer.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
                Logger.error("bubble download failed: " + e.getMessage());
                // Deletes any partly written file so a broken picture is not left in place of a
                // complete one.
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
