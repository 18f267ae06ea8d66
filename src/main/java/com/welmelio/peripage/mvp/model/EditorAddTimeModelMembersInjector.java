/*
 * Static setters that write a Gson and an Application into an EditorAddTimeModel's package-visible
 * fields; the class has no state, so callers use the two methods directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class EditorAddTimeModelMembersInjector implements MembersInjector<EditorAddTimeModel> {
  public static void injectGson(EditorAddTimeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EditorAddTimeModel instance, Application application) {
    instance.application = application;
  }
}
