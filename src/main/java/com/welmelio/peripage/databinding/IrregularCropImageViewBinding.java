/*
 * Holds a root View field and returns it from getRoot, the only method the ViewBinding interface
 * declares.
 */
package com.welmelio.peripage.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IrregularCropImageViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
