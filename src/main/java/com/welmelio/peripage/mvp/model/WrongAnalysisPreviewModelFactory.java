/*
 * Builds WrongAnalysisPreviewModel objects: get() constructs one around the repository manager and
 * then passes the Gson and Application to the injectGson and injectApplication methods of
 * WrongAnalysisPreviewModel_MembersInjector. Providers are kept from construction and read afresh
 * on each call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrongAnalysisPreviewModelFactory implements Factory<WrongAnalysisPreviewModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WrongAnalysisPreviewModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WrongAnalysisPreviewModel get() {
    // No caching: two get() calls give two models, each built before its inject calls run.
    WrongAnalysisPreviewModel instance = new WrongAnalysisPreviewModel(modelProvider.get());
    WrongAnalysisPreviewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WrongAnalysisPreviewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WrongAnalysisPreviewModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WrongAnalysisPreviewModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
