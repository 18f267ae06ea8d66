/*
 * Supplies EpenPhotoTranslationPrintModel instances through Dagger's Factory interface. create()
 * and the constructor only store three providers. Each get() then asks them in turn for a
 * repository manager, a Gson and an Application. It builds the model with the first and writes the
 * other two into its package-private fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EpenPhotoTranslationPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class EpenPhotoTranslationPrintModelFactory implements Factory<EpenPhotoTranslationPrintModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EpenPhotoTranslationPrintModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EpenPhotoTranslationPrintModel get() {
    // Every call constructs a new model, so two get() calls return two distinct instances. If any
    // provider is null, get() throws NullPointerException.
    EpenPhotoTranslationPrintModel instance = new EpenPhotoTranslationPrintModel(repositoryManagerProvider.get());
    // The fields are set after the constructor returns, so the model's constructor never sees gson
    // or application.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * No provider is called here; nothing is built until get().
   */
  public static EpenPhotoTranslationPrintModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EpenPhotoTranslationPrintModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
