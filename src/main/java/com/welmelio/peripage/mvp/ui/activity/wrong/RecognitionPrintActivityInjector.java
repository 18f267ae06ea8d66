/*
 * Static setter that writes the given presenter into a RecognitionPrintActivity's commonPresenter
 * field without any null check.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import dagger.MembersInjector;

public abstract class RecognitionPrintActivityInjector implements MembersInjector{
  public static void injectPresenter(RecognitionPrintActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
