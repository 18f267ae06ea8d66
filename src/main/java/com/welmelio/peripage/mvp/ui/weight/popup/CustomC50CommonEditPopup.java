/*
 * Center dialog that edits one text value, with title, hint, keyboard type and length limit chosen
 * by inputType. onCreate sets up the field and keeps the clear icon and the confirm button's look
 * in step with whether the text is empty; onConfirmClick checks the trimmed text and hands it to
 * the listener as the result. Cancel only dismisses, and the clear icon only empties the field.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomC50CommonEditPopup extends CenterPopupView {

    private TextView titleView;
    private EditText inputEdit;
    private ImageView clearView;
    private TextView confirmView;

    // 1 device name, 2 child phone, 3 parent phone, 4 signature, anything else nickname
    private int inputType;
    /**
     * Shown in the field when the popup opens; null or empty gives an empty field.
     */
    private String initialText;

    /**
     * Receives the trimmed text through onCustomItemClick(String) when confirm passes its checks.
     */
    private ItemClickListener listener;

    /**
     * Built on the caller's context; the field of the given inputType starts with initialText, and
     * confirm passes the text to the listener.
     */
    public CustomC50CommonEditPopup(Context context, int inputType, String initialText, ItemClickListener listener) {
        super(context);
        this.inputType = inputType;
        this.initialText = initialText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_c50_common_edit_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        inputEdit = findViewById(R.id.etContent);
        clearView = findViewById(R.id.imgClear);
        confirmView = findViewById(R.id.tvConfirm);

        // The text is set before the length filters are added, and filters act only on later
        // edits, so an initial value longer than the limit stays in the field until it is edited.
        inputEdit.setText(TextUtils.isEmpty(initialText) ? "" : initialText);

        // Limits by type: device name 12 characters, each phone 11, signature 50, anything else
        // (nickname) 20. Phone types also get the phone keyboard.
        if (inputType == 1) {
            titleView.setText(getContext().getString(R.string.str_device_name));
            inputEdit.setHint(getContext().getString(R.string.str_input_device_name));
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (inputType == 2) {
            titleView.setText(getContext().getString(R.string.str_child_phone));
            inputEdit.setHint(getContext().getString(R.string.str_input_child_phone));
            inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (inputType == 3) {
            titleView.setText(getContext().getString(R.string.str_parent_phone));
            inputEdit.setHint(getContext().getString(R.string.str_input_parent_phone));
            inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (inputType == 4) {
            titleView.setText(getContext().getString(R.string.str_signature));
            inputEdit.setHint(getContext().getString(R.string.str_input_signature));
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else {
            titleView.setText(getContext().getString(R.string.str_nickname));
            inputEdit.setHint(getContext().getString(R.string.str_input_nickname));
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }

        // Puts the cursor after the initial text.
        inputEdit.setSelection(inputEdit.getText().length());

        // An empty field hides the clear icon (INVISIBLE, so it keeps its space) and dims confirm
        // to 30% alpha; otherwise both are shown at full strength.
        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
            clearView.setVisibility(INVISIBLE);
            confirmView.setAlpha(0.3f);
            confirmView.setClickable(false);
        } else {
            clearView.setVisibility(VISIBLE);
            confirmView.setAlpha(1f);
            confirmView.setClickable(true);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the same empty check as onCreate after every edit, including the one made
                // by the clear icon.
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    clearView.setVisibility(INVISIBLE);
                    confirmView.setAlpha(0.3f);
                    confirmView.setClickable(false);
                } else {
                    clearView.setVisibility(VISIBLE);
                    confirmView.setAlpha(1f);
                    confirmView.setClickable(true);
                }
            }
        });

        clearView.setOnClickListener(this::onClearClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }


    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Works on the trimmed text, so "  ab " is checked and sent as "ab"; text that is only spaces
     * counts as empty.
     */
    private void onConfirmClick(View v) {
        String content = inputEdit.getText().toString().trim();
        // Empty text is rejected with the type's prompt toast, except for the signature (type 4),
        // where an empty value is sent to the listener.
        if (content.isEmpty() && inputType != 4) {
            if(inputType == 1){
                ToastUtils.showText(getContext().getString(R.string.str_input_device_name));
            }  else if (inputType == 2) {
                ToastUtils.showText(getContext().getString(R.string.str_input_child_phone));
            } else if (inputType == 3) {
                ToastUtils.showText(getContext().getString(R.string.str_input_parent_phone));
            } else {
                // Any type other than 1 to 4 falls here and gets the nickname prompt.
                ToastUtils.showText(getContext().getString(R.string.str_input_nickname));
            }
        } else {
            if(inputType == 1){
                // The length check catches text longer than the limit that got past the filter,
                // such as an over-long initial value; it shows a toast and keeps the popup open.
                if(content.length() > 12){
                    ToastUtils.showText(getContext().getString(R.string.str_content_too_long));
                } else {
                    if (listener != null) {
                        listener.onCustomItemClick(content);
                    }
                    dismiss();
                }
            } else if (inputType == 2) {
                // Phone values are checked only for length: more than 11 characters gives the
                // format-error toast, and fewer digits are accepted.
                if (content.length() > 11) {
                    ToastUtils.showText(getContext().getString(R.string.str_phone_format_error));
                } else {
                    if (listener != null) {
                        listener.onCustomItemClick(content);
                    }
                    dismiss();
                }
            } else if (inputType == 3) {
                if (content.length() > 11) {
                    ToastUtils.showText(getContext().getString(R.string.str_phone_format_error));
                } else {
                    if (listener != null) {
                        listener.onCustomItemClick(content);
                    }
                    dismiss();
                }
            } else {
                // Shared by the signature (limit 50) and nickname (limit 20): a 25-character
                // nickname is rejected, while a 25-character signature is sent.
                if(content.length() > (inputType == 4 ? 50 : 20)){
                    ToastUtils.showText(getContext().getString(R.string.str_content_too_long));
                } else {
                    if (listener != null) {
                        listener.onCustomItemClick(content);
                    }
                    dismiss();
                }
            }
        }
    }

    /**
     * Clearing triggers afterTextChanged, which hides the clear icon and dims confirm again.
     */
    private void onClearClick(View v) {
        inputEdit.setText("");
    }

}
