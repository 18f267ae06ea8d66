/*
 * Builds PrintAssistantModel for the injection graph. get() creates the model with the repository
 * manager, then stores Gson and Application in its fields. The three providers are each asked once
 * per call, and a new model comes back every time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PrintAssistantModel from the repository manager and sets its Gson and Application fields.
 */
public final class PrintAssistantModelFactory implements Factory<PrintAssistantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PrintAssistantModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrintAssistantModel get() {
    PrintAssistantModel instance = new PrintAssistantModel(repositoryManagerProvider.get());
    // These assignments follow construction, so the model's constructor runs before gson and
    // application hold the values given here.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Does the same as the constructor, for use where a factory is needed from a static call.
   */
  public static PrintAssistantModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PrintAssistantModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
