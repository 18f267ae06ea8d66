/*
 * Supplies ImageFreePieceCreatedModel instances through Dagger's Factory interface. The
 * constructor and create() only keep three providers. Each get() constructs the model from a
 * repository manager, then assigns a Gson and an Application to its package-private fields. The
 * model therefore gets those values only after its constructor has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ImageFreePieceCreatedModel from the repository manager and sets its Gson and Application fields.
 */
public final class ImageFreePieceCreatedModelFactory implements Factory<ImageFreePieceCreatedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImageFreePieceCreatedModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageFreePieceCreatedModel get() {
    // A new model is made on every call, and every provider is called exactly once per call.
    ImageFreePieceCreatedModel instance = new ImageFreePieceCreatedModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    // Directly writing these fields ties this factory to the model's package.
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Stores the providers unresolved; nothing is built until get().
   */
  public static ImageFreePieceCreatedModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageFreePieceCreatedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
