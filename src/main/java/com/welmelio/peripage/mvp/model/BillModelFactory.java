/*
 * Creates BillModel objects in two phases: the constructor takes the repository manager, then
 * BillModelMembersInjector assigns the Gson and Application. Each of the three providers is read
 * once per get().
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillModelFactory implements Factory<BillModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BillModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillModel get() {
    // No instance is reused: two get() calls give two BillModel objects, each holding whatever the
    // providers return at that moment.
    BillModel instance = new BillModel(modelProvider.get());
    BillModelMembersInjector.injectGson(instance, gsonProvider.get());
    BillModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static BillModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BillModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
