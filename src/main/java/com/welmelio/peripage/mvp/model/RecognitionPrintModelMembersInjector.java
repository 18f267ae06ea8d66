/*
 * Static methods that assign a Gson and an Application into a RecognitionPrintModel's fields.
 * Those fields must be visible within the package for these writes to compile.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class RecognitionPrintModelMembersInjector implements MembersInjector<RecognitionPrintModel> {
  public static void injectGson(RecognitionPrintModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RecognitionPrintModel instance, Application application) {
    instance.application = application;
  }
}
