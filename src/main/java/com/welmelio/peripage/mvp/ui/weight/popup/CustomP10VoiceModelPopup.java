/*
 * Shows a bottom sheet for picking voice model 1 or 2, with the current model highlighted in
 * green. Tapping a model highlights it, reports the choice through the optional
 * ModelSelectListener and closes the sheet. Cancel closes the sheet without reporting anything.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomP10VoiceModelPopup extends BaseBottomPopupView {

    private ModelSelectListener listener;

    private TextView model1View;
    private TextView model2View;
    /**
     * Model 2 highlights the second option. Any other value, including 0, highlights the first.
     */
    private int model;

    public CustomP10VoiceModelPopup(Context context, int model, ModelSelectListener listener) {
        super(context);
        this.listener = listener;
        this.model = model;
    }

    public interface ModelSelectListener {
        void onModelSelected(int model);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        model1View = findViewById(R.id.tvModel1);
        model2View = findViewById(R.id.tvModel2);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);

        // Both options are reset to black first, so exactly one ends up green.
        model1View.setTextColor(getResources().getColor(R.color.color000000));
        model2View.setTextColor(getResources().getColor(R.color.color000000));

        if (model == 2) {
            model2View.setTextColor(getResources().getColor(R.color.color3FAC33));
        } else {
            model1View.setTextColor(getResources().getColor(R.color.color3FAC33));
        }

        findViewById(R.id.tvModel1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler guards by view id, not by view. Each option is debounced on its
                // own, while the other model handler is not blocked.
                if (ClickUtils.isFastClick(view.getId())) return;
                model1View.setTextColor(getResources().getColor(R.color.color3FAC33));
                model2View.setTextColor(getResources().getColor(R.color.color000000));
                // The listener may be null. The highlight still changes and the sheet still
                // dismisses, but the choice goes nowhere.
                if (listener != null) {
                    listener.onModelSelected(1);
                }
                dismiss();
            }
        });

        findViewById(R.id.tvModel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) return;

                model1View.setTextColor(getResources().getColor(R.color.color000000));
                model2View.setTextColor(getResources().getColor(R.color.color3FAC33));
                if (listener != null) {
                    listener.onModelSelected(2);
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
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * There is no fast-click guard here, and the listener is never called, so cancelling leaves
     * the caller's current model unchanged.
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p10_voice_model_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
