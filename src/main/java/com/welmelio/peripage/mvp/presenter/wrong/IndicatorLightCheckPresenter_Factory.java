/*
 * Builds IndicatorLightCheckPresenter instances for the dependency graph. Each get() asks the
 * model and view providers for the constructor arguments. It then fills the four service fields
 * through the static methods of IndicatorLightCheckPresenter_MembersInjector, so the returned
 * presenter is complete. newInstance skips field injection, so the presenter it returns still has
 * null service fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IIndicatorLightCheckModel;
import contract.IndicatorLightCheckView;

public final class IndicatorLightCheckPresenter_Factory
  implements Factory<IndicatorLightCheckPresenter>
{
  /**
   * Model and view providers feed the constructor, and the other four providers feed field
   * injection.
   */
  private final Provider<IIndicatorLightCheckModel> modelProvider;
  private final Provider<IndicatorLightCheckView> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  
  public IndicatorLightCheckPresenter_Factory(Provider<IIndicatorLightCheckModel> modelProvider, Provider<IndicatorLightCheckView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  /**
   * Stores the providers without calling them; every lookup is deferred to get().
   */
  public static IndicatorLightCheckPresenter_Factory create(Provider<IIndicatorLightCheckModel> modelProvider, Provider<IndicatorLightCheckView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    return new IndicatorLightCheckPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * The constructor runs before field injection because the fields can only be written once the
   * object exists. Code in the presenter's constructor therefore must not rely on the injected
   * services. Every call creates a new presenter, so any reuse or scoping belongs to whoever wraps
   * this factory.
   */
  @Override
  public IndicatorLightCheckPresenter get()
  {
    IndicatorLightCheckPresenter presenter = new IndicatorLightCheckPresenter(this.modelProvider.get(), this.rootViewProvider.get());
    IndicatorLightCheckPresenter_MembersInjector.injectMErrorHandler(presenter, this.mErrorHandlerProvider.get());
    IndicatorLightCheckPresenter_MembersInjector.injectMApplication(presenter, this.mApplicationProvider.get());
    IndicatorLightCheckPresenter_MembersInjector.injectMImageLoader(presenter, this.mImageLoaderProvider.get());
    IndicatorLightCheckPresenter_MembersInjector.injectMAppManager(presenter, this.mAppManagerProvider.get());
    return presenter;
  }
  
  /**
   * Meant for callers that inject the fields themselves. Until they do, the result has a null
   * error handler, application, image loader and app manager.
   */
  public static IndicatorLightCheckPresenter newInstance(IIndicatorLightCheckModel model, IndicatorLightCheckView rootView)
  {
    return new IndicatorLightCheckPresenter(model, rootView);
  }
}
