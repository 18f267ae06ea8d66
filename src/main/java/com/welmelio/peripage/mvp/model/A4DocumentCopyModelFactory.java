/*
 * Builds A4DocumentCopyModel instances for injection: the repository manager goes in through the
 * constructor, then A4DocumentCopyModelMembersInjector writes the Gson and Application into the
 * new object. The three providers are kept from construction and read again on each get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class A4DocumentCopyModelFactory implements Factory<A4DocumentCopyModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public A4DocumentCopyModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public A4DocumentCopyModel get() {
    // Every call makes a new model. The field setters run only after the constructor returns, so
    // the model's own constructor cannot see the injected Gson or Application.
    A4DocumentCopyModel instance = new A4DocumentCopyModel(modelProvider.get());
    A4DocumentCopyModelMembersInjector.injectGson(instance, gsonProvider.get());
    A4DocumentCopyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static A4DocumentCopyModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new A4DocumentCopyModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
