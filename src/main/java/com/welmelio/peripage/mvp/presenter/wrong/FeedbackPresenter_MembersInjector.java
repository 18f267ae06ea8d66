/*
 * Dagger members injector for FeedbackPresenter; it assigns the six package-private fields that
 * the constructor does not set. injectMembers pulls one value from each provider and writes it
 * through the static inject methods, which FeedbackPresenter_Factory also calls directly after
 * construction. The static methods only copy a reference into the field and make no null checks.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import javax.inject.Provider;

import java.io.File;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<ImageAdapter> mImageAdapterProvider;
    private final Provider<List<File>> mFileListProvider;

    /**
     * Holds the providers without calling them; values are fetched anew on every injectMembers
     * call.
     */
    public FeedbackPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ImageAdapter> mImageAdapterProvider, Provider<List<File>> mFileListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mImageAdapterProvider = mImageAdapterProvider;
        this.mFileListProvider = mFileListProvider;
    }

    public static MembersInjector<FeedbackPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ImageAdapter> mImageAdapterProvider, Provider<List<File>> mFileListProvider) {
        return new FeedbackPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mImageAdapterProvider, mFileListProvider);
    }

    /**
     * Overwrites all six fields each time it runs, so injecting an instance twice replaces the
     * earlier references with fresh provider values.
     */
    @Override
    public void injectMembers(FeedbackPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMImageAdapter(instance, mImageAdapterProvider.get());
        injectMFileList(instance, mFileListProvider.get());
    }

    /**
     * Writes the field directly, which needs FeedbackPresenter's fields to be non-private and this
     * class to be in the same package.
     */
    public static void injectMErrorHandler(FeedbackPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(FeedbackPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(FeedbackPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(FeedbackPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * The adapter set here is the one that commit and commitPic read images from.
     */
    public static void injectMImageAdapter(FeedbackPresenter instance, ImageAdapter mImageAdapter) {
        instance.mImageAdapter = mImageAdapter;
    }

    /**
     * The list set here is the one that onCompressSuccess appends to and size-checks.
     */
    public static void injectMFileList(FeedbackPresenter instance, List<File> mFileList) {
        instance.mFileList = mFileList;
    }
}
