/*
 * Fetches the emoji tag list through the model for the view, and downloads single image files to
 * local storage on a plain background thread. The fetch runs through RxUtils.applySchedulers with
 * the view; on error the injected handler is told first, and then the view gets an empty list. The
 * download borrows the app's OkHttp client through mApplication. The thread reads that field only
 * when it starts, so the field must still be set at that moment.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import contract.FragmentResultView;
import contract2.IEmojiToolModel;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Presenter of the emoji tool panel: loads the emoji tags for the view and caches emoji images on
 * disk.
 */
public class EmojiToolPresenter extends BasePresenter<IEmojiToolModel, FragmentResultView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public EmojiToolPresenter(IEmojiToolModel model, FragmentResultView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the emoji tags, each with its emojis, and hands them to the view. Errors hand over an
     * empty list, so the view leaves its loading state.
     */
    public void getBrowsListData() {
        mModel.fetchAll()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EmojiTagEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EmojiTagEntity> list) {
                        // A null list is replaced with an empty one, so the view always receives a
                        // non-null list.
                        mRootView.showFiles(list != null ? list : new ArrayList<>());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showFiles(new ArrayList<>());
                        // aecDecode() is requested only for ApiAesDecodeException, and only when
                        // the view returns a presenter.
                        if (t instanceof ApiAesDecodeException && mRootView.getPresenter() != null) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Saves the emoji image at url into localFile on a background thread. A failed download leaves
     * no partial file behind.
     */
    public void downloadTask(String url, File localFile) {
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = ArmsUtils.obtainAppComponentFromContext(mApplication).okHttpClient().newCall(request).execute()) {
                // A non-2xx status or a missing body returns before any file is opened, so nothing
                // is written.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                File folder = localFile.getParentFile();
                if (folder != null && !folder.exists()) {
                    // The result of mkdirs is ignored; if it fails, the FileOutputStream below
                    // throws and the catch deletes the target.
                    folder.mkdirs();
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(localFile)) {
                    // Copies in 8 KB chunks. read returns -1 at the end of the stream, which ends
                    // the loop, and only the bytes actually read are written.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            } catch (Exception e) {
                Logger.error("emoji download failed: " + e.getMessage());
                // Any exception, for example a network drop after 16 KB were written, deletes the
                // partial localFile. The error is only logged and never reaches the caller.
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
