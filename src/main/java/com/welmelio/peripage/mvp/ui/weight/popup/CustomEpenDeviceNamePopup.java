/*
 * A center dialog renames one e-pen device in two steps. Save trims the field and hands the id and
 * name to EpenHomePresenter.modifyName, and the dialog stays open until submitName is called with
 * the outcome. On success, submitName passes the trimmed name to the OnSelectListener with code 1
 * and dismisses. On failure, it shows the tips text as a toast and keeps the dialog open. Cancel
 * dismisses with no callback, and the clear icon empties the field.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.presenter.epen.EpenHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomEpenDeviceNamePopup extends BaseCenterPopupView {
    private EditText editText;
    private  String deviceName = "";
    private int deviceId;
    private OnSelectListener callback;
    private MainActivity mainActivity;
    private EpenHomePresenter presenter;

    public CustomEpenDeviceNamePopup(Context context, String newDeviceName,int id, EpenHomePresenter mPresenter, OnSelectListener c) {
        super(context);
        // The context must be a MainActivity, or this cast throws.
        mainActivity = (MainActivity) context;
        callback = c;
        presenter = mPresenter;
        deviceName = newDeviceName;
        deviceId = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.edit);
        editText.setText(deviceName);
        // Puts the cursor after the prefilled name, so typing appends to it.
        editText.setSelection(editText.getText().length());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onClick);
        findViewById(R.id.iv_clear).setOnClickListener(this::onClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_epen_device_name_popup;
    }

    public void submitName(boolean doWhat, String tips){
        try{
            if(doWhat){
                // The field is read again here rather than reusing the value sent to the
                // presenter, so the callback receives any edits made after Save.
                String nameStr = editText.getText().toString().trim();
                if (callback != null) {
                    callback.onSelect(1, nameStr);
                }
                dismiss();
            }else{
                // CustomEpenDeviceInfoPopup passes an empty string as tips.
                ToastUtils.showText(tips);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_save) {
            String nameStr = editText.getText().toString().trim();
            // This only sends the request, and an empty trimmed name is sent as it is. The dialog
            // then waits for submitName.
            presenter.modifyName(deviceId,nameStr);
        }else if (id == R.id.iv_clear) {
            editText.setText("");
        }else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 85% of the app height, for example 1700 px for a 2000 px app.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }
}
