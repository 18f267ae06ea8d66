/*
 * Produces TemplatePresenter instances. get() builds one from the model and view providers, then
 * passes each of the other four provider results to a static setter of
 * TemplatePresenter_MembersInjector, in the order error handler, application, image loader, app
 * manager. The providers are raw, so each value is cast as it is fetched, and a provider of the
 * wrong type fails with ClassCastException inside get(). create() and the public constructor take
 * the same six providers in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.EmptyView;
import contract.TemplateModel;

/**
 * Builds a TemplatePresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of TemplatePresenter_MembersInjector.
 */
public final class TemplatePresenter_Factory implements Factory<TemplatePresenter> {
  /**
   * Assigned once and never replaced. Whether two presenters share an object depends only on what
   * these providers return for each get() call.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  /**
   * All six parameters have the raw type Provider, so a swapped pair compiles and only fails as a
   * cast inside get().
   */
  public TemplatePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static TemplatePresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new TemplatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public TemplatePresenter get() {
    // The constructor receives model and view first. The four remaining fields are still null here
    // and are filled only by the setter calls that follow.
    TemplatePresenter instance = new TemplatePresenter((TemplateModel) modelProvider.get(), (EmptyView) rootViewProvider.get());
    TemplatePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    TemplatePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    TemplatePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    TemplatePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
