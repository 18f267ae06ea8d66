/*
 * A centered dialog asks for a label name before saving. The text field is pre-filled with the
 * caller's text, or with today's date as yyyy-MM-dd when that text is empty, and the result leaves
 * through EventBus rather than a return value. Confirm first goes through
 * PermissionHelper.notifyGranted for the current activity, and only a true callback posts
 * EDITOR_SAVE_LABEL with the typed text. Cancel posts EDITOR_CANCEL_SAVE_LABEL, and the close icon
 * only dismisses, posting no event.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PermissionHelper;

import com.lxj.xpopup.util.XPopupUtils;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

public class CustomEditorSavePopup extends BaseCenterPopupView {
    private EditText inputEditText;
    private TextView cancelTextView;
    private String defaultText;
    /**
     * When true, the cancel button is relabelled sign_out, but its click still posts the same
     * cancel event.
     */
    private boolean signOut;

    public CustomEditorSavePopup(Context context,String text,boolean flat) {
        super(context);
        defaultText = text;
        signOut = flat;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        inputEditText = findViewById(R.id.etInput);
        cancelTextView = findViewById(R.id.tvCancel);

        // A null or empty caller text is replaced by the current date formatted as yyyy-MM-dd.
        if(TextUtils.isEmpty(defaultText)){
            defaultText = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        }

        if(signOut){
            cancelTextView.setText(R.string.sign_out);
        }else{
            cancelTextView.setText(R.string.graffiti_cancel);
        }

        inputEditText.setText(defaultText);

        // Moving the cursor and then calling selectAll highlights the whole suggestion, so typing
        // replaces it. The length check skips selection for an empty string.
        if(defaultText.length() > 0){
            inputEditText.setSelection(defaultText.length());
            inputEditText.selectAll();
        }

        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.imgClose) {
            dismiss();
        }else if (id == R.id.tvCancel) {
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_CANCEL_SAVE_LABEL")); // 取消保存标签
            dismiss();
        } else if (id == R.id.tvConfirm) {
            // The permission check needs an Activity, which is taken from AppManager's current one
            // rather than from this popup's context.
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            PermissionHelper.getInstance().notifyGranted(activity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean doWhat) {
                    // The text is read only inside the granted branch. When doWhat is false,
                    // nothing is posted and the popup stays open.
                    if (doWhat) {
                        String text = inputEditText.getText().toString();
                        EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SAVE_LABEL",text)); // 保存标签
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_editor_save_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
