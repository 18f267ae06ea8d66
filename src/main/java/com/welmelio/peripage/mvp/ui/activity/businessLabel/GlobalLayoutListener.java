/*
 * Finishes setting up the label editor once its container has been laid out: the label view is
 * placed in the container, the presenter gets the label size, and the sticker view loads a
 * background. The background and follow-up callback used depend on the activity's draft id, then
 * its mould id, then the TemplateUrl, with stored preferences as the last resort.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelEditPresenter;
import com.welmelio.peripage.util.PreferencesUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BusinessLabelEditActivity activity;
    final TemplateUrl url;

    GlobalLayoutListener(BusinessLabelEditActivity activity, TemplateUrl url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot listener; adding a view below causes another
        // layout pass, which would otherwise re-run all of this.
        BusinessLabelEditActivity.getLabelContainer(this.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // MATCH_PARENT for both sizes, so the label view fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // removeAllViews leaves the label view as the container's only child.
        BusinessLabelEditActivity.getLabelContainer(this.activity).removeAllViews();
        BusinessLabelEditActivity.getLabelContainer(this.activity).addView(BusinessLabelEditActivity.getLabelView(this.activity), params);
        BusinessLabelEditActivity.getLabelViews(this.activity).add(BusinessLabelEditActivity.getLabelView(this.activity));
        ((BusinessLabelEditPresenter)this.activity.presenter).setLabelSize(this.activity, BusinessLabelEditActivity.getLabelWidth(this.activity), BusinessLabelEditActivity.getLabelLength(this.activity), BusinessLabelEditActivity.getLabelGap(this.activity), BusinessLabelEditActivity.getLabelType(this.activity), BusinessLabelEditActivity.getLabelDirection(this.activity));
        // Restore a saved draft, apply a mould, or fall back to the stored background image
        if (BusinessLabelEditActivity.getDraftId(this.activity) != 0L && this.url != null) {
            BusinessLabelEditActivity.getExSticker(this.activity).loadBackground(BusinessLabelEditActivity.getBackgroundImageUrl(this.activity), new FormDraftItemClickListener(this));
        } else {
            if (! TextUtils.isEmpty(BusinessLabelEditActivity.getMouldId(this.activity)) && this.url != null) {
                Logger.debug("aaa:getBackgroundImageUrl = " + BusinessLabelEditActivity.getBackgroundImageUrl(this.activity));
                BusinessLabelEditActivity.getExSticker(this.activity).loadBackground(BusinessLabelEditActivity.getBackgroundImageUrl(this.activity), new MouldItemClickListener(this));
            } else {
                // Overwrites the activity's background URL with the stored resource value, empty
                // if none, before it is checked below.
                BusinessLabelEditActivity.setBackgroundImageUrl(this.activity, PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", ""));
                BusinessLabelEditActivity.getExSticker(this.activity).reset();
                if (! TextUtils.isEmpty(BusinessLabelEditActivity.getBackgroundImageUrl(this.activity))) {
                    Logger.debug("aaa:mBackgroundImageUrl = " + BusinessLabelEditActivity.getBackgroundImageUrl(this.activity));
                    BusinessLabelEditActivity.getExSticker(this.activity).loadBackground(BusinessLabelEditActivity.getBackgroundImageUrl(this.activity), new ResourceImageItemClickListener(this));
                } else {
                    // With no stored background, a stored resource image path is compressed right
                    // away; when a background exists, the same compression runs from
                    // ResourceImageItemClickListener after it loads.
                    String path = PreferencesUtils.getString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
                    if (! TextUtils.isEmpty(path)) {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        this.activity.commonPresenter.compress(paths);
                    }
                }

            }
        }
    }
}
