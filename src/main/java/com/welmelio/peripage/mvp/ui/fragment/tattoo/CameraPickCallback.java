/*
 * Takes the image paths from a finished camera capture and, if there is at least one, copies them
 * into an ArrayList. It hands that list to the fragment's CommonFragmentPresenter.compress4A4 with
 * false as the second argument.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import com.welmelio.peripage.util.ImagePickerHelper;

import java.util.ArrayList;
import java.util.List;

class CameraPickCallback implements ImagePickerHelper.PickListener {
    final TattooMenuHomeFragment fragment;

    CameraPickCallback(TattooMenuHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onImagesPicked(List imagePaths) {
        if (!imagePaths.isEmpty()) {
            ArrayList imagePathList = new ArrayList(imagePaths);
            fragment.commonFragmentPresenter.compress4A4(imagePathList, false);
        }
    }

    @Override
    public void onError(String message) {
    }
}
