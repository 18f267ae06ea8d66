package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

/**
 * Sole injection point for this activity's presenter field.
 */
public abstract class ImagePieceActivityInjector implements tc.b_2{
  public static void injectPresenter(ImagePieceActivity instance, CommonPresenter presenter) {
    instance.commonPresenter = presenter;
  }
}
