/*
 * Receives the images picked in the gallery flow (TattooHomeFragment.onGalleryResult) and, when
 * the list is not empty, has the fragment's commonPresenter compress them with compress4A4(uris,
 * false); cancel and error do nothing.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import android.net.Uri;

import com.welmelio.peripage.util.ImagePickerHelper;

import java.util.List;

class PickedImagesCompressorA implements ImagePickerHelper.PickListener {
    final TattooHomeFragment fragment;

    PickedImagesCompressorA(final TattooHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagesPicked(List<String> uris) {
        if (!uris.isEmpty()) {
            fragment.commonPresenter.compress4A4(uris, false);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
