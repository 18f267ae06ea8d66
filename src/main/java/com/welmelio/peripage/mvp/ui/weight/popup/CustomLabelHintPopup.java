/*
 * Hint popup shown before creating a label, with two layouts chosen by device type. On device type
 * 2 it shows three cover cards, restores the last choice from the "a4PaperTypePopup" preference
 * and shows a bundled image. On other devices it shows the label's own image from its URI. The
 * user's actions go to the OnSelectListener as index 0 (close), 1 (buy) or 2 (next step). On
 * device type 2, the next-step action also saves the chosen card and, if the device is connected,
 * pushes a paper type and paper size to DeviceManager.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;

import app.network.ImageRequestBuilder;

import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 创建标签注意事项弹窗
 **/
public class CustomLabelHintPopup extends BaseBottomPopupView implements
        View.OnClickListener {
    /**
     * 标签
     **/
    private LabelPrinteEntity labelEntity;

    private ImageView imgCover;
    private TextView tvNotHint;

    /**
     * Receives onSelect(index, text) with 0 "close", 1 "startCreating" or 2 "startCreating". It is
     * cleared in onDismiss, so a click handled after dismissal reports nothing.
     */
    private OnSelectListener selectListener;

    /**
     * These cover cards and their captions are looked up only on device type 2 and stay null
     * otherwise. selectCover and the type-2 branch of the next-step click depend on that device
     * type.
     */
    private CustomCardView cardCover57;
    private CustomCardView cardCover77;
    private CustomCardView cardCover107;
    private TextView textCover57;
    private TextView textCover77;
    private TextView textCover107;

    public CustomLabelHintPopup(Context context, LabelPrinteEntity labelPrinteEntity,
                                OnSelectListener selectListener) {
        super(context);
        this.labelEntity = labelPrinteEntity;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgCover = findViewById(R.id.imgCover);
        tvNotHint = findViewById(R.id.tvNotHint);
        //点击事件处理
        findViewById(R.id.rootView).setOnClickListener(this::onPopupClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onPopupClick);
        findViewById(R.id.tvNotHint).setOnClickListener(this::onPopupClick);
        findViewById(R.id.tvBuy).setOnClickListener(this::onPopupClick);
        findViewById(R.id.tvNextSteps).setOnClickListener(this::onPopupClick);

        if (CommonUtil.getInstance().getDeviceType() == 2) {
            //封面模板
            cardCover57 = findViewById(R.id.cvCover57);
            cardCover77 = findViewById(R.id.cvCover77);
            cardCover107 = findViewById(R.id.cvCover107);
            textCover57 = findViewById(R.id.tvCover57);
            textCover77 = findViewById(R.id.tvCover77);
            textCover107 = findViewById(R.id.tvCover107);
            // The stored choice is 1, 2 or 3 for the 57, 77 and 107 cards. A missing value or 0
            // falls back to 3, and any other value leaves all three cards unselected.
            int it = PreferencesUtils.getInt("a4PaperTypePopup", 3);
            if (it == 0) {
                it = 3;
            }
            // For a stored value of 1 to 3, exactly one card is selected and its caption made
            // bold. The next-step click later reads this selection back.
            cardCover57.setSelected(it == 1);
            textCover57.setTypeface(it == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            cardCover77.setSelected(it == 2);
            textCover77.setTypeface(it == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            cardCover107.setSelected(it == 3);
            textCover107.setTypeface(it == 3 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
            cardCover57.setOnClickListener(this);
            cardCover77.setOnClickListener(this);
            cardCover107.setOnClickListener(this);

            // Device type 2 always shows the bundled resource image, centered inside the view,
            // instead of the label's image.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                    .loadImage(getContext(),
                            ImageRequestBuilder.builder()
                                    .withResourceId(R.mipmap.a4_label)
                                    .withRequestOptions(new RequestOptions().transforms(new CenterInside()))
                                    .withImageView(imgCover)
                                    .build());
        } else {
            // Nothing is loaded when there is no label or its image URI is null or empty. A failed
            // load shows the same rounded shape that is used as the placeholder.
            if (labelEntity != null && !TextUtils.isEmpty(labelEntity.getImage_uri())) {
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                        .loadImage(getContext(),
                                ImageRequestBuilder.builder()
                                        .withUrl(labelEntity.getImage_uri())
                                        .withPlaceholderRes(R.drawable.shape_rounded_rectangle_17000000_8_fill)
                                        .withErrorRes(R.drawable.shape_rounded_rectangle_17000000_8_fill)
                                        .withRequestOptions(new RequestOptions().transform(new RoundedCorners(16)))
                                        .withImageView(imgCover)
                                        .build());
            }
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Dropping the listener makes every callback in onPopupClick a no-op from now on.
        selectListener = null;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Takes the card number 57, 77 or 107, not the stored 1 to 3, and any other value clears all
     * three cards. The next-step click converts the selection back to 1 to 3 by checking
     * isSelected.
     */
    public void selectCover(int checked) {
        cardCover57.setSelected(checked == 57);
        textCover57.setTypeface(checked == 57 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        cardCover77.setSelected(checked == 77);
        textCover77.setTypeface(checked == 77 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        cardCover107.setSelected(checked == 107);
        textCover107.setTypeface(checked == 107 ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 布局视图单独点击事件处理
     *
     * @param view 点击视图
     */
    public void onPopupClick(View view) {
        int ids = view.getId();
        // Skips the click when ClickUtils flags it as a fast repeat for this id, so a double tap
        // cannot report the same action twice.
        if (ClickUtils.isFastClick(ids)) {
            return;
        }
        int a4PaperType = 0;
        switch (ids) {
            case R.id.imgClose:
                //关闭弹窗
                if (selectListener != null) {
                    selectListener.onSelect(0, "close");
                }
                dismiss();
                break;
            case R.id.tvNotHint:
                //不再提示
                tvNotHint.setSelected(!tvNotHint.isSelected());
                PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT",
                        !tvNotHint.isSelected());
                break;
            case R.id.tvBuy:
                //购买
                if (selectListener != null) {
                    // Buying reports index 1 but leaves the popup open, unlike close and next
                    // step.
                    selectListener.onSelect(1, "startCreating");
                }
                break;
            case R.id.tvNextSteps:
                //立即创建
                if (CommonUtil.getInstance().getDeviceType() == 2) {
                    // Stays 3 when no card is selected, which happens after onCreate read a stored
                    // value outside 0 to 3.
                    int type = 3;
                    if (cardCover57.isSelected()) {
                        type = 1;
                    } else if (cardCover77.isSelected()) {
                        type = 2;
                    } else if (cardCover107.isSelected()) {
                        type = 3;
                    }
                    PreferencesUtils.putInt("a4PaperTypePopup", type);
                    DevInfoEntity devInfo = DeviceManager.getInstance().getDevInfo();
                    // The device is updated only when device info exists and it is connected. The
                    // card choice is saved to preferences either way.
                    if (devInfo != null && DeviceManager.getInstance().isConnected()) {
                        // Reads back the value just written, so a4Paper equals type. 1 maps to 0,
                        // 2 to 0x01 and anything else to 0x02; for example, the 77 card gives type
                        // 2 and paper type 0x01.
                        int a4Paper = PreferencesUtils.getInt("a4PaperTypePopup", 3);
                        if (a4Paper == 1) {
                            a4PaperType = 0;
                        } else if (a4Paper == 2) {
                            a4PaperType = 0x01;
                        } else {
                            a4PaperType = 0x02;
                        }
                        devInfo.setA9576(a4PaperType);
                        //保存纸张类型
                        DeviceManager.getInstance().setPaperType(a4PaperType);
                        //自定义纸张大小
                        DeviceManager.getInstance().setPaperSize(2);
                    }
                }

                // Next step reports index 2 on every device type and then closes, whether or not
                // the device was updated.
                if (selectListener != null) {
                    selectListener.onSelect(2, "startCreating");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout choice has to match the device-type check in onCreate(), or the cover views will not
        // be found there.
        if (CommonUtil.getInstance().getDeviceType() == 2) {
            return R.layout.view_custom_lable_a4_hint_popup;
        }
        return R.layout.view_custom_lable_hint_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Capped at 90% of the app height, for example 1800 px for a 2000 px app area.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvCover57:
                selectCover(57);
                break;
            case R.id.cvCover77:
                selectCover(77);
                break;
            case R.id.cvCover107:
                selectCover(107);
                break;
            default:
                break;
        }
    }

}
