/*
 * Each get() call returns a newly built A4ImagePrintModel. The repository manager is passed to the
 * constructor, and Gson and Application are then assigned straight to its fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4ImagePrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4ImagePrintModel_Factory implements Factory<A4ImagePrintModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public A4ImagePrintModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are only stored here, so constructing the factory has no side effects.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public A4ImagePrintModel get() {
    // gson and application are assigned after construction, so they are not yet available inside
    // the model's constructor.
    A4ImagePrintModel instance = new A4ImagePrintModel(repositoryManagerProvider.get());
    // Providers are asked on every call, so separate models share a Gson only if the provider
    // hands back the same one.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static creation point that only calls the constructor with the given providers.
   */
  public static A4ImagePrintModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new A4ImagePrintModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
