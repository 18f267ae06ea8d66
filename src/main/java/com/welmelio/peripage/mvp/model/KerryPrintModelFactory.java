/*
 * Supplies a fresh KerryPrintModel per get(). The repository manager from its provider feeds the
 * constructor, and the Gson and Application values from the other two providers are then written
 * into the model's fields. Nothing is cached here, so the providers decide whether those values
 * are shared.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds KerryPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class KerryPrintModelFactory implements Factory<KerryPrintModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KerryPrintModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KerryPrintModel get() {
    // The fields are assigned only after the constructor returns, so the constructor never sees
    // the provided values.
    KerryPrintModel instance = new KerryPrintModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Builds the factory exactly as the constructor does, keeping the provider order.
   */
  public static KerryPrintModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KerryPrintModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
