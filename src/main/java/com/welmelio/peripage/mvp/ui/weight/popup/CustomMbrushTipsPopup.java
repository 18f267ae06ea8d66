/*
 * Walks the user through Mbrush usage tips as pages swapped inside rootView, with tipIndex as the
 * current page. onCreate shows page 0. Tapping check moves to page 1, whose continue button first
 * reveals a second step and then advances to page 2. Page 2's try button reports 1 and page 1's
 * skip button reports 0 to the listener when one is set, and both then dismiss. showTip needs
 * rootView, so it only works after onCreate.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;

import callback.ItemClickListener;

import click.ClickUtils;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * Mbrush 墨刷连接的使用说明界面
 */
public class CustomMbrushTipsPopup extends BaseBottomPopupView implements ItemClickListener, View.OnClickListener {

    private FrameLayout rootView;
    /**
     * Current page: 1 shows the two-step second layout, 2 the last layout, and 0 or any other
     * value the first layout.
     */
    private int tipIndex;

    private TextView continueButton;
    private LinearLayout firstTipLayout, secondTipLayout, indexLayout;
    private View actionBarView;

    private ItemClickListener listener;

    protected CustomMbrushTipsPopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.rootView);
        showTip(tipIndex);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if(listener !=null){
            listener =null;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Clears rootView first so only one page is attached at a time, then inflates the page for
     * tipIndex and wires its buttons to onClick. Page 1's step views are kept in fields because
     * onClick changes them later.
     */
    public void showTip(int tipIndex) {
        rootView.removeAllViews();
        View resultView;
        switch (tipIndex) {
            case 1:
                resultView = LayoutInflater.from(getContext()).inflate(R.layout.view_mbrush_tip_2, null);
                firstTipLayout = resultView.findViewById(R.id.llTip2First);
                secondTipLayout = resultView.findViewById(R.id.llTip2Second);
                indexLayout = resultView.findViewById(R.id.llItemIndex);
                continueButton = resultView.findViewById(R.id.tvContinue);
                resultView.findViewById(R.id.tvJump).setOnClickListener(this);
                continueButton.setOnClickListener(this);
                break;
            case 2:
                resultView = LayoutInflater.from(getContext()).inflate(R.layout.view_mbrush_tip_3, null);
                resultView.findViewById(R.id.tvTry).setOnClickListener(this);
                break;
            default:
                resultView = LayoutInflater.from(getContext()).inflate(R.layout.view_mbrush_tip_1, null);
                actionBarView = resultView.findViewById(R.id.rootActionbar);
                View checkButton = resultView.findViewById(R.id.tvCheck);
                checkButton.setOnClickListener(this);
                // 宽高设计稿宽高 750*360
                int[] screenSize = me.jessyan.autosize.utils.ScreenUtils.getScreenSize(getContext());
                int width = screenSize[0];
                int width1 = (int) (width / 750f * 328);
                int width2 = (int) (width / 750f * 320);
                Logger.debug("width = " + width1 + ", height = " + width2);
                // Scales the design's 360 height on a 750-wide design to the screen width; a 1080
                // px wide screen gives 1080 / 750 * 360 = 518 px.
                int actionBarHeight = (int) (screenSize[0] / 750f * 360);
                ViewGroup.LayoutParams layoutParams = actionBarView.getLayoutParams();
                layoutParams.height = actionBarHeight;
                break;
        }
        rootView.addView(resultView);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_cusotm_mbrush_tip_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onCustomItemClick(int data) {

    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCheck:
                // Pre-increments so the field and the shown page stay in step, here 0 to 1.
                showTip(++tipIndex);
                break;
            case R.id.tvContinue:
                // The button's text is the step state. While it reads the continue string, a tap
                // shows the second step, mirrors the index indicator to right-to-left and relabels
                // the button. After that, the next tap advances to page 2.
                String tips = continueButton.getText().toString();
                if (getResources().getString(R.string.str_mbrush_tip_continue).equalsIgnoreCase(tips)) {
                    firstTipLayout.setVisibility(View.GONE);
                    secondTipLayout.setVisibility(View.VISIBLE);
                    indexLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    continueButton.setText(getResources().getString(R.string.shadow_guide_ok_tip));
                } else {
                    showTip(++tipIndex);
                }
                break;
            case R.id.tvTry:
                if (listener != null) {
                    listener.onCustomItemClick(1);
                }
                dismiss();
                break;
            case R.id.tvJump:
                if (listener != null) {
                    listener.onCustomItemClick(0);
                }
                dismiss();
                break;
        }
    }

}
