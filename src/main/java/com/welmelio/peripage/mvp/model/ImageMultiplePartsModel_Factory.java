/*
 * Supplies ImageMultiplePartsModel instances through Dagger's Factory interface. The constructor
 * only records three providers. Each get() constructs the model from a repository manager, then
 * sets its gson and application fields from the other two providers. The model is therefore fully
 * filled only when get() returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ImageMultiplePartsModel from the repository manager and sets its Gson and Application fields.
 */
public final class ImageMultiplePartsModel_Factory implements Factory<ImageMultiplePartsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImageMultiplePartsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageMultiplePartsModel get() {
    // A fresh instance per call; the providers are read repository manager first, then Gson, then
    // Application.
    ImageMultiplePartsModel instance = new ImageMultiplePartsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    // Field access works only because the model keeps these fields package-visible.
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Builds the factory without calling any provider; a null provider fails at the first get().
   */
  public static ImageMultiplePartsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageMultiplePartsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
