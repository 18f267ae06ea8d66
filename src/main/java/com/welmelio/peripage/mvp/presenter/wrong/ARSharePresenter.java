package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;
import contract.HistoryView;
import contract.IARShareModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the AR share card: saves the card to the gallery. Printing and the note editor
 * are opened by the activity.
 */
public class ARSharePresenter extends BasePresenter<IARShareModel, HistoryView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ARSharePresenter(IARShareModel model, HistoryView rootView) {
        super(model, rootView);
    }

    /**
     * Saves the rendered share card to the system gallery off the main thread, then tells the
     * user and ends the loading state.
     */
    public void onSaveImage(final Bitmap bitmap) {
        Observable.fromCallable(() -> MediaStore.Images.Media.insertImage(mApplication.getContentResolver(),
                        bitmap, "AR_" + System.currentTimeMillis(), null) != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(saved -> {
                    ToastUtils.showText(mApplication.getString(saved ? R.string.successfully_saved : R.string.failed_saved));
                    mRootView.hideLoading();
                }, throwable -> {
                    ToastUtils.showText(mApplication.getString(R.string.failed_saved));
                    mRootView.hideLoading();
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
