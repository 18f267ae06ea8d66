/*
 * First tutorial step for one printer family, chosen by a machine-type code passed to start.
 * initData(Bundle) reads the code, picks the tip text (code 7 gets the cup text, every other code
 * the Bluetooth hint) and asks the presenter for that family's images. The images arrive later
 * through showDeviceItems and fill the list adapter. The next-step button stores the code, closes
 * the earlier tutorial screens, clears the beginner flag and opens MainActivity.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTutorialFirstBinding;
import com.welmelio.peripage.mvp.presenter.TutorialFirstPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.TutorialDeviceItemAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import di.DaggerTutorialFirstComponent;

import click.ClickUtils;

import contract.TutorialFirstView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.di.component.AppComponent;

public class TutorialFirstActivity extends BaseBindingActivity<TutorialFirstPresenter, ActivityTutorialFirstBinding>
        implements TutorialFirstView {
    private RecyclerView recyclerView;
    private TutorialDeviceItemAdapter deviceItemAdapter;
    /**
     * Kept in a field because onViewClick saves it on next step, after initData(Bundle) has read
     * it from the intent.
     */
    private int machineType;

    public static void start(Context context, int machineType) {
        Intent intent = new Intent(context, TutorialFirstActivity.class);
        // The key "printer_machine_type" must match the read in initData(Bundle); a missing extra
        // falls back to 0.
        intent.putExtra("printer_machine_type", machineType);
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
        LinearLayoutManager mineLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mineLayoutManager);

        // Starts with no data; the list stays empty until the presenter calls showDeviceItems.
        deviceItemAdapter = new TutorialDeviceItemAdapter(null);
        recyclerView.setAdapter(deviceItemAdapter);

        machineType = getIntent().getIntExtra("printer_machine_type", 0);
        binding.tvTips.setText(
                machineType == 7 ? R.string.str_activate_cup_tips : R.string.bluetooth_steps1_hint);
        // Asynchronous from this screen's view: the results come back through showDeviceItems
        // rather than as a return value.
        presenter.getDeviceItemImage(machineType);
    }

    @Override
    public void showDeviceItems(List datas) {
        // Any exception from setList is printed and discarded, so the screen stays open with
        // whatever list it already showed.
        try {
            deviceItemAdapter.setList(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTutorialFirstComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.tvNextStep.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityTutorialFirstBinding createViewBinding() {
        return ActivityTutorialFirstBinding.inflate(getLayoutInflater());
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int viewId = view.getId();
        if (R.id.close == viewId) {
            this.finish();
        } else if (R.id.tvNextStep == viewId) {
            // Saves the chosen code under "machineType"; SelectDeviceActivity sends 0, 1, 2, 5, 6
            // or 7 here.
            PreferencesUtils.putInt("machineType", machineType);
            // Finishes both earlier tutorial screens and clears the beginner flag before
            // MainActivity opens, matching the skip path in SelectDeviceActivity.
            AppManager.getAppManager().killActivity(BeginnerTutorialActivity.class);
            AppManager.getAppManager().killActivity(SelectDeviceActivity.class);
            PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
            MainActivity.launch(this);
            this.finish();
        }
    }
}
