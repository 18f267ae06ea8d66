/*
 * Holds two static setters that write a Gson and an Application into a LabelHelpEsotericaModel;
 * LabelHelpEsotericaModelFactory uses them on each model it builds.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class LabelHelpEsotericaModelMembersInjector implements MembersInjector<LabelHelpEsotericaModel> {
  public static void injectGson(LabelHelpEsotericaModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LabelHelpEsotericaModel instance, Application application) {
    instance.application = application;
  }
}
