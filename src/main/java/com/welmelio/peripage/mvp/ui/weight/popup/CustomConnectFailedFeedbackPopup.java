/*
 * Bottom-sheet form for reporting a failed connection: the user picks a device model from a
 * horizontal list, enters an email and a problem description, and submits. Two text watchers
 * enable the submit image only while both trimmed fields are non-empty; enabled means selected and
 * full alpha. Each watcher also clears its field's red error style once the field has text. Submit
 * checks the model, then that the email is present, then its format, then the problem text, and
 * marks the first field that fails. It then sends the form through each presenter that is set and
 * dismisses. The model list starts empty; onCreate asks the presenters for models with machine(0),
 * and setAdapterData fills the list.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ScanQrPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FeedbackDeviceAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.HintPopupManager;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import com.jess.arms.integration.AppManager;

import click.ClickUtils;

public class CustomConnectFailedFeedbackPopup extends BaseBottomPopupView implements FeedbackDeviceAdapter.ClickListener {
    private RecyclerView recyclerView;
    private FeedbackDeviceAdapter deviceAdapter;
    private LinearLayout emailLayout;
    private EditText emailInput;
    private LinearLayout troubleLayout;
    private EditText troubleInput;
    /**
     * Null until a device is tapped; submit is refused with a toast until then.
     */
    private String selectedModel;
    private ScanQrPresenter scanQrPresenter;
    private DevicePresenter devicePresenter;
    private ImageView submitButton;
    private TextView selectedDeviceTitle;
    private TextView emailTitle;
    private TextView emailHint;
    private TextView troubleHint;
    private TextView troubleTitle;
    public CustomConnectFailedFeedbackPopup(Context context,ScanQrPresenter scanQrPresenter) {
        super(context);
        this.scanQrPresenter = scanQrPresenter;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_connect_failed_feedback_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate(){
        super.onCreate();
        submitButton = findViewById(R.id.imgRight);
        recyclerView = findViewById(R.id.recyclerView);
        emailLayout = findViewById(R.id.llEmail);
        emailInput = findViewById(R.id.etEmail);
        troubleLayout = findViewById(R.id.llTrouble);
        troubleInput = findViewById(R.id.etTrouble);
        selectedDeviceTitle = findViewById(R.id.tvSelectedDeviceTitle);
        emailHint = findViewById(R.id.tvEmailHint);
        emailTitle = findViewById(R.id.tvEmailTitle);
        troubleHint = findViewById(R.id.tvTroubleHint);
        troubleTitle = findViewById(R.id.tvTroubleTitle);
        // The regex escapes the asterisk because an unescaped "*" is a quantifier; each
        // required-field title has its asterisk drawn in the error color.
        CommonUtil.getInstance().highlightKeyword(selectedDeviceTitle,"\\*",getResources().getColor(R.color.colorBA0000));
        CommonUtil.getInstance().highlightKeyword(emailTitle,"\\*",getResources().getColor(R.color.colorBA0000));
        CommonUtil.getInstance().highlightKeyword(troubleTitle,"\\*",getResources().getColor(R.color.colorBA0000));
        // Horizontal and not reversed, so models run left to right in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // Created with no data; rows appear only after setAdapterData.
        deviceAdapter = new FeedbackDeviceAdapter(null);
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setListener(this);
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher reads both fields, not just the edited one, so the submit state
                // always reflects the pair. Clearing the field does not restore the red style;
                // only submit sets it.
                String email = emailInput.getText().toString().trim();
                if(!TextUtils.isEmpty(email)){
                    emailLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ededed_stroke_8_padding_1);
                    emailHint.setVisibility(View.GONE);
                }
                String trouble = troubleInput.getText().toString().trim();
                if(TextUtils.isEmpty(email)||TextUtils.isEmpty(trouble)){
                    // The selected state is what the submit click checks; alpha 0.3 only dims the
                    // image.
                    submitButton.setSelected(false);
                    submitButton.setAlpha(.3f);
                }else {
                    submitButton.setSelected(true);
                    submitButton.setAlpha(1f);
                }
            }
        });
        troubleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the email watcher with the roles swapped, so editing either field
                // updates the submit state the same way.
                String trouble = troubleInput.getText().toString().trim();
                if(!TextUtils.isEmpty(trouble)){
                    troubleLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ededed_stroke_8_padding_1);
                    troubleHint.setVisibility(View.GONE);
                }
                String email = emailInput.getText().toString().trim();
                if(TextUtils.isEmpty(email)||TextUtils.isEmpty(trouble)){
                    submitButton.setSelected(false);
                    submitButton.setAlpha(.3f);
                }else {
                    submitButton.setSelected(true);
                    submitButton.setAlpha(1f);
                }
            }
        });
        // Each presenter that is set is asked for the model list with argument 0.
        if(devicePresenter!=null)
            devicePresenter.machine(0);
        if(scanQrPresenter!=null)
            scanQrPresenter.machine(0);
        // Tapping the background hides the keyboard for both inputs.
        findViewById(R.id.rootView).setOnClickListener(this::onViewClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onViewClick);
        submitButton.setOnClickListener(this::onViewClick);
    }
    @Override
    protected void onDismiss(){
        super.onDismiss();
    }

    @Override
    protected void onShow(){
        super.onShow();
    }
    public void onViewClick(View v){
        int id = v.getId();
        if(ClickUtils.isFastClick(id)){
            return;
        }
        String email = emailInput.getText().toString().trim();
        String trouble = troubleInput.getText().toString().trim();
        if(id == R.id.imgClose){
            // If both fields are empty, the form closes at once. Otherwise a type 4 confirmation
            // is shown on the top activity, and the form closes only if the user confirms.
            if(TextUtils.isEmpty(email) && TextUtils.isEmpty(trouble)){
                dismiss();
            }else{
                HintPopupManager.getInstance().showHint(AppManager.getAppManager().getTopActivity(), 4, new CustomCommonHintPopup.ConfirmListener2() {
                    @Override
                    public void onResult(boolean isConfirmed) {
                        if (isConfirmed) {
                            dismiss();
                        }
                    }
                });
            }

        }else if(id == R.id.rootView){
            CommonUtil.getInstance().hideKeyboard(getContext(),emailInput);
            CommonUtil.getInstance().hideKeyboard(getContext(),troubleInput);
        }else if(id == R.id.imgRight){
            // An unselected button means a field is empty; the click is then ignored without a
            // message.
            if(!submitButton.isSelected()){
                return;
            }
            // The model is checked before any text field, so a missing model shows only a toast.
            if(TextUtils.isEmpty(selectedModel)){
                ToastUtils.showText(getResources().getString(R.string.feedback_select_models));
                return;
            }

            // Each failing field gets a red border, focus and a visible hint, and checking stops
            // at the first failure.
            if(TextUtils.isEmpty(email)) {
                emailLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ba0000_stroke_8);
                emailInput.requestFocus();
                emailHint.setVisibility(View.VISIBLE);
                emailHint.setText(R.string.nameCard_e_mail_tip);
                return;
            }
            // A present but badly formed email gets a different hint text from an empty one.
            if (!CommonUtil.getInstance().isValidEmail(email)){
                emailLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ba0000_stroke_8);
                emailInput.requestFocus();
                emailHint.setVisibility(View.VISIBLE);
                emailHint.setText(R.string.bluetooth_feedback_operation2_hint);
                return;
            }
            // The problem-text hint keeps the text set in its layout; only its visibility changes.
            if(TextUtils.isEmpty(trouble)){
                troubleLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ba0000_stroke_8);
                troubleInput.requestFocus();
                troubleHint.setVisibility(View.VISIBLE);
                return;
            }
            // Each presenter that is set gets the same data but its own type code, 2 for the
            // device presenter and 3 for the scan presenter.
            if(devicePresenter!=null) {
                devicePresenter.commitFeedback(2, email,selectedModel,trouble);
            }
            if(scanQrPresenter!=null) {
                scanQrPresenter.commitFeedback(3, email,selectedModel,trouble);
            }
            // Closes right after handing off, without waiting for the submission's outcome.
            dismiss();
        }
    }
    @Override
    public void onCustomItemClick(View view, int position) {
        // The position indexes the adapter's current data; a later tap overwrites both the stored
        // model and the highlighted row.
        selectedModel = deviceAdapter.getData().get(position);
        deviceAdapter.setSelectedPosition(position);
    }
    public void setAdapterData(List<String> list){
        // deviceAdapter is created in onCreate, so this must not be called before the popup has
        // been created.
        deviceAdapter.setList(list);
    }
}
