/*
 * Provides TattooEditPresenter instances for Dagger, in the same way as the drafts factory, but
 * with a seventh provider for the CommonPresenter that the constructor takes. Each get() builds a
 * fresh presenter from the model, view and common presenter, then assigns the four framework
 * fields that onDestroy later clears.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.ITattooEditModel;
import contract.TattooEditView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooEditPresenter from the model, the view and the common presenter, then sets its
 * four framework fields; each get() makes a new instance.
 */
public final class TattooEditPresenter_Factory implements Factory<TattooEditPresenter> {
    private final Provider<ITattooEditModel> modelProvider;

    private final Provider<TattooEditView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Read once per get() and passed to the constructor, which keeps the result in
     * mCommonPresenter.
     */
    private final Provider<CommonPresenter> commonPresenterProvider;

    public TattooEditPresenter_Factory(Provider<ITattooEditModel> modelProvider, Provider<TattooEditView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
            Provider<CommonPresenter> commonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.commonPresenterProvider = commonPresenterProvider;
    }

    @Override
    public TattooEditPresenter get() {
        // Constructor arguments come from three providers in the order model, view, common
        // presenter; the other fields are filled only after the constructor returns, so it cannot
        // rely on them.
        TattooEditPresenter instance = new TattooEditPresenter(modelProvider.get(), rootViewProvider.get(), commonPresenterProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Wraps the given providers without calling them; the first call to any of them happens in
     * get().
     */
    public static TattooEditPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider, Provider commonPresenterProvider) {
        return new TattooEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider, commonPresenterProvider);
    }
}
