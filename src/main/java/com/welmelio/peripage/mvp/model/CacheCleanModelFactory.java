/*
 * Builds a new CacheCleanModel on every get() call from three providers read at that moment,
 * passing the repository manager to the constructor and assigning Gson and Application afterwards,
 * so later calls never return an earlier instance.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CacheCleanModel from the repository manager and sets its Gson and Application fields.
 */
public final class CacheCleanModelFactory implements Factory<CacheCleanModel> {
  /**
   * The factory holds these providers only; it never keeps a built model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CacheCleanModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheCleanModel get() {
    // gson and application are still null while the constructor runs.
    CacheCleanModel instance = new CacheCleanModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as the constructor, with no extra checks.
   */
  public static CacheCleanModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CacheCleanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
