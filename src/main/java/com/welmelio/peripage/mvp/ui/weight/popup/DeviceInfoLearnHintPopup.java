/*
 * Full-screen learning-hint overlay whose only behavior is closing. Taps on the highlighted area
 * and on the root view both dismiss it, so a touch on either ends the hint. The layout must supply
 * both views, since onCreate sets listeners on them without null checks.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

public class DeviceInfoLearnHintPopup extends BaseFullScreenPopupView {



    public DeviceInfoLearnHintPopup(@NonNull Context context) {
        super(context);
    }

    private void onHighlightAreaClick(View view) {
        dismiss();
    }
    private void onRootClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View clickView = findViewById(R.id.viewHighlightClick);
        clickView.setOnClickListener(this::onHighlightAreaClick);
        findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_device_info_learn_hint;
    }

    public void setOnHighlightClickListener(HighlightClickListener listener) {
    }

    public interface HighlightClickListener {
    }
}
