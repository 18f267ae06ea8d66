/*
 * Supplies a SelectDeviceModel to Dagger: get() combines constructor injection of the repository
 * manager with direct field writes for Gson and Application, and returns a fresh object on each
 * call. create() is a static shortcut to the constructor and takes the same three providers in the
 * same order.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelectDeviceModel from the repository manager and sets its Gson and Application fields.
 */
public final class SelectDeviceModelFactory implements Factory<SelectDeviceModel> {
  /**
   * This provider is read on every get() rather than once at construction, so the factory holds no
   * model state of its own.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectDeviceModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectDeviceModel get() {
    // The field writes follow construction, so nothing in SelectDeviceModel's constructor can rely
    // on gson or application.
    SelectDeviceModel instance = new SelectDeviceModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectDeviceModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectDeviceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
