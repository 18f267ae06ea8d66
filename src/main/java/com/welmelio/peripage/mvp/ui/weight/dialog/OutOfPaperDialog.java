/*
 * Bottom-sheet dialog telling the user the printer is out of paper, with step-by-step refill
 * pictures chosen from the connected device and a buy-paper row. initViews binds every view and
 * fills the steps once. Each show then resizes the window and the top spacer, refills the steps
 * from the current device state and requests paper ad data with the dialog itself as listener.
 * That listener stores the returned entity and shows the buy row only when the entity has a web or
 * app buy link. The buy row reports the click and opens the link, and the confirm button is the
 * only in-dialog way to close the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;

import click.ClickUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import app.printer2.DeviceManager;

/**
 * Description 缺纸提示
 */
public class OutOfPaperDialog extends BaseWindowDialog implements ItemClickListener {

    /**
     * Spacer at the top of the sheet, resized to the status bar height on every show.
     */
    private LinearLayout topSpaceView;
    private TextView titleView;
    private TextView tipsView;
    private TextView sureView;
    /**
     * Two-step layout, with optional extra pictures, used for PB40/PB41 and for every device that
     * does not get the three-step layout; updateStepViews makes either this or p85TipsLayout
     * visible, not both.
     */
    private LinearLayout commonTipsLayout;
    private TextView step1TextView;
    private ImageView step1Image;
    /**
     * Extra picture for step 1, visible only in the branch for an a4DeviceType other than 2.
     */
    private ImageView step1sImage;
    private TextView step2TextView;
    private ImageView step2Image;
    /**
     * Third picture of the common layout, hidden for PB40/PB41 and when the paper type is not 0.
     */
    private ImageView step3Image;
    /**
     * Three-step layout used for P85/P86, P95 and the newer devices recognised by DeviceManager.
     */
    private LinearLayout p85TipsLayout;
    private TextView p85Step1TextView;
    private ImageView p85Step1Image;
    private TextView p85Step2TextView;
    private ImageView p85Step2Image;
    private TextView p85Step3TextView;
    private ImageView p85Step3Image;
    private LinearLayout buyPaperLayout;
    /**
     * Last entity received from the ad request; the buy click opens a link only when this is
     * non-null.
     */
    private AdvPaperEntity advPaperEntity;

