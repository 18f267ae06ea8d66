/*
 * Creates LabelHelpEsotericaModel objects in two steps: the repository manager goes to the
 * constructor, then LabelHelpEsotericaModelMembersInjector sets the Gson and the Application.
 * Every get() asks each provider once and returns a fresh model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LabelHelpEsotericaModelFactory implements Factory<LabelHelpEsotericaModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LabelHelpEsotericaModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LabelHelpEsotericaModel get() {
    // The constructor finishes before either field is set, so any work done there cannot use gson
    // or application.
    LabelHelpEsotericaModel instance = new LabelHelpEsotericaModel(modelProvider.get());
    LabelHelpEsotericaModelMembersInjector.injectGson(instance, gsonProvider.get());
    LabelHelpEsotericaModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public static LabelHelpEsotericaModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LabelHelpEsotericaModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
