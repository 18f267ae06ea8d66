/*
 * Bottom popup for typing a four-character device code into a VerificationCodeInputView. Editing
 * dims the add button and makes it unclickable. A complete code of exactly four characters after
 * trimming is stored and re-enables the button, whose click reports the stored code to the
 * listener set through setOnAddClickListener. The delete key is routed to the input view so
 * removal works across the separate code cells.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.codeInputView.VerificationCodeInputView;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

/**
 * Mbrush设备码输入弹框
 */
public class CustomMbrushDeviceCodePopup extends BaseBottomPopupView {

    /**
     * Holds the last complete four-character code and is read when the add button is clicked, not
     * when the listener is attached.
     */
    private String code;
    private VerificationCodeInputView codeInput;
    private ItemClickListener addClickListener;


    public CustomMbrushDeviceCodePopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView addButton = findViewById(R.id.tvAddDev);
        codeInput = findViewById(R.id.vciv_code);
        codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
                // Any edit disables the add button until the next valid completion, so a partly
                // erased code cannot be submitted.
                addButton.setAlpha(0.3f);
                addButton.setClickable(false);
            }

            @Override
            public void onComplete(String code) {
                String trimmedCode = code.trim();
                // Surrounding whitespace is trimmed, then exactly four characters are required;
                // for example, " 12ab " becomes "12ab" and is accepted, while a three-character
                // code leaves the button disabled.
                if (!TextUtils.isEmpty(trimmedCode) && trimmedCode.length() == 4) {
                    CustomMbrushDeviceCodePopup.this.code = trimmedCode;
                    addButton.setAlpha(1f);
                    addButton.setClickable(true);
                    // A new listener is attached on each valid completion. Because it reads the
                    // field at click time, it always reports the most recent code.
                    addButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add listener may be set before or after showing the popup.
                            // Clicks with no listener set do nothing.
                            if (addClickListener != null) {
                                addClickListener.onCustomItemClick(CustomMbrushDeviceCodePopup.this.code);
                            }
                        }
                    });
                }
            }
        });
        findViewById(R.id.imgClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the delete key is taken over and always consumed. The matching
        // ACTION_UP and all other keys go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                try {
                    // Any exception thrown while deleting is printed, and the key still counts as
                    // handled.
                    codeInput.onKeyDelete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_mbrush_device_code_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Capped at 85% of the app height, for example 1700 px for a 2000 px app area.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void setOnAddClickListener(ItemClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }
}
