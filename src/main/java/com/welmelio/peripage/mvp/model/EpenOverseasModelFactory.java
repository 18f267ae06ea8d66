/*
 * Gives Dagger a separate EpenOverseasModel each time get() is called, with nothing cached. The
 * constructor just keeps the providers. get() resolves the repository manager for construction,
 * then Gson and Application, which it writes straight into the model's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EpenOverseasModel from the repository manager and sets its Gson and Application fields.
 */
public final class EpenOverseasModelFactory implements Factory<EpenOverseasModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EpenOverseasModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EpenOverseasModel get() {
    // Until the next two lines run, gson and application are still null on this instance.
    EpenOverseasModel instance = new EpenOverseasModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EpenOverseasModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EpenOverseasModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
