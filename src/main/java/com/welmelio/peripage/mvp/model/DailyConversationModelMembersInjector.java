/*
 * Writes a Gson and an Application straight into a DailyConversationModel's fields through two
 * static methods; DailyConversationModelFactory calls them on every new model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class DailyConversationModelMembersInjector implements MembersInjector<DailyConversationModel> {
  public static void injectGson(DailyConversationModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DailyConversationModel instance, Application application) {
    instance.application = application;
  }
}
