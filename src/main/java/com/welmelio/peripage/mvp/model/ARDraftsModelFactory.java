/*
 * Supplies ARDraftsModel objects: get() constructs one around the repository manager and then has
 * ARDraftsModelMembersInjector store the Gson and Application in its fields. The providers are
 * held, not resolved, until get() runs.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ARDraftsModelFactory implements Factory<ARDraftsModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ARDraftsModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ARDraftsModel get() {
    // A fresh model comes back from every call, with no caching, and its constructor runs before
    // gson and application are assigned.
    ARDraftsModel instance = new ARDraftsModel(modelProvider.get());
    ARDraftsModelMembersInjector.injectGson(instance, gsonProvider.get());
    ARDraftsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ARDraftsModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ARDraftsModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
