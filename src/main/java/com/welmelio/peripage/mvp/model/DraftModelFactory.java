/*
 * Creates DraftModel objects: each is constructed with the repository manager, then
 * DraftModelMembersInjector assigns the Gson and Application. Providers are stored as given and
 * read on each get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DraftModelFactory implements Factory<DraftModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DraftModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DraftModel get() {
    // Nothing is cached; every call returns a distinct model, with both fields set after its
    // constructor has run.
    DraftModel instance = new DraftModel(modelProvider.get());
    DraftModelMembersInjector.injectGson(instance, gsonProvider.get());
    DraftModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DraftModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DraftModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
