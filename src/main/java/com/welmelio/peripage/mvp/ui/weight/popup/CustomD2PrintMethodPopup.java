/*
 * Presents a bottom sheet offering two ways forward: print now or open a store page. onCreate
 * fills the title, hint and button labels from application resources and routes the close, print
 * and buy views to onActionClick. Printing is not done here: the popup posts a MessageEvent with
 * code 10179 on the default EventBus for whichever subscriber handles it, then dismisses. Height
 * is capped at 85 percent of the app height, and width at the full app width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomD2PrintMethodPopup extends BaseBottomPopupView {

    /**
     * Payload attached to the print event posted from onActionClick.
     */
    private Map eventData;
    private TextView titleView;
    private TextView hintView;
    private TextView goPrintView;
    private TextView buyView;

    protected CustomD2PrintMethodPopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tvTitle);
        hintView = findViewById(R.id.tvHint);
        goPrintView = findViewById(R.id.tvGo2Print);
        buyView = findViewById(R.id.tvGo2Buy);

        // Strings are resolved through the MyApplication instance rather than the popup's own
        // context, so the labels follow the application's resources.
        titleView.setText(MyApplication.getInstance().getResources().getString(R.string.str_use_mini_printer));
        hintView.setText(MyApplication.getInstance().getResources().getString(R.string.str_epen_print_type_hint));
        goPrintView.setText(MyApplication.getInstance().getResources().getString(R.string.str_go_2_print));
        buyView.setText(MyApplication.getInstance().getResources().getString(R.string.buy));

        findViewById(R.id.imgClose).setOnClickListener(this::onActionClick);
        goPrintView.setOnClickListener(this::onActionClick);
        buyView.setOnClickListener(this::onActionClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // For an app height of 2000 px, the cap is (int)(2000 * 0.85f) = 1700; the cast truncates
        // any fraction.
        int maxHeight = (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
        return maxHeight;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_d2_print_method_popup;
    }

    public void onActionClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvGo2Print:
                // Subscribers match on code 10179; the popup only announces the choice and closes.
                EventBus.getDefault().post(new MessageEvent(10179, eventData));
                dismiss();
                break;
            case R.id.tvGo2Buy:
                // The store address is read from preferences under "website_uri" at tap time; when
                // it is absent, the empty default is passed on to CommonWebActivity.
                String url = PreferencesUtils.getString("website_uri", "");
                CommonWebActivity.startActivity2(getContext(), url, getContext().getString(R.string.str_epen_store), "");
                dismiss();
                break;
        }
    }
}
