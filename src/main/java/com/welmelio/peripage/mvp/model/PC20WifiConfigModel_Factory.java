/*
 * Returns a newly constructed PC20WifiConfigModel on each get() call. The repository manager is
 * passed to the constructor, and the Gson and Application values are written to fields afterwards.
 * The providers stay unread until get() runs, so no value is bound when the factory is built.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PC20WifiConfigModel from the repository manager and sets its Gson and Application fields.
 */
public final class PC20WifiConfigModel_Factory implements Factory<PC20WifiConfigModel> {
  /**
   * Queried on every get() call to obtain the constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PC20WifiConfigModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PC20WifiConfigModel get() {
    // Construction comes before the two field writes, so the constructor cannot rely on gson or
    // application being set.
    PC20WifiConfigModel instance = new PC20WifiConfigModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static PC20WifiConfigModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Does exactly what the constructor does with these providers.
    return new PC20WifiConfigModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
