/*
 * Builds FontStorePresenter instances for Dagger. get() passes the model and view providers'
 * values to the constructor, then fills eight fields through FontStorePresenter_MembersInjector's
 * static methods, so construction and field injection happen in one call. Each get() asks every
 * provider for a value, so whether adapters and lists are shared between presenters depends on how
 * those providers are scoped. newInstance skips injection completely.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStorePrimaryAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FontStoreSecondaryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IFontStoreModel;
import contract.FontStoreView;

public final class FontStorePresenter_Factory implements Factory<FontStorePresenter> {
  private final Provider<IFontStoreModel> modelProvider;

  private final Provider<FontStoreView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider;

  private final Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider;

  private final Provider<List<LanguageEntity>> mPrimaryListProvider;

  private final Provider<List<TtfEntity>> mSecondaryListProvider;

  /**
   * Only stores the ten providers; none is called until get() runs.
   */
  public FontStorePresenter_Factory(Provider<IFontStoreModel> modelProvider,
      Provider<FontStoreView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider,
      Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider,
      Provider<List<LanguageEntity>> mPrimaryListProvider,
      Provider<List<TtfEntity>> mSecondaryListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mPrimaryAdapterProvider = mPrimaryAdapterProvider;
    this.mSecondaryAdapterProvider = mSecondaryAdapterProvider;
    this.mPrimaryListProvider = mPrimaryListProvider;
    this.mSecondaryListProvider = mSecondaryListProvider;
  }

  @Override
  public FontStorePresenter get() {
    // The model and view go to the constructor because BasePresenter takes them there; everything
    // else is set as a field afterwards.
    FontStorePresenter instance =
        new FontStorePresenter(modelProvider.get(), rootViewProvider.get());
    // Each call assigns one field, so the order of these eight steps does not matter. All of them
    // must finish before the presenter is used, because its load methods read these fields.
    FontStorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FontStorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FontStorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FontStorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    FontStorePresenter_MembersInjector.injectMPrimaryAdapter(instance, mPrimaryAdapterProvider.get());
    FontStorePresenter_MembersInjector.injectMSecondaryAdapter(instance, mSecondaryAdapterProvider.get());
    FontStorePresenter_MembersInjector.injectMPrimaryList(instance, mPrimaryListProvider.get());
    FontStorePresenter_MembersInjector.injectMSecondaryList(instance, mSecondaryListProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static FontStorePresenter_Factory create(
      Provider<IFontStoreModel> modelProvider,
      Provider<FontStoreView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FontStorePrimaryAdapter> mPrimaryAdapterProvider,
      Provider<FontStoreSecondaryAdapter> mSecondaryAdapterProvider,
      Provider<List<LanguageEntity>> mPrimaryListProvider,
      Provider<List<TtfEntity>> mSecondaryListProvider) {
    return new FontStorePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mPrimaryAdapterProvider,
        mSecondaryAdapterProvider,
        mPrimaryListProvider,
        mSecondaryListProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null. getLanguageData or getTypefaceData
   * must not be called until something such as FontStorePresenter_MembersInjector.injectMembers
   * has set them.
   */
  public static FontStorePresenter newInstance(IFontStoreModel model, FontStoreView rootView) {
    return new FontStorePresenter(model, rootView);
  }
}
