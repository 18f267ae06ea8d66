/*
 * A centered yes/no dialog whose title depends on returnMode. In return mode it asks whether to
 * return and hides the hint; otherwise it asks about clearing the screen and shows the hint. Each
 * button forwards to the listener once and then closes the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomGraffitiPopup extends BaseCenterPopupView implements View.OnClickListener {

    private GraffitiPopupListener listener;
    /**
     * INVISIBLE, unlike GONE, keeps the hint's space in the layout, so the dialog has the same
     * size in both modes.
     */
    private boolean returnMode;

    public CustomGraffitiPopup(Context context, boolean returnMode, GraffitiPopupListener listener) {
        super(context);
        this.listener = listener;
        this.returnMode = returnMode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvHint = findViewById(R.id.tvHint);

        tvTitle.setText(getResources().getString(returnMode ? R.string.notes_Whether_to_return : R.string.graffiti_clear_screen));
        tvHint.setVisibility(returnMode ? View.INVISIBLE : View.VISIBLE);

        findViewById(R.id.tvSure).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_graffiti_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the reference after super.dismiss() means any click that arrives afterward
        // finds no listener and only dismisses again.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) return;

        int id = v.getId();
        if (id == R.id.tvCancel) {
            if (listener != null)
                listener.onCancel();
        } else if (id == R.id.tvSure) {
            if (listener != null)
                listener.onConfirm();
        }

        // The listener is called before dismiss(), because dismiss() clears it.
        dismiss();
    }

    public interface GraffitiPopupListener {

        void onConfirm();

        void onCancel();
    }
}
