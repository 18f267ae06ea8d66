/*
 * Builds an EditBillPresenter from six providers. The model and view go into the constructor
 * through newInstance, and the four shared dependencies are then set on its fields through
 * EditBillPresenter_MembersInjector's static methods. Each get call makes a new presenter and
 * calls every provider again.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditBillModel;
import contract.EditBillView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class EditBillPresenter_Factory implements Factory<EditBillPresenter> {
  /**
   * Providers are kept unresolved until get runs.
   */
  private final Provider<EditBillModel> modelProvider;

  private final Provider<EditBillView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EditBillPresenter_Factory(
      Provider<EditBillModel> modelProvider,
      Provider<EditBillView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Fields are injected straight after construction in a fixed order: error handler, application,
   * image loader, then app manager.
   */
  @Override
  public EditBillPresenter get() {
    EditBillPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    EditBillPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EditBillPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EditBillPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EditBillPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the six providers.
   */
  public static EditBillPresenter_Factory create(
      Provider<EditBillModel> modelProvider,
      Provider<EditBillView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EditBillPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so the four fields stay null on a presenter made only through this.
   */
  public static EditBillPresenter newInstance(
      EditBillModel model, EditBillView rootView) {
    return new EditBillPresenter(model, rootView);
  }
}
