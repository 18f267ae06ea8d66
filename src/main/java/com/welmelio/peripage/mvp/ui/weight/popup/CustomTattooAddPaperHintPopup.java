/*
 * Shows a bottom popup with four illustrated paper-insertion steps, whose images and step-3 text
 * depend on DeviceManager's P90 and P93 checks. The hideHint flag given at construction hides the
 * opt-out toggle and changes the OK label. Otherwise the toggle's state is saved to preferences
 * when OK is tapped. OK then calls the listener with true and dismisses the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

/**
 * 刺青插纸提示
 */
public class CustomTattooAddPaperHintPopup extends BaseBottomPopupView {

    /**
     * Step images and texts are chosen per device in both onCreate() and onShow(), so the two blocks must stay
     * in sync.
     */
    private ImageView step1Image;
    private ImageView step2Image;
    private TextView step3Text;
    private ImageView step3Image;
    private ImageView step4Image;
    private TextView notHintText;
    private TextView okText;

    private ItemClickListener clickCallback;

    /**
     * When true, the opt-out toggle is hidden and the hint preference is never written.
     */
    private boolean hideHint;

    public CustomTattooAddPaperHintPopup(Context context, boolean hideHint, ItemClickListener listener) {
        super(context);
        this.clickCallback = listener;
        this.hideHint = hideHint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        step1Image = findViewById(R.id.imgStep1);
        step2Image = findViewById(R.id.imgStep2);
        step3Text = findViewById(R.id.tvStep3);
        step3Image = findViewById(R.id.imgStep3);
        step4Image = findViewById(R.id.imgStep4);
        okText = findViewById(R.id.tvOk);
        notHintText = findViewById(R.id.tvNotHint);
        notHintText.setOnClickListener(this::onButtonClick);
        okText.setOnClickListener(this::onButtonClick);

        // P90 takes precedence: the P93 flag changes only step 3's image, and only when the device
        // is not P90. Every other device uses the P91 images.
        boolean isPDevice = DeviceManager.getInstance().isP90Device();
        boolean isP921Tats = DeviceManager.getInstance().isP93Device2();

        step1Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_1 : R.mipmap.pic_popup_insertpaper_p91_1);
        step2Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_2 : R.mipmap.pic_popup_insertpaper_p91_2);
        step3Text.setText(isPDevice ? R.string.str_turn_on_the_device_insert_paper_2 : R.string.str_turn_on_the_device_insert_paper);
        step3Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_3 :
                (isP921Tats?R.mipmap.pic_popup_insertpaper_p93_3:R.mipmap.pic_popup_insertpaper_p91_3));
        step4Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_4 : R.mipmap.pic_popup_insertpaper_p91_4);
        // With hideHint the OK label reads ar_dialog_get_it; otherwise it reads
        // str_got_it_go_print.
        notHintText.setVisibility(hideHint?View.GONE:View.VISIBLE);
        okText.setText(hideHint?R.string.ar_dialog_get_it:R.string.str_got_it_go_print);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The device flags are read again on every show, and any exception is only logged, so the
        // popup still opens.
        try {
            boolean isPDevice = DeviceManager.getInstance().isP90Device();
            boolean isP921Tats = DeviceManager.getInstance().isP93Device2();
            step1Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_1 : R.mipmap.pic_popup_insertpaper_p91_1);
            step2Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_2 : R.mipmap.pic_popup_insertpaper_p91_2);
            step3Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_3 :
                    (isP921Tats?R.mipmap.pic_popup_insertpaper_p93_3:R.mipmap.pic_popup_insertpaper_p91_3));
            step4Image.setImageResource(isPDevice ? R.mipmap.pic_popup_insertpaper_p90_4 : R.mipmap.pic_popup_insertpaper_p91_4);
            notHintText.setVisibility(hideHint?View.GONE:View.VISIBLE);
            okText.setText(hideHint?R.string.ar_dialog_get_it:R.string.str_got_it_go_print);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_tattoo_add_paper_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // The height is capped at 85% of the app height; for example, 2000 px gives 1700 px, with
        // the fraction truncated by the int cast.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tvNotHint:
                // Selection state is the toggle's only storage, and it is read back when OK is
                // tapped.
                notHintText.setSelected(!notHintText.isSelected());
                break;
            case R.id.tvOk:
                if(!hideHint) {
                    // The stored value is the inverse of the toggle: an unselected toggle saves
                    // true and a selected one saves false.
                    PreferencesUtils.putBoolean("KEY_NAME_TATTOO_ADD_PAPER_HINT", !notHintText.isSelected());
                }
                if(this.clickCallback != null){
                    // The listener receives true whether or not the preference was written.
                    this.clickCallback.onCustomItemClick(true);
                }
                dismiss();
                break;
        }
    }
}
