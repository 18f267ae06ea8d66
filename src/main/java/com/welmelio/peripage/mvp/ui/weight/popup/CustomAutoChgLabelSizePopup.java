/*
 * Centered one-button hint that shows a message supplied by the caller and closes when the sure
 * button is tapped. When the message is null or empty, it falls back to a default label-size hint
 * string.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomAutoChgLabelSizePopup extends CenterPopupView {

    private TextView contentView;
    private String content;

    public CustomAutoChgLabelSizePopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tvHintContent);
        // TextUtils.isEmpty treats both null and "" as empty; the field is overwritten, so the
        // fallback text persists if onCreate runs again.
        if (TextUtils.isEmpty(content)) {
            content = getResources().getString(R.string.str_label_hint1);
        }
        contentView.setText(content);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);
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
        return R.layout.view_custom_auto_chg_label_size_popup;
    }


    public void onSureClick(View view) {

        int vid = view.getId();
        // Only tv_sure is wired to this handler, and the id check means any other view given this
        // handler would be ignored.
        if (vid == R.id.tv_sure) {
            dismiss();
        }

    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Uses the same 85% cap as the other popups; for example, an app height of 1600 px allows
        // 1360 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }
}
