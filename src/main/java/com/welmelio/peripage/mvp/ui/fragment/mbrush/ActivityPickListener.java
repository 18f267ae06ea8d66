/*
 * Picker callback for images chosen in an activity. A non-empty selection shows the loading dialog
 * and runs ActivityCompressTask on a worker thread. An empty selection, an error or a cancel does
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.ThreadUtils;

import java.util.List;

class ActivityPickListener implements ImagePickerHelper.PickListener {
        MbrushHomeFragment fragment;
        ActivityPickListener(MbrushHomeFragment fragment) { this.fragment = fragment; }
        @Override
        public void onImagesPicked(List<String> paths) {
            // An empty list never shows the dialog, so no task is left needing to hide it.
            if (!paths.isEmpty()) {
                fragment.showLoading();
                ThreadUtils.execute(new ActivityCompressTask(this, paths));
            }
        }
        @Override public void onError(String message) {}
        @Override public void onCancel() {}
}
