/*
 * A fresh OfficialWebsiteModel is returned by every get() call. The repository manager is handed
 * to the constructor, and then gson and application are assigned to fields from their providers.
 * Because only providers are stored, nothing is resolved until get() runs.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OfficialWebsiteModel from the repository manager and sets its Gson and Application fields.
 */
public final class OfficialWebsiteModelFactory implements Factory<OfficialWebsiteModel> {
  /**
   * The manager is not cached; this provider is queried each time get() builds a model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OfficialWebsiteModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OfficialWebsiteModel get() {
    // Field assignment comes after construction, so OfficialWebsiteModel's constructor cannot see
    // gson or application from this factory.
    OfficialWebsiteModel instance = new OfficialWebsiteModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static OfficialWebsiteModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static path to the same factory the constructor builds, with the same arguments.
    return new OfficialWebsiteModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
