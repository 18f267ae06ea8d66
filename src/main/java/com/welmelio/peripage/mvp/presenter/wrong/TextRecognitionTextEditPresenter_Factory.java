/*
 * Builds TextRecognitionTextEditPresenter for dependency injection. It constructs the presenter
 * from the model and view providers, then sets the four remaining fields through the
 * MembersInjector's static helpers. Construction must come before field injection because the
 * fields live on the instance that newInstance returns.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ITextRecognitionTextEditModel;
import contract.TextRecognitionView;

public final class TextRecognitionTextEditPresenter_Factory implements Factory<TextRecognitionTextEditPresenter> {
    /**
     * One provider for each dependency; get() reads each of them once per presenter it builds.
     */
    private final Provider<ITextRecognitionTextEditModel> modelProvider;

    private final Provider<TextRecognitionView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TextRecognitionTextEditPresenter_Factory(Provider<ITextRecognitionTextEditModel> modelProvider, Provider<TextRecognitionView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public TextRecognitionTextEditPresenter get() {
        // The constructor takes only the model and view, so the remaining dependencies are
        // assigned afterwards. Until then those fields are null.
        TextRecognitionTextEditPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        TextRecognitionTextEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        TextRecognitionTextEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        TextRecognitionTextEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        TextRecognitionTextEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the six providers without reading any of them yet.
     */
    public static TextRecognitionTextEditPresenter_Factory create(Provider<ITextRecognitionTextEditModel> modelProvider, Provider<TextRecognitionView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TextRecognitionTextEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Constructs a presenter without field injection; callers who use it directly get null in the
     * four injected fields.
     */
    public static TextRecognitionTextEditPresenter newInstance(ITextRecognitionTextEditModel model, TextRecognitionView rootView) {
        return new TextRecognitionTextEditPresenter(model, rootView);
    }
}
