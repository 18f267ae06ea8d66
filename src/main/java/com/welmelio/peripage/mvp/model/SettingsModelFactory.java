/*
 * get() turns three providers into one ready SettingsModel. It first asks the repository-manager
 * provider for the constructor argument, then asks the Gson and Application providers for two
 * field writes. Nothing is cached here, so two get() calls yield two separate models.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SettingsModel from the repository manager and sets its Gson and Application fields.
 */
public final class SettingsModelFactory implements Factory<SettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsModel get() {
    SettingsModel instance = new SettingsModel(repositoryManagerProvider.get());
    // These assignments need gson and application to stay non-private in SettingsModel, and they
    // need this factory to stay in the same package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SettingsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
