/*
 * Takes the image paths from a finished gallery pick and, if there is at least one, copies them
 * into an ArrayList. It hands that list to the fragment's CommonFragmentPresenter.compress4A4 with
 * false, the same call the camera path makes.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import com.welmelio.peripage.util.ImagePickerHelper;

import java.util.ArrayList;
import java.util.List;

class GalleryPickCallback implements ImagePickerHelper.PickListener {
    final TattooMenuHomeFragment fragment;

    GalleryPickCallback(TattooMenuHomeFragment fragment) {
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
