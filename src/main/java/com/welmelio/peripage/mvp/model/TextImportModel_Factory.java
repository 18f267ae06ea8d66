/*
 * Dagger factory that creates TextImportModel on demand. get() passes the repository manager to
 * the constructor, then sets the Gson and Application fields from their own providers. Each get()
 * yields a new instance and calls every provider once.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TextImportModel from the repository manager and sets its Gson and Application fields.
 */
public final class TextImportModel_Factory implements Factory<TextImportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextImportModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextImportModel get() {
    // The model exists before its fields are filled, so its constructor must not depend on gson or
    // application.
    TextImportModel instance = new TextImportModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static helper that builds the factory from the providers without calling any of them.
   */
  public static TextImportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TextImportModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
