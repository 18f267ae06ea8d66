/*
 * Centered dialog offering two layout modes, full size and wrap content, that always opens with
 * wrap content selected. The listener is set through setListener rather than the constructor, so
 * it can be null; OK then just dismisses. On OK the listener gets true for wrap content and false
 * for full size.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomA4BigImageHintPopup extends BaseCenterPopupView {

    private ItemClickListener listener;

    /**
     * handleClick reads this field at click time, so the listener can be set any time before the
     * user presses OK.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private TextView okButton;
    private LinearLayout fullSizeLayout;
    private LinearLayout wrapContentLayout;


    @Override
    protected void onCreate() {
        super.onCreate();
        fullSizeLayout = findViewById(R.id.llFullSize);
        wrapContentLayout = findViewById(R.id.llWrapContent);
        okButton = findViewById(R.id.tvOk);

        // The selection is reset on every create, so no earlier choice is restored.
        fullSizeLayout.setSelected(false);
        wrapContentLayout.setSelected(true);
        okButton.setClickable(true);
        okButton.setAlpha(1f);

        fullSizeLayout.setOnClickListener(this::handleClick);
        wrapContentLayout.setOnClickListener(this::handleClick);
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
        if (id == R.id.llFullSize) {
            // Radio pair: only a click on the unselected option changes the state.
            if (!fullSizeLayout.isSelected()) {
                fullSizeLayout.setSelected(true);
                wrapContentLayout.setSelected(false);
                okButton.setClickable(true);
                okButton.setAlpha(1f);
            }

        } else if (id == R.id.llWrapContent) {
            if (!wrapContentLayout.isSelected()) {
                fullSizeLayout.setSelected(false);
                wrapContentLayout.setSelected(true);
                okButton.setClickable(true);
                okButton.setAlpha(1f);
            }

        } else if (id == R.id.tvOk) {
            // One of the two options always stays selected, so this check passes on every OK
            // click.
            if (fullSizeLayout.isSelected() || wrapContentLayout.isSelected()) {
                if (listener != null) {
                    listener.onCustomItemClick(wrapContentLayout.isSelected());
                }
                dismiss();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_big_image_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the dialog be as wide as the app window.
        return XPopupUtils.getAppWidth(getContext());
    }

    public CustomA4BigImageHintPopup(Context context) {
        super(context);
    }

}
