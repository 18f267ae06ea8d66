/*
 * Centered dialog that lets the user pick one of two A3 Minimo options and confirm. The choice is
 * restored from the boolean preference KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT: true selects the second
 * layout and false the first. handleClick treats the two layouts as a radio pair. OK writes the
 * second layout's selected state back to that preference, passes it to the listener and dismisses
 * the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomA3MinimoHintPopup extends BaseCenterPopupView {

    private ItemClickListener listener;

    private TextView okButton;
    private LinearLayout layoutMinimo1;
    private LinearLayout layoutMinimo2;


    public CustomA3MinimoHintPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layoutMinimo1 = findViewById(R.id.llA3Minimo1);
        layoutMinimo2 = findViewById(R.id.llA3Minimo2);
        okButton = findViewById(R.id.tvOk);

        // Defaults to false when the preference is unset, so the first option is preselected the
        // first time the dialog opens.
        boolean isSelected = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);

        layoutMinimo1.setSelected(!isSelected);
        layoutMinimo2.setSelected(isSelected);
        // OK is enabled from the start, because exactly one option is already selected.
        okButton.setClickable(true);
        okButton.setAlpha(1f);

        layoutMinimo1.setOnClickListener(this::handleClick);
        layoutMinimo2.setOnClickListener(this::handleClick);
        okButton.setOnClickListener(this::handleClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void handleClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.llA3Minimo1:
                // Clicking the option that is already selected does nothing. Otherwise the
                // selection moves to the clicked option and OK stays enabled.
                if (!layoutMinimo1.isSelected()) {
                    layoutMinimo1.setSelected(true);
                    layoutMinimo2.setSelected(false);
                    okButton.setClickable(true);
                    okButton.setAlpha(1f);
                }
                break;
            case R.id.llA3Minimo2:
                if (!layoutMinimo2.isSelected()) {
                    layoutMinimo1.setSelected(false);
                    layoutMinimo2.setSelected(true);
                    okButton.setClickable(true);
                    okButton.setAlpha(1f);
                }
                break;
            case R.id.tvOk:
                // One option is always selected after onCreate, so this check passes on every OK
                // click.
                if (layoutMinimo1.isSelected() || layoutMinimo2.isSelected()) {
                    PreferencesUtils.putBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT",
                            layoutMinimo2.isSelected());
                    if (listener != null) {
                        // The listener receives true for the second option and false for the
                        // first, the same value just saved.
                        listener.onCustomItemClick(layoutMinimo2.isSelected());
                    }
                    dismiss();
                }
                break;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a3_minimo_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the dialog be as wide as the app window.
        return XPopupUtils.getAppWidth(getContext());
    }

}