    public OutOfPaperDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.BOTTOM;
        lp.verticalMargin = -getNavigationBarHeight();
        getWindow().setAttributes(lp);
        super.show();
        // Each block has its own catch, so a failure while sizing the spacer still lets the steps
        // refresh and the ad request run.
        try {
            LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topSpaceView.getLayoutParams();
            topParams.height = ScreenUtils.getStatusBarHeight();
            topSpaceView.setLayoutParams(topParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This runs again on every show because the device checks inside read the connection
            // state at call time, so a reused dialog shows the current printer's steps.
            updateStepViews();
            // Passes this dialog as the ItemClickListener, so its onCustomItemClick receives the
            // result and updates the buy row.
            requestAdvPaperList(2, OutOfPaperDialog.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initViews() {
        // With cancelling disabled, tvSure's dismiss is the only in-dialog way to close the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both clickable views share onActionClick, which branches on the view id.
        findViewById(R.id.lvBuyPaper).setOnClickListener(this::onActionClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onActionClick);
        topSpaceView = findViewById(R.id.topSpaceView);
        titleView = findViewById(R.id.tvTitle);
        tipsView = findViewById(R.id.tvTips);
        sureView = findViewById(R.id.tvSure);
        step1TextView = findViewById(R.id.tvStep1);
        step2TextView = findViewById(R.id.tvStep2);
        step1Image = findViewById(R.id.imgStep1);
        step1sImage = findViewById(R.id.imgStep1s);
        step2Image = findViewById(R.id.imgStep2);
        step3Image = findViewById(R.id.imgStep3);
        commonTipsLayout = findViewById(R.id.llCommonTips);
        p85TipsLayout = findViewById(R.id.llP85Tips);
        p85Step1TextView = findViewById(R.id.tvP85Step1);
        p85Step2TextView = findViewById(R.id.tvP85Step2);
        p85Step3TextView = findViewById(R.id.tvP85Step3);
        p85Step1Image = findViewById(R.id.imgP85Step1);
        p85Step2Image = findViewById(R.id.imgP85Step2);
        p85Step3Image = findViewById(R.id.imgP85Step3);
        buyPaperLayout = findViewById(R.id.lvBuyPaper);
        // Fills the steps once at creation; show refreshes them again later.
        updateStepViews();
    }

    @Override
    public boolean isBottomSheetStyle() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_a4_out_of_paper_popup;
    }


    public void setAdvPaperEntity(AdvPaperEntity advPaperEntity) {
        try {
            // The field is assigned before any view is touched, so the entity is kept even if the
            // view is missing and the exception is swallowed.
            this.advPaperEntity = advPaperEntity;
            // Visible only for a non-null entity with a non-empty buy_uri or app_buy_uri; for
            // example, an entity with only app_buy_uri set still shows the row, while null hides
            // it.
            buyPaperLayout.setVisibility(advPaperEntity != null && (!TextUtils.isEmpty(advPaperEntity.getBuy_uri()) || !TextUtils.isEmpty(advPaperEntity.getApp_buy_uri())) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomItemClick(Object item) {
        // The cast throws ClassCastException for an item that is not an AdvPaperEntity; null
        // passes through and hides the buy row.
        setAdvPaperEntity((AdvPaperEntity) item);
    }

    public void onActionClick(View classView) {
        // Taps within the fast-click window are ignored.
        if (ClickUtils.isFastClick(classView)) {
            return;
        }
        switch (classView.getId()) {
            case R.id.lvBuyPaper:
                try {
                    // A reporting failure is only logged, so it never blocks the analytics event
                    // or opening the link.
                    CommonUtil.getInstance().reportBuyClick(getContext(), 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The analytics event is sent only when DeviceManager reports that event logging
                // is enabled.
                if (DeviceManager.getInstance().isEventLoggingEnabled()) {
                    EventReporter.getInstance().reportLanguageEvent("buy_A4打印机_缺纸");
                }
                // A click that arrives before any ad result is still reported but opens nothing.
                if (advPaperEntity != null) {
                    String url = CommonUtil.getInstance().getBuyUrl("", advPaperEntity);
                    CommonUtil.getInstance().openBuyUrl(getContext(), url, "");
                }
                break;
            case R.id.tvSure:
                dismiss();
                break;
        }
    }


    private void updateStepViews() {
        try {
            // The title, tip and button texts are reset on every call, and both layouts are then
            // hidden so that the branch below decides which one becomes visible.
            titleView.setText(MyApplication.getInstance().getString(R.string.printerNoPaper));
            tipsView.setText(MyApplication.getInstance().getString(R.string.str_chg_pape_hint));
            sureView.setText(MyApplication.getInstance().getString(R.string.str_changed_over));
            commonTipsLayout.setVisibility(View.GONE);
            p85TipsLayout.setVisibility(View.GONE);
            // The PB40/PB41 check takes precedence over every other check; this branch shows two
            // steps with the PB40 pictures and hides the extra step 1 picture and step 3.
            if (DeviceManager.getInstance().isPb40OrPb41Connected()) {
                commonTipsLayout.setVisibility(View.VISIBLE);
                step1TextView.setText(String.format("1.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper3)));
                step2TextView.setText(String.format("2.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper4)));
                step1sImage.setVisibility(View.GONE);
                step1Image.setImageResource(R.mipmap.pic_product_step_pb40_change1);
                step2Image.setImageResource(R.mipmap.pic_product_step_pb40_change2);
                step3Image.setVisibility(View.GONE);
            } else {
                // Both preferences are read up front but used only by the last branch; a missing
                // a4DeviceType counts as 2 and a missing a4PrintPaperType as 0.
                int a4PrintPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                // P85/P86, P95 and the newer devices all use the three-step layout with the same
                // three texts; only the pictures differ.
                if (DeviceManager.getInstance().isP85OrP86Connected() || DeviceManager.getInstance().isP95Device() || DeviceManager.getInstance().isNewPpgDevice()) {
                    p85TipsLayout.setVisibility(View.VISIBLE);
                    step1sImage.setVisibility(View.GONE);
                    p85Step1TextView.setText(MyApplication.getInstance().getResources().getString(R.string.str_close_lid));
                    p85Step2TextView.setText(MyApplication.getInstance().getResources().getString(R.string.str_long_press_power));
                    p85Step3TextView.setText(MyApplication.getInstance().getResources().getString(R.string.str_insert_into_the_paper));
                    // For a newer device the picture set is P90, then P92, then P91 or P91s, and
                    // any other newer device gets the P93 set; P85/P86 and P95 get the P85
                    // pictures. The two calls below repeat the same choice for steps 2 and 3.
                    p85Step1Image.setImageResource(DeviceManager.getInstance().isNewPpgDevice() ? DeviceManager.getInstance().isP90Device() ? R.mipmap.icon_p90_out_paper_1 :
                            DeviceManager.getInstance().isP92Device() ? R.mipmap.icon_p92_out_paper_1 :
                                    DeviceManager.getInstance().isP91Device() || DeviceManager.getInstance().isP91sDevice() ? R.mipmap.icon_p91_out_paper_1 : R.mipmap.icon_p93_out_paper_1 : R.mipmap.afron_bg_p85_quezhi_1);
                    p85Step2Image.setImageResource(DeviceManager.getInstance().isNewPpgDevice() ? DeviceManager.getInstance().isP90Device() ? R.mipmap.icon_p90_out_paper_2 :
                            DeviceManager.getInstance().isP92Device() ? R.mipmap.icon_p92_out_paper_2 :
                                    DeviceManager.getInstance().isP91Device() || DeviceManager.getInstance().isP91sDevice() ? R.mipmap.icon_p91_out_paper_2 : R.mipmap.icon_p93_out_paper_2 : R.mipmap.afron_bg_p85_quezhi_2);
                    p85Step3Image.setImageResource(DeviceManager.getInstance().isNewPpgDevice() ? DeviceManager.getInstance().isP90Device() ? R.mipmap.icon_p90_out_paper_3 :
                            DeviceManager.getInstance().isP92Device() ? R.mipmap.icon_p92_out_paper_3 :
                                    DeviceManager.getInstance().isP91Device() || DeviceManager.getInstance().isP91sDevice() ? R.mipmap.icon_p91_out_paper_3 : R.mipmap.icon_p93_out_paper_3 : R.mipmap.afron_bg_p85_quezhi_3);
                } else {
                    // With the default type 2, the texts and pictures follow the paper type: 0
                    // gives the open-cover texts with three pictures, and any other value gives
                    // the alternate texts with two pictures and step 3 hidden.
                    if (a4DeviceType == 2) {
                        commonTipsLayout.setVisibility(View.VISIBLE);
                        step1sImage.setVisibility(View.GONE);
                        if (a4PrintPaperType == 0) {
                            step1TextView.setText(String.format("1.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper)));//打开舱盖
                        } else {
                            step1TextView.setText(String.format("1.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper3)));
                        }
                        step1Image.setImageResource(a4PrintPaperType == 0 ? R.mipmap.afron_bg_jiaochenthere_nor : R.mipmap.afron_bg_jiaochenone_nor);

                        if (a4PrintPaperType == 0) {
                            step2TextView.setText(String.format("2.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper2)));
                        } else {
                            step2TextView.setText(String.format("2.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper4)));
                        }
                        step2Image.setImageResource(a4PrintPaperType == 0 ? R.mipmap.afron_bg_jiaochenfrou_nor : R.mipmap.afron_bg_jiaochentwo_nor);
                        step3Image.setVisibility(a4PrintPaperType == 0 ? View.VISIBLE : View.GONE);
                        // The step 3 picture is assigned whether or not the view is visible.
                        step3Image.setImageResource(R.mipmap.afron_bg_jiaochenfive_nor);
                    } else {
                        // Any a4DeviceType other than 2 uses the open-cover texts with four
                        // pictures: the extra step 1 picture plus steps 1 to 3, all visible.
                        commonTipsLayout.setVisibility(View.VISIBLE);
                        step1TextView.setText(String.format("1.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper)));//打开舱盖
                        step2TextView.setText(String.format("2.%s", MyApplication.getInstance().getResources().getString(R.string.str_open_cover_chg_paper2)));
                        step1sImage.setVisibility(View.VISIBLE);
                        step1Image.setImageResource(R.mipmap.afron_bg_dakaisheb_nor);
                        step1sImage.setImageResource(R.mipmap.afron_bg_charu_nor);
                        step2Image.setImageResource(R.mipmap.afron_bg_jiaochenfrou_s_nor);
                        step3Image.setVisibility(View.VISIBLE);
                        step3Image.setImageResource(R.mipmap.afron_bg_jiaochenfive_s_nor);
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway through leaves the views as far as they got, possibly with both
            // layouts still hidden.
            e.printStackTrace();
        }
    }

}
