/*
 * Produces HomeModel instances through Dagger's Factory interface. The three providers are held
 * unchanged. get() constructs HomeModel with a repository manager, then sets its gson and
 * application fields from the other two providers.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    // Each call returns a new HomeModel. The providers are read in order: repository manager,
    // Gson, Application.
    HomeModel instance = new HomeModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    // Until this assignment the new model's application field is null.
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Wraps the providers without resolving them; a null provider fails inside get().
   */
  public static HomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
