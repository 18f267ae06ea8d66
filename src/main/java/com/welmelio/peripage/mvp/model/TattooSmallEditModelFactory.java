/*
 * Creates TattooSmallEditModel for Dagger, one per get() call: constructor injection brings in the
 * repository manager, and field injection then sets gson and application. The constructor and
 * create() only record the three providers, so resolving them waits until get() runs.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TattooSmallEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class TattooSmallEditModelFactory implements Factory<TattooSmallEditModel> {
  /**
   * Queried once per get() to supply the constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TattooSmallEditModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TattooSmallEditModel get() {
    TattooSmallEditModel instance = new TattooSmallEditModel(repositoryManagerProvider.get());
    // Direct assignment relies on these fields staying visible within the package. Nothing checks
    // the provided values for null.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static TattooSmallEditModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TattooSmallEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
