/*
 * Runs a seven-step device check flow, showing one fragment at a time from a fixed array that the
 * presenter fills at startup. Navigation is index based: showFragment swaps the visible fragment
 * and records the new position, while the back button and system back step to lower indices. When
 * skipping is on, positions 1, 2 and 4 are passed over in both directions. A lazily built
 * DeviceCheckEntity gathers language, app version, phone model and Bluetooth result. Closing the
 * flow either saves that entity to preferences and posts an EventBus message, or discards it.
 */
package com.welmelio.peripage.mvp.ui.activity.deviceCheck;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDeviceCheckHomeBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.DeviceCheckEntity;
import com.welmelio.peripage.mvp.presenter.deviceCheck.DeviceCheckHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.DiscoveryFragment;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import app.di.DeviceCheckHomeComponent;

import contract.DeviceCheckView;

import click.ClickUtils;

/**
 * 设备检测首页
 */
public class DeviceCheckHomeActivity extends BaseBindingActivity<DeviceCheckHomePresenter, ActivityDeviceCheckHomeBinding> implements DeviceCheckView {

    /**
     * One fragment per step at indices 0 to 6; the skip helpers and the feedback-type rule treat
     * index 6 as the last step.
     */
    private SupportFragment[] fragments = new SupportFragment[7];

    private DevInfoEntity devInfo;

    /**
     * Read from the "feedback_type" extra with default 4; the value 1 changes where back goes from
     * step 6.
     */
    private int feedbackType;

    /**
     * Index of the fragment on screen; it starts at 0 and only showFragment updates it, after the
     * swap.
     */
    private int currentPosition;

    private ImageView backButton;

    private TextView hintText;

    private DeviceCheckEntity checkEntity;

    /**
     * When true, indices in skippablePositions are passed over by showFragment and both skip
     * helpers.
     */
    private boolean skipping = false;

    private static final Set<Integer> skippablePositions = new HashSet<>(Arrays.asList(1, 2, 4));

    /**
     * Walks up past skipped indices and clamps the result to 6. With skipping on, from 0 it checks
     * 1 and 2 (both skipped) and stops at 3; from 3 it skips 4 and returns 5.
     */
    private int skipForward(int from) {
        int p = from + 1;
        while (p <= 6 && isSkipped(p)) p++;
        return Math.min(p, 6);
    }

    /**
     * Mirror of skipForward: from 5 it skips 4 and returns 3; from 3 it skips 2 and 1 and returns
     * 0. The clamp keeps the result a valid index.
     */
    private int skipBackward(int from) {
        int p = from - 1;
        while (p >= 0 && isSkipped(p)) p--;
        return Math.max(p, 0);
    }

    /**
     * Always false while skipping is off, so the set only has an effect in skipping mode.
     */
    private boolean isSkipped(int position) {
        return skipping && skippablePositions.contains(position);
    }

