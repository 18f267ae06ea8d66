/*
 * Produces LocationCheckModel objects: the constructor takes the repository manager, and
 * LocationCheckModelMembersInjector then assigns the Gson and Application fields. Providers are
 * kept as passed in and read only inside get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationCheckModelFactory implements Factory<LocationCheckModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LocationCheckModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationCheckModel get() {
    // Each call builds a separate model. Two calls never return the same object, though the models
    // may share whatever Gson or Application the providers hand back.
    LocationCheckModel instance = new LocationCheckModel(modelProvider.get());
    LocationCheckModelMembersInjector.injectGson(instance, gsonProvider.get());
    LocationCheckModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LocationCheckModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationCheckModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
