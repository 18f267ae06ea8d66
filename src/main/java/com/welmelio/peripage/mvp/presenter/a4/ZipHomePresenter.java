package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipSeletorActivity;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.ZipHomeView;
import contract.IZipHomeModel;
import log.Logger;

/**
 * Presenter of the zip home screen: picks an archive with the system file manager or takes one
 * shared from another app, copies it into app storage and opens the selector on it.
 */
public class ZipHomePresenter extends BasePresenter<IZipHomeModel, ZipHomeView> {

    /** Request code ZipHomeActivity.onActivityResult waits for. */
    public static final int REQUEST_PICK_ZIP = 10001;

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ZipHomePresenter(IZipHomeModel model, ZipHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Opens the system file manager on archives (zip, rar, 7z, tar, gz).
     */
    public void performFileSearch(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/zip", "application/x-zip-compressed",
                "application/x-rar-compressed", "application/vnd.rar", "application/x-7z-compressed",
                "application/x-tar", "application/gzip", "application/x-gzip"});
        activity.startActivityForResult(intent, REQUEST_PICK_ZIP);
    }

    /**
     * A shared or opened archive; nothing happens without one.
     */
    public void onDealUri(Activity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        mRootView.showLoading();
        // The copy runs off the main thread; the answer is dropped if the screen is gone by then.
        Observable.fromCallable(() -> {
                    File file = FileUtil.importZipFromUri(activity, uri);
                    return file == null ? "" : file.getPath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(filePath -> {
                    mRootView.hideLoading();
                    Logger.debug("filePath: " + filePath);
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        ZipSeletorActivity.start2(activity, filePath);
                    } else {
                        ToastUtils.showText(activity.getResources().getString(R.string.doc_not_open));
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
