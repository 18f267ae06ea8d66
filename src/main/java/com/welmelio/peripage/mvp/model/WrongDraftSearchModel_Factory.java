/*
 * Hands out a new WrongDraftSearchModel per get(): the repository manager is given to the
 * constructor, after which gson and application are written straight into the model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WrongDraftSearchModel from the repository manager and sets its Gson and Application fields.
 */
public final class WrongDraftSearchModel_Factory implements Factory<WrongDraftSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers as passed; none is called here, so building the factory does no
   * work.
   */
  public WrongDraftSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WrongDraftSearchModel get() {
    // The constructor therefore sees gson and application as null; only code running after get()
    // returns finds them set.
    WrongDraftSearchModel instance = new WrongDraftSearchModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static equivalent of the constructor with typed parameters.
   */
  public static WrongDraftSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WrongDraftSearchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
