/*
 * Both public clean methods wrap their deletions in a Runnable and pass it to clean. clean shows
 * loading, runs the Runnable on an IO thread, then switches back to the main thread to hide
 * loading and call onCacheCleaned. The stream is bound to the view's lifecycle. A throw from the
 * Runnable reaches onError instead of onNext, so onCacheCleaned is only called once every deletion
 * has returned.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.util.FileUtil;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.io.File;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import app.storage.LabelDraftDao;
import app.storage.NoteDraftDao;
import app.storage.TtfDao;

import contract.CacheCleanView;
import contract.CacheModel;

/**
 * Presenter of the cache clean screen: removes the downloaded fonts, or the saved note and label
 * drafts, off the main thread, then tells the view.
 */
public class CacheCleanPresenter extends BasePresenter<CacheModel, CacheCleanView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public CacheCleanPresenter(CacheModel model, CacheCleanView rootView) {
        super(model, rootView);
    }

    /**
     * Deletes both downloaded font lists and their records.
     */
    public void cleanFontCache() {
        clean(new Runnable() {
            @Override
            public void run() {
                TtfDao.getInstance().deleteAll();
                // The index 0 font file is only used to find its folder. The folder itself is kept
                // and only its contents are removed, and deleteChildren skips a null parent.
                deleteChildren(FileUtil.getFontFile(0).getParentFile());
                deleteChildren(FileUtil.getScanPlpFontFile(0).getParentFile());
            }
        });
    }

    /**
     * Deletes the saved note and label drafts.
     */
    public void cleanDraftCache() {
        clean(new Runnable() {
            @Override
            public void run() {
                NoteDraftDao.getInstance().deleteAll();
                LabelDraftDao.getInstance().deleteAll();
            }
        });
    }

    private void clean(Runnable work) {
        mRootView.showLoading();
        Observable.fromCallable(() -> {
                    work.run();
                    // RxJava 2 does not allow fromCallable to emit null, so a value is returned to
                    // carry completion into onNext.
                    return Boolean.TRUE;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean done) {
                        mRootView.hideLoading();
                        mRootView.onCacheCleaned();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is first handed to the RxErrorHandler and then loading is
                        // hidden, so the view is never told the cache was cleaned.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private static void deleteChildren(File dir) {
        // listFiles gives null for a missing folder or a plain file, so in those cases nothing is
        // deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first because File.delete does not remove a directory that
                // still has entries.
                deleteChildren(child);
            }
            child.delete();
        }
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
