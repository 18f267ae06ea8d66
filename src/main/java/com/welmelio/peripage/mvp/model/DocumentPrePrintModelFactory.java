/*
 * Produces DocumentPrePrintModel objects. get() resolves the repository manager for the
 * constructor, then resolves Gson and Application and assigns them to the instance, so each
 * returned model is new and fully set.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DocumentPrePrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class DocumentPrePrintModelFactory implements Factory<DocumentPrePrintModel> {
  /**
   * Resolved on each get(), in the order repository manager, Gson, Application.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DocumentPrePrintModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DocumentPrePrintModel get() {
    // The constructor runs with gson and application still unset.
    DocumentPrePrintModel instance = new DocumentPrePrintModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as invoking the constructor directly.
   */
  public static DocumentPrePrintModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DocumentPrePrintModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
