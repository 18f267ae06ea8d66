/*
 * Creates a TextRecognitionEditPresenter on each get call from a RecoveryModel and an OcrEditView.
 * It then sets the framework fields and the CommonPresenter from their providers. Raw providers
 * mean every value is cast in get, so a mismatched provider throws ClassCastException at that
 * point rather than when the factory is built. The static create method and the constructor take
 * the seven providers in the same order. Swapping two of them still compiles, but fails when get
 * runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import contract.OcrEditView;
import contract.RecoveryModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TextRecognitionEditPresenter from its model and view, then sets the four framework fields
 * and the CommonPresenter that records recognitions.
 */
public final class TextRecognitionEditPresenter_Factory implements Factory<TextRecognitionEditPresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    /**
     * Unlike the other presenter factories in this package, this one carries a seventh provider,
     * for the CommonPresenter field.
     */
    private final Provider mCommonPresenterProvider;

    public TextRecognitionEditPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider,
            Provider mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public TextRecognitionEditPresenter get() {
        // Each call reads every provider once and returns a fresh presenter. The injected fields
        // are set only after the constructor returns, so the constructor cannot use them.
        TextRecognitionEditPresenter instance = new TextRecognitionEditPresenter((RecoveryModel) modelProvider.get(),
                (OcrEditView) rootViewProvider.get());
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        instance.mCommonPresenter = (CommonPresenter) mCommonPresenterProvider.get();
        return instance;
    }

    /**
     * Static twin of the constructor, with the same argument order.
     */
    public static TextRecognitionEditPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider,
            Provider mCommonPresenterProvider) {
        return new TextRecognitionEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }
}
