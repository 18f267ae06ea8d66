/*
 * Bottom popup for choosing a share format. The photo, PDF and word rows report 1, 3 and 4 to the
 * OnSelectListener with an empty text argument and then close, while cancel only closes. The
 * constructor's useCompact flag picks which of two layouts is used.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 分享类型选择弹窗
 */
public class CustomRecognitionShareTypePopup extends BaseBottomPopupView {
    /**
     * Chooses between two layouts; both must contain tvWord, tvPhoto, tvPdf and tvCancel, or onCreate
     * will fail.
     */
    private boolean compactLayout;
    /**
     * Optional; when null, a choice only dismisses.
     */
    private OnSelectListener listener;

    public CustomRecognitionShareTypePopup(Context context, boolean useCompact, OnSelectListener selectListener) {
        super(context);
        compactLayout = useCompact;
        listener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView wordText = findViewById(R.id.tvWord);
        findViewById(R.id.tvPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-click check here is keyed by view id rather than by the view.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                selectType(1);
            }
        });
        findViewById(R.id.tvPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                selectType(3);
            }
        });
        wordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                selectType(4);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        // true selects view_recognition_share_type_popup, and false selects the variant ending in
        // 1.
        if (compactLayout) {
            return R.layout.view_recognition_share_type_popup;
        } else {
            return R.layout.view_recognition_share_type_popup1;
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Shared by the three format rows, so each reports its code before dismissing; for example,
     * tapping tvPdf calls onSelect(3, "").
     */
    private void selectType(int type) {
        if (listener != null) {
            listener.onSelect(type, "");
        }
        dismiss();
    }
}
