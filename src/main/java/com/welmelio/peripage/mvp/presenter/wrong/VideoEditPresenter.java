/*
 * Runs both uploads through the model on the schedulers that RxUtils.applySchedulers builds from
 * the view, and reports back only through view callbacks. The photo call turns its untyped reply
 * into an ARPhotoFileInfoEntity. The video call needs that entity's AR id, so the photo call has
 * to succeed first. Both subscribers share one failure path: hide loading, show the error, and on
 * an ApiAesDecodeException call aecDecode on the presenter the view returns.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.VideoEditModel;
import com.welmelio.peripage.mvp.model.entity.ARPhotoFileInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.util.JsonUtils;
import contract.VideoEditView;
import java.io.File;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the AR video editor: uploads the cover photo and then the video, and hands the
 * result to the share screen through the view.
 */
public class VideoEditPresenter extends BasePresenter<VideoEditModel, VideoEditView> {
    /**
     * Handed to each ErrorHandleSubscriber at the moment an upload is subscribed.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public VideoEditPresenter(VideoEditModel model, VideoEditView rootView) {
        super(model, rootView);
    }

    /**
     * Uploads the cover photo; its file info (uri and AR id) goes to showPhotoFileInfo, which
     * starts the video upload.
     */
    public void uploadARPhoto(File file) {
        mModel.uploadARPhoto(file)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // The reply comes back untyped, so it is written to JSON with the shared
                        // Gson and read again as ARPhotoFileInfoEntity. A null reply skips this
                        // round trip and yields null.
                        ARPhotoFileInfoEntity entity = data == null ? null
                                : JsonUtils.getGson().fromJson(JsonUtils.getGson().toJson(data), ARPhotoFileInfoEntity.class);
                        if (entity != null) {
                            mRootView.showPhotoFileInfo(entity);
                        } else {
                            // Without an entity there is no AR id for the video step, so the flow
                            // stops here with the generic failure string from mApplication.
                            mRootView.hideLoading();
                            mRootView.showError(mApplication.getString(R.string.failed));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler sees the error first. Then the view is reset and shown
                        // the Throwable's message, which can be null.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showError(t.getMessage());
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Uploads the cut video for the photo; the answer goes to showPhotoInfo, which opens the
     * share screen.
     */
    public void uploadArVideo(File file, final ARPhotoFileInfoEntity photo) {
        // photo must be non-null, since its AR id is read before the upload is even subscribed.
        mModel.uploadArVideo(file, photo.getAr_id())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EasyEntity data) {
                        // The same photo object passed in is handed back with the reply, so the
                        // view receives the server answer alongside the cover info it started
                        // from.
                        mRootView.showPhotoInfo(data, photo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showError(t.getMessage());
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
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
