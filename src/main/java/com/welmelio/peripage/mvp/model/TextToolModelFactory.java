/*
 * Dagger factory for TextToolModel. On each get() it builds a new model from the repository
 * manager, then fills the gson and application fields from their providers. The static create()
 * only wraps the providers, so no value is fetched before get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TextToolModel from the repository manager and sets its Gson and Application fields.
 */
public final class TextToolModelFactory implements Factory<TextToolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextToolModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextToolModel get() {
    // Because the fields are set after this line, the constructor cannot rely on gson or
    // application.
    TextToolModel instance = new TextToolModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static TextToolModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TextToolModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
