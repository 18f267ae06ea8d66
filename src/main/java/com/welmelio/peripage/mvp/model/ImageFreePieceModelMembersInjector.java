/*
 * Static setters that assign a Gson and an Application to an ImageFreePieceModel's package-visible
 * fields; ImageFreePieceModelFactory calls both right after construction.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class ImageFreePieceModelMembersInjector implements MembersInjector<ImageFreePieceModel> {
  public static void injectGson(ImageFreePieceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ImageFreePieceModel instance, Application application) {
    instance.application = application;
  }
}
