/*
 * Builds NotesSearchModel objects: get() constructs one around the repository manager, then passes
 * the Gson and the Application to the injectGson and injectApplication methods of
 * NotesSearchModel_MembersInjector. The providers are held unresolved until get() is called.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotesSearchModelFactory implements Factory<NotesSearchModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NotesSearchModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotesSearchModel get() {
    // Each call makes a fresh model and reads each provider once; the two inject calls come after
    // the constructor.
    NotesSearchModel instance = new NotesSearchModel(modelProvider.get());
    NotesSearchModel_MembersInjector.injectGson(instance, gsonProvider.get());
    NotesSearchModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NotesSearchModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NotesSearchModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
