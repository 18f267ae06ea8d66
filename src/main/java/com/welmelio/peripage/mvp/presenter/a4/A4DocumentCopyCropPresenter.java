/*
 * Declares no fields, methods or cleanup of its own; its constructor only hands the CopyCropModel
 * and plain IView to BasePresenter.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;

import contract.CopyCropModel;

/**
 * Presenter type of the A4 document crop screen. The screen crops locally and injects nothing, so
 * this presenter is never built; it only names the screen's model and view.
 */
public class A4DocumentCopyCropPresenter extends BasePresenter<CopyCropModel, IView> {

    public A4DocumentCopyCropPresenter(CopyCropModel model, IView rootView) {
        super(model, rootView);
    }
}