    /**
     * Passes no device info, so devInfo stays null unless setDevInfo is called later.
     */
    public static void startWithFeedback(Context context, int feedbackType) {
        Intent intent = new Intent(context, DeviceCheckHomeActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        context.startActivity(intent);
    }

    public static void startWithDevInfo(Context context, DevInfoEntity devInfoEntity, int feedbackType) {
        Intent intent = new Intent(context, DeviceCheckHomeActivity.class);
        intent.putExtra("serializable_data", devInfoEntity);
        intent.putExtra("feedback_type", feedbackType);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // The instanceof check means any other Serializable under this key leaves devInfo
        // unchanged.
        Serializable serializable = getIntent().getSerializableExtra("serializable_data");
        // 获取设备信息 devInfo
        if (null != serializable && serializable instanceof DevInfoEntity) {
            devInfo = (DevInfoEntity) serializable;
        }
        feedbackType = intent.getIntExtra("feedback_type", 4);
        // The presenter fills the fragments array here, and every showFragment call indexes into
        // it, so this must run before any navigation.
        presenter.initFragment(this, fragments);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DeviceCheckHomeComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        backButton = binding.back;
        hintText = binding.tvHint;
    }

    @Override
    public DeviceCheckEntity getDeviceCheck() {
        // Built once and reused, so later steps keep adding fields such as the Bluetooth state to
        // the same object until clearDeviceCheckEntity drops it. For example, version name "2.1"
        // with code 21 gives "2.1_21". The model string begins with a space.
        if (null == checkEntity) {
            checkEntity = new DeviceCheckEntity();

            // 语言类型
            int langId = LanguageManager.getInstance().getCurrentLanguageId();
            checkEntity.setLang_type(langId);
            // app 版本
            checkEntity.setApp_version(
                    String.format(
                            "%s_%s",
                            CommonUtil.getInstance().getVersionName(),
                            CommonUtil.getInstance().getVersionCode()
                    )
            );
            // 手机型号
            checkEntity.setMobile_mode(
                    String.format(
                            " %s %s %s",
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.VERSION.RELEASE
                    )
            );
        }
        return checkEntity;
    }

    @Override
    protected ActivityDeviceCheckHomeBinding createViewBinding() {
        return ActivityDeviceCheckHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Both buttons share onViewClick, which branches on the view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.back.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(
                "DeviceCheckHomeActivity：" +
                        "requestCode = " + requestCode + "\n" +
                        "resultCode = " + resultCode + "\n" +
                        "data = " + data
        );

        // 用户授权后回调
        if (requestCode == 1016) {
            if (resultCode == RESULT_OK) {
                // 用户授权了
                getDeviceCheck().setBluetooth(1);
            } else {
                // When the request is refused, Bluetooth is recorded as 0 and a toast appears
                // after 3000 ms. FeedbackActivity is then closed through AppManager and this
                // screen finishes, ending the whole flow.
                getDeviceCheck().setBluetooth(0);
                ToastUtils.showTextDelayed(getResources().getString(R.string.str_permission_4_ble), 3000L);
                AppManager.getAppManager().killActivity(FeedbackActivity.class);
                finish();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public DeviceCheckHomeActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver registered here is released in onDestroy.
        super.onCreate(savedInstanceState);
        ((DeviceCheckHomePresenter) presenter).registerBroadcastReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // The try block means an exception while unregistering is only printed, and
        // super.onDestroy still runs.
        try {
            ((DeviceCheckHomePresenter) presenter).unregisterBroadcastReceiver(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    public void onViewClick(View view) {
        // Fast repeated taps return early, before any navigation or submission.
        if (ClickUtils.isFastClick(view))
            return;

        int viewId = view.getId();
        if (viewId == R.id.back) {

            // On the first step, back ends the check in the same way as close: the record is
            // submitted or discarded, then the activity finishes.
            if (currentPosition == 0) {
                submitCheckFailure();
                finish();
            } else {
                if (skipping) {
                    int target = skipBackward(currentPosition);
                    showFragment(target);
                } else {
                    // When the feedback type is 1, back from step 6 jumps to step 3 instead of
                    // step 5.
                    if (feedbackType == 1 && currentPosition == 6) {
                        showFragment(3);
                    } else {
                        int back = currentPosition - 1;
                        showFragment(back);
                    }
                }
            }
        } else if (viewId == R.id.close) {
            submitCheckFailure();
            finish();
        }
    }

    private void submitCheckFailure() {
        // The record is kept only when more than two operation steps are recorded. Otherwise it is
        // discarded, both in memory and in preferences.
        if (null != checkEntity && checkEntity.getOpera_steps() > 2) {
            try {
                // The cast assumes slot 6 holds a DiscoveryFragment; any exception is caught, so
                // the entity is still saved below.
                int refreshCount = ((DiscoveryFragment) fragments[6]).getRefreshCount();
                checkEntity.setReason("\u70b9\u51fb\u3010\u627e\u4e0d\u5230\u8bbe\u5907\uff0c\u91cd\u65b0\u5237\u65b0\u3011" + refreshCount + "\u6b21");//点击【找不到设备，重新刷新】1次
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The stored connect-error text is set as the reason. The entity is then persisted
            // under KEY_NAME_DEVICE_CHECK_ERROR and a MessageEvent is posted for listeners.
            String connectErrText = PreferencesUtils.getString("KEY_NAME_CONNECT_ERROR", "");
            checkEntity.setReason(connectErrText);
            PreferencesUtils.putObject("KEY_NAME_DEVICE_CHECK_ERROR", checkEntity);

            EventBus.getDefault().post(new MessageEvent(10268));
        } else {
            clearDeviceCheckEntity();//步骤为1、2，没必要提交
        }
    }

    public void setDevInfo(DevInfoEntity devInfo) {
        this.devInfo = devInfo;
    }

    public DevInfoEntity getDevInfo() {
        return devInfo;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setCloseVisibility(int visible) {
        // hintText is set in initView, so this must not be called before then.
        hintText.setVisibility(visible);
    }

    public void showFragment(int showPosition) {
        // Landing on a skipped index moves forward to the next shown one, so showFragment(1) in
        // skipping mode shows step 3.
        if (isSkipped(showPosition)) {
            showPosition = skipForward(showPosition);
        }

        // The back arrow is hidden on the first step and visible on every other step.
        backButton.setVisibility(showPosition == 0 ? View.GONE : View.VISIBLE);
        // The fragment to hide is looked up through the old currentPosition, which is why the
        // field is reassigned only after the swap.
        showHideFragment(fragments[showPosition], fragments[currentPosition]);
        currentPosition = showPosition;
    }

    @Override
    public void onBackPressedSupport() {
        // At step 0, system back falls through to the default handling and skips
        // submitCheckFailure. Elsewhere it steps back without the feedback-type-1 jump.
        if (currentPosition == 0) {
            super.onBackPressedSupport();
        } else {
            if (skipping) {
                showFragment(skipBackward(currentPosition));
            } else {
                showFragment(currentPosition - 1);
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public boolean isSkipping() {
        return skipping;
    }

    /**
     * Clears the in-memory entity and its persisted copy, but only if an entity exists; the next
     * getDeviceCheck call builds a fresh one.
     */
    public void clearDeviceCheckEntity() {
        if (null != checkEntity) {
            checkEntity = null;
            PreferencesUtils.remove("KEY_NAME_DEVICE_CHECK_ERROR");
        }
    }
}
