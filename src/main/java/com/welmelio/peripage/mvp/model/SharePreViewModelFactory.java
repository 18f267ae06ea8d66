/*
 * Dagger obtains each SharePreViewModel through get(). The repository manager is passed into the
 * constructor, then Gson and Application are assigned to its fields, giving a new model per call.
 * The factory stores only providers, so the values come from whatever bindings the component wires
 * in through create() or the constructor.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SharePreViewModel from the repository manager and sets its Gson and Application fields.
 */
public final class SharePreViewModelFactory implements Factory<SharePreViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SharePreViewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharePreViewModel get() {
    SharePreViewModel instance = new SharePreViewModel(repositoryManagerProvider.get());
    // Because the fields are assigned after construction, SharePreViewModel's constructor runs
    // with gson and application unset.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SharePreViewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SharePreViewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
