/*
 * Builds LanguagePresenter instances for dependency injection from one Provider per constructor
 * argument and per injected field. get() constructs the presenter from the model and view, then
 * assigns the six fields through the static setters of LanguagePresenter_MembersInjector. create
 * wraps the eight providers in a new factory, while newInstance calls the constructor alone and
 * sets no fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ILanguageModel;
import contract.CommonPresenterHost;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
    /**
     * Providers are kept rather than values, so each get() asks every provider again and may
     * receive new objects.
     */
    private final Provider<ILanguageModel> modelProvider;

    private final Provider<CommonPresenterHost> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<LanguageAdapter> mAdapterProvider;

    private final Provider<List<LanguageEntity>> mListProvider;

    /**
     * Providers are stored as given; none is called until get().
     */
    public LanguagePresenter_Factory(Provider<ILanguageModel> modelProvider,
                                     Provider<CommonPresenterHost> rootViewProvider,
                                     Provider<RxErrorHandler> mErrorHandlerProvider,
                                     Provider<Application> mApplicationProvider,
                                     Provider<ImageLoader> mImageLoaderProvider,
                                     Provider<AppManager> mAppManagerProvider,
                                     Provider<LanguageAdapter> mAdapterProvider,
                                     Provider<List<LanguageEntity>> mListProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mListProvider = mListProvider;
    }

    @Override
    public LanguagePresenter get() {
        // Constructor injection comes first and the fields are set afterwards, so the constructor
        // body cannot rely on them.
        LanguagePresenter instance = new LanguagePresenter(modelProvider.get(), rootViewProvider.get());
        // Field order matches injectMembers in the members injector, and each provider is called
        // exactly once per get().
        LanguagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        LanguagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        LanguagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        LanguagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        LanguagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        // After this line every field getLanguageList relies on is assigned, so the returned
        // presenter can start a request.
        LanguagePresenter_MembersInjector.injectMList(instance, mListProvider.get());
        return instance;
    }

    /**
     * Static entry point that only forwards the eight providers to the constructor.
     */
    public static LanguagePresenter_Factory create(Provider<ILanguageModel> modelProvider,
                                                   Provider<CommonPresenterHost> rootViewProvider,
                                                   Provider<RxErrorHandler> mErrorHandlerProvider,
                                                   Provider<Application> mApplicationProvider,
                                                   Provider<ImageLoader> mImageLoaderProvider,
                                                   Provider<AppManager> mAppManagerProvider,
                                                   Provider<LanguageAdapter> mAdapterProvider,
                                                   Provider<List<LanguageEntity>> mListProvider) {
        return new LanguagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
    }

    /**
     * Skips field injection, so mErrorHandler, mAdapter, mList and the other fields stay null
     * until a members injector fills them.
     */
    public static LanguagePresenter newInstance(ILanguageModel model, CommonPresenterHost rootView) {
        return new LanguagePresenter(model, rootView);
    }
}
