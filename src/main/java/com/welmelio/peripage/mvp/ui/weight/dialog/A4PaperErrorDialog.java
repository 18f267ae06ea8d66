/*
 * Shows a non-cancellable notice that printing was interrupted, with two paper hint lines and one
 * confirm button that closes it. initViews looks up the views and wires the button. show()
 * stretches the window to the screen width, centres it and shows it, and only then fills the image
 * and texts from application resources.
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

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class A4PaperErrorDialog extends BaseWindowDialog implements View.OnClickListener {
    private TextView confirmButton;
    private ImageView statusImage;
    private TextView statusText;
    private TextView paperHintText;
    private TextView paperHintText2;
    public A4PaperErrorDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initViews() {
        // Back press and outside touches cannot close the dialog, so the confirm button is the
        // only way out in this class.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        statusImage = findViewById(R.id.imgPrintStatus);
        statusText = findViewById(R.id.tvPrintStatus);
        paperHintText = findViewById(R.id.tvPaperHint);
        paperHintText2 = findViewById(R.id.tvPaperHint2);
        confirmButton = findViewById(R.id.tvButton1);

        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_label_paper_error_a4;
    }




    @Override
    public void onClick(View view) {
        // Rapid repeat taps caught by ClickUtils are ignored, so a burst of taps dismisses only
        // once.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        dismiss();
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Index 0 of the screen size is the width; the window keeps whatever height it already
        // had.
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        attributes.gravity = Gravity.CENTER;

        getWindow().setAttributes(attributes);

        super.show();

        // The texts are filled after super.show(). An exception here is printed, and the dialog
        // stays up showing the layout's own content.
        try {
            statusImage.setImageResource(R.mipmap.icon_nojump_popup_remind);
            statusText.setText(MyApplication.getInstance().getResources().getString(R.string.str_printing_interruption));

            String paperType = MyApplication.getInstance().getResources().getString(R.string.str_label_paper_hint);
            // str_paper_error_hint4 is a format string, and the str_label_paper_hint text is its
            // argument.
            paperHintText.setText(MyApplication.getInstance().getResources().getString(R.string.str_paper_error_hint4, paperType));
            paperHintText2.setText(MyApplication.getInstance().getResources().getString(R.string.str_paper_error_hint5));

            confirmButton.setText(MyApplication.getInstance().getResources().getString(R.string.shadow_guide_ok_tip));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
