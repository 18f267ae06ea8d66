/*
 * Two static setters that store a Gson and an Application into a DraftModel's fields;
 * DraftModelFactory runs them after creating each model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class DraftModelMembersInjector implements MembersInjector<DraftModel> {
  public static void injectGson(DraftModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DraftModel instance, Application application) {
    instance.application = application;
  }
}
