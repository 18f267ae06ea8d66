/*
 * Shows the Wi-Fi networks the presenter scans, split into a 2.4 GHz list and a 5 GHz list, with
 * two tabs choosing which one the single RecyclerView displays. The presenter hands both lists to
 * showWifiList, which copies them into fields. selectBand then swaps the tips, the row style and
 * the adapter contents from those fields, so switching tabs never starts a new scan. selectBand
 * needs the adapter that initView creates.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityCheckWifiTypeBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;
import com.welmelio.peripage.mvp.presenter.wrong.CheckWifiTypePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.Pc20CheckWifiListAdapter;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.di.CheckWifiTypeComponentImpl;

import click.ClickUtils;

import contract.CallbackView;
import contract2.CheckWifiTypeView;

/**
 * 检查Wi-Fi类型: lists the networks the phone can see under a 2.4 GHz and a 5 GHz tab. The PC20
 * printer joins only 2.4 GHz networks, so the 5 GHz list is dimmed and shows why.
 */
public class CheckWifiTypeActivity extends BaseBindingActivity<CheckWifiTypePresenter, ActivityCheckWifiTypeBinding>
        implements CheckWifiTypeView, CallbackView {

    /**
     * Created once in initView; selectBand replaces its list rather than the adapter itself.
     */
    private Pc20CheckWifiListAdapter adapter;

    /**
     * Last scan result for this band, kept so a tab change can redraw without a new scan. It is
     * empty until showWifiList runs.
     */
    private final List<GetWifiScanListEntity> wifi24List = new ArrayList<>();

    private final List<GetWifiScanListEntity> wifi5List = new ArrayList<>();

    /**
     * @param devInfoEntity the printer being set up, passed on as "serializable_data" like the
     *                      other PC20 pages
     */
    public static void launch(Context context, DevInfoEntity devInfoEntity) {
        Intent intent = new Intent(context, CheckWifiTypeActivity.class);
        intent.putExtra("serializable_data", devInfoEntity);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CheckWifiTypeComponentImpl.builder()
                .appComponent(appComponent)
                .checkWifiModule(this)
                .commonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityCheckWifiTypeBinding createViewBinding() {
        return ActivityCheckWifiTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new Pc20CheckWifiListAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // The 2.4 GHz tab starts selected, so the page opens on an empty 2.4 GHz list with its
        // tips until the scan arrives.
        selectBand(false);
        // Results come back later through showWifiList.
        presenter.loadWifiList(this);
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.tv24GHz.setOnClickListener(this::onViewClick);
        binding.tv5GHz.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showWifiList(List wifi24, List wifi5) {
        // Both bands are replaced together. A band with no networks becomes an empty list instead
        // of keeping the rows from the previous scan.
        wifi24List.clear();
        wifi24List.addAll(wifi24);
        wifi5List.clear();
        wifi5List.addAll(wifi5);
        // Redraws the tab the user is on, read from the 5 GHz tab's selected state, so a scan that
        // finishes does not make the page jump tabs.
        selectBand(binding.tv5GHz.isSelected());
    }

    /**
     * The 5 GHz tab shows its own tips and greys the rows out (edit mode 1), since the printer
     * cannot join those networks.
     */
    private void selectBand(boolean band5) {
        binding.tv24GHz.setSelected(!band5);
        binding.tv5GHz.setSelected(band5);
        binding.tvWifiTypeTips.setVisibility(band5 ? View.GONE : View.VISIBLE);
        binding.ll5GHzTips.setVisibility(band5 ? View.VISIBLE : View.GONE);
        // Edit mode 1 is the dimmed 5 GHz style and 0 the normal 2.4 GHz style; these are the only
        // two values passed.
        adapter.setEditMode(band5 ? 1 : 0);
        // The adapter gets its own copy of the field, so the next clear in showWifiList does not
        // change the rows already handed over.
        adapter.setList(new ArrayList<>(band5 ? wifi5List : wifi24List));
    }

    public void onViewClick(View v) {
        // Taps closer together than ClickUtils allows are dropped.
        if (ClickUtils.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.imgClose) {
            finish();
        } else if (id == R.id.tv24GHz) {
            selectBand(false);
        } else if (id == R.id.tv5GHz) {
            selectBand(true);
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
