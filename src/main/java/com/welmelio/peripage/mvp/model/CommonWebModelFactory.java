/*
 * Creates a separate CommonWebModel for every get() call, resolving the repository manager for its
 * constructor and Gson and Application for its fields from their providers at that call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommonWebModel from the repository manager and sets its Gson and Application fields.
 */
public final class CommonWebModelFactory implements Factory<CommonWebModel> {
  /**
   * Only providers are held, so building the factory resolves nothing.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonWebModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonWebModel get() {
    // Fields are set after construction, so the constructor sees them as null.
    CommonWebModel instance = new CommonWebModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static CommonWebModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonWebModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
