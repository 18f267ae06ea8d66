/*
 * Shows a centered notice that a usage limit was reached. The hint text is picked from the limit
 * type given at construction, and the confirm button closes the popup. The layout is
 * view_custom_wiki_count_limit_popup, sized to the full app width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomCountLimitPopup extends BaseCenterPopupView {

    private String limitType;
    private TextView hintView;

    public CustomCountLimitPopup(Context context, String limitType) {
        super(context);
        this.limitType = limitType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        hintView = findViewById(R.id.tv_dialog_tip);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showLimitHint();
    }

    /**
     * Maps the limit type to one of five string resources by exact, case-sensitive match; for
     * example, "search" selects home_wrong_stick_limit_hint3. Any other value leaves the layout's
     * default text. limitType must be non-null because equals is called on it, and this must run
     * after onCreate has found hintView.
     */
    public void showLimitHint() {
        if (limitType.equals("analysis")) {
            hintView.setText(getResources().getString(R.string.home_wrong_stick_limit_hint1));
        } else if (limitType.equals("choose")) {
            hintView.setText(getResources().getString(R.string.home_wrong_stick_limit_hint2));
        } else if (limitType.equals("search")) {
            hintView.setText(getResources().getString(R.string.home_wrong_stick_limit_hint3));
        } else if (limitType.equals("similar")) {
            hintView.setText(getResources().getString(R.string.home_wrong_stick_limit_hint4));
        } else if (limitType.equals("xuekewang")) {
            hintView.setText(getResources().getString(R.string.home_wrong_stick_limit_hint5));
        }

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_wiki_count_limit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
