package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

/**
 * Sole injection point for this activity's presenter field.
 */
public abstract class KerryPrintActivityInjector implements tc.b_2{
  public static void injectPresenter(KerryPrintActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
