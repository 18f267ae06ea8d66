/*
 * Two static methods that write a Gson and an Application into a FeedbackModel's fields;
 * FeedbackModelFactory calls them after each model is built.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class FeedbackModelMembersInjector implements MembersInjector<FeedbackModel> {
  public static void injectGson(FeedbackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedbackModel instance, Application application) {
    instance.application = application;
  }
}
