/*
 * Holds the recorder screen's model and view through BasePresenter, plus four injected members
 * that none of its own methods read. VideoRecordPresenter_Factory sets them after construction.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.mvp.model.VideoRecordModel;
import contract.VideoRecordView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the AR video recorder. Recording, the countdown and the hand-over to
 * VideoEditActivity run in the activity with the Aliyun recorder.
 */
public class VideoRecordPresenter extends BasePresenter<VideoRecordModel, VideoRecordView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public VideoRecordPresenter(VideoRecordModel model, VideoRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references are dropped so the presenter no
        // longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
