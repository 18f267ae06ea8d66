/*
 * Dagger factory for ZipSeletorPresenter, whose view is an UploadView. get constructs the
 * presenter from the model and view providers, then fills five fields through
 * ZipSeletorPresenter_MembersInjector: the usual four framework references plus a CommonPresenter.
 * The seven providers are raw, so each value is cast as it is read, and a provider of the wrong
 * type throws ClassCastException inside get.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.IZipSeletorModel;
import contract.UploadView;

/**
 * Builds a ZipSeletorPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of ZipSeletorPresenter_MembersInjector.
 */
public final class ZipSeletorPresenter_Factory implements Factory<ZipSeletorPresenter> {
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;
  /**
   * Supplies the CommonPresenter that the selector presenter receives along with the framework
   * references.
   */
  private final Provider mCommonPresenterProvider;

  public ZipSeletorPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Stores the seven providers in constructor order; none is asked for a value yet.
   */
  public static ZipSeletorPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    return new ZipSeletorPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public ZipSeletorPresenter get() {
    // The view provider must yield an UploadView, the type the constructor takes.
    ZipSeletorPresenter instance = new ZipSeletorPresenter((IZipSeletorModel) modelProvider.get(), (UploadView) rootViewProvider.get());
    // From here on, each call writes one field, so the order of these calls does not change the
    // result.
    ZipSeletorPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ZipSeletorPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    ZipSeletorPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    ZipSeletorPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    // The CommonPresenter is injected last. Each get asks its provider again, so whether two
    // presenters share one instance depends on that provider.
    ZipSeletorPresenter_MembersInjector.injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
    return instance;
  }
}
