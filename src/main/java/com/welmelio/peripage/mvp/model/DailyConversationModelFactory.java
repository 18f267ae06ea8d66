/*
 * Builds DailyConversationModel objects on demand. get() hands the repository manager to the
 * constructor and then sets the Gson and Application through
 * DailyConversationModelMembersInjector. The three providers come in through the constructor or
 * create() and are only read inside get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailyConversationModelFactory implements Factory<DailyConversationModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DailyConversationModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyConversationModel get() {
    // The fields are set after the constructor, so the constructor cannot rely on gson or
    // application.
    DailyConversationModel instance = new DailyConversationModel(modelProvider.get());
    DailyConversationModelMembersInjector.injectGson(instance, gsonProvider.get());
    DailyConversationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DailyConversationModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DailyConversationModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
