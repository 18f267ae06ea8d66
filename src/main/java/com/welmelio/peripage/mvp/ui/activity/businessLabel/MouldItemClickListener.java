/*
 * Callback that runs after the edit screen's sticker view has loaded the mould's background. It
 * logs the sticker height against the scaled label height, then asks the edit presenter to add the
 * mould described by the TemplateUrl to that sticker at the current scale ratio, printing any
 * exception instead of throwing it.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelEditPresenter;

import callback.ItemClickListener;

import log.Logger;

class MouldItemClickListener implements ItemClickListener {
    final GlobalLayoutListener layoutListener;

    MouldItemClickListener(GlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onCustomItemClick(boolean isCustom) {
        Logger.debug("aaa:mExSticker1717 = " + BusinessLabelEditActivity.getExSticker(this.layoutListener.activity).getHeight() + "；高度:" + BusinessLabelEditActivity.getScaleRatio(this.layoutListener.activity) * BusinessLabelEditActivity.getLabelHeight(this.layoutListener.activity));

        try {
            ((BusinessLabelEditPresenter)this.layoutListener.activity.presenter).addMould(this.layoutListener.activity, BusinessLabelEditActivity.getScaleRatio(this.layoutListener.activity), this.layoutListener.url, BusinessLabelEditActivity.getExSticker(this.layoutListener.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
