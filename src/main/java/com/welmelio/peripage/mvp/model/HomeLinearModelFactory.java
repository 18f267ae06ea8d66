/*
 * Produces HomeLinearModel instances through Dagger's Factory interface. create() or the
 * constructor keep three providers. Each get() builds HomeLinearModel with a repository manager,
 * then injects a Gson and an Application by writing its fields directly. The model is therefore
 * complete only after get() returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeLinearModel from the repository manager and sets its Gson and Application fields.
 */
public final class HomeLinearModelFactory implements Factory<HomeLinearModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeLinearModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeLinearModel get() {
    // Every call yields a separate HomeLinearModel and reads each provider once.
    HomeLinearModel instance = new HomeLinearModel(repositoryManagerProvider.get());
    // Writing the fields directly needs them to be non-private and in this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as the constructor; no provider is called until get().
   */
  public static HomeLinearModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeLinearModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
