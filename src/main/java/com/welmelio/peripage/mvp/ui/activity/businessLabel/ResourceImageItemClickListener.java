/*
 * Callback that runs after the edit screen's sticker view has loaded the stored background image.
 * It logs sizes, then, if a resource image path is stored in preferences, hands it as a
 * one-element list to the common presenter for compression.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.text.TextUtils;

import com.welmelio.peripage.util.PreferencesUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import callback.ItemClickListener;

class ResourceImageItemClickListener implements ItemClickListener {
    final GlobalLayoutListener layoutListener;

    ResourceImageItemClickListener(GlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onCustomItemClick(boolean isCustom) {
        Logger.debug("aaa:mExSticker1919 = " + BusinessLabelEditActivity.getExSticker(this.layoutListener.activity).getHeight() + "；高度:" + BusinessLabelEditActivity.getScaleRatio(this.layoutListener.activity) * BusinessLabelEditActivity.getLabelHeight(this.layoutListener.activity));

        try {
            String path = PreferencesUtils.getString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
            // An empty or missing path leaves nothing to compress, so the callback does nothing
            // beyond logging.
            if (! TextUtils.isEmpty(path)) {
                List<String> paths = new ArrayList<>();
                paths.add(path);
                this.layoutListener.activity.commonPresenter.compress(paths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
