/*
 * Exposes the rootView field as this binding's root through the ViewBinding contract.
 */
package com.welmelio.peripage.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UcropViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
