/*
 * Shows a bottom popup where the user picks either a head or foot spacing of 2 to 9 mm, or a page
 * size of 58, 77 or 107 mm, for one device. onCreate binds the views and asks DeviceManager which
 * options this device supports. It then picks the visible panel from mode and highlights the
 * option equal to the incoming pageSpace. Each option's click handler updates the preview label
 * (spacing options only), moves the highlight within its group, reports the millimetre value to
 * SizeSelectListener and dismisses. Group one holds the eight spacing options and group two the
 * three page sizes, and each group has its own colour reset.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

import log.Logger;

/**
 * Each choice leaves through SizeSelectListener as one int, so callers tell spacing from page size
 * only by the value's range.
 */
public class CustomDevicePageSpacePopup extends BaseBottomPopupView {

    private ImageView highImage;
    private ImageView footLengthImage;
    private TextView headLengthText;
    private TextView footLengthText;
    private LinearLayout headLengthLayout;
    private LinearLayout footLengthLayout;
    private LinearLayout headPaceLayout;
    private LinearLayout footPaceLayout;
    private LinearLayout pageHeadFootLayout;
    private LinearLayout pageSizeLayout;
    // 3 = page size, 0 = head length, anything else = foot length
    private int mode;
    /**
     * Starting value in millimetres. It sets the preview label text, the foot preview height and
     * which option starts highlighted.
     */
    private int pageSpace;
    private SizeSelectListener listener;
    /**
     * Passed to every DeviceManager capability query, so the options offered depend on this
     * device.
     */
    private String deviceAddress;
    private TextView twoMmText;
    private TextView threeMmText;
    private TextView fourMmText;
    private TextView fiveMmText;
    private TextView sixMmText;
    private TextView sevenMmText;
    private TextView eightMmText;
    private TextView nineMmText;
    private TextView text58mm;
    private TextView text77mm;
    private TextView text107mm;

    /**
     * Divider views that are shown together with the 2 mm and 9 mm options.
     */
    private View line2mmView;
    private View line9mmView;

    /**
     * mode and pageSpace are only read in onCreate(), so they must be set here before the popup is built.
     * listener may be null; every click checks for it.
     */
    public CustomDevicePageSpacePopup(Context context, String deviceAddress, int mode, int pageSpace, SizeSelectListener listener) {
        super(context);
        this.deviceAddress = deviceAddress;
        this.mode = mode;
        this.listener = listener;
        this.pageSpace = pageSpace;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_device_page_space_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90% of the app height, so an app height of 2000 px gives a maximum of
        // 1800 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.90f);
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        twoMmText = findViewById(R.id.tv2mm);
        line2mmView = findViewById(R.id.line2mm);
        threeMmText = findViewById(R.id.tv3mm);
        fourMmText = findViewById(R.id.tv4mm);
        fiveMmText = findViewById(R.id.tv5mm);
        sixMmText = findViewById(R.id.tv6mm);
        sevenMmText = findViewById(R.id.tv7mm);
        eightMmText = findViewById(R.id.tv8mm);
        nineMmText = findViewById(R.id.tv9mm);
        line9mmView = findViewById(R.id.line9mm);
        highImage = findViewById(R.id.imgHigh);
        footLengthImage = findViewById(R.id.imgFootLength);
        headLengthText = findViewById(R.id.tvHeadLength);
        headLengthLayout = findViewById(R.id.llHeadLength);
        footLengthText = findViewById(R.id.tvFootLength);
        text107mm = findViewById(R.id.tv107mm);
        text77mm = findViewById(R.id.tv77mm);
        text58mm = findViewById(R.id.tv58mm);
        footLengthLayout = findViewById(R.id.llFootLength);
        headPaceLayout = findViewById(R.id.headPaceView);
        footPaceLayout = findViewById(R.id.footPaceView);
        pageHeadFootLayout = findViewById(R.id.llPageHeadFoot);
        pageSizeLayout = findViewById(R.id.llPageSize);
        // Cancel only dismisses, so the listener is never called and the caller keeps its old
        // value.
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);

        // Both preview images get the same tint, so the head and foot panels look alike.
        highImage.setColorFilter(getResources().getColor(R.color.color3FAC33));
        footLengthImage.setColorFilter(getResources().getColor(R.color.color3FAC33));

        // Each label is the digit followed by the localized mm string, so "2" plus "mm" shows as
        // "2mm".
        twoMmText.setText(String.format("2%s", getResources().getString(R.string.mm)));
        threeMmText.setText(String.format("3%s", getResources().getString(R.string.mm)));
        fourMmText.setText(String.format("4%s", getResources().getString(R.string.mm)));
        fiveMmText.setText(String.format("5%s", getResources().getString(R.string.mm)));
        sixMmText.setText(String.format("6%s", getResources().getString(R.string.mm)));
        sevenMmText.setText(String.format("7%s", getResources().getString(R.string.mm)));
        eightMmText.setText(String.format("8%s", getResources().getString(R.string.mm)));
        nineMmText.setText(String.format("9%s", getResources().getString(R.string.mm)));

        // The 2 mm check comes first, and supportsNineMmSpace is only asked when 2 mm is
        // unsupported. When neither is supported, the 9 mm option and its divider are hidden.
        if (DeviceManager.getInstance().supportsTwoMmSpace(deviceAddress)) {
            twoMmText.setVisibility(View.VISIBLE);
            line2mmView.setVisibility(View.VISIBLE);
        } else if(DeviceManager.getInstance().supportsNineMmSpace(deviceAddress)) {
            nineMmText.setVisibility(View.VISIBLE);
            line9mmView.setVisibility(View.VISIBLE);
        } else {
            nineMmText.setVisibility(View.GONE);
            line9mmView.setVisibility(View.GONE);
        }

