/*
 * Builds KerryEditPresenter instances for the dependency graph. get() constructs the presenter
 * from the model and view providers, then sets the four service fields through
 * KerryEditPresenter_MembersInjector's static methods, so the presenter is ready for kerry, which
 * needs mErrorHandler. newInstance returns a presenter with those fields still unset.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.KerryShipmentModel;
import contract.KerryShipmentView;

public final class KerryEditPresenter_Factory
  implements Factory<KerryEditPresenter>
{
  /**
   * The first two providers supply the constructor arguments, and the remaining four supply the
   * injected fields.
   */
  private final Provider<KerryShipmentModel> modelProvider;
  private final Provider<KerryShipmentView> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  
  public KerryEditPresenter_Factory(Provider<KerryShipmentModel> modelProvider, Provider<KerryShipmentView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  /**
   * Just wraps the constructor; none of the providers is called here.
   */
  public static KerryEditPresenter_Factory create(Provider<KerryShipmentModel> modelProvider, Provider<KerryShipmentView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    return new KerryEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * Injection happens after construction, so the presenter's constructor sees null services. Each
   * call yields a new presenter and asks every provider again.
   */
  @Override
  public KerryEditPresenter get()
  {
    KerryEditPresenter presenter = new KerryEditPresenter(this.modelProvider.get(), this.rootViewProvider.get());
    KerryEditPresenter_MembersInjector.injectMErrorHandler(presenter, this.mErrorHandlerProvider.get());
    KerryEditPresenter_MembersInjector.injectMApplication(presenter, this.mApplicationProvider.get());
    KerryEditPresenter_MembersInjector.injectMImageLoader(presenter, this.mImageLoaderProvider.get());
    KerryEditPresenter_MembersInjector.injectMAppManager(presenter, this.mAppManagerProvider.get());
    return presenter;
  }
  
  /**
   * Skips field injection. A presenter built this way would hand a null error handler to the
   * subscriber in kerry unless the caller injects the fields first.
   */
  public static KerryEditPresenter newInstance(KerryShipmentModel model, KerryShipmentView rootView)
  {
    return new KerryEditPresenter(model, rootView);
  }
}
