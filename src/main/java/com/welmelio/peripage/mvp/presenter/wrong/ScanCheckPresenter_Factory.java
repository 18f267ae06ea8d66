/*
 * Builds a ScanCheckPresenter from six Dagger providers. The model and view go to the constructor,
 * and the other four values are then written into the presenter's fields through
 * ScanCheckPresenter_MembersInjector's static setters. Each get call creates a new presenter and
 * reads every provider once.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IScanCheckModel;
import contract.ScanCheckView;

public final class ScanCheckPresenter_Factory implements Factory<ScanCheckPresenter> {
    private final Provider<IScanCheckModel> modelProvider;
  
    private final Provider<ScanCheckView> rootViewProvider;
  
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
    private final Provider<Application> mApplicationProvider;
  
    private final Provider<ImageLoader> mImageLoaderProvider;
  
    private final Provider<AppManager> mAppManagerProvider;
  
    public ScanCheckPresenter_Factory(Provider<IScanCheckModel> modelProvider, Provider<ScanCheckView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
      this.modelProvider = modelProvider;
      this.rootViewProvider = rootViewProvider;
      this.mErrorHandlerProvider = mErrorHandlerProvider;
      this.mApplicationProvider = mApplicationProvider;
      this.mImageLoaderProvider = mImageLoaderProvider;
      this.mAppManagerProvider = mAppManagerProvider;
    }
  
    @Override
    public ScanCheckPresenter get() {
        // The constructor call comes first because the field setters need an existing instance.
        // The four fields are then set in the same order the members injector uses.
        ScanCheckPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        ScanCheckPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        ScanCheckPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        ScanCheckPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        ScanCheckPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
      }
  
    /**
     * Static counterpart of the constructor; the factory keeps the providers for later get calls.
     */
    public static ScanCheckPresenter_Factory create(Provider<IScanCheckModel> modelProvider, Provider<ScanCheckView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
      return new ScanCheckPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
  
    /**
     * Calls only the constructor, so the returned presenter has its error handler, application,
     * image loader and app manager unset until a caller injects them.
     */
    public static ScanCheckPresenter newInstance(IScanCheckModel model, ScanCheckView rootView) {
      return new ScanCheckPresenter(model, rootView);
    }
  }
