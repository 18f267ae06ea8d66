/*
 * Produces CupHomeModel instances. Each get() calls the model's constructor with the repository
 * manager, then sets Gson and Application by direct field assignment, so those fields are unset
 * during construction.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CupHomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class CupHomeModelFactory implements Factory<CupHomeModel> {
  /**
   * Providers, not values, are kept, so every get() resolves them again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CupHomeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CupHomeModel get() {
    // The instance is returned only after both fields are set.
    CupHomeModel instance = new CupHomeModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Equivalent to new CupHomeModelFactory with the same arguments.
   */
  public static CupHomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CupHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
