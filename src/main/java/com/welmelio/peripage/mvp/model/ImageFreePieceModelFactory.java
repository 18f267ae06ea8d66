/*
 * Builds ImageFreePieceModel objects for injection: get() constructs one around the repository
 * manager, then ImageFreePieceModelMembersInjector fills in the Gson and Application. The three
 * providers are stored by the constructor or create() and read again on every get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageFreePieceModelFactory implements Factory<ImageFreePieceModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImageFreePieceModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageFreePieceModel get() {
    // A new instance is made per call, so no instance is shared between callers.
    ImageFreePieceModel instance = new ImageFreePieceModel(modelProvider.get());
    ImageFreePieceModelMembersInjector.injectGson(instance, gsonProvider.get());
    ImageFreePieceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ImageFreePieceModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageFreePieceModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
