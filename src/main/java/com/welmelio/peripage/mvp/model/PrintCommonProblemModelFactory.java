/*
 * Provides PrintCommonProblemModel objects. The repository manager is injected through the
 * constructor, and Gson and Application by writing the model's fields directly. The factory keeps
 * only its providers, so each get() call builds and returns an independent model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PrintCommonProblemModel from the repository manager and sets its Gson and Application fields.
 */
public final class PrintCommonProblemModelFactory implements Factory<PrintCommonProblemModel> {
  /**
   * Kept as providers rather than values, so lookup happens at each get() and not when the factory
   * is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PrintCommonProblemModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrintCommonProblemModel get() {
    // If this or a later provider throws, the exception leaves get() and the partly set-up model
    // is discarded.
    PrintCommonProblemModel instance = new PrintCommonProblemModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static PrintCommonProblemModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PrintCommonProblemModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
