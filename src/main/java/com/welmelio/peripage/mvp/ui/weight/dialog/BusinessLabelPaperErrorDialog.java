/*
 * Shows a centered, full-width, non-cancelable dialog that reports how a label print ended and
 * which paper hint applies, with a primary and an optional secondary button. setDialogParams
 * stores a paper type, a print status and a callback. show() then picks the icon, texts and button
 * visibility from those two codes. Either button passes a boolean to the ItemClickListener, and
 * the dialog then dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import app.printer2.DeviceManager;

import click.ClickUtils;

import callback.ItemClickListener;

import me.jessyan.autosize.utils.ScreenUtils;

public class BusinessLabelPaperErrorDialog extends BaseWindowDialog implements View.OnClickListener {

    /**
     * Status codes as used here: 1 and 3 get the completed icon and title, and 2 and 3 get the
     * hint4 wording, the OK-style primary button and a hidden secondary button.
     */
    private int printStatus;
    /**
     * 1 selects str_continuous_paper, 3 selects str_business_label_label_black_paper and any other
     * value selects str_separator_paper; it is ignored when a PB40 or PB41 is connected.
     */
    private int paperType;
    private ItemClickListener callback;
    ImageView printStatusIcon;
    TextView printStatusText;
    TextView paperHintText;
    TextView paperHintText2;
    TextView primaryButton;
    TextView secondaryButton;

    public BusinessLabelPaperErrorDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        printStatusIcon = findViewById(R.id.imgPrintStatus);
        printStatusText = findViewById(R.id.tvPrintStatus);
        paperHintText = findViewById(R.id.tvPaperHint);
        paperHintText2 = findViewById(R.id.tvPaperHint2);
        primaryButton = findViewById(R.id.tvButton1);
        secondaryButton = findViewById(R.id.tvButton2);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_label_paper_error;
    }

    public void setDialogParams(int paperType, int printStatus, ItemClickListener callback) {
        this.printStatus = printStatus;
        this.paperType = paperType;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvButton1:
                if (callback != null) {
                    // Reports true only for statuses other than 2 and 3, where the button reads as
                    // reprint. Status 1 therefore passes true, and status 2 or 3 passes false
                    // because the button is only an acknowledgement.
                    callback.onCustomItemClick(printStatus != 2 && printStatus != 3);
                }
                break;
            case R.id.tvButton2:
                if (callback != null) {
                    // The secondary button always reports false.
                    callback.onCustomItemClick(false);
                }
                break;
        }
        // Runs after any click that passed the fast-click filter, so every handled tap closes the
        // dialog after its callback.
        dismiss();
    }

    @Override
    public void show() {
        // Window width and gravity are set before super.show() so the dialog first appears at full
        // width, centered.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
        try {
            printStatusIcon.setImageResource(printStatus == 1 || printStatus == 3 ? R.mipmap.icon_nojump_popup_success : R.mipmap.icon_nojump_popup_remind);
            printStatusText.setText(MyApplication.getInstance().getResources().getString(printStatus == 1 || printStatus == 3 ? R.string.print_complete : R.string.str_printing_interruption));
            String paperName;
            if (DeviceManager.getInstance().isPb40OrPb41Connected()) {
                paperName = MyApplication.getInstance().getResources().getString(R.string.str_label_paper_hint);
            } else {
                // The paper name comes from the paper type only when no PB40 or PB41 is connected;
                // otherwise a generic label-paper hint is used.
                paperName = MyApplication.getInstance().getResources().getString(paperType == 1 ? R.string.str_continuous_paper : (paperType == 3 ? R.string.str_business_label_label_black_paper : R.string.str_separator_paper));
            }
            // Example: with status 3 and paper type 1, the user sees the success icon,
            // print_complete, hint4 formatted with the continuous-paper name, and only the primary
            // OK button.
            paperHintText.setText(MyApplication.getInstance().getResources().getString(printStatus == 2 || printStatus == 3 ? R.string.str_paper_error_hint4 : R.string.str_paper_error_hint1, paperName));
            paperHintText2.setText(MyApplication.getInstance().getResources().getString(paperType == 1 ? R.string.str_paper_error_hint5 : R.string.str_paper_error_hint3));
            primaryButton.setText(MyApplication.getInstance().getResources().getString(printStatus == 2 || printStatus == 3 ? R.string.shadow_guide_ok_tip : R.string.str_peprint));
            secondaryButton.setVisibility(printStatus == 2 || printStatus == 3 ? View.GONE : View.VISIBLE);
            // This text only shows when the button is visible, that is for statuses other than 2
            // and 3: status 1 reads print_complete and anything else reads graffiti_cancel.
            secondaryButton.setText(MyApplication.getInstance().getResources().getString(printStatus == 1 ? R.string.print_complete : R.string.graffiti_cancel));
        } catch (Exception e) {
            // A failure while filling texts is only printed, so the dialog stays shown with
            // partial content.
            e.printStackTrace();
        }
    }
}
