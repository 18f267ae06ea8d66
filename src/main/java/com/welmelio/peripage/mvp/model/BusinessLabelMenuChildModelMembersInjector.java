/*
 * Holds two static methods that write a Gson and an Application into a
 * BusinessLabelMenuChildModel; BusinessLabelMenuChildModelFactory.get() uses both right after the
 * constructor returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public abstract class BusinessLabelMenuChildModelMembersInjector implements MembersInjector<BusinessLabelMenuChildModel> {
  public static void injectGson(BusinessLabelMenuChildModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BusinessLabelMenuChildModel instance, Application application) {
    instance.application = application;
  }
}
