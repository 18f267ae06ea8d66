/*
 * Each get() returns a newly built LanguageModel. Its constructor receives the repository manager,
 * and the Gson and Application values are assigned to its fields right after. The three providers
 * are kept for the factory's lifetime and queried on every call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LanguageModel from the repository manager and sets its Gson and Application fields.
 */
public final class LanguageModel_Factory implements Factory<LanguageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LanguageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageModel get() {
    // Two get() calls give two separate models; the providers decide whether their Gson and
    // Application are shared.
    LanguageModel instance = new LanguageModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static form of the constructor with the same parameters.
   */
  public static LanguageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LanguageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
