/*
 * Dagger components call these static methods to fill gson and application on an existing
 * TattooSmallPrintModel. Each method works alone and in any order, and a repeat call replaces the
 * earlier value.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets TattooSmallPrintModel's package-visible fields with no check for null.
 */
public abstract class TattooSmallPrintModel_MembersInjector implements MembersInjector<TattooSmallPrintModel> {
  public static void injectGson(TattooSmallPrintModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TattooSmallPrintModel instance, Application application) {
    instance.application = application;
  }
}
