/*
 * Each get() call returns a newly constructed MbrushHomeModel. The repository manager is handed to
 * the constructor, and the Gson and Application values are set on public-to-package fields after
 * construction. Because the factory keeps providers rather than values, nothing is fetched until
 * get() runs.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MbrushHomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class MbrushHomeModel_Factory implements Factory<MbrushHomeModel> {
  /**
   * Provider for the constructor argument; it is queried once per get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MbrushHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MbrushHomeModel get() {
    // Fields are written only after this line, so MbrushHomeModel's constructor sees neither gson
    // nor application from this factory.
    MbrushHomeModel instance = new MbrushHomeModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MbrushHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to the constructor; it takes the same three providers.
    return new MbrushHomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
