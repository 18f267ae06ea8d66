/*
 * Carries out a print choice on the UI thread. On success it saves the remove-handwriting toggle
 * and opens either the general print screen or the A4 print screen for the chosen file. On failure
 * it only hides loading.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

class PrintAfterChoiceRunnable implements Runnable {
    final boolean success;
    final String text;
    final PrintChoiceListener listener;

    PrintAfterChoiceRunnable(PrintChoiceListener listener, boolean success, String text) {
        this.listener = listener;
        this.success = success;
        this.text = text;
    }

    @Override
    public void run() {
        if (success) {
            PreferencesUtils.putBoolean("KEY_NAME_REMOVE_HANDWRITING_STATUS",
                    TextRecognitionEditActivity.getRemoveHandwritingView(listener.activity).isSelected());
            int paperType = PreferencesUtils.getInt("a4DeviceType", 2);
            // The A4 route needs mode 2 and a4DeviceType 2. Any other pair opens PrintActivity and
            // returns early, so hideLoading runs once on every path.
            if (listener.mode != 2 || paperType != 2) {
                PrintActivity.start(listener.activity, 1, 5, false, false, 9);
                listener.activity.hideLoading();
                return;
            }
            // The A4 screen reads a one-item photo list, stored as JSON, whose local path is the
            // chosen text. The stored print channel is removed before that screen starts.
            List<ImageModel> imageList = new ArrayList<>();
            ImageModel model = new ImageModel();
            model.setLocal_path(text);
            imageList.add(model);
            PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(imageList));
            PreferencesUtils.remove("KEY_NAME_A4_PRINT_CHANNEL");
            A4ImagePrintActivity.startWithFile(listener.activity, 5, "扫描识别", "img", 1,
                    "A4_扫描识别_打印_立即打印", "A4_扫描识别_打印_立即打印");
        }
        listener.activity.hideLoading();
    }
}
