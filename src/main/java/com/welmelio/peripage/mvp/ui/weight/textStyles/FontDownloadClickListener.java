package com.welmelio.peripage.mvp.ui.weight.textStyles;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.util.ToastUtils;

import app.task.DownloadTask;

import callback.ItemClickListener;

/**
 * Runs after the permission check. The download starts only when success is true; otherwise the
 * tile's downloading flag is cleared so a later tap can ask again.
 */
class FontDownloadClickListener implements ItemClickListener {

    final TextFontButton button;
    final TtfEntity entity;
    final TextStyleItemView.TtfSelectListener listener;

    FontDownloadClickListener(TextFontButton button, TtfEntity entity, TextStyleItemView.TtfSelectListener listener) {
        this.button = button;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void onCustomItemClick(boolean success) {
        if (success) {
            ToastUtils.showText(button.getContext().getResources().getString(R.string.brvah_loading));
            String url = this.entity.getFile_ttf();
            int fontId = this.entity.getId();
            // Passes the font id to DownloadTask, presumably so it can name the file.
            // TextStyleItemView looks the file up by the same id through FileUtil.getFontFile.
            DownloadTask download = new DownloadTask(3, fontId, new FontDownloadCallback(this));
            download.execute(url);
        } else {
            TextFontButton.setDownloading(button, false);
        }
    }
}
