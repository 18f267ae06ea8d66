/*
 * Bottom sheet that offers to print either the current web page or all pages, and reports the
 * choice through one callback. The caller passes a PrintSelectListener at construction. onCreate
 * wires the three option views to a single click handler and hides the all-pages option when the
 * second constructor was given false. Every accepted click, including cancel, dismisses the popup,
 * and dismiss then drops the listener so nothing can report a second time.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomWebPrintSelectPopup extends BaseBottomPopupView {
    private PrintSelectListener listener;
    private TextView allPageView;
    private boolean allPageVisible = true;


    public CustomWebPrintSelectPopup(Context context, PrintSelectListener listener) {
        super(context);
        this.listener = listener;
    }
    public CustomWebPrintSelectPopup(Context context, boolean allPageVisible, PrintSelectListener listener) {
        super(context);
        this.allPageVisible = allPageVisible;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        allPageView = findViewById(R.id.tvAllPage);
        allPageView.setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvCurPage).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onOptionClick);
        allPageView.setVisibility(allPageVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Taps that ClickUtils flags as too fast are ignored. tvCurPage maps to onSelect(true) and
     * tvAllPage to onSelect(false); cancel reports nothing before the shared dismiss. The listener
     * is called before dismiss because dismiss clears it.
     */
    public void onOptionClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCurPage:
                if (listener != null) {
                    listener.onSelect(true);
                }
                break;
            case R.id.tvAllPage:
                if (listener != null) {
                    listener.onSelect(false);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_web_print_select_popup;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener = null;
        }
    }

    public interface PrintSelectListener {
        public void onSelect(boolean printCurrentPage);
    }

}
