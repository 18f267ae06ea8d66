/*
 * Fills the six non-constructor fields of an already built HelpPresenter: error handler,
 * application, image loader, app manager, title adapter and title list. injectMembers pulls one
 * value from each stored provider and hands it to a static setter that writes the field directly.
 * This works because those fields are package-visible and the class sits in the same package.
 * HelpPresenter_Factory.get calls the same static setters one by one, so both paths assign the
 * same fields in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HelpTitleAdapter> mTitleAdapterProvider;

  private final Provider<List<String>> mTitleListProvider;

  public HelpPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<HelpTitleAdapter> mTitleAdapterProvider,
      Provider<List<String>> mTitleListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mTitleAdapterProvider = mTitleAdapterProvider;
    this.mTitleListProvider = mTitleListProvider;
  }

  /**
   * Each call queries every provider again, so running it twice on one presenter replaces all six
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HelpPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMTitleAdapter(instance, mTitleAdapterProvider.get());
    injectMTitleList(instance, mTitleListProvider.get());
  }

  /**
   * The return type is the MembersInjector interface, so callers see only injectMembers and not
   * the concrete class or its constructor.
   */
  public static MembersInjector<HelpPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<HelpTitleAdapter> mTitleAdapterProvider,
      Provider<List<String>> mTitleListProvider) {
    return new HelpPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mTitleAdapterProvider, mTitleListProvider);
  }

  /**
   * Plain assignment with no check, so passing null simply leaves the field null.
   */
  public static void injectMAppManager(HelpPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(HelpPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(HelpPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(HelpPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMTitleAdapter(HelpPresenter instance, HelpTitleAdapter mTitleAdapter) {
    instance.mTitleAdapter = mTitleAdapter;
  }

  /**
   * The setter keeps the given list reference without copying it, so the presenter and the
   * supplier share the same list object.
   */
  public static void injectMTitleList(HelpPresenter instance, List<String> mTitleList) {
    instance.mTitleList = mTitleList;
  }
}
