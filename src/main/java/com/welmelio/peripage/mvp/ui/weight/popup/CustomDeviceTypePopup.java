/*
 * Shows a bottom sheet of device-type tiles, tracks which tile is picked and, on confirm, either
 * closes or opens a change-device prompt that decides whether to close. onCreate binds the views
 * and tints the cancel and confirm labels. It shows the epen and mbrush tiles only when the stored
 * electronBasic preference enables them. It then clicks the tile for the current machine type, so
 * the first selection runs through onTypeClick. A tile click records selectedType, resets every
 * tile with applyDefaultStyle, highlights the chosen one with applySelectedStyle and reports the
 * choice to devicePresenter.machine. setMachine passes product entries to the banner on its own
 * path.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.plp.DeviceBanner;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;

import click.ClickUtils;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class CustomDeviceTypePopup extends BaseBottomPopupView {

    /**
     * Bound in onCreate and filled only through setMachine.
     */
    DeviceBanner banner;
    TextView pmpPrintView;
    TextView plpPrintView;
    TextView a4PrintView;
    TextView mbrushPrintView;
    TextView epenPrintView;

    TextView cancelView;
    TextView confirmView;
    /**
     * Index of the highlighted tile: 0 PMP, 1 PLP, 2 A4, 3 Epen, 4 Mbrush, matching the
     * machine-type values onCreate checks. It starts at 0, which the tile guards treat as PMP
     * already chosen.
     */
    private int selectedType;
    /**
     * Checked by setMachine; while it is null, destroyed or finishing, setMachine does nothing.
     */
    private BaseBindingActivity hostActivity;
    /**
     * Receives machine(n) on each tile change, where n is selectedType plus one.
     */
    private DevicePresenter devicePresenter;
    /**
     * Chooses between CustomChgDevice2Popup, opened with no connection check, and
     * CustomChgDevicePopup, opened only while a device is connected.
     */
    private boolean useChgDevice2;
    protected CustomDeviceTypePopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        banner = findViewById(R.id.deviceBanner);
        pmpPrintView = findViewById(R.id.tvPMPPrint);
        plpPrintView = findViewById(R.id.tvPLPPrint);
        a4PrintView = findViewById(R.id.tvA4Print);
        mbrushPrintView = findViewById(R.id.tvMbrushPrint);
        epenPrintView = findViewById(R.id.tvEpenPrint);

        cancelView = findViewById(R.id.tvCancel);
        confirmView = findViewById(R.id.tvConfirm);
        // All seven views share onTypeClick, which tells them apart by view id.
        findViewById(R.id.tvCancel).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvPMPPrint).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvPLPPrint).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvA4Print).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvMbrushPrint).setOnClickListener(this::onTypeClick);
        findViewById(R.id.tvEpenPrint).setOnClickListener(this::onTypeClick);

        int type = CommonUtil.getInstance().getMachineType();
        // Cancel uses color00B88B for machine types 1 to 3 and color00564B otherwise; confirm uses
        // color00B88B only for type 1 and colorFF1744 for every other type.
        cancelView.setTextColor(type == 1 ? getResources().getColor(R.color.color00B88B)
                : type == 2 ? getResources().getColor(R.color.color00B88B)
                : type == 3 ? getResources().getColor(R.color.color00B88B)
                : getResources().getColor(R.color.color00564B));
        confirmView.setTextColor(type == 1 ? getResources().getColor(R.color.color00B88B)
                : type == 2 ? getResources().getColor(R.color.colorFF1744)
                : type == 3 ? getResources().getColor(R.color.colorFF1744)
                : getResources().getColor(R.color.colorFF1744));
        ElectronBasicEntity electronBasicEntity = (ElectronBasicEntity) PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class);
        // Both optional tiles start hidden. A missing stored entity keeps them hidden, and each
        // flag must equal 1 to show its tile.
        epenPrintView.setVisibility(View.GONE);
        mbrushPrintView.setVisibility(View.GONE);
        if(electronBasicEntity != null){
            if(electronBasicEntity.getElectron_enable() == 1){
                epenPrintView.setVisibility(View.VISIBLE);
            }
            if(electronBasicEntity.getC1_display() == 1){
                mbrushPrintView.setVisibility(View.VISIBLE);
            }
        }
        // performClick goes through onTypeClick, so the tile for the current type is styled and
        // reported like a tap, even if that tile was hidden above. For type 4 this sets
        // selectedType to 4 and calls machine(5). For any type outside 1 to 4, the PMP guard sees
        // selectedType already at 0, so no tile is highlighted and the presenter is not called.
        if (type == 1) {
            plpPrintView.performClick();
        } else if (type == 2) {
            a4PrintView.performClick();
        } else if (type == 4) {
            mbrushPrintView.performClick();
        } else if (type == 3) {
            epenPrintView.performClick();
        } else {
            pmpPrintView.performClick();
        }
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
        return R.layout.view_custom_device_type_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the app height, e.g. 2000 px gives 1800 px; the int cast
        // truncates any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        // Lets the sheet span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }



    /**
     * Dispatches by view id after a debounce. Cancel dismisses, and confirm compares the pick with
     * the current machine type. Each tile updates selectedType and styling only when it changes
     * the pick.
     */
    public void onTypeClick(View view) {
        // This check also applies to the performClick calls made from onCreate.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()){
            case R.id.tvCancel:
                // Cancel closes the sheet without calling the presenter; each tile change was
                // already reported when it was tapped.
                dismiss();
                break;
            case R.id.tvConfirm:
                // a selection different from the current machine type asks for confirmation first
                int type = CommonUtil.getInstance().getMachineType();
                // Each branch compares the selection with that machine type's own index. When they
                // match, dismiss() is called at once without a prompt. On the path without
                // useChgDevice2, dismiss() is also called at once when no device is connected.
                if (type == 1) {
                    if(selectedType != 1){
                        // With the flag set the prompt opens whether or not a device is connected.
                        if(useChgDevice2){
                            // Only a result index of 1 leads to dismiss(); any other index leaves this
                            // popup as it is.
                            OnSelectListener callback = new OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    if(index == 1){
                                        CustomDeviceTypePopup.this.dismiss();
                                    }
                                }
                            };
                            // The new index goes to the prompt, which is shown through its own
                            // XPopup.Builder on top of this sheet.
                            CustomChgDevice2Popup popup = new CustomChgDevice2Popup(getContext(), selectedType, callback);
                            XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                            hitBuilder.asCustom(popup).show();
                        } else {
                            // DeviceManager's singleton reports the connection state at the moment
                            // confirm is tapped.
                            boolean isConnected = DeviceManager.getInstance().isConnected();
                            if(isConnected){
                                OnSelectListener callback = new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        if(index == 1){
                                            CustomDeviceTypePopup.this.dismiss();
                                        }
                                    }
                                };
                                CustomChgDevicePopup popup = new CustomChgDevicePopup(getContext(), selectedType, callback);
                                XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                                hitBuilder.asCustom(popup).show();
                            } else {
                                CustomDeviceTypePopup.this.dismiss();
                            }
                        }
                    }else{
                        CustomDeviceTypePopup.this.dismiss();
                    }
                } else if (type == 2) {
                    if(selectedType != 2){
                        if(useChgDevice2){
                            OnSelectListener callback = new OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    if(index == 1){
                                        CustomDeviceTypePopup.this.dismiss();
                                    }
                                }
                            };
                            CustomChgDevice2Popup popup = new CustomChgDevice2Popup(getContext(), selectedType, callback);
                            XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                            hitBuilder.asCustom(popup).show();
                        } else {
                            boolean isConnected = DeviceManager.getInstance().isConnected();
                            if(isConnected){
                                OnSelectListener callback = new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        if(index == 1){
                                            CustomDeviceTypePopup.this.dismiss();
                                        }
                                    }
                                };
                                CustomChgDevicePopup popup = new CustomChgDevicePopup(getContext(), selectedType, callback);
                                XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                                hitBuilder.asCustom(popup).show();
                            } else {
                                CustomDeviceTypePopup.this.dismiss();
                            }
                        }
                    }else{
                        CustomDeviceTypePopup.this.dismiss();
                    }
                } else if (type == 4) {
                    // Mbrush is machine type 4 and tile index 4; epen, checked next, is 3 on both
                    // sides.
                    if(selectedType != 4){
                        if(useChgDevice2){
                            OnSelectListener callback = new OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    if(index == 1){
                                        CustomDeviceTypePopup.this.dismiss();
                                    }
                                }
                            };
                            CustomChgDevice2Popup popup = new CustomChgDevice2Popup(getContext(), selectedType, callback);
                            XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                            hitBuilder.asCustom(popup).show();
                        } else {
                            boolean isConnected = DeviceManager.getInstance().isConnected();
                            if(isConnected){
                                OnSelectListener callback = new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        if(index == 1){
                                            CustomDeviceTypePopup.this.dismiss();
                                        }
                                    }
                                };
                                CustomChgDevicePopup popup = new CustomChgDevicePopup(getContext(), selectedType, callback);
                                XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                                hitBuilder.asCustom(popup).show();
                            } else {
                                CustomDeviceTypePopup.this.dismiss();
                            }
                        }
                    }else{
                        CustomDeviceTypePopup.this.dismiss();
                    }
                } else if (type == 3) {
                    if(selectedType != 3){
                        if(useChgDevice2){
                            OnSelectListener callback = new OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    if(index == 1){
                                        CustomDeviceTypePopup.this.dismiss();
                                    }
                                }
                            };
                            CustomChgDevice2Popup popup = new CustomChgDevice2Popup(getContext(), selectedType, callback);
                            XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                            hitBuilder.asCustom(popup).show();
                        } else {
                            boolean isConnected = DeviceManager.getInstance().isConnected();
                            if(isConnected){
                                OnSelectListener callback = new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        if(index == 1){
                                            CustomDeviceTypePopup.this.dismiss();
                                        }
                                    }
                                };
                                CustomChgDevicePopup popup = new CustomChgDevicePopup(getContext(), selectedType, callback);
                                XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                                hitBuilder.asCustom(popup).show();
                            } else {
                                CustomDeviceTypePopup.this.dismiss();
                            }
                        }
                    }else{
                        CustomDeviceTypePopup.this.dismiss();
                    }
                } else {
                    // The fallback machine type maps to PMP, so the pick is compared with 0 rather
                    // than with type; e.g. type 0 with selectedType 2 opens a prompt for index 2.
                    if(selectedType != 0){
                        if(useChgDevice2){
                            OnSelectListener callback = new OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    if(index == 1){
                                        CustomDeviceTypePopup.this.dismiss();
                                    }
                                }
                            };
                            CustomChgDevice2Popup popup = new CustomChgDevice2Popup(getContext(), selectedType, callback);
                            XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                            hitBuilder.asCustom(popup).show();
                        } else {
                            boolean isConnected = DeviceManager.getInstance().isConnected();
                            if(isConnected){
                                OnSelectListener callback = new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        // Unlike the other branches, this callback calls dismiss() for
                                        // every index, not only for 1.
                                        if(index == 1){
                                            CustomDeviceTypePopup.this.dismiss();
                                        } else {
                                            CustomDeviceTypePopup.this.dismiss();
                                        }
                                    }
                                };
                                CustomChgDevicePopup popup = new CustomChgDevicePopup(getContext(), selectedType, callback);
                                XPopup.Builder hitBuilder = new XPopup.Builder(getContext());
                                hitBuilder.asCustom(popup).show();
                            } else {
                                CustomDeviceTypePopup.this.dismiss();
                            }
                        }
                    }else{
                        CustomDeviceTypePopup.this.dismiss();
                    }
                }
                break;
            case R.id.tvPMPPrint:
                // Re-tapping the highlighted tile does nothing, so the presenter hears only real
                // changes.
                if(selectedType != 0){
                    selectedType = 0;
                    // The reset pass must run first: it returns the machine type that picks the
                    // highlight scheme, and running it after applySelectedStyle would wipe the
                    // highlight.
                    int type2 = applyDefaultStyle();
                    applySelectedStyle(type2, pmpPrintView);
                    // The presenter index is selectedType plus one: PMP 0 gives 1.
                    devicePresenter.machine(1, true);
                }
                break;
            case R.id.tvPLPPrint:
                if(selectedType != 1){
                    selectedType = 1;
                    int type2 = applyDefaultStyle();
                    applySelectedStyle(type2, plpPrintView);
                    devicePresenter.machine(2, true);
                }
                break;
            case R.id.tvA4Print:
                if(selectedType != 2){
                    selectedType = 2;
                    int type2 = applyDefaultStyle();
                    applySelectedStyle(type2, a4PrintView);
                    devicePresenter.machine(3, true);
                }
                break;
            // Mbrush uses index 4 and machine(5) even though it is handled before epen, which uses
            // 3 and machine(4).
            case R.id.tvMbrushPrint:
                if(selectedType != 4){
                    selectedType = 4;
                    int type2 = applyDefaultStyle();
                    applySelectedStyle(type2, mbrushPrintView);
                    devicePresenter.machine(5, true);
                }
                break;
            case R.id.tvEpenPrint:
                if(selectedType != 3){
                    selectedType = 3;
                    int type2 = applyDefaultStyle();
                    applySelectedStyle(type2, epenPrintView);
                    devicePresenter.machine(4, true);
                }
                break;
        }
    }

    /**
     * Puts every tile back to the unselected look: grey e2e2e2 stroke, color2C2C2C text and a
     * transparent right drawable. It returns the current machine type for applySelectedStyle.
     * Every arm of the text-colour ternaries yields the same colour, so the type matters only to
     * the caller.
     */
    private int applyDefaultStyle() {
        int type = CommonUtil.getInstance().getMachineType();

        //default
        pmpPrintView.setBackgroundResource(R.drawable.shape_rounded_stroke_e2e2e2_8);
        plpPrintView.setBackgroundResource(R.drawable.shape_rounded_stroke_e2e2e2_8);
        a4PrintView.setBackgroundResource(R.drawable.shape_rounded_stroke_e2e2e2_8);
        mbrushPrintView.setBackgroundResource(R.drawable.shape_rounded_stroke_e2e2e2_8);
        epenPrintView.setBackgroundResource(R.drawable.shape_rounded_stroke_e2e2e2_8);
        pmpPrintView.setTextColor(type == 1 ? getResources().getColor(R.color.color2C2C2C)
                : type == 2 ? getResources().getColor(R.color.color2C2C2C)
                : type == 4 ? getResources().getColor(R.color.color2C2C2C)
                : type == 3 ? getResources().getColor(R.color.color2C2C2C) : getResources().getColor(R.color.color2C2C2C));
        plpPrintView.setTextColor(type == 1 ? getResources().getColor(R.color.color2C2C2C)
                : type == 2 ? getResources().getColor(R.color.color2C2C2C)
                : type == 4 ? getResources().getColor(R.color.color2C2C2C)
                : type == 3 ? getResources().getColor(R.color.color2C2C2C) : getResources().getColor(R.color.color2C2C2C));
        a4PrintView.setTextColor(type == 1 ? getResources().getColor(R.color.color2C2C2C)
                : type == 2 ? getResources().getColor(R.color.color2C2C2C)
                : type == 4 ? getResources().getColor(R.color.color2C2C2C)
                : type == 3 ? getResources().getColor(R.color.color2C2C2C) : getResources().getColor(R.color.color2C2C2C));
        mbrushPrintView.setTextColor(type == 1 ? getResources().getColor(R.color.color2C2C2C)
                : type == 2 ? getResources().getColor(R.color.color2C2C2C)
                : type == 4 ? getResources().getColor(R.color.color2C2C2C)
                : type == 3 ? getResources().getColor(R.color.color2C2C2C) : getResources().getColor(R.color.color2C2C2C));
        epenPrintView.setTextColor(type == 1 ? getResources().getColor(R.color.color2C2C2C)
                : type == 2 ? getResources().getColor(R.color.color2C2C2C)
                : type == 4 ? getResources().getColor(R.color.color2C2C2C)
                : type == 3 ? getResources().getColor(R.color.color2C2C2C) : getResources().getColor(R.color.color2C2C2C));
        DashedBorderHelper.setDrawableRight(getContext(), 0,
                R.drawable.shape_rounded_00000000,
                pmpPrintView);
        DashedBorderHelper.setDrawableRight(getContext(), 0,
                R.drawable.shape_rounded_00000000,
                plpPrintView);
        DashedBorderHelper.setDrawableRight(getContext(), 0, R.drawable.shape_rounded_00000000,
                a4PrintView);
        DashedBorderHelper.setDrawableRight(getContext(), 0, R.drawable.shape_rounded_00000000,
                mbrushPrintView);
        DashedBorderHelper.setDrawableRight(getContext(), 0,
                R.drawable.shape_rounded_00000000, epenPrintView);
        return type;
    }

    /**
     * Highlights one tile in the machine type's scheme. Type 1 gets the 00b88b stroke, color00B88B
     * text and plp_device_ic_select_nor. Types 2 to 4 get the 00564b stroke and colour with
     * a4_device_shose_nor. Any other type gets the 00564b scheme with the plp icon. For example,
     * type 3 yields a 00564b stroke, color00564B text and a4_device_shose_nor.
     */
    private void applySelectedStyle(int type, TextView selectedView) {
        if(type == 1){
            selectedView.setBackgroundResource(R.drawable.shape_rounded_stroke_00b88b_8);
        } else {
            selectedView.setBackgroundResource(R.drawable.shape_rounded_stroke_00564b_8);
        }
        selectedView.setTextColor(type == 1 ? getResources().getColor(R.color.color00B88B)
                : type == 2 ? getResources().getColor(R.color.color00564B)
                : type == 4 ? getResources().getColor(R.color.color00564B)
                : type == 3 ? getResources().getColor(R.color.color00564B) : getResources().getColor(R.color.color00564B));
        // This initial value is replaced in every branch below.
        int res = R.mipmap.plp_device_ic_select_nor;
        if(type == 1){
            res = R.mipmap.plp_device_ic_select_nor;
        } else if (type == 2) {
            res = R.mipmap.a4_device_shose_nor;
        } else if (type == 3) {
            res = R.mipmap.a4_device_shose_nor;
        } else if (type == 4) {
            res = R.mipmap.a4_device_shose_nor;
        } else {
            res = R.mipmap.plp_device_ic_select_nor;
        }
        DashedBorderHelper.setDrawableRight(
                getContext(),
                0,
                res,
                selectedView
        );
    }

    /**
     * Passes product entries to the banner only while hostActivity is set and neither destroyed
     * nor finishing; a null or empty list leaves the banner unchanged.
     */
    public void setMachine(List<ProductSelectEntity> list){
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            if(list != null && list.size()>0)
            {
                // Any exception thrown while the banner takes the list is printed and swallowed,
                // so the caller carries on.
                try{
                    banner.setBannerImages(list);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    public interface PopupMarker {

    }
}
