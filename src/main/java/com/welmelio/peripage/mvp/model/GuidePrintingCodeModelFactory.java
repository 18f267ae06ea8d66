/*
 * Supplies GuidePrintingCodeModel instances through Dagger's Factory interface. Three providers
 * are captured at construction. Each get() uses the first to build the model and the other two to
 * set its gson and application fields. Those fields are written only after the constructor
 * returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GuidePrintingCodeModel from the repository manager and sets its Gson and Application fields.
 */
public final class GuidePrintingCodeModelFactory implements Factory<GuidePrintingCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GuidePrintingCodeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GuidePrintingCodeModel get() {
    // A fresh model comes back from every call. The providers are consulted in order: repository
    // manager, Gson, Application.
    GuidePrintingCodeModel instance = new GuidePrintingCodeModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Builds the factory without calling any provider, so nothing is resolved until get().
   */
  public static GuidePrintingCodeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GuidePrintingCodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
