/*
 * Shows a centered FAQ popup as wide as the app and at most 85% of its height. onCreate fills two
 * question and two answer views from string resources and wires the OK button to close it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomA4WIfFAQSPopup extends CenterPopupView {

    private String content;

    public CustomA4WIfFAQSPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_a4_wifi_faqs_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px tall app this caps the popup at 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85);
    }

    private void onOkClick(View v) {
        dismiss();
    }

    private TextView questionOneText;
    private TextView answerOneText;
    private TextView questionTwoText;
    private TextView answerThreeText;

    @Override
    protected void onCreate() {
        super.onCreate();
        // These ids must exist in view_a4_wifi_faqs_popup, or findViewById returns null and the
        // setText calls below throw.
        questionOneText = findViewById(R.id.tvQuestionOne);
        answerOneText = findViewById(R.id.tvAnswerOne);
        questionTwoText = findViewById(R.id.tvQuestionTwo);
        answerThreeText = findViewById(R.id.tvAnswerThree);
        questionOneText.setText(getContext().getString(R.string.str_faq_q1_pc20));
        answerOneText.setText(getContext().getString(R.string.str_faq_a1_pc20));
        questionTwoText.setText(getContext().getString(R.string.str_faq_q2_pc20));
        answerThreeText.setText(getContext().getString(R.string.str_faq_a2_pc20));

        // OK only dismisses; nothing is returned to the caller.
        findViewById(R.id.tvOk).setOnClickListener(v -> {
            onOkClick(v);
        });
    }

}
