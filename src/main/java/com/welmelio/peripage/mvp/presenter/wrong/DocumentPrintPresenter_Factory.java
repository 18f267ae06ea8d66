/*
 * Builds a DocumentPrintPresenter from seven providers. The model and view go to the constructor
 * through newInstance, and the five remaining dependencies are then written into its fields
 * through DocumentPrintPresenter_MembersInjector. Each get call asks every provider again and
 * creates a new presenter, so whether dependencies are shared between presenters depends only on
 * the providers passed to create.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.DocumentPrintModel;
import contract.DocumentPrintModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DocumentPrintPresenter_Factory implements Factory<DocumentPrintPresenter> {
  /**
   * Providers are only stored, so nothing is resolved until get is called.
   */
  private final Provider<DocumentPrintModel> modelProvider;

  private final Provider<DocumentPrintModule> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public DocumentPrintPresenter_Factory(
      Provider<DocumentPrintModel> modelProvider,
      Provider<DocumentPrintModule> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Field injection runs right after construction, so the fields are null only while the
   * constructor runs. The order is error handler, application, image loader, app manager, then
   * common presenter.
   */
  @Override
  public DocumentPrintPresenter get() {
    DocumentPrintPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    DocumentPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DocumentPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DocumentPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DocumentPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DocumentPrintPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers. It calls none of them.
   */
  public static DocumentPrintPresenter_Factory create(
      Provider<DocumentPrintModel> modelProvider,
      Provider<DocumentPrintModule> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new DocumentPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Returns a presenter with no fields injected. A caller using this alone must set them, for
   * example through the injector's static methods, before getPage can run.
   */
  public static DocumentPrintPresenter newInstance(
      DocumentPrintModel model, DocumentPrintModule rootView) {
    return new DocumentPrintPresenter(model, rootView);
  }
}
