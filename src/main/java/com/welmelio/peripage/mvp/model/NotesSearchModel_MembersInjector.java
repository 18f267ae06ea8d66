/*
 * Two static setters write gson and application directly into a NotesSearchModel that already
 * exists; they create nothing, and neither depends on the other having run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets NotesSearchModel's package-visible fields with no check for null.
 */
public abstract class NotesSearchModel_MembersInjector implements MembersInjector<NotesSearchModel> {
  public static void injectGson(NotesSearchModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NotesSearchModel instance, Application application) {
    instance.application = application;
  }
}
