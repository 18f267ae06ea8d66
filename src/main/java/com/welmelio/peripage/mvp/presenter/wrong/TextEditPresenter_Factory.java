/*
 * Produces TextEditPresenter instances. get() builds one from the model and view providers, then
 * hands each of the other four provider results to a static setter of
 * TextEditPresenter_MembersInjector, in the order error handler, application, image loader, app
 * manager. The providers are raw, so every value is cast when fetched, and a provider of the wrong
 * type throws ClassCastException inside get(). create() and the public constructor accept the same
 * six providers in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TextEditModel;
import contract.TextEditView;

/**
 * Builds a TextEditPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of TextEditPresenter_MembersInjector.
 */
public final class TextEditPresenter_Factory implements Factory<TextEditPresenter> {
  /**
   * Assigned once in the constructor and never changed. Each get() asks them again, so any sharing
   * between presenters depends only on the providers.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  /**
   * With six parameters of the same raw type, an argument-order slip compiles and only appears as
   * a ClassCastException from get().
   */
  public TextEditPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static TextEditPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new TextEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public TextEditPresenter get() {
    // Model and view go in through the constructor. The other four fields stay null until the
    // setter calls below.
    TextEditPresenter instance = new TextEditPresenter((TextEditModel) modelProvider.get(), (TextEditView) rootViewProvider.get());
    TextEditPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    TextEditPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    TextEditPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    TextEditPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
