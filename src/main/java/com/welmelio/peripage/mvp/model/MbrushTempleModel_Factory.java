/*
 * Returns a fresh MbrushTempleModel from every get() call. The repository manager is supplied
 * through the constructor, and Gson and Application are assigned to fields once construction is
 * done. The factory stores only providers, which delays every lookup until a model is actually
 * requested.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MbrushTempleModel from the repository manager and sets its Gson and Application fields.
 */
public final class MbrushTempleModel_Factory implements Factory<MbrushTempleModel> {
  /**
   * A provider rather than a manager instance, so the value is fetched per get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MbrushTempleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MbrushTempleModel get() {
    // Field assignment follows construction, so MbrushTempleModel's constructor must not need gson
    // or application.
    MbrushTempleModel instance = new MbrushTempleModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MbrushTempleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same result as invoking the constructor with these providers.
    return new MbrushTempleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
