/*
 * Dagger components call these static setters to put gson and application into a TEBannerModel
 * created elsewhere. Each call replaces the field's previous value and returns nothing.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes TEBannerModel's fields; it needs the fields to stay visible within the package.
 */
public abstract class TEBannerModel_MembersInjector implements MembersInjector<TEBannerModel> {
  public static void injectGson(TEBannerModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TEBannerModel instance, Application application) {
    instance.application = application;
  }
}
