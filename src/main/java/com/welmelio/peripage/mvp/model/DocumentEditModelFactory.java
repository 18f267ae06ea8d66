/*
 * Makes a fresh DocumentEditModel per get(). The repository manager is passed to the constructor,
 * and Gson and Application are assigned afterwards to package-private fields. Each provider is
 * resolved once per call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DocumentEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class DocumentEditModelFactory implements Factory<DocumentEditModel> {
  /**
   * A provider rather than a value, so each get() asks for the manager again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DocumentEditModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DocumentEditModel get() {
    // The fields are set after construction, so the constructor cannot see gson or application.
    DocumentEditModel instance = new DocumentEditModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Equivalent to the constructor.
   */
  public static DocumentEditModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DocumentEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
