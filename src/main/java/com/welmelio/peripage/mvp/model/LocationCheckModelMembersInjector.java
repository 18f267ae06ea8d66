/*
 * Static setters that store a Gson and an Application in a LocationCheckModel's package-visible
 * fields; LocationCheckModelFactory calls them after the constructor returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class LocationCheckModelMembersInjector implements MembersInjector<LocationCheckModel> {
  public static void injectGson(LocationCheckModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LocationCheckModel instance, Application application) {
    instance.application = application;
  }
}
