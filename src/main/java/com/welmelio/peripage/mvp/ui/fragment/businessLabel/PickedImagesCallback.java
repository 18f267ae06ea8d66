/*
 * Used for camera captures: it forwards the image paths reported by the helper to the fragment's
 * commonPresenter for compression and does nothing on cancel or error.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import androidx.annotation.NonNull;

import com.welmelio.peripage.util.ImagePickerHelper;

import java.io.File;
import java.util.List;

class PickedImagesCallback implements ImagePickerHelper.PickListener {
    final BusinessLabelMenuHomeFragment fragment;

    PickedImagesCallback(BusinessLabelMenuHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagesPicked(List<String> images) {
        // An empty list is skipped. commonPresenter is read through the fragment on each call, so
        // injection must have completed before a capture returns.
        if (!images.isEmpty()) {
            fragment.commonPresenter.compress(images);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(@NonNull String message) {
    }
}
