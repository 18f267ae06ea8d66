/*
 * Two static setters that write a Gson and an Application directly into a PlpHomeModel's
 * package-visible fields; the class holds no state of its own.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class PlpHomeModelMembersInjector implements MembersInjector<PlpHomeModel> {
  public static void injectGson(PlpHomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PlpHomeModel instance, Application application) {
    instance.application = application;
  }
}
