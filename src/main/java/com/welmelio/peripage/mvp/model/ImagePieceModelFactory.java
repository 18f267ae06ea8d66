/*
 * Produces ImagePieceModel instances through Dagger's Factory interface. create() or the
 * constructor store three providers. get() constructs ImagePieceModel with a repository manager
 * and then injects a Gson and an Application by assigning its fields directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ImagePieceModel from the repository manager and sets its Gson and Application fields.
 */
public final class ImagePieceModelFactory implements Factory<ImagePieceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImagePieceModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImagePieceModel get() {
    // Every call makes a new ImagePieceModel, so two get() calls never share an instance.
    ImagePieceModel instance = new ImagePieceModel(repositoryManagerProvider.get());
    // The constructor has already finished here, so it saw gson and application as null.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Providers are stored unresolved; nothing is created until get().
   */
  public static ImagePieceModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImagePieceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
