/*
 * Produces BusinessLabelMenuChildModel objects for injection. get() passes the repository manager
 * to the constructor, then uses BusinessLabelMenuChildModelMembersInjector to set the Gson and
 * then the Application. The providers supplied at construction are kept and asked again on every
 * get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessLabelMenuChildModelFactory implements Factory<BusinessLabelMenuChildModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BusinessLabelMenuChildModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BusinessLabelMenuChildModel get() {
    // The constructor runs first and the setters second, so code in the model's constructor sees
    // gson and application still unset.
    BusinessLabelMenuChildModel instance = new BusinessLabelMenuChildModel(modelProvider.get());
    BusinessLabelMenuChildModelMembersInjector.injectGson(instance, gsonProvider.get());
    BusinessLabelMenuChildModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static BusinessLabelMenuChildModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BusinessLabelMenuChildModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
