/*
 * Supplies FeedbackModel objects: the constructor receives the repository manager, then
 * FeedbackModelMembersInjector assigns the Gson and Application. The providers are held unresolved
 * until get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedbackModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    // Each call yields a new model. Because the setters follow the constructor, the model's
    // constructor sees neither injected value.
    FeedbackModel instance = new FeedbackModel(modelProvider.get());
    FeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FeedbackModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedbackModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
