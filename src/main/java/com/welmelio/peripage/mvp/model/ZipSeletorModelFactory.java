/*
 * Creates ZipSeletorModel objects: the constructor gets the repository manager, then
 * ZipSeletorModel_MembersInjector receives the Gson and Application through its two inject
 * methods. Providers are only read inside get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZipSeletorModelFactory implements Factory<ZipSeletorModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZipSeletorModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZipSeletorModel get() {
    // uploadImage reads the model's application field for the device id, so the inject calls here
    // must come before the model is used.
    ZipSeletorModel instance = new ZipSeletorModel(modelProvider.get());
    ZipSeletorModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ZipSeletorModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ZipSeletorModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZipSeletorModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
