/*
 * Creates TattooSmallPrintModel objects: get() builds one with the repository manager and then
 * hands the Gson and Application to TattooSmallPrintModel_MembersInjector. The three providers
 * come in through the constructor or create() and are only read inside get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TattooSmallPrintModelFactory implements Factory<TattooSmallPrintModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TattooSmallPrintModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TattooSmallPrintModel get() {
    // Every call returns a new model. The inject calls run after the constructor, so the
    // constructor cannot depend on them.
    TattooSmallPrintModel instance = new TattooSmallPrintModel(modelProvider.get());
    TattooSmallPrintModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TattooSmallPrintModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static TattooSmallPrintModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TattooSmallPrintModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
