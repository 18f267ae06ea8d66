/*
 * Shows the printer families as six horizontal lists. Each list is filled from the presenter, and
 * each click opens TutorialFirstActivity with a fixed machine-type code. The clickable layout
 * around each list sends the same code through onViewClick, so tapping an item and tapping its
 * section lead to the same tutorial. The exit text skips the tutorial: it reports an event,
 * rewrites several preference flags, closes BeginnerTutorialActivity, opens MainActivity and
 * finishes this screen. initView must assign the list and text fields before initData(Bundle) uses
 * them.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivitySelectDeviceBinding;
import com.welmelio.peripage.mvp.presenter.SelectDevicePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.A4DeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.BusinessLabelDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.CupDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.MinDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.StickersDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.TattooDeviceItemAdapter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import app.di.SelectDeviceComponentImpl;

import click.ClickUtils;

import contract.SelectDeviceView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.di.component.AppComponent;

public class SelectDeviceActivity extends BaseBindingActivity<SelectDevicePresenter, ActivitySelectDeviceBinding>
        implements SelectDeviceView {
    private CardView topCardView;
    private RecyclerView minRecyclerView;
    private MinDeviceItemAdapter minDeviceAdapter;
    private RecyclerView a4RecyclerView;
    private A4DeviceItemAdapter a4DeviceAdapter;
    private RecyclerView stickersRecyclerView;
    private StickersDeviceItemAdapter stickersDeviceAdapter;
    private RecyclerView tattooRecyclerView;
    private TattooDeviceItemAdapter tattooDeviceAdapter;
    private RecyclerView cupRecyclerView;
    private CupDeviceItemAdapter cupDeviceAdapter;
    private RecyclerView businessLabelRecyclerView;
    private BusinessLabelDeviceItemAdapter businessLabelDeviceAdapter;
    private CardView bottomCardView;
    private TextView exitTipView;

    /**
     * Starts the screen with no extras; everything it shows comes from the presenter and string
     * resources.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void onRetry() {
        dismissLoadingDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        // The same pattern repeats for all six lists: a horizontal, non-reversed layout manager,
        // then an adapter built from the presenter's list for that family. The click handler
        // ignores position, so every item in a list opens the same tutorial code. Here that code
        // is 0, shared with llMinPrinter in onViewClick.
        LinearLayoutManager minLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        minRecyclerView.setLayoutManager(minLayoutManager);
        minDeviceAdapter = new MinDeviceItemAdapter(presenter.getMinDevices(this));
        minDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 0);
            }
        });
        minRecyclerView.setAdapter(minDeviceAdapter);

        LinearLayoutManager a4LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        a4RecyclerView.setLayoutManager(a4LayoutManager);
        // A4 items use code 2, matching llA4Printer.
        a4DeviceAdapter = new A4DeviceItemAdapter(presenter.getA4Devices(this));
        a4DeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 2);
            }
        });
        a4RecyclerView.setAdapter(a4DeviceAdapter);

        LinearLayoutManager tattooLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tattooRecyclerView.setLayoutManager(tattooLayoutManager);
        // Tattoo items use code 6, matching llTattooPrinter.
        tattooDeviceAdapter = new TattooDeviceItemAdapter(presenter.getTattooDevices(this));
        tattooDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 6);
            }
        });
        tattooRecyclerView.setAdapter(tattooDeviceAdapter);

        LinearLayoutManager cupLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        cupRecyclerView.setLayoutManager(cupLayoutManager);
        // Cup items use code 7, matching llCupPrinter; TutorialFirstActivity shows a different tip
        // for this code.
        cupDeviceAdapter = new CupDeviceItemAdapter(presenter.getCupDevices(this));
        cupDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 7);
            }
        });
        cupRecyclerView.setAdapter(cupDeviceAdapter);

        LinearLayoutManager businessLabelLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        businessLabelRecyclerView.setLayoutManager(businessLabelLayoutManager);
        // Business-label items use code 5, matching llBusinessLabelPrinter.
        businessLabelDeviceAdapter = new BusinessLabelDeviceItemAdapter(presenter.getBusinessLabelDevices(this));
        businessLabelDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 5);
            }
        });
        businessLabelRecyclerView.setAdapter(businessLabelDeviceAdapter);

        LinearLayoutManager stickersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickersRecyclerView.setLayoutManager(stickersLayoutManager);
        // Sticker items use code 1, matching llPlpPrinter in onViewClick.
        stickersDeviceAdapter = new StickersDeviceItemAdapter(presenter.getStickersDevices(this));
        stickersDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorialFirstActivity.start(SelectDeviceActivity.this, 1);
            }
        });
        stickersRecyclerView.setAdapter(stickersDeviceAdapter);

        String clickStr = getResources().getString(R.string.str_click_2_exit_tutorial);
        String nonAboveModelsStr = getResources().getString(R.string.str_non_above_models_2_instruction);
        // The "%s%s" format joins the two strings with no separator, so any spacing has to come
        // from the resources themselves.
        String result = String.format("%s%s", nonAboveModelsStr, clickStr);
        SpannableString spanString = new SpannableString(result);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorFE8802));
        // The colour covers only the trailing click text. The start index is counted back from the
        // end, so it stays right whatever the first string's length. For example, with a
        // 10-character prefix and 4-character click text, the span covers indices 10 to 14.
        // Exclusive-exclusive bounds keep text inserted at either edge uncoloured.
        spanString.setSpan(span, result.length() - clickStr.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        exitTipView.setText(spanString);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // that initData(Bundle) reads.
        SelectDeviceComponentImpl.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // The binding names "plp" the sticker list, which is why the stickers adapter ends up on
        // plpPrinterList.
        minRecyclerView = binding.minPrinterList;
        a4RecyclerView = binding.a4PrinterList;
        stickersRecyclerView = binding.plpPrinterList;
        topCardView = binding.businessLabelPrinterCard;
        businessLabelRecyclerView = binding.businessLabelPrinterList;
        bottomCardView = binding.tattooPrinterCard;
        tattooRecyclerView = binding.tattooPrinterList;
        cupRecyclerView = binding.cupPrinterList;
        exitTipView = binding.exitTutorialText;
    }

    @Override
    protected void initData() {
        // All seven clickable views share onViewClick, which tells them apart by view id.
        binding.minPrinterLayout.setOnClickListener(this::onViewClick);
        binding.a4PrinterLayout.setOnClickListener(this::onViewClick);
        binding.plpPrinterLayout.setOnClickListener(this::onViewClick);
        binding.businessLabelPrinterLayout.setOnClickListener(this::onViewClick);
        binding.tattooPrinterLayout.setOnClickListener(this::onViewClick);
        binding.cupPrinterLayout.setOnClickListener(this::onViewClick);
        binding.exitTutorialText.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivitySelectDeviceBinding createViewBinding() {
        return ActivitySelectDeviceBinding.inflate(getLayoutInflater());
    }

    public void onViewClick(View view) {
        // Drops taps that ClickUtils counts as too fast, so a double tap cannot start two tutorial
        // screens.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int viewId = view.getId();
        if (R.id.llMinPrinter == viewId) {
            TutorialFirstActivity.start(this, 0);
        } else if (R.id.llA4Printer == viewId) {
            TutorialFirstActivity.start(this, 2);
        }  else if (R.id.llBusinessLabelPrinter == viewId) {
            TutorialFirstActivity.start(this, 5);
        } else if (R.id.llPlpPrinter == viewId) {
            TutorialFirstActivity.start(this, 1);
        } else if (R.id.llTattooPrinter == viewId) {
            TutorialFirstActivity.start(this, 6);
        } else if (R.id.llCupPrinter == viewId) {
            TutorialFirstActivity.start(this, 7);
        } else if (R.id.tvExitTutorial == viewId) {
            // Records the skip under the guide's analytics event name, with the action label in
            // the "function" property.
            Map<String, String> properties = new HashMap<>();
            properties.put("function", "跳过");
            EventReporter.getInstance().reportEvent("蓝牙连接引导-操作指南", properties);
            // Eight flag writes record the skip: six flags are set false and two, SHOW_STORE_HINT
            // and BUSINESS_LABEL_SELECTED_MODEL, are set true. KEY_BEGINNER_TUTORIAL is the same
            // flag TutorialFirstActivity clears when the user finishes normally.
            PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", false);
            PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", false);
            PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
            PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_STORE_HINT", true);
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true);
            PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", false);
            PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false);
            PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", false);

            // Finishes any open BeginnerTutorialActivity before MainActivity starts, so neither
            // tutorial screen stays behind the main screen.
            AppManager.getAppManager().killActivity(BeginnerTutorialActivity.class);
            MainActivity.launch(this);
            this.finish();
        }
    }
}