        // mode chooses which single panel is visible, and the page-size and head/foot panels
        // always swap visibility.
        if (mode == 3) {
            pageSizeLayout.setVisibility(View.VISIBLE);
            // The 107 mm page size is only shown when the device reports support for it.
            text107mm.setVisibility(DeviceManager.getInstance().supportsPageSize107mm(deviceAddress) ? View.VISIBLE : View.GONE);
            pageHeadFootLayout.setVisibility(View.GONE);
        } else if (mode == 0) {
            pageSizeLayout.setVisibility(View.GONE);
            pageHeadFootLayout.setVisibility(View.VISIBLE);
            headPaceLayout.setVisibility(View.VISIBLE);
            footPaceLayout.setVisibility(View.GONE);
            // Converts pageSpace from dp to pixels, but in this branch the result is only logged.
            float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pageSpace, getResources().getDisplayMetrics());
            Logger.log( "dimension = " + dimension);
            headLengthText.setText(String.format("%d%s", pageSpace, getResources().getString(R.string.mm)));
        } else {
            pageSizeLayout.setVisibility(View.GONE);
            pageHeadFootLayout.setVisibility(View.VISIBLE);
            headPaceLayout.setVisibility(View.GONE);
            footPaceLayout.setVisibility(View.VISIBLE);
            float dimension1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pageSpace, getResources().getDisplayMetrics());
            Logger.log( "dimension = " + dimension1);
            // Sizes the foot preview as pageSpace in dp plus 24 raw pixels. For example, pageSpace
            // 5 at density 2.0 gives 10 px + 24 = 34 px.
            footLengthLayout.getLayoutParams().height = (int) dimension1 + 24;
            footLengthText.setText(String.format("%d%s", pageSpace, getResources().getString(R.string.mm)));
        }
        // Both groups are reset first, so at most one option starts highlighted. A pageSpace not
        // in the chain below, such as 0 or 10, leaves every option in the default colour.
        resetColorsGroupOne();
        resetColorsGroupTwo();
        // Spacing values 2 to 9 and page sizes 58, 77 and 107 never overlap, so one chain covers
        // both groups.
        if (pageSpace == 2) {
            twoMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 3) {
            threeMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 4) {
            fourMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 5) {
            fiveMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 6) {
            sixMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 7) {
            sevenMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 8) {
            eightMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 9) {
            nineMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 58) {
            text58mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 77) {
            text77mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
        } else if(pageSpace == 107) {
            text107mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
        }
        // The eight spacing handlers share one pattern and differ only in the value they write and
        // report.
        findViewById(R.id.tv2mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick flags for this view id returns at once, with no label
                // change, callback or dismiss.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                // Mode 0 writes the head preview label, and any other mode writes the foot preview
                // label.
                if (mode == 0) {
                    headLengthText.setText(String.format("2%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("2%s", getResources().getString(R.string.mm)));
                }
                // Only group one is reset, so any page-size highlight is left as it was.
                resetColorsGroupOne();
                twoMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                // The listener receives the plain millimetre number, with no unit or mode
                // attached.
                if(listener != null){
                    listener.onSizeSelected(2);
                }
                // Dismiss runs after the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });
        findViewById(R.id.tv3mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("3%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("3%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                threeMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(3);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv4mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("4%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("4%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                fourMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(4);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv5mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("5%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("5%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                fiveMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(5);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv6mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("6%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("6%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                sixMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(6);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv7mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("7%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("7%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                sevenMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(7);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv8mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("8%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("8%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                eightMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(8);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv9mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (mode == 0) {
                    headLengthText.setText(String.format("9%s", getResources().getString(R.string.mm)));
                } else {
                    footLengthText.setText(String.format("9%s", getResources().getString(R.string.mm)));
                }
                resetColorsGroupOne();
                nineMmText.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(9);
                }
                dismiss();
            }
        });
        // Page-size handlers leave the preview labels alone and reset only group two before
        // highlighting their own option.
        findViewById(R.id.tv58mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                resetColorsGroupTwo();
                text58mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    // Reports 58, which callers can only tell from a spacing value by its range.
                    listener.onSizeSelected(58);
                }
                dismiss();
            }
        });
        // Same flow as 58 mm, reporting 77.
        findViewById(R.id.tv77mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                resetColorsGroupTwo();
                text77mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(77);
                }
                dismiss();
            }
        });
        // Same flow as 58 mm, reporting 107. This option can be tapped only when it was made
        // visible for page-size mode.
        findViewById(R.id.tv107mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                resetColorsGroupTwo();
                text107mm.setTextColor(getResources().getColor(R.color.colorFF6D00));
                if(listener != null){
                    listener.onSizeSelected(107);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * Restores the default text colour on all eight spacing options, so highlighting one
     * afterwards leaves exactly one marked.
     */
    private void resetColorsGroupOne(){
        twoMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        threeMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        fourMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        fiveMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        sixMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        sevenMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        eightMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
        nineMmText.setTextColor(getResources().getColor(R.color.colorD9000000));
    }

    /**
     * Restores the default text colour on the three page-size options. It is independent of group
     * one.
     */
    private void resetColorsGroupTwo(){
        text58mm.setTextColor(getResources().getColor(R.color.colorD9000000));
        text77mm.setTextColor(getResources().getColor(R.color.colorD9000000));
        text107mm.setTextColor(getResources().getColor(R.color.colorD9000000));
    }


    /**
     * Public with a View parameter so that onCreate can bind it as a method reference for the
     * cancel button.
     */
    public void onCancelClick(View view){
        dismiss();
    }

    /**
     * size is in millimetres: 2 to 9 for a head or foot spacing, or 58, 77 or 107 for a page size.
     */
    public interface SizeSelectListener{
        void onSizeSelected(int size);
    }

}
