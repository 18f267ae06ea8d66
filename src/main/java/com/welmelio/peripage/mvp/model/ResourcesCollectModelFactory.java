/*
 * Supplies ResourcesCollectModel instances. get() calls the constructor with the repository
 * manager and then sets the gson and application fields. The factory keeps only its three
 * providers and no model, so every get() call builds a separate model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ResourcesCollectModel from the repository manager and sets its Gson and Application fields.
 */
public final class ResourcesCollectModelFactory implements Factory<ResourcesCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * No argument checks are made. A null provider fails only when get() calls it.
   */
  public ResourcesCollectModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourcesCollectModel get() {
    // Each provider is asked once per call. Whether it hands back a shared object is decided by
    // that provider, not here.
    ResourcesCollectModel instance = new ResourcesCollectModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ResourcesCollectModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ResourcesCollectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
