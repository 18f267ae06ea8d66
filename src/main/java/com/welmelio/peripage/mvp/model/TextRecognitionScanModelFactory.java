/*
 * Produces TextRecognitionScanModel objects for injection: the repository manager is passed to the
 * constructor, and the Gson and Application are then given to the two inject methods of
 * TextRecognitionScanModel_MembersInjector. Each get() resolves every provider once.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextRecognitionScanModelFactory implements Factory<TextRecognitionScanModel> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextRecognitionScanModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextRecognitionScanModel get() {
    // A fresh model is made per call, and the constructor runs before either inject call.
    TextRecognitionScanModel instance = new TextRecognitionScanModel(modelProvider.get());
    TextRecognitionScanModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TextRecognitionScanModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them.
   */
  public static TextRecognitionScanModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TextRecognitionScanModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
