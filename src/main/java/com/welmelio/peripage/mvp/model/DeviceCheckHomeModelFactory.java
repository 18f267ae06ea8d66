/*
 * Creates one DeviceCheckHomeModel per get(). It passes the repository manager to the constructor,
 * then sets gson and application on the new instance. The three providers are resolved in that
 * order on every call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DeviceCheckHomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class DeviceCheckHomeModelFactory implements Factory<DeviceCheckHomeModel> {
  /**
   * Stored unresolved so that get() obtains a value each time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceCheckHomeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceCheckHomeModel get() {
    // Construction comes before the fields are set, so the constructor cannot rely on gson or
    // application.
    DeviceCheckHomeModel instance = new DeviceCheckHomeModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same result as the public constructor.
   */
  public static DeviceCheckHomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceCheckHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
