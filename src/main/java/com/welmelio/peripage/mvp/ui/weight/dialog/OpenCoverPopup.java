/*
 * Shows a full-width, centered dialog for an opened printer cover, with a hint image chosen by the
 * connected device and an optional buy-paper panel. show sizes the window, sets a preference flag,
 * picks the image and requests an advertised paper entry, passing this dialog as the callback. The
 * result reaches onCustomItemClick, which binds it and shows or hides the buy panel. Clicking the
 * panel reports an event and opens a paper purchase URL, and the tvSure click is the only thing
 * that closes the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

import callback.ItemClickListener;

import me.jessyan.autosize.utils.ScreenUtils;

public class OpenCoverPopup extends BaseWindowDialog implements ItemClickListener {
    // 商品图
    private ImageView closeHintImage;
    private LinearLayout buyPaperContainer;
    /**
     * Holds the last entity from the paper request; it stays null until a result arrives, and
     * while it is null the buy click opens no URL.
     */
    private AdvPaperEntity paperEntity;

    public OpenCoverPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_a4_open_cover_popup;
    }

    private void updateCloseHintImage(){
        // A PB40 or PB41 connection gets its own image; every other state uses the default image.
        if (DeviceManager.getInstance().isPb40OrPb41Connected()) {
            closeHintImage.setImageResource(R.mipmap.pic_product_pb40_gaizikaile);
        } else {
            closeHintImage.setImageResource(R.mipmap.afron_bg_hljiqi_nor);
        }
    }

    @Override
    public void show() {
        //设置弹窗布局大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width and gravity are set before super.show() so the window opens full width and
        // centered.
        params.width = ScreenUtils.getScreenSize(getContext())[0];//弹窗宽度为屏幕宽度
        params.gravity = Gravity.CENTER;//弹窗居中
        getWindow().setAttributes(params);
        super.show();
        try {
            // Failures in the flag write, the image update or the request are caught and printed,
            // so the dialog stays shown.
            PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
            updateCloseHintImage();
            // The result comes back through onCustomItemClick on this dialog, not as a return
            // value.
            requestAdvPaperList(1, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Back presses and outside touches do not close the dialog; only the tvSure click calls
        // dismiss.
        setCancelable(false);//弹窗不可取消
        setCanceledOnTouchOutside(false);
        closeHintImage = findViewById(R.id.imgCloseHint);
        buyPaperContainer = findViewById(R.id.lvBuyPaper);
        buyPaperContainer.setOnClickListener(this::onPaperPanelClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onPaperPanelClick);
        updateCloseHintImage();
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", true);
    }

    public void bindPaperEntity(AdvPaperEntity entity) {
        try {
            paperEntity = entity;
            // The panel is visible only for a non-null entity with at least one non-empty buy URI;
            // a null entity hides it.
            boolean hasLink = entity != null && (!TextUtils.isEmpty(entity.getBuy_uri()) || !TextUtils.isEmpty(entity.getApp_buy_uri()));
            buyPaperContainer.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPaperPanelClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.lvBuyPaper) {
            try {
                CommonUtil.getInstance().onBuyPaperClick(getContext(), 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event label defaults to the business-label value. With an A4 connection it stays
            // so only when the current machine type is 5 and otherwise becomes the A4 label. With
            // neither an A4 nor a business-label printer connected, the mini-printer label is
            // used.
            int cuurType = CommonUtil.getInstance().getCurrentMachineType();
            String spm = "buy_商业标签机_开盖";
            if (DeviceManager.getInstance().isA4PrinterConnected()) {
                spm = cuurType == 5 ? "buy_商业标签机_开盖" : "buy_A4打印机_开盖";
            } else if (!DeviceManager.getInstance().isBusinessLabelPrinterConnected()) {
                spm = "buy_迷你打印机_开盖";
            }
            if (!TextUtils.isEmpty(spm)) {
                // 入口上报
                EventReporter.getInstance().reportLanguageEvent(spm);
            }
            // The purchase URL is opened only once a paper entity has been bound.
            if (paperEntity != null) {
                String urlString = CommonUtil.getInstance().getPaperBuyUrl("", paperEntity);
                CommonUtil.getInstance().openUrl(getContext(), urlString, "");
            }
        } else if (id == R.id.tvSure) {
            dismiss();
        }
    }


    @Override
    public void onCustomItemClick(Object t) {
        // The cast runs before bindPaperEntity's try block, so an object of another type throws
        // here instead of being caught there.
        bindPaperEntity((AdvPaperEntity) t);
    }
}
