/*
 * Fills the eight injected fields of a FontStorePresenter, namely four framework objects, the two
 * adapters and the two lists, from Dagger providers. injectMembers calls get() once per provider
 * and passes each value to a static method that assigns one field. FontStorePresenter_Factory
 * calls those static methods directly after it constructs the presenter, so both paths set fields
 * in the same way. Nothing checks for null, so a provider returning null leaves that field null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Holds providers rather than values, so each injectMembers call can receive new objects if the
 * providers are unscoped.
 */
public final class FontStorePresenter_MembersInjector implements MembersInjector<FontStorePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider;

  private final Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider;

  private final Provider<List<LanguageEntity>> mPrimaryListProvider;

  private final Provider<List<TtfEntity>> mSecondaryListProvider;

  /**
   * Stores the providers only; the parameter order here must match the order used by create.
   */
  public FontStorePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider,
      Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider,
      Provider<List<LanguageEntity>> mPrimaryListProvider,
      Provider<List<TtfEntity>> mSecondaryListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mPrimaryAdapterProvider = mPrimaryAdapterProvider;
    this.mSecondaryAdapterProvider = mSecondaryAdapterProvider;
    this.mPrimaryListProvider = mPrimaryListProvider;
    this.mSecondaryListProvider = mSecondaryListProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<FontStorePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider,
      Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider,
      Provider<List<LanguageEntity>> mPrimaryListProvider,
      Provider<List<TtfEntity>> mSecondaryListProvider) {
    return new FontStorePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mPrimaryAdapterProvider,
        mSecondaryAdapterProvider,
        mPrimaryListProvider,
        mSecondaryListProvider);
  }

  @Override
  public void injectMembers(FontStorePresenter instance) {
    // Injects into an already built presenter, so the model and view passed to its constructor are
    // not touched here.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // The adapters and lists are set just like the framework objects; nothing links each adapter
    // to its list at this point.
    injectMPrimaryAdapter(instance, mPrimaryAdapterProvider.get());
    injectMSecondaryAdapter(instance, mSecondaryAdapterProvider.get());
    injectMPrimaryList(instance, mPrimaryListProvider.get());
    injectMSecondaryList(instance, mSecondaryListProvider.get());
  }

  /**
   * Assigns the presenter's package-visible field directly, which requires this class to sit in
   * the presenter's package.
   */
  public static void injectMAppManager(FontStorePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(FontStorePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(FontStorePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(FontStorePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Also called by FontStorePresenter_Factory.get(), so a change to how this field is set affects
   * both paths.
   */
  public static void injectMPrimaryAdapter(FontStorePresenter instance,
      FontStorePrimaryAdapter mPrimaryAdapter) {
    instance.mPrimaryAdapter = mPrimaryAdapter;
  }

  public static void injectMSecondaryAdapter(FontStorePresenter instance,
      FontStoreSecondaryAdapter mSecondaryAdapter) {
    instance.mSecondaryAdapter = mSecondaryAdapter;
  }

  /**
   * Stores the reference as given; FontStorePresenter later clears and refills this same list in
   * place.
   */
  public static void injectMPrimaryList(FontStorePresenter instance,
      List<LanguageEntity> mPrimaryList) {
    instance.mPrimaryList = mPrimaryList;
  }

  public static void injectMSecondaryList(FontStorePresenter instance,
      List<TtfEntity> mSecondaryList) {
    instance.mSecondaryList = mSecondaryList;
  }
}
