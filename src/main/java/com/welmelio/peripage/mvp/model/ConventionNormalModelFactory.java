/*
 * Builds a new ConventionNormalModel per get() call. It constructs the model with the repository
 * manager, then assigns its gson and application fields from separate providers. Nothing is cached
 * between calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ConventionNormalModel from the repository manager and sets its Gson and Application fields.
 */
public final class ConventionNormalModelFactory implements Factory<ConventionNormalModel> {
  /**
   * Held unresolved; resolution happens inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ConventionNormalModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConventionNormalModel get() {
    // The model exists with null gson and application until the next two lines run.
    ConventionNormalModel instance = new ConventionNormalModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static shorthand returning a new factory around the same three providers.
   */
  public static ConventionNormalModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ConventionNormalModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
