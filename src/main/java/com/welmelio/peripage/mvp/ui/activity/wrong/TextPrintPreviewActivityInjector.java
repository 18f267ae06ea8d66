package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

/**
 * Sole injection point for this activity's presenter field, with no null check.
 */
public abstract class TextPrintPreviewActivityInjector implements tc.b_2{
  public static void injectPresenter(TextPrintPreviewActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
