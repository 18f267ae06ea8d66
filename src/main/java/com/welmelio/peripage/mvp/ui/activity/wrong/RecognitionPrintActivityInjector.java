package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

/**
 * Only the presenter is injected; any other fields of the activity are set elsewhere.
 */
public abstract class RecognitionPrintActivityInjector implements tc.b_2{
  public static void injectPresenter(RecognitionPrintActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
