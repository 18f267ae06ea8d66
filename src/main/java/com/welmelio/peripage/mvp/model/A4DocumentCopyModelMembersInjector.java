/*
 * Static setters that store a Gson and an Application into an A4DocumentCopyModel's
 * package-visible fields; A4DocumentCopyModelFactory.get() calls both right after constructing the
 * model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class A4DocumentCopyModelMembersInjector implements MembersInjector<A4DocumentCopyModel> {
  public static void injectGson(A4DocumentCopyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(A4DocumentCopyModel instance, Application application) {
    instance.application = application;
  }
}
