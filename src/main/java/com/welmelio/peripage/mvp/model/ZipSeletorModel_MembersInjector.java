/*
 * Offers static setters that write Gson and Application into an existing ZipSeletorModel; being
 * abstract, the class cannot be instantiated, and its setters need no instance of it.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets ZipSeletorModel's package-visible fields with no check for null.
 */
public abstract class ZipSeletorModel_MembersInjector implements MembersInjector<ZipSeletorModel> {
  public static void injectGson(ZipSeletorModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ZipSeletorModel instance, Application application) {
    instance.application = application;
  }
}
