/*
 * A compound label-size picker: initViews inflates the layout, routes its clicks to onClick, and
 * builds the size list and current selection from the printer type, device info and the stored
 * "labelSize" preference. reloadSizes repeats that build, and loadSizesFromTemp rebuilds the list
 * from a stored template entity. Tapping the size row opens a popup list. A fixed entry sets
 * labelSize directly, while the last entry asks the connected printer for the loaded label height
 * on a worker thread and stores the result in labelSize and in that last entry. Selections and
 * button presses are reported through the single SizeSelectListener set by
 * setOnLabelHightSelectViewListener.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelTempActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelSizeAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomAutoChgLabelSizePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PopupHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.core.BasePopupView;

import callback.ItemClickListener;
import click.ClickUtils;
import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.SimpleCallback;
import log.Logger;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import app.printer.LabelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the one onClick method handles all five clickable children
 * registered in initViews.
 */
public class LabelHeightSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the popup opened by the latest showSizePopup call so the item click handler can
     * dismiss it; it is null until the size row is first tapped.
     */
    private PopupWindow sizePopup;
    /**
     * Entries offered in the popup, in display order. Every build puts the 0-size entry last, and
     * that entry's size is overwritten with the height read from the printer, so the code finds it
     * by index size()-1 rather than by value.
     */
    private List<LabelSizeEntity> sizes;
    private TextView sizeText;
    private ImageView deleteButton;
    private ImageView analyzeButton;
    /**
     * Current selection returned by getLabelSize; either an element of sizes or, after a printer
     * read or a template load, a new entity that is not in the list.
     */
    private LabelSizeEntity labelSize;
    /**
     * Receiver of selection and button events; it may stay null, so every call site checks it
     * first.
     */
    private SizeSelectListener listener;
    private LinearLayout sizeLayout;
    private ImageView sizeArrow;

    /**
     * All three constructors call initViews after the superclass constructor, so the view is set
     * up the same way whether built in code or inflated from XML.
     */
    public LabelHeightSelectView(Context context) {
        super(context);
        initViews(context);
    }

    public LabelHeightSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LabelHeightSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化控件
     */
    private void initViews(Context context) {
        // Inflates into this view itself as the root, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.label_stricker_height_view, this);

        final TextView mTempText = findViewById(R.id.tvCreateFromTemp);
        deleteButton = findViewById(R.id.ivLabelDelete);
        analyzeButton = findViewById(R.id.imgAnalyze);
        sizeLayout = findViewById(R.id.ll_size);
        sizeText = findViewById(R.id.tv_size);
        sizeArrow = findViewById(R.id.imgSizeArrow);
        mTempText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        analyzeButton.setOnClickListener(this);
        sizeLayout.setOnClickListener(this);
        findViewById(R.id.imgHelp).setOnClickListener(this);

        // Wraps the localized text in <u> tags so Html.fromHtml renders it underlined.
        mTempText.setText(Html.fromHtml("<u>" + getResources().getString(R.string.str_create_4_temp) + "</u>"));
        String[] stringArray = getResources().getStringArray(R.array.labels);
        sizes = new ArrayList<>();
        // type picks which list is built. When getPrinterType() returns 2, the stored
        // "a4PaperTypePopup" value maps 1→0, 2→1 and anything else→2. Otherwise type is 0 when
        // there is no device info or the device is A40-series, and devInfoEntity.isA9576() in all
        // other cases.
        int type;
        int a4Value = CommonUtil.getInstance().getPrinterType();
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
        if (a4Value == 2) {
            int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
            switch (savePaperType) {
                case 1:
                    type = 0;
                    break;
                case 2:
                    type = 1;
                    break;
                default:
                    type = 2;
                    break;
            }
        } else {
            if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
            else type = devInfoEntity.isA9576();
        }
        // The stored selection defaults to 15 when the preference has not been written.
        int labelSizeFromStorage = PreferencesUtils.getInt("labelSize", 15);
        // Only type 0 gets the 15 entry, at index 0. For every other type a stored 15 has no
        // entry, so it is rewritten to 25 both locally and in preferences; this means case 15
        // below is reached only when type is 0.
        if (type == 0) sizes.add(new LabelSizeEntity(15, stringArray[0]));
        else if (labelSizeFromStorage == 15) { //旧款的15切换到新款时按默认值25
            labelSizeFromStorage = 25;
            PreferencesUtils.putInt("labelSize", 25);
        }
        // These five entries are added for every type, so the list holds six entries for type 0
        // and five otherwise, with the 0-size entry last.
        sizes.add(new LabelSizeEntity(25, stringArray[1]));
        sizes.add(new LabelSizeEntity(30, stringArray[2]));
        sizes.add(new LabelSizeEntity(40, stringArray[3]));
        sizes.add(new LabelSizeEntity(50, stringArray[4]));
        sizes.add(new LabelSizeEntity(0, stringArray[5]));
        // Maps the stored size to a list index, shifted by one when the 15 entry is absent. For
        // example, stored 40 gives index 3 for type 0 ([15,25,30,40,50,0]) and index 2 otherwise
        // ([25,30,40,50,0]). Any other stored value, including the 0 written by the auto-detect
        // path, selects the last entry. The text view is not updated here.
        switch (labelSizeFromStorage) {
            case 15:
                labelSize = sizes.get(0);
                break;
            case 25:
                labelSize = sizes.get(type == 0 ? 1 : 0);
                break;
            case 30:
                labelSize = sizes.get(type == 0 ? 2 : 1);
                break;
            case 40:
                labelSize = sizes.get(type == 0 ? 3 : 2);
                break;
            case 50:
                labelSize = sizes.get(type == 0 ? 4 : 3);
                break;
            default:
                labelSize = sizes.get(type == 0 ? 5 : 4);
                break;
        }
    }

    /**
     * 显示纸张规格选项
     */
    private void showSizePopup() {
        // A new content view and adapter are created on each call, so the popup always reflects
        // the sizes list as it is at that moment.
        View sizeView = LayoutInflater.from(getContext()).inflate(R.layout.pop_label_select_size, null);
        // getContext() is cast to Activity, so this view must be created with an Activity context
        // or the cast throws.
        sizePopup = PopupHelper.getInstance().showPopup((Activity)getContext(), sizeView, sizeText,true);
        RecyclerView mainSelectRecycleView = sizeView.findViewById(R.id.appointment_main_select_recycle_view);
        mainSelectRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mainSelectRecycleView.setNestedScrollingEnabled(false);
        mainSelectRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is backed by the sizes list itself, so its rows show the size written into
        // the last entry by an earlier printer read.
        BaseQuickAdapter<LabelSizeEntity, BaseViewHolder> appointmentAdapter = new LabelSizeAdapter(sizes);
        mainSelectRecycleView.setAdapter(appointmentAdapter);
        appointmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before any branch runs, so every row choice closes it.
                sizePopup.dismiss();
                // The last row is the auto-detect entry. Its name is shown at once, and the real
                // height arrives later from the printer. Any other row is handled at the end of
                // this method.
                if(position == sizes.size() - 1) {
                    sizeText.setText(sizes.get(sizes.size() - 1).getName());
                    // Without a ready printer the height cannot be read. Instead, 0 is stored as
                    // the selection, which initViews and reloadSizes map to the last entry, and a
                    // connection dialog is offered.
                    if(!DeviceManager.getInstance().isPrinterReady()) {
                        PreferencesUtils.putInt("labelSize", 0);
                        try {
                            Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
                            // Dialog choice 1 opens the device screen with type 1, first clearing
                            // a pending print when the current activity is a LabelActivity. Choice
                            // 2 asks the system to enable Bluetooth, and other positions do
                            // nothing.
                            CommonUtil.getInstance().showConnectDeviceDialog(currentActivity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int position) {
                                    if(position == 1) {
                                        if (currentActivity instanceof LabelActivity){
                                            ((LabelActivity) currentActivity).setPrintPending(false);
                                        }
                                        DeviceActivity.startWithType(currentActivity, 1);
                                    } else if (position == 2) {
                                        Intent enablePGBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        enablePGBT.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        currentActivity.startActivity(enablePGBT);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception while getting the current activity or showing the
                            // dialog is only printed, and the early return below still follows, so
                            // no read is attempted.
                            e.printStackTrace();
                        }
                        return;
                    }

                    // Stored device kind, defaulting to 2 when unset; together with the device
                    // checks it chooses which of the three paths below handles a ready printer.
                    int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                    // 满足条件时读取打印机上的标签高度，否则提示切换机器
                    if(DeviceManager.getInstance().isCurrentA40Series() && deviceType == 0)
                    {
                        // The read runs on a worker thread via ThreadUtils, and startTagPrint(2,
                        // …) reports its outcome through the LabelCallback methods.
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                DeviceManager.getInstance().startTagPrint(2, new LabelCallback() {
                                    @Override
                                    public void onGetLabelSuccess(int value) {
                                        int labelHeight;
                                        // getLabelHeight converts the raw value reported by the
                                        // printer into the height used for the display text and
                                        // the list entry.
                                        labelHeight = CommonUtil.getInstance().getLabelHeight(value);
                                        Logger.debug("ongetLabelSuccess：i = " + value + ", height = " + labelHeight);
                                        // type is recomputed with the same rule as initViews, so a
                                        // change of printer or paper type since the list was built
                                        // is taken into account.
                                        int type;
                                        int a4Value = CommonUtil.getInstance().getPrinterType();
                                        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                        if (a4Value == 2) {
                                            int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
                                            switch (savePaperType) {
                                                case 1:
                                                    type = 0;
                                                    break;
                                                case 2:
                                                    type = 1;
                                                    break;
                                                default:
                                                    type = 2;
                                                    break;
                                            }
                                        } else {
                                            if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
                                            else type = devInfoEntity.isA9576();
                                        }

                                        // Whether a template entity is stored changes how a
                                        // reading of 15 is treated.
                                        LabelTempRightEntity labelTempRightEntity = PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
                                        // A reading is accepted when the height is not 15, or when
                                        // it is 15 on type 0 with no stored template. For example,
                                        // type 1 reading 15 goes to the prompt below, while type 0
                                        // with no template reading 15 is shown as "15mm".
                                        if ((type == 0 && labelTempRightEntity == null) || labelHeight != 15) {
                                            String size = String.format("%dmm", labelHeight);
                                            // labelSize becomes a new entity named like "40mm".
                                            // The last list entry only has its size changed and
                                            // keeps its original name, and the listener receives
                                            // that list entry rather than labelSize.
                                            labelSize = new LabelSizeEntity(labelHeight, size);
                                            sizeText.setText(size);
                                            sizes.get(sizes.size() - 1).setSize(labelHeight);
                                            if(listener != null) {
                                                listener.onSizeSelected(sizes.get(sizes.size() - 1));
                                            }
                                        } else {
                                            // For a rejected 15 reading, hint2 is used when a
                                            // template is stored and hint1 otherwise.
                                            String tips;
                                            if (labelTempRightEntity != null) {
                                                tips = getResources().getString(R.string.str_label_hint2);
                                            } else {
                                                tips = getResources().getString(R.string.str_label_hint1);
                                            }

                                            CustomAutoChgLabelSizePopup customAutoChgLabelSizePopup = new CustomAutoChgLabelSizePopup(
                                                    getContext(),
                                                    tips
                                            );
                                            // The prompt ignores back presses and outside taps.
                                            // Every dismissal applies 25mm in the same way an
                                            // accepted reading would, so a rejected 15 always ends
                                            // as 25.
                                            new XPopup.Builder(getContext())
                                                    .dismissOnBackPressed(false)
                                                    .dismissOnTouchOutside(false)
                                                    .setPopupCallback(new SimpleCallback() {
                                                        @Override
                                                        public void onDismiss(BasePopupView popupView) {
                                                            super.onDismiss(popupView);
                                                            String size = String.format("%dmm", 25);
                                                            labelSize = new LabelSizeEntity(25, size);
                                                            sizeText.setText(size);
                                                            sizes.get(sizes.size() - 1).setSize(25);
                                                            if(listener != null) {
                                                                listener.onSizeSelected(sizes.get(sizes.size() - 1));
                                                            }
                                                        }
                                                    })
                                                    .asCustom(customAutoChgLabelSizePopup).show();

                                        }
                                    }

                                    @Override
                                    public void onGetLabelFail() {
                                        // A failed read is only logged. labelSize and the list
                                        // keep their previous values, while the text still shows
                                        // the auto entry name set before the read.
                                        Logger.error("onGetLabelFail");
                                    }
                                });
                            }
                        });
                    }
                    else {
                        // A standard device is still read unless it is A40-series, or
                        // isNewPpgDevice() with printer type 2, and has deviceType other than 0.
                        // An A40-series device reaching this branch always has deviceType other
                        // than 0, so it always gets the switch-machine prompt.
                        int a4Value = CommonUtil.getInstance().getPrinterType();
                        if (DeviceManager.getInstance().isStandardDevice() && !((DeviceManager.getInstance().isCurrentA40Series() || (DeviceManager.getInstance().isNewPpgDevice() && a4Value == 2)) && deviceType != 0)) {
                            // Same read and result handling as the A40 branch above, including the
                            // recomputed type and the 15-to-25 prompt.
                            ThreadUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceManager.getInstance().startTagPrint(2, new LabelCallback() {
                                        @Override
                                        public void onGetLabelSuccess(int value) {
                                            int labelHeight;
                                            labelHeight = CommonUtil.getInstance().getLabelHeight(value);
                                            Logger.debug("ongetLabelSuccess：i = " + value + ", height = " + labelHeight);
                                            int type;
                                            int a4Value = CommonUtil.getInstance().getPrinterType();
                                            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                            if (a4Value == 2) {
                                                int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
                                                switch (savePaperType) {
                                                    case 1:
                                                        type = 0;
                                                        break;
                                                    case 2:
                                                        type = 1;
                                                        break;
                                                    default:
                                                        type = 2;
                                                        break;
                                                }
                                            } else {
                                                if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
                                                else type = devInfoEntity.isA9576();
                                            }

                                            LabelTempRightEntity labelTempRightEntity = PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
                                            if ((type == 0 && labelTempRightEntity == null) || labelHeight != 15) {
                                                String size = String.format("%dmm", labelHeight);
                                                labelSize = new LabelSizeEntity(labelHeight, size);
                                                sizeText.setText(size);
                                                sizes.get(sizes.size() - 1).setSize(labelHeight);
                                                if(listener != null) {
                                                    listener.onSizeSelected(sizes.get(sizes.size() - 1));
                                                }
                                            } else {
                                                String tips;
                                                if (labelTempRightEntity != null) {
                                                    tips = getResources().getString(R.string.str_label_hint2);
                                                } else {
                                                    tips = getResources().getString(R.string.str_label_hint1);
                                                }

                                                CustomAutoChgLabelSizePopup customAutoChgLabelSizePopup = new CustomAutoChgLabelSizePopup(
                                                        getContext(),
                                                        tips
                                                );
                                                new XPopup.Builder(getContext())
                                                        .dismissOnBackPressed(false)
                                                        .dismissOnTouchOutside(false)
                                                        .setPopupCallback(new SimpleCallback() {
                                                            @Override
                                                            public void onDismiss(BasePopupView popupView) {
                                                                super.onDismiss(popupView);
                                                                String size = String.format("%dmm", 25);
                                                                labelSize = new LabelSizeEntity(25, size);
                                                                sizeText.setText(size);
                                                                sizes.get(sizes.size() - 1).setSize(25);
                                                                if(listener != null) {
                                                                    listener.onSizeSelected(sizes.get(sizes.size() - 1));
                                                                }
                                                            }
                                                        })
                                                        .asCustom(customAutoChgLabelSizePopup).show();

                                            }
                                        }

                                        @Override
                                        public void onGetLabelFail() {
                                            Logger.error("onGetLabelFail");
                                        }
                                    });
                                }
                            });
                        }
                        else {
                            // Neither read path applies, so a prompt is shown that cannot be
                            // closed by back or outside taps. Its click hands the current activity
                            // to showConnectPrompt, and the selection is left unchanged.
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(getContext(), 1, 102,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int position) {
                                            // The current activity must be a BaseBindingActivity,
                                            // or this cast throws ClassCastException.
                                            BaseBindingActivity currentActivity = (BaseBindingActivity) AppManager.getAppManager().getCurrentActivity();
                                            DeviceManager.getInstance().showConnectPrompt(currentActivity);
                                        }
                                    });
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(customSwitchMachinePopup).show();
                        }
                    }
                    // Returns so the auto-detect row never falls through to the plain selection
                    // below.
                    return;
                }
                // A plain row selects the list entry itself and notifies the listener at once;
                // this handler writes the "labelSize" preference only in the not-ready branch
                // above.
                labelSize = sizes.get(position);
                setSize(labelSize.getName());
                if(listener != null) {
                    listener.onSizeSelected(labelSize);
                }
            }
        });
    }

    /**
     * 获取当前选中的规格
     */
    public LabelSizeEntity getLabelSize() {
        return labelSize;
    }

    /**
     * 获取规格列表
     */
    public List<LabelSizeEntity> getSizesList() {
        // Returns the live list, not a copy. reloadSizes and loadSizesFromTemp replace it with a
        // new list, so a reference kept by a caller stops tracking later rebuilds.
        return sizes;
    }

    /**
     * With a stored template, rebuilds the list without the 15 entry and selects the template's
     * size; with no template, nothing changes. The stored sizes string must parse as a decimal
     * integer or Integer.parseInt throws NumberFormatException. For example, "30" gives size 30
     * and the name "30mm".
     */
    public void loadSizesFromTemp(){
        LabelTempRightEntity labelTempRightEntity = PreferencesUtils.getObject("LABE_TEMP_ENTITY", LabelTempRightEntity.class);
        if (null != labelTempRightEntity){
            String[] stringArray = getResources().getStringArray(R.array.labels);
            sizes = new ArrayList<>();
            sizes.add(new LabelSizeEntity(25, stringArray[1]));
            sizes.add(new LabelSizeEntity(30, stringArray[2]));
            sizes.add(new LabelSizeEntity(40, stringArray[3]));
            sizes.add(new LabelSizeEntity(50, stringArray[4]));
            sizes.add(new LabelSizeEntity(0, stringArray[5]));
            String sizeStr = labelTempRightEntity.getSizes();
            int size = Integer.parseInt(sizeStr);
            labelSize = new LabelSizeEntity(size, String.format("%smm", sizeStr));
            setSize(String.format("%smm", sizeStr));
        }
    }

    /**
     * Repeats the initViews list build and selection, then also shows the selected name, which
     * initViews does not do. Use it when the printer type, device info or stored size may have
     * changed.
     */
    public void reloadSizes(){
        String[] stringArray = getResources().getStringArray(R.array.labels);
        sizes = new ArrayList<>();
        int type;
        int a4Value = CommonUtil.getInstance().getPrinterType();
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
        if (a4Value == 2) {
            int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
            switch (savePaperType) {
                case 1:
                    type = 0;
                    break;
                case 2:
                    type = 1;
                    break;
                default:
                    type = 2;
                    break;
            }
        } else {
            if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
            else type = devInfoEntity.isA9576();
        }
        int labelSizeFromStorage = PreferencesUtils.getInt("labelSize", 15);
        // As in initViews, a stored 15 is rewritten to 25 for any type other than 0, and the
        // rewrite is persisted.
        if (type == 0) sizes.add(new LabelSizeEntity(15, stringArray[0]));
        else if (labelSizeFromStorage == 15) { //旧款的15切换到新款时按默认值25
            labelSizeFromStorage = 25;
            PreferencesUtils.putInt("labelSize", 25);
        }
        sizes.add(new LabelSizeEntity(25, stringArray[1]));
        sizes.add(new LabelSizeEntity(30, stringArray[2]));
        sizes.add(new LabelSizeEntity(40, stringArray[3]));
        sizes.add(new LabelSizeEntity(50, stringArray[4]));
        sizes.add(new LabelSizeEntity(0, stringArray[5]));

        switch (labelSizeFromStorage) {
            case 15:
                labelSize = sizes.get(0);
                break;
            case 25:
                labelSize = sizes.get(type == 0 ? 1 : 0);
                break;
            case 30:
                labelSize = sizes.get(type == 0 ? 2 : 1);
                break;
            case 40:
                labelSize = sizes.get(type == 0 ? 3 : 2);
                break;
            case 50:
                labelSize = sizes.get(type == 0 ? 4 : 3);
                break;
            default:
                labelSize = sizes.get(type == 0 ? 5 : 4);
                break;
        }
        setSize(labelSize.getName());
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick flags are ignored before any dispatch by view id.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if(id == R.id.ivLabelDelete) {
            if(listener != null) {
                listener.onDeleteClick();
            }
        } else if(id == R.id.imgAnalyze) {
            if(listener != null) {
                listener.onAnalyzeClick();
            }
        } else if(id == R.id.ll_size) {
            showSizePopup();
        } else if (id == R.id.tvCreateFromTemp) {
            //模版创建
            LabelTempActivity.start(getContext());
        } else if(id == R.id.imgHelp){
            if(listener != null) {
                listener.onHelpClick();
            }
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null silences
     * all callbacks.
     */
    public void setOnLabelHightSelectViewListener(SizeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the displayed text, not labelSize or the list.
     */
    public void setSize(String size) {
        sizeText.setText(size);
    }

    /**
     * onSizeSelected follows a plain row choice or a printer read. The other three methods are
     * raised by onClick for the delete, analyze and help buttons.
     */
    public interface SizeSelectListener {
        void onSizeSelected(LabelSizeEntity labelSize);

        void onDeleteClick();

        void onAnalyzeClick();

        void onHelpClick();
    }
}
