/*
 * A bottom sheet for choosing a large paper size (Letter, Legal, A4, A5 or B5), stored as the int
 * preference "a4BigPaperTypePopup". onCreate marks the TextView that matches the stored code as
 * selected, with Letter as the default. A size tap selects that size and clears the others.
 * Confirm encodes the selection, saves it, calls the listener with true and dismisses. Close
 * dismisses without saving.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomA4PaperSelectedPopup extends BaseBottomPopupView {

    private final ItemClickListener listener;
    private TextView letterText;
    private TextView legalText;
    private TextView a4Text;
    private TextView a5Text;
    private TextView b5Text;

    public CustomA4PaperSelectedPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        letterText = findViewById(R.id.tvLetter);
        legalText = findViewById(R.id.tvLegal);
        a4Text = findViewById(R.id.tvA4);
        a5Text = findViewById(R.id.tvA5);
        b5Text = findViewById(R.id.tvB5);

        // Only Letter, Legal and A4 receive click listeners here. A5 and B5 get their selected
        // state only from the stored value and lose it when one of the other three is tapped.
        letterText.setOnClickListener(this::onClick);
        legalText.setOnClickListener(this::onClick);
        a4Text.setOnClickListener(this::onClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.imgConfirm).setOnClickListener(this::onClick);

        // 0 = A4, 1 = Letter, 2 = Legal, 4 = A5, 5 = B5
        int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        letterText.setSelected(bigPaperType == 1);
        legalText.setSelected(bigPaperType == 2);
        a4Text.setSelected(bigPaperType == 0);
        a5Text.setSelected(bigPaperType == 4);
        b5Text.setSelected(bigPaperType == 5);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLetter) {
            // Each size tap selects its own view and clears the other four, so at most one size is
            // selected at any time.
            if (!letterText.isSelected()) {
                letterText.setSelected(true);
                legalText.setSelected(false);
                a4Text.setSelected(false);
                a5Text.setSelected(false);
                b5Text.setSelected(false);
            }
        } else if (id == R.id.tvLegal) {
            if (!legalText.isSelected()) {
                letterText.setSelected(false);
                legalText.setSelected(true);
                a4Text.setSelected(false);
                a5Text.setSelected(false);
                b5Text.setSelected(false);
            }
        } else if (id == R.id.tvA4) {
            if (!a4Text.isSelected()) {
                letterText.setSelected(false);
                legalText.setSelected(false);
                a4Text.setSelected(true);
                a5Text.setSelected(false);
                b5Text.setSelected(false);
            }
        } else if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.imgConfirm) {
            // The codes are checked in the order B5, A5, Legal, Letter, with A4 as the fallback.
            // For example, Legal selected gives 2, and nothing selected gives 0.
            int paperType = b5Text.isSelected() ? 5
                    : a5Text.isSelected() ? 4
                    : legalText.isSelected() ? 2
                    : letterText.isSelected() ? 1
                    : 0;
            // The preference changes only on confirm, so taps followed by close leave the stored
            // size unchanged.
            PreferencesUtils.putInt("a4BigPaperTypePopup", paperType);
            if (listener != null) {
                // The callback always receives true whatever size was chosen, so the receiver must
                // read the preference to learn the size.
                listener.onCustomItemClick(true);
            }
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_paper_selected_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
