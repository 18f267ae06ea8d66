/*
 * Static setters that put a Gson and an Application into a BusinessLabelTimeModel's
 * package-visible fields, used by BusinessLabelTimeModelFactory once the model has been
 * constructed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class BusinessLabelTimeModelMembersInjector implements MembersInjector<BusinessLabelTimeModel> {
  public static void injectGson(BusinessLabelTimeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BusinessLabelTimeModel instance, Application application) {
    instance.application = application;
  }
}
