/*
 * Builds a new MainModel on each get() call. The repository manager goes into the constructor, and
 * then the Gson and Application values are written into the model's fields. The providers are only
 * kept until get() needs them, so no value is fetched early.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainModel from the repository manager and sets its Gson and Application fields.
 */
public final class MainModel_Factory implements Factory<MainModel> {
  /**
   * Kept as a provider so that the lookup waits until get() runs, not until the factory is
   * created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Construction comes first, so MainModel's constructor runs before gson and application hold
    // anything set by this factory.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same effect as the public constructor.
    return new MainModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
