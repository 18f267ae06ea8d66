/*
 * Dagger factory for TextEditModel. It stores three providers and, on each get(), makes a fresh
 * model from the repository manager, then fills the gson and application fields from the other two
 * providers. Nothing is cached between calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TextEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class TextEditModel_Factory implements Factory<TextEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextEditModel get() {
    // Field assignment follows construction, so both fields are still null while the TextEditModel
    // constructor runs.
    TextEditModel instance = new TextEditModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Only wraps the three providers in a new factory; none of them is asked for a value here.
   */
  public static TextEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TextEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
