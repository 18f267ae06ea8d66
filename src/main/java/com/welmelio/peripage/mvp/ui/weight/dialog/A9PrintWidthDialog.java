/*
 * Dialog for choosing among three print widths, shown as rows 57, 80 and 107 and stored as indices
 * 0, 1 and 2. bindDevInfo fills in the device name and shows the 107 row only for special models.
 * It then checks the row for the device's stored index, or a default. Row taps only move the check
 * mark. Confirming reads the index back from the visible mark and writes it to the bound entity,
 * to the connected device when its address matches, to a per-address page-size preference and to
 * the repository, then notifies the callback and dismisses. Tapping the root view notifies and
 * dismisses without saving anything.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import app.storage.DevInfoRepository;

import callback.ItemClickListener;

import click.ClickUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import app.printer2.DeviceManager;

public class A9PrintWidthDialog extends BaseWindowDialog implements View.OnClickListener {

    /**
     * The visibility of these three icons is the only selection state; the confirm handler derives
     * the index from them.
     */
    private ImageView selectIcon57;
    private ImageView selectIcon80;
    private ImageView selectIcon107;
    private View row107;
    /**
     * Invoked with no argument on both confirm and root-view dismissal, so the listener cannot
     * tell the two apart.
     */
    private ItemClickListener callback;
    /**
     * Set by bindDevInfo and cleared on dismiss, so each showing is paired with its own
     * bindDevInfo call.
     */
    private DevInfoEntity devInfo;

    public A9PrintWidthDialog(Context context) {
        super(context);
    }

    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is forced to full screen; the height keeps the window's existing value
        // and the dialog is centred.
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (devInfo != null){
            devInfo = null;
        }
    }

    @Override
    public void initViews() {
        selectIcon57 = findViewById(R.id.iv_a9_57_select);
        selectIcon80 = findViewById(R.id.iv_a9_80_select);
        selectIcon107 = findViewById(R.id.iv_a9_107_select);
        row107 = findViewById(R.id.rl_a9_107);
        findViewById(R.id.rootView).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.rl_a9_57).setOnClickListener(this);
        findViewById(R.id.rl_a9_80).setOnClickListener(this);
        findViewById(R.id.rl_a9_107).setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_a9_print_width;
    }

    public void bindDevInfo(DevInfoEntity devEntity) {
        // A null entity is ignored, leaving the views and any previously bound entity unchanged.
        if (devEntity == null) return;
        devInfo = devEntity;
        ((TextView) findViewById(R.id.tv_device_name)).setText(devEntity.getNameTwo());
        // A stored value of 0 is replaced with a default: index 2 (107) for special models, index
        // 1 (80) for others, unless 57 is the page size saved for this address, as a stored 57
        // selection is 0 as well.
        int printWidthType = devEntity.isA9576();
        // The key appends the device address, so each printer keeps its own saved page size; a
        // missing key reads as 0, which is never 57.
        boolean saved57 = PreferencesUtils.getInt("ble_pageSize" + devEntity.getAddress(), 0) == 57;
        boolean isSpecialModel = DeviceManager.getInstance().isSpecialModel(devEntity.getName());
        if (isSpecialModel) {
            row107.setVisibility(View.VISIBLE);
            if (printWidthType == 0 && !saved57) {
                printWidthType = 2;
            }
        } else {
            row107.setVisibility(View.GONE);
            if (printWidthType == 0 && !saved57) {
                printWidthType = 1;
            }
        }
        // One check mark shows for index 0, 1 or 2; any other stored value hides all three, and
        // confirming then falls through to index 2.
        selectIcon57.setVisibility(printWidthType == 0 ? View.VISIBLE : View.GONE);
        selectIcon80.setVisibility(printWidthType == 1 ? View.VISIBLE : View.GONE);
        selectIcon107.setVisibility(printWidthType == 2 ? View.VISIBLE : View.GONE);
    }

    public void setCallback(ItemClickListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped before any branch runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.rootView) {
            if (callback != null) {
                callback.onCustomItemClick();
            }
            dismiss();
            return;
        } else if (v.getId() == R.id.rl_a9_57) {
            // Row taps only move the check mark; nothing is stored until tv_sure is pressed.
            selectIcon57.setVisibility(View.VISIBLE);
            selectIcon80.setVisibility(View.GONE);
            selectIcon107.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_a9_80) {
            selectIcon57.setVisibility(View.GONE);
            selectIcon80.setVisibility(View.VISIBLE);
            selectIcon107.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_a9_107) {
            selectIcon57.setVisibility(View.GONE);
            selectIcon80.setVisibility(View.GONE);
            selectIcon107.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_sure) {
            int inches = 0;
            // The final branch also covers the case where no mark is visible, which yields index
            // 2.
            if (selectIcon57.getVisibility() == View.VISIBLE) {
                inches = 0;
            } else if (selectIcon80.getVisibility() == View.VISIBLE) {
                inches = 1;
            } else {
                inches = 2;
            }
            if (devInfo != null) {
                devInfo.setA9576(inches);
            }
            DevInfoEntity connected = DeviceManager.getInstance().getConnectedDevice();
            // The connected device is updated, and its default width applied, only when it is the
            // same printer as the bound entity.
            if (connected != null && connected.getAddress().equals(devInfo.getAddress())) {
                connected.setA9576(inches);
                DeviceManager.getInstance().applyA9InchesDefault(inches);
            }
            // Index 2 saves 107, 1 saves 77 and 0 saves 57; reading 57 back later is what lets
            // bindDevInfo keep index 0 instead of applying a default.
            PreferencesUtils.putInt("ble_pageSize" + devInfo.getAddress(), inches == 2 ? 107 : inches == 1 ? 77 : 57);
            // Persists the entity after its width index has been changed above.
            DevInfoRepository.getInstance().updateSn(devInfo);
            if (callback != null) {
                callback.onCustomItemClick();
            }
            dismiss();
        }
    }
}
