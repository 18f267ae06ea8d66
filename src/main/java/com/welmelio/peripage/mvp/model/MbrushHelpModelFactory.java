/*
 * Creates one new MbrushHelpModel per get() call. The repository manager is passed to the
 * constructor, and the Gson and Application values are assigned to fields afterwards. All three
 * values come from providers held by the factory, so they are fetched only at call time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MbrushHelpModel from the repository manager and sets its Gson and Application fields.
 */
public final class MbrushHelpModelFactory implements Factory<MbrushHelpModel> {
  /**
   * Holding the provider defers the repository-manager lookup until get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MbrushHelpModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MbrushHelpModel get() {
    // The constructor runs first, so gson and application are assigned only after it has returned.
    MbrushHelpModel instance = new MbrushHelpModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MbrushHelpModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static shortcut that forwards the three providers to the constructor unchanged.
    return new MbrushHelpModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
