/*
 * Creates ScanCheckModel instances for injection. get() constructs the model with the repository
 * manager and then sets Gson and Application on its fields. Nothing is cached, so each call
 * returns a new model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ScanCheckModel from the repository manager and sets its Gson and Application fields.
 */
public final class ScanCheckModelFactory implements Factory<ScanCheckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Providers are stored as given, and a null one surfaces as an exception only inside get().
   */
  public ScanCheckModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScanCheckModel get() {
    ScanCheckModel instance = new ScanCheckModel(repositoryManagerProvider.get());
    // Assigned after the constructor returns, so ScanCheckModel's constructor must not read gson
    // or application.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ScanCheckModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ScanCheckModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
