/*
 * Displays a printer status in one dialog. States 1 and 2 show a title with either the cover-open
 * or the out-of-paper section; states 3, 4 and 7 show only a tip text. The layout and the step
 * illustrations are chosen from the connected device while the base constructor runs. Callers are
 * expected to call showState before show: show resizes and centres the window and, for states 1
 * and 2, requests the ad-paper list with this dialog as the callback. onCustomItemClick then
 * stores the result and reveals the buy-paper row only when it carries a buy link. Tapping that
 * row reports an analytics event and, when an entity is stored, opens the buy-paper page.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import click.ClickUtils;
import callback.ItemClickListener;
import app.printer2.DeviceManager;

import me.jessyan.autosize.utils.ScreenUtils;

public class PrinterStatusDialog extends BaseWindowDialog implements ItemClickListener {

    private TextView tipView;
    private LinearLayout openLayout;//打印机盖子打开界面
    private LinearLayout outPaperLayout;//缺纸界面

    private LinearLayout buyPaperLayout;//缺纸界面购买纸张的布局
    private TextView titleView;
    private View titleLayout;
    private TextView sureButton;
    /**
     * Holds the last showState code and stays 0 until showState is called. Only 1 and 2 trigger
     * the ad request in show and the buy-click handling.
     */
    private int dialogState;
    /**
     * The latest ad-paper response, or null. With null, a buy click only reports the event and
     * does not open the buy page.
     */
    private AdvPaperEntity advPaper;

    /**
     * By the time this returns, the base constructor has already called getLayoutId and initViews,
     * so every view field is set.
     */
    public PrinterStatusDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        tipView = findViewById(R.id.tv_tip);
        openLayout = findViewById(R.id.ll_open);
        outPaperLayout = findViewById(R.id.ll_out_paper);
        titleView = findViewById(R.id.tv_dialog_title);
        titleLayout = findViewById(R.id.rl_title);
        RelativeLayout itemBg1 = findViewById(R.id.rlItemBg1);
        RelativeLayout itemBg2 = findViewById(R.id.rlItemBg2);
        RelativeLayout itemBg3 = findViewById(R.id.rlItemBg3);
        buyPaperLayout = findViewById(R.id.lvBuyPaper);
        ImageView imgDeviceIcon = findViewById(R.id.imgDeviceIcon);
        ImageView imgFirstStep = findViewById(R.id.imgFirstStep);
        ImageView imgSecondStep = findViewById(R.id.imgSecondStep);
        ImageView imgThirdStep = findViewById(R.id.imgThirdStep);
        TextView tvCloseCover = findViewById(R.id.tvCloseCover);
        sureButton = findViewById(R.id.tvSure);

        // P10/P11 devices get their own layout in getLayoutId, and the step-image block below is
        // skipped for them.
        boolean isP10P11 = DeviceManager.getInstance().isP10P11Device();
        if(DeviceManager.getInstance().isPbSeriesConnected()) {
            itemBg1.setBackgroundResource(R.drawable.shape_rounded_rectangle_0f000000_ffffff_8);
            itemBg2.setBackgroundResource(R.drawable.shape_rounded_rectangle_0f000000_ffffff_8);
            itemBg3.setBackgroundResource(R.drawable.shape_rounded_rectangle_0f000000_ffffff_8);
        } else {
            itemBg1.setBackgroundResource(R.drawable.shape_rounded_rectangle_07000000_8);
            itemBg2.setBackgroundResource(R.drawable.shape_rounded_rectangle_07000000_8);
            itemBg3.setBackgroundResource(R.drawable.shape_rounded_rectangle_07000000_8);
        }
        // The branches are tested in order and the first match wins. For example, an A2 device
        // matches isA2Device before isH2OrA2Device, so the H2 images are used only when isA2Device
        // is false. A supported device that is also PB-series gets the first branch.
        if (!isP10P11) {
            // The dp_2 dimension converted to pixels and truncated by the int cast. It is the gap
            // passed to DashedBorderHelper for the close-cover drawable.
            int distance2px = (int) getContext().getResources().getDimension(R.dimen.dp_2);
            if (DeviceManager.getInstance().isSupportedDevice()) {
                imgDeviceIcon.setImageResource(R.mipmap.plp_popup_bg_l1_nor);
                imgFirstStep.setImageResource(R.mipmap.plp_popup_bg_l1_nor);
                imgSecondStep.setImageResource(R.mipmap.plp_popup_bg_l1_nor);
                imgThirdStep.setImageResource(R.mipmap.plp_popup_bg_l1_nor);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.plp_popup_bg_cover_nor, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.plp_closeCovers));
            } else if (DeviceManager.getInstance().isPc20Device()){
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.pic_popup_pc20changepaper_1);
                imgSecondStep.setImageResource(R.mipmap.pic_popup_pc20changepaper_2);
                imgThirdStep.setImageResource(R.mipmap.pic_popup_pc20changepaper_3);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.pic_popup_pc20changepaper_3, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.plp_closeCovers));
            } else if (DeviceManager.getInstance().isP93Device() || DeviceManager.getInstance().isP22Device()) {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.pic_popup_changepaper_1);
                imgSecondStep.setImageResource(R.mipmap.pic_popup_changepaper_2);
                imgThirdStep.setImageResource(R.mipmap.pic_popup_changepaper_3);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.pic_popup_changepaper_3, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            } else if (DeviceManager.getInstance().isA2Device()) {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.hw_ill_qztc_a2_1kg);
                imgSecondStep.setImageResource(R.mipmap.hw_ill_qztc_a2_2fz);
                imgThirdStep.setImageResource(R.mipmap.hw_ill_qztc_a2_3hg);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.hw_ill_qztc_a2_3hg, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            }else if (DeviceManager.getInstance().isH2OrA2Device()) {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.hw_ill_qztc_h2_1kg);
                imgSecondStep.setImageResource(R.mipmap.hw_ill_qztc_h2_2fz);
                imgThirdStep.setImageResource(R.mipmap.hw_ill_qztc_h2_3hg);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.hw_ill_qztc_h2_3hg, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            } else if (DeviceManager.getInstance().isP1Device()) {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.hw_ill_qztc_a3x_1kg);
                imgSecondStep.setImageResource(R.mipmap.hw_ill_qztc_a3x_2fz);
                imgThirdStep.setImageResource(R.mipmap.hw_ill_qztc_a3x_3hg);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.hw_ill_qztc_a3x_3hg, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            } else if(DeviceManager.getInstance().isPbSeriesConnected()) {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.pic_popup_pb20changepaper_1);
                imgSecondStep.setImageResource(R.mipmap.pic_popup_pb20changepaper_2);
                imgThirdStep.setImageResource(R.mipmap.pic_popup_pb20changepaper_3);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.pic_popup_pb20changepaper_3, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            } else {
                imgDeviceIcon.setImageResource(R.mipmap.popup_bg_a9_nor);
                imgFirstStep.setImageResource(R.mipmap.popup_bg_open_nor);
                imgSecondStep.setImageResource(R.mipmap.popup_bg_put_nor);
                imgThirdStep.setImageResource(R.mipmap.popup_bg_cover_nor);
                DashedBorderHelper.setDrawableTop(getContext(), distance2px, R.mipmap.popup_bg_cover_nor, tvCloseCover);
                tvCloseCover.setText(getContext().getResources().getString(R.string.closeCovers));
            }
        }


        // Both the buy row and the confirm button route to onViewClicked, which dispatches by view
        // id.
        buyPaperLayout.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvSure).setOnClickListener(this::onViewClicked);
    }

    @Override
    public int getLayoutId() {
        // Must agree with the isP10P11 check in initViews, since the IDs it looks up have to exist
        // in the layout chosen here.
        boolean isP10P11 = DeviceManager.getInstance().isP10P11Device();
        return isP10P11 ? R.layout.dialog_p10_status : R.layout.dialog_dev_status;
    }

    public void updateAdvPaper(AdvPaperEntity entity){
        try {
            advPaper = entity;
            // canShow is true only when the entity is non-null and at least one of buy_uri or
            // app_buy_uri is non-empty. For example, an entity with an empty buy_uri but a set
            // app_buy_uri shows the row, while null hides it.
            boolean canShow = entity == null || (TextUtils.isEmpty(entity.getBuy_uri()) && TextUtils.isEmpty(entity.getApp_buy_uri()))?false:true;
            buyPaperLayout.setVisibility(canShow?View.VISIBLE:View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are dropped, so one tap cannot open the buy
        // page twice.
        if(ClickUtils.isFastClick(view)) return;

        int deviceType = CommonUtil.getInstance().getConnectedDeviceType();

        int id = view.getId();
        if (id == R.id.lvBuyPaper) {
            String eventName = "";
            // State 1 passes 5 to onBuyPaperClicked and state 2 passes 3. For any other state
            // eventName stays empty and no event is reported, but the buy page can still open
            // below.
            if(dialogState == 1) {
                try {
                    CommonUtil.getInstance().onBuyPaperClicked(getContext(), 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For state 1, an A40-series device with connected type 5 or a PB-series device
                // uses the first event name, another A40-series device uses the second, and
                // everything else the third.
                if (DeviceManager.getInstance().isCurrentA40Series()) {
                    if(deviceType == 5) {
                        eventName = "buy_商业标签机_开盖";
                    } else {
                        eventName = "buy_A4打印机_开盖";
                    }
                } else if(DeviceManager.getInstance().isPbSeriesConnected()) {
                    eventName = "buy_商业标签机_开盖";
                } else {
                    eventName = "buy_迷你打印机_开盖";
                }
            } else if(dialogState == 2){
                try {
                    CommonUtil.getInstance().onBuyPaperClicked(getContext(), 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (DeviceManager.getInstance().isCurrentA40Series()) {
                    eventName = "buy_A4打印机_缺纸";
                } else {
                    eventName = "buy_迷你打印机_缺纸";
                }
            }

            if(!TextUtils.isEmpty(eventName)) {
                EventReporter.getInstance().reportLanguageEvent(eventName);
            }

            // Opening the page needs the stored entity. Without it, the click only reports the
            // event.
            if(advPaper != null) {
                final String data = CommonUtil.getInstance().getBuyPaperData("", advPaper);
                CommonUtil.getInstance().openBuyPaper(getContext(), data, "");
            }
        } else if (id == R.id.tvSure) {
            dismiss();
        }
    }

    @Override
    public void onCustomItemClick(Object data) {
        // The base request passes either an AdvPaperEntity or null; casting null succeeds and
        // hides the buy row.
        updateAdvPaper((AdvPaperEntity)data);
    }

    public void showState(int stateCode){
        // The state is stored before the switch, so even an unhandled code such as 5 replaces
        // dialogState while leaving every visibility unchanged. This requires initViews to have
        // run, since the view fields are dereferenced.
        this.dialogState = stateCode;

        switch (stateCode) {
            case 2:
                tipView.setVisibility(View.GONE);
                outPaperLayout.setVisibility(View.VISIBLE);
                openLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setText(getContext().getResources().getString(R.string.printerNoPaper));
                boolean isP10P11 = DeviceManager.getInstance().isP10P11Device();
                // Only the out-of-paper state changes the confirm text, using a different string
                // on P10/P11.
                sureButton.setText(getContext().getResources().getString(isP10P11 ? R.string.str_changed_over : R.string.confirm));
                break;
            case 1:
                tipView.setVisibility(View.GONE);
                outPaperLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setText(getContext().getResources().getString(R.string.coverOpened));
                break;
            case 4:
                tipView.setVisibility(View.VISIBLE);
                outPaperLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                tipView.setText(getContext().getResources().getString(R.string.noPower));
                break;
            case 3:
                tipView.setVisibility(View.VISIBLE);
                outPaperLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                tipView.setText(getContext().getResources().getString(R.string.tooHot));
                break;
            case 7:
                tipView.setVisibility(View.VISIBLE);
                outPaperLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                tipView.setText(getContext().getResources().getString(R.string.closeCovers));
                break;
        }
    }

    @Override
    public void show() {
        // The width is set to the full screen width and the window centred, and these attributes
        // are applied before super.show so the first display already uses them.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] sizes = ScreenUtils.getScreenSize( getContext());
        lp.width = sizes[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();

        try {
            // The buy row is hidden on every show so an entity from an earlier show cannot linger.
            // It reappears only if the new response carries a buy link.
            buyPaperLayout.setVisibility(View.GONE);
            if(dialogState == 2 || dialogState == 1) {
                // Maps state 2 to type 2 and state 1 to type 1. The base request may still replace
                // the type with 4 for label-printer contexts.
                requestAdvPaperList(dialogState == 2?2:1, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
