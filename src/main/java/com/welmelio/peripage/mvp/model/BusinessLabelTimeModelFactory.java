/*
 * Makes BusinessLabelTimeModel objects: the repository manager enters through the constructor, and
 * BusinessLabelTimeModelMembersInjector then fills in the Gson and Application fields. Each get()
 * yields a new object.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessLabelTimeModelFactory implements Factory<BusinessLabelTimeModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BusinessLabelTimeModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BusinessLabelTimeModel get() {
    // Each provider is read exactly once per call, so a provider that hands out new objects each
    // time gives each model its own.
    BusinessLabelTimeModel instance = new BusinessLabelTimeModel(modelProvider.get());
    BusinessLabelTimeModelMembersInjector.injectGson(instance, gsonProvider.get());
    BusinessLabelTimeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor; it stores the providers without calling them.
   */
  public static BusinessLabelTimeModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BusinessLabelTimeModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
