/*
 * Asks for a draft name in a centred dialog and returns it through DraftNameCallback. onCreate
 * shows a limit hint when the draft store for the current context already holds 50 or more drafts.
 * It picks the title from showCancel and mode, then pre-fills and selects the default name,
 * falling back to today's date. Confirm passes the trimmed text, or the date when it is blank, to
 * onConfirm and closes. Cancel clears the field, reports onCancel only when showCancel is set, and
 * closes. The soft keyboard is hidden on each dismissal.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.util.CommonUtil;

import app.storage.BusinessLabelTempRepository;
import app.storage.TattooTempDao;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CustomDraftNamePopup extends BaseCenterPopupView {

    private EditText inputField;
    private DraftNameCallback callback;
    private boolean showCancel;
    /**
     * Replaced in onCreate by today's date in yyyy-MM-dd form when it is null or empty.
     */
    private String defaultName;
    /**
     * Set to 0 by the shorter constructor. Values 1 and 3 pick other titles when showCancel is
     * false.
     */
    private int mode;

    public interface DraftNameCallback {
        void onConfirm(String name);

        void onCancel();
    }

    public CustomDraftNamePopup(Context context, String defaultName, boolean showCancel, DraftNameCallback cb) {
        super(context);
        mode = 0;
        this.defaultName = defaultName;
        this.showCancel = showCancel;
        this.callback = cb;
    }
    public CustomDraftNamePopup(Context context, int mode, String defaultName, boolean showCancel, DraftNameCallback cb) {
        super(context);
        this.mode = mode;
        this.defaultName = defaultName;
        this.showCancel = showCancel;
        this.callback = cb;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        inputField = findViewById(R.id.etInput);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvHint = findViewById(R.id.tvHint);

        // the hint is shown once 50 drafts are stored
        if(CommonUtil.getInstance().getMachineType() == 5){
            // Machine type 5 counts business-label drafts; a null list counts as below the limit.
            List list = BusinessLabelTempRepository.getInstance().findAllDrafts();
            if(list != null && list.size() >= 50){
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }
        } else {
            // Outside machine type 5, only the tattoo editor's drafts count; any other current
            // activity hides the hint.
            if(AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity){
                List tempEntityList = TattooTempDao.getInstance().findAllDrafts();
                if(tempEntityList != null && tempEntityList.size() >= 50){
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }

        ImageView imgClose = findViewById(R.id.imgClose);
        // showCancel wins over mode: with it set the title is draft_save_title. Otherwise mode 1
        // gives the save-as string, mode 3 gives complete, and any other mode, such as 0, gives
        // draft_save_title.
        tvTitle.setText(
                showCancel
                        ?R.string.draft_save_title:
                        mode==1? R.string.str_business_label_label_save_type_save_as:
                                mode==3?R.string.complete:R.string.draft_save_title
        );
        TextView tvCancel = findViewById(R.id.tvCancel);
        if(TextUtils.isEmpty(defaultName)){
            defaultName = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        // With showCancel set, the cancel label becomes sign_out and the close icon appears; the
        // icon only dismisses and calls no callback.
        tvCancel.setText(showCancel? R.string.sign_out : R.string.graffiti_cancel);
        imgClose.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        inputField.setText(defaultName);
        // The cursor moves to the end and then the whole name is selected, so typing replaces it.
        if(defaultName.length()>0){
            inputField.setSelection(defaultName.length());
            inputField.selectAll();
        }
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The debounce is keyed by view id here rather than by the view.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                triggerConfirm(CustomDraftNamePopup.this);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                triggerCancel(CustomDraftNamePopup.this);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        // Hides the soft keyboard whichever control closed the dialog.
        KeyboardUtils.hideSoftInput(this);
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_draft_name_popup;
    }
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Static entry points used by the click listeners to reach the private confirm and cancel
     * steps.
     */
    static void triggerConfirm(CustomDraftNamePopup popup) {
        popup.confirmInput();
    }

    static void triggerCancel(CustomDraftNamePopup popup) {
        popup.clearAndCancel();
    }
    private void confirmInput() {
        // Blank or whitespace-only input, e.g. "  ", becomes the current date. The callback runs
        // before dismiss(), so it sees the dialog still open.
        String input = inputField.getText().toString().trim();
        if (TextUtils.isEmpty(input)) input = CommonUtil.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        if (callback != null) callback.onConfirm(input);
        dismiss();
    }

    private void clearAndCancel() {
        // The field is cleared first. onCancel is reported only when showCancel is set; otherwise
        // cancelling just calls dismiss().
        inputField.setText("");
        if (showCancel && callback != null) callback.onCancel();
        dismiss();
    }

}
