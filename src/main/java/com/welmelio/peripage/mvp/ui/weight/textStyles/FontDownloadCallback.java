/*
 * Receives the outcome of a font download started by FontDownloadClickListener and shows it on
 * that listener's tile. Each progress report moves the bar. Failure and success both clear the
 * tile's downloading flag and show a toast. Success also saves the font id as the chosen font and
 * hands the entity to the selection listener.
 */
package com.welmelio.peripage.mvp.ui.weight.textStyles;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;

import callback.DownloadCallback;

class FontDownloadCallback implements DownloadCallback {

    final FontDownloadClickListener clickListener;

    FontDownloadCallback(FontDownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailed() {
        TextFontButton.setDownloading(clickListener.button, false);
        // Passing 0 makes setProgress hide the bar.
        clickListener.button.setProgress(0);
        ToastUtils.showText(clickListener.button.getContext().getResources().getString(R.string.loadFailed));
    }


    @Override
    public void onProgress(int progress) {
        clickListener.button.setProgress(progress);
    }


    @Override
    public void onSuccess(File file) {
        // The id is saved under the same key that setStyles and refreshSelection read to mark the
        // selected tile.
        PreferencesUtils.putInt("font_style6", clickListener.entity.getId());
        // Clearing the flag lets the tile download again. Success and failure both clear it.
        TextFontButton.setDownloading(clickListener.button, false);
        if (clickListener.listener != null) {
            clickListener.listener.onTtfSelected(clickListener.entity);
        }
        ToastUtils.showText(clickListener.button.getContext().getResources().getString(R.string.downloaded_success));
    }
}
