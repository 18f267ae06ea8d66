/*
 * Bottom sheet of six share-target buttons that report fixed indexes 0 to 5, in the order they are
 * registered in onCreate, to the OnSelectListener. After reporting, the sheet dismisses itself.
 * Each button ignores a click that ClickUtils.isFastClick flags for its view id.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomShareAsTextPopup extends BaseBottomPopupView {
    /**
     * May be null; a button click then only dismisses the sheet.
     */
    private OnSelectListener listener;

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_share_as_text_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.imgWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils flags this click for this view id, the handler returns and
                // nothing is reported or dismissed.
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(0);
            }
        });

        findViewById(R.id.imgMoment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(1);
            }
        });

        findViewById(R.id.imgTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(2);
            }
        });

        findViewById(R.id.imgFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(3);
            }
        });

        findViewById(R.id.imgIns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(4);
            }
        });

        findViewById(R.id.imgLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(5);
            }
        });
    }

    /**
     * The listener runs before dismiss, so it sees the popup still open; the second argument is
     * always an empty string.
     */
    private void dispatchSelection(int position) {
        if (this.listener != null) {
            this.listener.onSelect(position, "");
        }

        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Passes a null context to the base popup constructor.
     */
    protected CustomShareAsTextPopup() {
        super(null);
    }
}
