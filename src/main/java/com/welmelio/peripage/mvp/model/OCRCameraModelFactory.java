/*
 * Every get() call yields a new OCRCameraModel built around the repository manager. Its gson and
 * application fields are then set from their providers. Because the factory stores providers, all
 * lookups wait until a model is requested.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OCRCameraModel from the repository manager and sets its Gson and Application fields.
 */
public final class OCRCameraModelFactory implements Factory<OCRCameraModel> {
  /**
   * A provider instead of a manager instance, so each get() fetches its own value.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OCRCameraModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OCRCameraModel get() {
    // The constructor finishes before gson and application are assigned, so it cannot depend on
    // either.
    OCRCameraModel instance = new OCRCameraModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static OCRCameraModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Produces the same factory the constructor would.
    return new OCRCameraModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
