/*
 * Creates LabelDateModel instances. get() passes the repository manager to the constructor, fills
 * the gson and application fields, and returns the new model without keeping a reference to it.
 * Every call asks all three providers again.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LabelDateModel from the repository manager and sets its Gson and Application fields.
 */
public final class LabelDateModelFactory implements Factory<LabelDateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LabelDateModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LabelDateModel get() {
    // The constructor receives only the repository manager; the remaining dependencies arrive by
    // field assignment.
    LabelDateModel instance = new LabelDateModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, with the same parameter order.
   */
  public static LabelDateModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LabelDateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
