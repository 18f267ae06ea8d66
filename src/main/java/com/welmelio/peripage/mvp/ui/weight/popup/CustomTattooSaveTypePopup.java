/*
 * Bottom sheet offering save, save-as, don't-save and cancel. Each choice except cancel is
 * reported to the ItemClickListener as an integer code, and then the sheet dismisses itself.
 * showExtraOptions decides whether the don't-save row and its divider appear, and fileName decides
 * the code sent for a plain save.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomTattooSaveTypePopup extends BaseBottomPopupView {
    private ItemClickListener listener;
    private boolean showExtraOptions;
    private TextView notSaveText;
    private String fileName;
    private View dividerLine;

    public CustomTattooSaveTypePopup(Context context, boolean showExtraOptions, String fileName, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.fileName = fileName;
        this.showExtraOptions = showExtraOptions;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        dividerLine = findViewById(R.id.viewLine);
        notSaveText = findViewById(R.id.tvNotSave);
        findViewById(R.id.tvSave).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvSaveAs).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onOptionClick);
        notSaveText.setOnClickListener(this::onOptionClick);
        // GONE rather than INVISIBLE, so the layout collapses when the extra option is hidden.
        dividerLine.setVisibility(showExtraOptions ? View.VISIBLE : View.GONE);
        notSaveText.setVisibility(showExtraOptions ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * Codes sent: 2 for don't save, 0 or 3 for save, and 1 for save as. Every branch ends in
     * dismiss(), including cancel, which reports nothing.
     */
    public void onOptionClick(View item) {
        switch (item.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvNotSave:
                if (listener != null) {
                    listener.onCustomItemClick(2);
                }
                break;
            case R.id.tvSave:
                if (listener != null) {
                    // A null or empty fileName reports 3 instead of 0; for example, "" sends 3 and
                    // "a" sends 0.
                    listener.onCustomItemClick(TextUtils.isEmpty(fileName) ? 3 : 0);
                }
                break;
            case R.id.tvSaveAs:
                if (listener != null) {
                    listener.onCustomItemClick(1);
                }
                break;
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_save_type_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

}
