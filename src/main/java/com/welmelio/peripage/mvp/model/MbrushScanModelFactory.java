/*
 * Each get() call makes a new MbrushScanModel around the repository manager. It then fills the
 * model's gson and application fields from their providers. The providers are fetched only inside
 * get(), so creating this factory triggers no lookups.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MbrushScanModel from the repository manager and sets its Gson and Application fields.
 */
public final class MbrushScanModelFactory implements Factory<MbrushScanModel> {
  /**
   * Only the provider is stored; calling get() on it is what yields the manager passed to the
   * model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MbrushScanModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MbrushScanModel get() {
    // The constructor completes before the field writes below, so gson and application are unset
    // by this factory while it runs.
    MbrushScanModel instance = new MbrushScanModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MbrushScanModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Builds the factory exactly as the constructor would.
    return new MbrushScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
