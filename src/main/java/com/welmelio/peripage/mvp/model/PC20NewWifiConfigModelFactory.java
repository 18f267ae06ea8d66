/*
 * Each get() call builds a new PC20NewWifiConfigModel from the repository manager. It then assigns
 * the model's gson and application fields. All three values come from providers that are only
 * queried inside get(), so creating the factory fetches none of them.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PC20NewWifiConfigModel from the repository manager and sets its Gson and Application fields.
 */
public final class PC20NewWifiConfigModelFactory implements Factory<PC20NewWifiConfigModel> {
  /**
   * A provider instead of a value, so every model gets the manager that this provider returns when
   * get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PC20NewWifiConfigModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PC20NewWifiConfigModel get() {
    // The constructor returns before gson and application are assigned, so PC20NewWifiConfigModel
    // must not need them during construction.
    PC20NewWifiConfigModel instance = new PC20NewWifiConfigModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static PC20NewWifiConfigModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Forwards the same three providers to the constructor.
    return new PC20NewWifiConfigModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
