/*
 * Static setters that assign a Gson and an Application directly to a BillModel's fields;
 * BillModelFactory calls them after building the model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class BillModelMembersInjector implements MembersInjector<BillModel> {
  public static void injectGson(BillModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BillModel instance, Application application) {
    instance.application = application;
  }
}
