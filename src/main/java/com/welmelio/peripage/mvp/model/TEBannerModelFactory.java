/*
 * Supplies TEBannerModel objects: the constructor receives the repository manager, then the Gson
 * and Application go to the injectGson and injectApplication methods of
 * TEBannerModel_MembersInjector. Providers are stored as given and read inside get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TEBannerModelFactory implements Factory<TEBannerModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TEBannerModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TEBannerModel get() {
    // Nothing is reused; each call reads each provider once and returns a new model.
    TEBannerModel instance = new TEBannerModel(modelProvider.get());
    TEBannerModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TEBannerModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static TEBannerModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TEBannerModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
