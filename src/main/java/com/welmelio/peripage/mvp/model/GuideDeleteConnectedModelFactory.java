/*
 * Supplies GuideDeleteConnectedModel instances through Dagger's Factory interface. create() and
 * the constructor just hold three providers. get() constructs the model from the
 * repository-manager provider, then fills its gson and application fields from the other two. As a
 * result, the model holds its Gson and Application only once get() has returned.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GuideDeleteConnectedModel from the repository manager and sets its Gson and Application fields.
 */
public final class GuideDeleteConnectedModelFactory implements Factory<GuideDeleteConnectedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GuideDeleteConnectedModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GuideDeleteConnectedModel get() {
    // Each invocation builds a new model and reads each provider exactly once.
    GuideDeleteConnectedModel instance = new GuideDeleteConnectedModel(repositoryManagerProvider.get());
    // The assignments reach package-private fields, so this factory has to stay in the model's
    // package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Stores the providers unchecked; errors from a null provider appear only when get() runs.
   */
  public static GuideDeleteConnectedModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GuideDeleteConnectedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
