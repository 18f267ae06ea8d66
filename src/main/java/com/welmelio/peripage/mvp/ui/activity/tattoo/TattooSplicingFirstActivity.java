/*
 * Lets the user pick one of eight spliced tattoo layouts and a size unit, then either opens the
 * splicing editor or notifies an existing screen. Launch extras say whether the flow is a fresh
 * creation and which image to use, and saved preferences restore the last unit and layout.
 * initView must bind the views before initData(Bundle) reads the toggles, and the injected
 * presenter supplies each layout's size for the chosen unit. Clicks change selectedType or the
 * unit and refresh the cards. Completing saves both choices to preferences before the screen
 * closes.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooSplicingFirstBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSplicingFirstPresenter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.di.TattooSplicingFirstComponent;

import view.TattooSplicingFirstView;

public class TattooSplicingFirstActivity extends BaseBindingActivity<TattooSplicingFirstPresenter, ActivityTattooSplicingFirstBinding> implements TattooSplicingFirstView {
    /**
     * True when launched to create a new splice. At completion it decides between opening the
     * editor and posting an event.
     */
    private boolean isCreated;
    /**
     * Image path from the launch intent, passed unchanged to the splicing editor.
     */
    private String imagePath;
    /**
     * Layout index 0 to 7, matching the eight cards in declaration order. The same index is passed
     * to the presenter for sizes and stored in preferences.
     */
    private int selectedType = 0;

    private LinearLayout sizeOptionsInch, sizeOptionsMm;
    private ImageView inchToggleIcon, mmToggleIcon;

    private CardView cvChestHorizontal, cvBackVertical, cvBack, cvArms, cvLegs, cvLargeAreaHorizontal, cvLargeAreaVertical, cvSuperLarge;
    private TextView sizeText0, sizeText1, sizeText2, sizeText3, sizeText4, sizeText5, sizeText6, sizeText7;
    private TextView label2x1, label1x2, label2x2, label1x2Second, label1x3, label3x2, label2x3, label3x3;
    private ImageView chestHorizontalStatusIcon, chestHorizontalStatusBgIcon, backVerticalStatusIcon, backVerticalStatusBgIcon, backStatusIcon, backStatusBgIcon, armsStatusIcon, armsStatusBgIcon, legsStatusIcon, legsStatusBgIcon;
    private ImageView largeAreaHorizontalStatusIcon, largeAreaHorizontalStatusBgIcon, largeAreaVerticalStatusIcon, largeAreaVerticalStatusBgIcon, superLargeStatusIcon, superLargeStatusBgIcon;
    private TextView completeButton;

    /**
     * Stores isCk as the creation flag and path as the image path. initData reads them back under
     * the same keys, so the keys must stay in sync.
     */
    public static void start(Context context, boolean isCk, String path) {
        Intent intent = new Intent(context, TattooSplicingFirstActivity.class);
        intent.putExtra("ISCREATED", isCk);
        intent.putExtra("ImagePrint_path", path);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // A missing flag defaults to true, so a launch without extras behaves as a fresh creation.
        isCreated = intent.getBooleanExtra("ISCREATED", true);
        imagePath = intent.getStringExtra("ImagePrint_path");
        // The unit defaults to inches. The two toggle icons are kept mutually exclusive, and the
        // inch icon's selected state is what every other method reads as the current unit.
        boolean isInch = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", true);
        inchToggleIcon.setSelected(isInch);
        mmToggleIcon.setSelected(!isInch);
        // Sizes are rendered only after the toggles are set, because updateSizeTexts reads the
        // unit from inchToggleIcon.
        updateSizeTexts();
        // A stored value outside 0 to 7 leaves no card highlighted, but that value is still saved
        // back on completion.
        selectedType = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
        updateSelectionState();
    }

    /**
     * Fills the size text and count label for all eight cards, with the unit taken from the inch
     * toggle and each size taken from the presenter by layout index.
     */
    private void updateSizeTexts() {
        boolean isInch = inchToggleIcon.isSelected();
        String unit = isInch ? "in" : "mm";

        PointF type0 = presenter.getSplicedSize(0, isInch);
        PointF type1 = presenter.getSplicedSize(1, isInch);
        PointF type2 = presenter.getSplicedSize(2, isInch);
        PointF type3 = presenter.getSplicedSize(3, isInch);
        PointF type4 = presenter.getSplicedSize(4, isInch);
        PointF type5 = presenter.getSplicedSize(5, isInch);
        PointF type6 = presenter.getSplicedSize(6, isInch);
        PointF type7 = presenter.getSplicedSize(7, isInch);

        // Inches print the float values as they are, so (4.5, 6.0) gives 4.5x6.0in. Millimetres
        // cast to int, which truncates, so (114.3, 152.4) gives 114x152mm.
        if (isInch) {
            sizeText0.setText(String.format("%sx%s%s", type0.x, type0.y, unit));
            sizeText1.setText(String.format("%sx%s%s", type1.x, type1.y, unit));
            sizeText2.setText(String.format("%sx%s%s", type2.x, type2.y, unit));
            sizeText3.setText(String.format("%sx%s%s", type3.x, type3.y, unit));
            sizeText4.setText(String.format("%sx%s%s", type4.x, type4.y, unit));
            sizeText5.setText(String.format("%sx%s%s", type5.x, type5.y, unit));
            sizeText6.setText(String.format("%sx%s%s", type6.x, type6.y, unit));
            sizeText7.setText(String.format("%sx%s%s", type7.x, type7.y, unit));
        } else {
            sizeText0.setText(String.format("%dx%d%s", (int) type0.x, (int) type0.y, unit));
            sizeText1.setText(String.format("%dx%d%s", (int) type1.x, (int) type1.y, unit));
            sizeText2.setText(String.format("%dx%d%s", (int) type2.x, (int) type2.y, unit));
            sizeText3.setText(String.format("%dx%d%s", (int) type3.x, (int) type3.y, unit));
            sizeText4.setText(String.format("%dx%d%s", (int) type4.x, (int) type4.y, unit));
            sizeText5.setText(String.format("%dx%d%s", (int) type5.x, (int) type5.y, unit));
            sizeText6.setText(String.format("%dx%d%s", (int) type6.x, (int) type6.y, unit));
            sizeText7.setText(String.format("%dx%d%s", (int) type7.x, (int) type7.y, unit));
        }

        // Each label joins a fixed grid and piece count, the localized string and a closing
        // parenthesis, for example 2x1(2, then the string, then ). The counts do not depend on the
        // unit, but they are rebuilt on every call.
        label2x1.setText(String.format("%s%s)", "2x1(2", getResources().getString(R.string.str_splicing_copy)));
        label1x2.setText(String.format("%s%s)", "1x2(2", getResources().getString(R.string.str_splicing_copy)));
        label2x2.setText(String.format("%s%s)", "2x2(4", getResources().getString(R.string.str_splicing_copy)));
        label1x2Second.setText(String.format("%s%s)", "1x2(2", getResources().getString(R.string.str_splicing_copy)));
        label1x3.setText(String.format("%s%s)", "1x3(3", getResources().getString(R.string.str_splicing_copy)));
        label3x2.setText(String.format("%s%s)", "3x2(6", getResources().getString(R.string.str_splicing_copy)));
        label2x3.setText(String.format("%s%s)", "2x3(6", getResources().getString(R.string.str_splicing_copy)));
        label3x3.setText(String.format("%s%s)", "3x3(9", getResources().getString(R.string.str_splicing_copy)));
    }

    /**
     * Highlights only the card whose index equals selectedType and clears all the others, so a
     * selection needs just an assignment plus this call.
     */
    private void updateSelectionState() {
        cvChestHorizontal.setSelected(selectedType == 0);
        cvBackVertical.setSelected(selectedType == 1);
        cvBack.setSelected(selectedType == 2);
        cvArms.setSelected(selectedType == 3);
        cvLegs.setSelected(selectedType == 4);
        cvLargeAreaHorizontal.setSelected(selectedType == 5);
        cvLargeAreaVertical.setSelected(selectedType == 6);
        cvSuperLarge.setSelected(selectedType == 7);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component and injects the presenter. updateSizeTexts needs presenter to be
        // set before initData(Bundle) runs.
        TattooSplicingFirstComponent.builder().appComponent(appComponent).activity(this).build().inject(this);
    }

    /**
     * Caches binding views in fields and must run before initData(Bundle), which reads
     * inchToggleIcon and mmToggleIcon. Card n pairs with sizeText n and its count label, for n
     * from 0 to 7.
     */
    @Override
    protected void initView() {
        sizeOptionsInch = binding.llChgSizeIn;
        sizeOptionsMm = binding.llChgSizeMm;
        inchToggleIcon = binding.imgChgSizeIn;
        mmToggleIcon = binding.imgChgSizeMm;

        cvChestHorizontal = binding.cvChestHorizontal;
        sizeText0 = binding.tvChestHorizontal;
        label2x1 = binding.tvChestHorizontalDescribe;
        chestHorizontalStatusIcon = binding.imgChestHorizontalStatus;
        chestHorizontalStatusBgIcon = binding.imgChestHorizontalStatusBg;

        cvBackVertical = binding.cvBackVertical;
        sizeText1 = binding.tvBackVertical;
        label1x2 = binding.tvBackVerticalDescribe;
        backVerticalStatusIcon = binding.imgBackVerticalStatus;
        backVerticalStatusBgIcon = binding.imgBackVerticalStatusBg;

        cvBack = binding.cvBack;
        sizeText2 = binding.tvBack;
        label2x2 = binding.tvBackDescribe;
        backStatusIcon = binding.imgBackStatus;
        backStatusBgIcon = binding.imgBackStatusBg;

        cvArms = binding.cvArms;
        sizeText3 = binding.tvArms;
        label1x2Second = binding.tvArmsDescribe;
        armsStatusIcon = binding.imgArmsStatus;
        armsStatusBgIcon = binding.imgArmsStatusBg;

        cvLegs = binding.cvLegs;
        sizeText4 = binding.tvLegs;
        label1x3 = binding.tvLegsDescribe;
        legsStatusIcon = binding.imgLegsStatus;
        legsStatusBgIcon = binding.imgLegsStatusBg;

        cvLargeAreaHorizontal = binding.cvLargeAreaHorizontal;
        sizeText5 = binding.tvLargeAreaHorizontal;
        label3x2 = binding.tvLargeAreaHorizontalDescribe;
        largeAreaHorizontalStatusIcon = binding.imgLargeAreaHorizontalStatus;
        largeAreaHorizontalStatusBgIcon = binding.imgLargeAreaHorizontalStatusBg;

        cvLargeAreaVertical = binding.cvLargeAreaVertical;
        sizeText6 = binding.tvLargeAreaVertical;
        label2x3 = binding.tvLargeAreaVerticalDescribe;
        largeAreaVerticalStatusIcon = binding.imgLargeAreaVerticalStatus;
        largeAreaVerticalStatusBgIcon = binding.imgLargeAreaVerticalStatusBg;

        cvSuperLarge = binding.cvSuperLarge;
        sizeText7 = binding.tvSuperLarge;
        label3x3 = binding.tvSuperLargeDescribe;
        superLargeStatusIcon = binding.imgSuperLargeStatus;
        superLargeStatusBgIcon = binding.imgSuperLargeStatusBg;

        completeButton = binding.tvComplete;
    }

    /**
     * Routes every clickable view to onViewClick, which dispatches on the view id.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.llChgSizeIn.setOnClickListener(this::onViewClick);
        binding.llChgSizeMm.setOnClickListener(this::onViewClick);
        binding.cvChestHorizontal.setOnClickListener(this::onViewClick);
        binding.cvBackVertical.setOnClickListener(this::onViewClick);
        binding.cvBack.setOnClickListener(this::onViewClick);
        binding.cvArms.setOnClickListener(this::onViewClick);
        binding.cvLegs.setOnClickListener(this::onViewClick);
        binding.cvLargeAreaHorizontal.setOnClickListener(this::onViewClick);
        binding.cvLargeAreaVertical.setOnClickListener(this::onViewClick);
        binding.cvSuperLarge.setOnClickListener(this::onViewClick);
        binding.tvComplete.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityTattooSplicingFirstBinding createViewBinding() {
        return ActivityTattooSplicingFirstBinding.inflate(getLayoutInflater());
    }

    public void onViewClick(View v) {
        // Repeated taps caught by ClickUtils are dropped before any action.
        if (ClickUtils.isFastClick(v)) return;

        switch (v.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.llChgSizeIn:
                // Acts only when the unit actually changes, so tapping the current unit reports no
                // event and does not redraw. The event carries the target unit as its type.
                if (!inchToggleIcon.isSelected()) {
                    Map params = new HashMap<>();
                    params.put("type", "英寸");
                    EventReporter.getInstance().reportEvent("纹身_拼接打印_尺寸切换", params);
                    inchToggleIcon.setSelected(true);
                    mmToggleIcon.setSelected(false);
                    updateSizeTexts();
                }
                break;
            case R.id.llChgSizeMm:
                if (!mmToggleIcon.isSelected()) {
                    Map params = new HashMap<>();
                    params.put("type", "mm");
                    EventReporter.getInstance().reportEvent("纹身_拼接打印_尺寸切换", params);
                    inchToggleIcon.setSelected(false);
                    mmToggleIcon.setSelected(true);
                    updateSizeTexts();
                }
                break;
            case R.id.cvChestHorizontal:
                selectedType = 0;
                updateSelectionState();
                break;
            case R.id.cvBackVertical:
                selectedType = 1;
                updateSelectionState();
                break;
            case R.id.cvBack:
                selectedType = 2;
                updateSelectionState();
                break;
            case R.id.cvArms:
                selectedType = 3;
                updateSelectionState();
                break;
            case R.id.cvLegs:
                selectedType = 4;
                updateSelectionState();
                break;
            case R.id.cvLargeAreaHorizontal:
                selectedType = 5;
                updateSelectionState();
                break;
            case R.id.cvLargeAreaVertical:
                selectedType = 6;
                updateSelectionState();
                break;
            case R.id.cvSuperLarge:
                selectedType = 7;
                updateSelectionState();
                break;
            case R.id.tvComplete:
                // Both choices are saved first, so the next time this screen opens initData
                // restores them.
                PreferencesUtils.putBoolean("KEY_NAME_TATTOO_SPLICED_SIZE_UNIT", inchToggleIcon.isSelected());
                PreferencesUtils.putInt("KEY_NAME_SPLICED_TYPE", selectedType);
                // For a fresh creation it reports the chosen layout and opens the splicing editor
                // with the image path. Otherwise it posts a MessageEvent instead of opening a new
                // editor.
                if (isCreated) {
                    Map params = new HashMap<>();
                    String typeStr;
                    switch (selectedType) {
                        case 0: typeStr = "胸部（横向）"; break;
                        case 1: typeStr = "背部（纵向）"; break;
                        case 2: typeStr = "背部"; break;
                        case 3: typeStr = "手臂"; break;
                        case 4: typeStr = "腿部"; break;
                        case 5: typeStr = "大幅（横向）"; break;
                        case 6: typeStr = "大幅（纵向）"; break;
                        case 7: typeStr = "超大"; break;
                        // Any unknown index reports the same label as layout 0.
                        default: typeStr = "胸部（横向）";
                    }
                    params.put("type", typeStr);
                    EventReporter.getInstance().reportEvent("纹身_拼接打印_确认设置", params);
                    TattooSplicingEditActivity.launch(this, imagePath);
                } else {
                    EventBus.getDefault().post(new MessageEvent(10287));
                }
                // The screen closes in both branches.
                finish();
                break;
        }
    }
}
