/*
 * Dagger factory that turns three providers into a ready TemplateModel. The repository manager
 * goes in through the constructor, while Gson and Application are assigned to fields afterwards.
 * Every get() call builds a new model and asks each provider again.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TemplateModel from the repository manager and sets its Gson and Application fields.
 */
public final class TemplateModelFactory implements Factory<TemplateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemplateModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemplateModel get() {
    // The constructor runs before the two fields are set, so the model cannot use gson or
    // application while it is being constructed.
    TemplateModel instance = new TemplateModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is fetched from them until get() is
   * called.
   */
  public static TemplateModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemplateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
