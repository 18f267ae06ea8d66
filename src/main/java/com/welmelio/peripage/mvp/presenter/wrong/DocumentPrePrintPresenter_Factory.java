/*
 * Builds DocumentPrePrintPresenter instances for Dagger. It constructs the presenter from the
 * model and UploadDocView providers, then fills five fields (error handler, Application, image
 * loader, app manager and CommonPresenter) through static setters on
 * DocumentPrePrintPresenter_MembersInjector. Holding providers instead of values delays each
 * lookup until get() runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.UploadDocView;
import contract.IDocumentPrePrintModel;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class DocumentPrePrintPresenter_Factory implements Factory<DocumentPrePrintPresenter> {
  private final Provider<IDocumentPrePrintModel> modelProvider;

  private final Provider<UploadDocView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This is the one provider that DocumentEditPresenter_Factory does not have. It supplies the
   * presenter whose printeBasic is called in the A4 branch for files that are not PDFs.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public DocumentPrePrintPresenter_Factory(Provider<IDocumentPrePrintModel> modelProvider,
      Provider<UploadDocView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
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

  @Override
  public DocumentPrePrintPresenter get() {
    // Every call creates a new presenter. The five fields are set only after construction, and the
    // loading dialog is never injected; it stays null until initNewLoadingDialog is called.
    DocumentPrePrintPresenter instance =
        new DocumentPrePrintPresenter(modelProvider.get(), rootViewProvider.get());
    DocumentPrePrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DocumentPrePrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DocumentPrePrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DocumentPrePrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // CommonPresenter is injected last. Until this line the field is null, so nothing in the
    // constructor can rely on it.
    DocumentPrePrintPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point for component code. It does the same as calling the constructor with the
   * same seven providers.
   */
  public static DocumentPrePrintPresenter_Factory create(Provider<IDocumentPrePrintModel> modelProvider,
      Provider<UploadDocView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new DocumentPrePrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Skips all five field injections, so a presenter made here has no error handler, Application or
   * CommonPresenter. uploadDoc and the handler's size and A4 paths read those fields.
   */
  public static DocumentPrePrintPresenter newInstance(IDocumentPrePrintModel model, UploadDocView rootView) {
    return new DocumentPrePrintPresenter(model, rootView);
  }
}
