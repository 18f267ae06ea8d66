/*
 * Implements ViewBinding with a single root view field that getRoot returns.
 */
package com.welmelio.peripage.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CropImageViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
