/*
 * Receives image-picker callbacks for the menu fragment and hands non-empty URI lists to its
 * commonPresenter for compression; cancel and error do nothing.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.util.ImagePickerHelper;

import java.util.List;

class ImagePickResultListener implements ImagePickerHelper.PickListener {

    final ImageFreePieceMenuHomeFragment fragment;

    ImagePickResultListener(final ImageFreePieceMenuHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagesPicked(List uris) {
        // An empty pick stops here.
        if (uris.isEmpty()) return;
        fragment.commonPresenter.compress(uris);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {

    }

}
