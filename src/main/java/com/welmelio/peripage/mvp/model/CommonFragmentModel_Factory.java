/*
 * Returns a fresh CommonFragmentModel on each get() call, passing the repository manager to its
 * constructor and then setting Gson and Application on its fields from providers consulted only at
 * that point.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommonFragmentModel from the repository manager and sets its Gson and Application fields.
 */
public final class CommonFragmentModel_Factory implements Factory<CommonFragmentModel> {
  /**
   * The factory keeps no built model, only these providers.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonFragmentModel get() {
    // The constructor cannot see gson or application, which are set after it returns.
    CommonFragmentModel instance = new CommonFragmentModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static form of the constructor with the same providers.
   */
  public static CommonFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonFragmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
