/*
 * Two static setters that write a Gson and an Application into an ARDraftsModel's package-visible
 * fields; ARDraftsModelFactory calls them after construction.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class ARDraftsModelMembersInjector implements MembersInjector<ARDraftsModel> {
  public static void injectGson(ARDraftsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ARDraftsModel instance, Application application) {
    instance.application = application;
  }
}
