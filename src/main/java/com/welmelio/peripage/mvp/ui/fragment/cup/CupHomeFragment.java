/*
 * Runs the home screen for a fingerprint water cup. It shows the bound cup's name, its connection
 * state, today's intake, the fingerprint count, the reminder status and a seven-day bar chart.
 * Data arrives through the view callbacks onChildrenDevicesCallback (device list) and
 * onStartIndexCallback (figures), and through EventBus events handled in onEvent, most of them
 * Bluetooth results passed in from Flutter pages. The current device is held in four places: the
 * presenter's saved info, the preference key KEY_CUP_CURRENT_DEVICE_INFO, DevInfoRepository and
 * DeviceManager. Every DeviceManager.setCurrentDevice call here is skipped while isBusy() is true.
 * A repeating timer started in initView offers to reconnect the saved cup, and each connect path
 * checks location services and Bluetooth first.
 */
package com.welmelio.peripage.mvp.ui.fragment.cup;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentCupHomeBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupIndexEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.cup.CupHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.weight.CustomRoundProgressBar2;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomCupBleConnecting4FlutterPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomWaterReminderSettingPopup;
import com.welmelio.peripage.mvp.ui.weight.rulerview.DividerView;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CupHomeView;
import contract.PrintPreviewView;
import com.jess.arms.integration.AppManager;
import app.printer2.DeviceManager;
import app.di.CupHomeComponentImpl;
import log.Logger;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.session.AppSession;
import app.storage.DevInfoRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as both CupHomeView and PrintPreviewView when the component is built in
 * setupFragmentComponent.
 */
public class CupHomeFragment extends BaseBindingFragment<CupHomePresenter, FragmentCupHomeBinding> implements CupHomeView, PrintPreviewView {
    /**
     * These views are taken from the binding in initView and stay null until it runs, so no method
     * that touches them may be called earlier.
     */
    private TextView deviceNameText, updateTimeText, volumeText, drinkCountText, fingerprintCountText, reminderStatusText, connectStatusText, tvBindCup, tvGoLogin;
    private CustomRoundProgressBar2 roundProgressBar;
    private LinearLayout bleConnectStatusLayout;
    private ConstraintLayout llTodayProgress, rlBluetoothUnlock, rlDrinkReminder;
    private LinearLayout llDrinkFrequency;
    private RelativeLayout rlDrinkFrequency;
    private ImageView statusIcon;
    private TextView weekTotalText, weekAverageText;

    /**
     * Seven bars and seven date labels, one pair per day of the weekly chart.
     */
    private ProgressBar dayOneProgress, dayTwoProgress, dayThreeProgress, dayFourProgress,
            dayFiveProgress, daySixProgress, daySevenProgress;
    private TextView dayOneText, dayTwoText, dayThreeText, dayFourText, dayFiveText, daySixText, daySevenText;
    private DividerView dividerView;

    /**
     * initView fills both lists in day order, so index i of progressBars and index i of dayTexts
     * always describe the same day. The chart loops read dayTexts at the same index they use for
     * progressBars, so the two lists must keep the same length.
     */
    private List<ProgressBar> progressBars = new ArrayList<>();
    private List<TextView> dayTexts = new ArrayList<>();

    private String refreshAction = "refresh";
    /**
     * Action to run once the device list comes back. loadDeviceList stores it and
     * onChildrenDevicesCallback reads it. Only the value "Enroll fingerprint" triggers extra work,
     * which opens the fingerprint page and then clears the field; "refresh" and "" add nothing.
     */
    private String pendingAction;


    /**
     * One-shot flag. Event 10318 sets it from the event payload when MainActivity is on top, and
     * event 10316 consumes and resets it before it may bind the last device.
     */
    private boolean autoPendingFlag;

    /**
     * Taken from getActivity() in onCreate and cast, so the host must be a MainActivity.
     * checkLocationEnabled fetches it again if it is still null.
     */
    private MainActivity mainActivity;

    /**
     * Handles the not-logged-in flow: clicks on tvBindCup and tvGoLogin, and connect results that
     * find no matching cached device.
     */
    CommonFragmentPresenter commonFragmentPresenter;



    /**
     * Subscription for the reconnect timer. startConnectCheckTimer uses it to avoid starting a
     * second interval while one is live.
     */
    private Disposable connectCheckDisposable;

    /**
     * Sets the text and ties visibility to it. Callers that clear the name should go through here
     * rather than call setText alone, or an empty label stays visible.
     */
    private void setDeviceNameText(String text) {
        deviceNameText.setText(text);
        // 文本为空时隐藏
        deviceNameText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets the home card to its default, data-free look. hasDevices decides whether the
     * connection row comes from the live check or from the saved device's bind flag, whether the
     * bind button shows, and which fixed figures fill the cards and chart.
     */
    private void updateUiState(boolean hasDevices) {

        // The current device is dropped only when DeviceManager is idle and no BLE connecting
        // popup is on screen, so a connection in progress keeps its device.
        if (!DeviceManager.getInstance().isBusy() && (presenter.mCustomCupBleConnectingPopup==null || !presenter.mCustomCupBleConnectingPopup.isShow())) {
            DeviceManager.getInstance().setCurrentDevice(null);
        }

        // Clearing the name also hides it, and the update line falls back to the cup management
        // tip until onStartIndexCallback writes a real date.
        setDeviceNameText("");
        updateTimeText.setText(R.string.cup_manage_tip);

        if (hasDevices) {
            bleConnectStatusLayout.setVisibility(View.VISIBLE);
            setConnectedState(isDeviceConnected());
        } else {

            // 从 CupHomePresenter 获取当前连接的设备信息
            DevInfoEntity devInfoEntity = presenter.getSavedDevInfo();
            // A user_bind of 1 is set on every device stored by onChildrenDevicesCallback. A saved
            // cup therefore keeps its connection row visible even when this reset is called with
            // hasDevices false.
            if (devInfoEntity != null && devInfoEntity.getUser_bind() == 1) {
                bleConnectStatusLayout.setVisibility(View.VISIBLE);
                setConnectedState(devInfoEntity.isCurrentConnectStatus());
            }else{
                bleConnectStatusLayout.setVisibility(View.GONE);
            }

        }

        // 控制“绑定杯子”按钮：有设备时隐藏，无设备时显示
        tvBindCup.setVisibility(hasDevices ? View.GONE : View.VISIBLE);

        // The volume, the round progress and the fingerprint count are 0 with devices and 65, 65
        // and 2 without. The drink count line always reads 5 drinks with 780ml of 1200ml.
        int volumeMl = hasDevices ? 0 : 65;
        volumeText.setText(String.valueOf(volumeMl));
        int drinkCount = 5;
        int currentMl = 780;
        int totalMl = 1200;
        drinkCountText.setText(getResources().getString(R.string.cup_drink_how_mach, drinkCount, String.format("（%dml / %dml）", currentMl, totalMl)));
        roundProgressBar.setProgress(hasDevices ? 0 : 65);
        int fingerprintCount = hasDevices ? 0 : 2;
        fingerprintCountText.setText(getResources().getString(R.string.cup_fingerprint_num, fingerprintCount));
        // Shows "opened" when no user is logged in or when hasDevices is true, and "closed" only
        // for a logged-in user with no devices.
        int reminderStatus = (AppSession.getInstance().getUserId().isEmpty() || hasDevices) ? R.string.str_opened:R.string.str_closed;
        reminderStatusText.setText(reminderStatus);
        String weeklyAverage = hasDevices ? "0" : String.valueOf(6.5f);
        weekAverageText.setText(weeklyAverage);
        // Staggered start for the bar animation: day 0 waits 10, and each later day waits 300
        // more, giving 10, 310, 610, up to 1810 for day 6.
        int startDelay = 0;
        for (int dayIndex = 0; dayIndex < progressBars.size(); dayIndex++) {
            ProgressBar progressBar = progressBars.get(dayIndex);
            // Every bar is scaled to a maximum of 24 here, so a value of 12 fills half a bar.
            progressBar.setMax(24);
            if (dayIndex == 0) {
                startDelay = 10;
            } else {
                startDelay = startDelay + 300;
            }
            // Fixed bar heights by day index: 6, 14, 19, 6, 2, 14, 12. The day-4 value of 2 is
            // raised to 5 by animateProgress.
            int progress = 6;
            if (dayIndex == 1) progress = 14;
            else if (dayIndex == 2) progress = 19;
            else if (dayIndex == 3) progress = 6;
            else if (dayIndex == 4) progress = 2;
            else if (dayIndex == 5) progress = 14;
            else if (dayIndex == 6) progress = 12;
            animateProgress(progressBar, startDelay, progress);
            TextView dayText = dayTexts.get(dayIndex);
            // Each label is a fixed yyyyMMdd string passed through formatDate. The last fallback
            // in the chain is never reached while the list holds seven bars.
            String date = dayIndex == 0 ? "20260101" : dayIndex == 1 ? "20260102" : dayIndex == 2 ? "20260103" : dayIndex == 3 ? "20260104" : dayIndex == 4 ? "20260105" : dayIndex == 5 ? "20260106" : dayIndex == 6 ? "20260107" : "20260101";
            dayText.setText(CommonUtil.getInstance().formatDate(context, "yyyyMMdd", date));
        }
    }

    /**
     * The layout's selected state follows the connection, and the text switches between the
     * connected string and the connect-to-sync prompt.
     */
    private void setConnectedState(boolean isConnected) {
        bleConnectStatusLayout.setSelected(isConnected);
        connectStatusText.setText(isConnected ? R.string.str_finger_cup_connected : R.string.cup_connect_2_sync);
    }


    /**
     * 未登录时显示登录提示，已登录时隐藏
     */
    private void updateBindButtonVisibility() {
        // Guards calls that can come in before initView has bound the view.
        if (tvGoLogin == null) return;
        boolean isLoggedIn = !TextUtils.isEmpty(AppSession.getInstance().getUserId());
        tvGoLogin.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    }


    /**
     * Refreshes the screen after the cup is unbound. A logged-out user gets the login state, and a
     * logged-in user gets a fresh device list.
     */
    private void onUnbindDevice() {
        boolean isUnLogin = AppSession.getInstance().getUserId().isEmpty();
        Logger.info("unbind: 登录状态检查 getUsrId isEmpty=" + AppSession.getInstance().getUserId().isEmpty() + ", isUnLogin=" + isUnLogin);
        if (isUnLogin) {
            showUnloggedState();
            Logger.info("unbind: 执行 onUnLoginState");
        } else {
            loadDeviceList("");
            Logger.info("unbind: 执行 onLoginState");
        }
        // These run after either branch. showUnloggedState can make the status row visible again
        // through updateUiState if a bound saved device still exists, and the final GONE overrides
        // that.
        setConnectedState(false);
        bleConnectStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when nothing is saved; otherwise returns the saved device's stored connection
     * flag, not a live Bluetooth query.
     */
    private boolean isDeviceConnected() {
        DevInfoEntity devInfoEntity = presenter.getSavedDevInfo();
        return devInfoEntity != null && devInfoEntity.isCurrentConnectStatus();
    }


    /**
     * Binds every view field from the view binding, builds the paired day lists, then starts the
     * reconnect timer. The timer reads presenter and views, so it must start only after they are
     * set.
     */
    @Override
    protected void initView() {
        deviceNameText = binding.tvDeviceName;
        updateTimeText = binding.tvUpdateTime;
        volumeText = binding.tvWaterProgress;
        drinkCountText = binding.tvWaterDetail;
        roundProgressBar = binding.roundProgressBar;
        fingerprintCountText = binding.tvFingerprintCount;
        reminderStatusText = binding.tvReminderStatus;
        bleConnectStatusLayout = binding.llBleConnectStatus;
        statusIcon = binding.ivBleConnectIcon;
        connectStatusText = binding.tvBleConnectStatus;
        tvBindCup = binding.tvBindCup;
        tvGoLogin = binding.tvGoLogin;
        llTodayProgress = binding.llTodayProgress;
        rlBluetoothUnlock = binding.rlBluetoothUnlock;
        rlDrinkReminder = binding.rlDrinkReminder;
        rlDrinkFrequency = binding.rlDrinkFrequency;
        llDrinkFrequency = binding.llDrinkFrequency;
        weekAverageText = binding.tvDrinkingFrequency2;
        weekTotalText = binding.tvDrinkingFrequency3;

        dayOneProgress = binding.progressBar1;
        dayTwoProgress = binding.progressBar2;
        dayThreeProgress = binding.progressBar3;
        dayFourProgress = binding.progressBar4;
        dayFiveProgress = binding.progressBar5;
        daySixProgress = binding.progressBar6;
        daySevenProgress = binding.progressBar7;
        dayOneText = binding.tvDate1;
        dayTwoText = binding.tvDate2;
        dayThreeText = binding.tvDate3;
        dayFourText = binding.tvDate4;
        dayFiveText = binding.tvDate5;
        daySixText = binding.tvDate6;
        daySevenText = binding.tvDate7;
        dividerView = binding.dvVerticalBottom;
        // The order of the adds fixes which bar and label belong to each day index used by both
        // chart loops.
        progressBars.add(dayOneProgress);
        progressBars.add(dayTwoProgress);
        progressBars.add(dayThreeProgress);
        progressBars.add(dayFourProgress);
        progressBars.add(dayFiveProgress);
        progressBars.add(daySixProgress);
        progressBars.add(daySevenProgress);
        dayTexts.add(dayOneText);
        dayTexts.add(dayTwoText);
        dayTexts.add(dayThreeText);
        dayTexts.add(dayFourText);
        dayTexts.add(dayFiveText);
        dayTexts.add(daySixText);
        dayTexts.add(daySevenText);
        //启动连接状态定时检查
        startConnectCheckTimer();
    }

    /**
     * Public and idempotent: while the previous subscription is alive the call does nothing.
     */
    public void startConnectCheckTimer() {
        // 避免重复启动
        if (connectCheckDisposable != null && !connectCheckDisposable.isDisposed()) {
            return;
        }
        // Emits at once and then every 41 seconds, and delivers each tick on the main thread
        // because the tick handler reads views and shows a popup.
        connectCheckDisposable = Observable.interval(0, 41, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        interval -> onConnectCheckTick(interval),
                        error -> onConnectCheckError(error));
    }

    /**
     * Each tick runs a chain of guards, and the item popup appears only if all pass: the fragment
     * is attached, DeviceManager is idle, a saved device exists and is a fingerprint cup, neither
     * the search dialog nor the connecting popup is showing, Bluetooth is on, and location is on.
     */
    private void onConnectCheckTick(Long interval) {
        Logger.info("定时发送Flutter连接状态: isAdded=" + isAdded());
        int weekDay = CommonUtil.getInstance().getDayOfWeek();
        // A tick does nothing unless the fragment is attached and the device manager is idle.
        if (!this.isAdded() || DeviceManager.getInstance().isBusy()) {
            return;
        }
        // 从 CupHomePresenter 获取当前连接的设备信息
        DevInfoEntity curDevInfo = presenter.getSavedDevInfo();
        Logger.info("curDevInfo=" + curDevInfo);
        if (curDevInfo == null) {
            return; //没绑定，不作处理
        }

        //判断类型，只有指纹杯设备才检测连接状态
        if (!DeviceManager.getInstance().isFingerprintCupDevice(curDevInfo)) {
            return;
        }
        //弹框显示中，直接返回
        if (presenter.mCupSearchDeviceDialog != null && presenter.mCupSearchDeviceDialog.isShowing()) {
            return;
        }
        //弹框显示中，直接返回
        if (presenter.mCustomCupBleConnectingPopup != null && presenter.mCustomCupBleConnectingPopup.isShow()) {
            return;
        }

        Logger.info("try connectDevice=" + curDevInfo.getName());
        // When Bluetooth is off the timer skips the tick silently instead of asking to enable it;
        // the event-driven paths are the ones that prompt.
        if (!DeviceManager.getInstance().isBluetoothEnabled()) {
            Logger.info("蓝牙未开启，跳过本次定时重连");
            return;
        }
        // 检查系统定位服务是否开启，未开启时不继续连接流程
        if (!checkLocationEnabled(true)) {
            return;
        }
        // 弹出设备处理选项，用户选择后再发送 BLE 连接结果给 Flutter
        CommonUtil.getInstance().showItemListPopup(this.getHostActivity(), new SavedDeviceConnectListener(this, curDevInfo));
    }

    /**
     * In RxJava an error ends the interval and the observer then reports itself disposed, so a
     * later startConnectCheckTimer call can start a new one.
     */
    private static void onConnectCheckError(Throwable throwable) {
        Logger.error("连接状态定时检查异常: " + throwable);
    }

    public static CupHomeFragment newInstance() {
        return new CupHomeFragment();
    }

    /**
     * Sends every clickable area to onViewClick, which picks the action by view id.
     */
    @Override
    protected void initData() {
        tvBindCup.setOnClickListener(this::onViewClick);
        tvGoLogin.setOnClickListener(this::onViewClick);
        llTodayProgress.setOnClickListener(this::onViewClick);
        rlBluetoothUnlock.setOnClickListener(this::onViewClick);
        rlDrinkReminder.setOnClickListener(this::onViewClick);
        rlDrinkFrequency.setOnClickListener(this::onViewClick);
        binding.rlFingerprintManage.setOnClickListener(this::onViewClick);
        llDrinkFrequency.setOnClickListener(this::onViewClick);
        deviceNameText.setOnClickListener(this::onViewClick);

        bleConnectStatusLayout.setOnClickListener(this::onViewClick);


    }

    /**
     * Sets a bar's final value after a delay, and shows a small visible stub for low values.
     */
    protected void animateProgress(ProgressBar target, int startDelay, int progress) {
        // 进度为 0 时立即执行，否则按传入的延迟执行
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // A progress of 0 shows 3 immediately, 2 shows 5, and 19 shows 19. Any nonzero bar
                // therefore shows at least 5.
                target.setProgress(progress == 0 ? 3 : Math.max(progress, 5));
            }
        }, progress == 0 ? 0 : startDelay);
    }

    /**
     * Sends clicks to presenter actions by view id, after the fast-click filter drops repeated
     * taps.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.llBleConnectStatus:
                presenter.onBleConnectStatusClick();
                break;
            case R.id.rlDrinkReminder:
                presenter.onDrinkReminderClick();
                break;
            // Both frequency areas open the same water-frequency page.
            case R.id.rlDrinkFrequency: //打开饮水频率界面
                presenter.setWaterFrequency();
               break;
            case R.id.llDrinkFrequency: //打开饮水频率界面
                 presenter.setWaterFrequency();
                break;
            case R.id.rlFingerprintManage:
                presenter.onFingerprintManageClick();
                break;
            case R.id.rlBluetoothUnlock:
                presenter.onBluetoothUnlockClick();
                break;
            case R.id.llTodayProgress:
                presenter.onTodayProgressClick();
                break;
            case R.id.tvBindCup:
                // With no user id the bind button is marked selected and the login flow starts
                // instead of binding.
                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                    tvBindCup.setSelected(true);
                    commonFragmentPresenter.onUnLoggedClick(mainActivity);
                } else {
                    presenter.onBindCupClick();
                }
                break;
            case R.id.tvDeviceName:
                presenter.onDeviceNameClick();
                break;
            case R.id.tvGoLogin :
                // Reports the login tap before the login flow starts.
                EventReporter.getInstance().reportLanguageEvent("保温杯_首页_登录");
                commonFragmentPresenter.onUnLoggedClick(mainActivity);
                break;
            default:break;
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        // Any loading shown before getStartIndex is dismissed in the finally block of
        // onStartIndexCallback.
        showLoadingDialog(false);
    }

    /**
     * Uses the one-argument view binding inflate, which builds the layout without attaching it to
     * container.
     */
    @Override
    protected FragmentCupHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCupHomeBinding.inflate(this.getLayoutInflater());
    }


    /**
     * Returns the cached MainActivity rather than calling getActivity() again.
     */
    @Override
    public MainActivity getHostActivity() {
        return mainActivity;
    }

    /**
     * Underlines the whole login hint text.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置下划线
        String hintText =getResources().getString(R.string.cup_bind_2_login);
        SpannableString spannableString = new SpannableString(hintText);
        // The span covers index 0 to the full length, and EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge from being underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoLogin.setText(spannableString);
    }



    /**
     * Builds the component with this fragment as both views and injects this fragment's
     * dependencies.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        CupHomeComponentImpl.builder().appComponent(appComponent).cupHomeView(this).printPreviewView(this).build().inject(this);
    }

    /**
     * On first lazy display the fingerprint count starts at 2. A logged-in user then requests the
     * cup list, and a logged-out user gets the reset card with hasDevices false.
     */
    @Override
    public void onLazyInitView(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        int fingerprintNum = 2;
        fingerprintCountText.setText(getResources().getString(R.string.cup_fingerprint_num, fingerprintNum));
        if (!AppSession.getInstance().getUserId().isEmpty()) {
            presenter.getCupDeviceList();
        }else{
            updateUiState(false);
        }
    }

    /**
     * Caches the host activity. On a fresh start (no saved state) it rewrites the stored cup with
     * its connection flag set to false, so a status saved in an earlier session is not shown as
     * connected.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.mainActivity = (MainActivity) getActivity();
        if (null == savedInstanceState) {
           DevInfoEntity devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            if (null != devInfoEntity) {
                devInfoEntity.setCurrentConnectStatus(false);
                Logger.info("ToolsFingerprintCup- save1 device sn=" + devInfoEntity.getSn());
                PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);
            }
        }

    }

    /**
     * Runs every time the fragment becomes visible. It refreshes the login link and then either
     * reloads the device list or resets to the logged-out card and posts event 10324.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 更新登录提示可见性（处理登录状态变化）
        updateBindButtonVisibility();
        //获取home主页模块列表数据
        if (!AppSession.getInstance().getUserId().isEmpty()) {
            presenter.getCupDeviceList();
        } else {
            updateUiState(false);
            EventBus.getDefault().post(new MessageEvent(10324));
        }
    }

    /**
     * Hides the login link, since only logged-in paths call this, and records the action that
     * onChildrenDevicesCallback will read when the list arrives.
     */
    private void loadDeviceList(String action) {
        tvGoLogin.setVisibility(View.GONE);

        this.pendingAction = action;
        presenter.getCupDeviceList();
    }

    /**
     * 检查网络和当前设备后重新获取首页数据
     */
    private void requestStartIndex() {
        // Any exception here is logged, and no loading dialog is left open if it is thrown before
        // showLoading.
        try{
            Logger.info("addFinger/delFinger: 检查网络");
            // 检查1: 网络是否可用
            if (!CommonUtil.getInstance().isNetworkAvailable(mainActivity)) {
                Logger.error("addFinger/delFinger: 网络不可用，跳过");
                return;
            }

            // 获取当前设备信息
            DevInfoEntity curDevInfo = presenter.getSavedDevInfo();
            Logger.info("addFinger/delFinger: curDevInfo=" + (curDevInfo != null ? curDevInfo.getAddress() : "null"));

            if (curDevInfo == null) {
                Logger.error("addFinger/delFinger: curDevInfo 为 null，跳过");
                return;
            }

            Logger.info("addFinger/delFinger: 调用 getStartIndex, address=" + AddressMaskUtils.maskMac(curDevInfo.getAddress()) + ", sn=" + curDevInfo.getSn());

            // 调用 presenter 的 getStartIndex 方法
            showLoading();
            presenter.getStartIndex(curDevInfo.getAddress(), curDevInfo.getSn());


        } catch (Exception e) {
            Logger.error("addFinger/delFinger 异常: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Shows the login link and resets the card with hasDevices false.
     */
    private void showUnloggedState() {
        tvGoLogin.setVisibility(View.VISIBLE);
        updateUiState(false);
    }

    /**
     * 检查系统定位服务是否开启
     *
     * @return true 定位已开启，false 未开启
     */
    private boolean checkLocationEnabled(boolean checkLocation) {
        // Called from timer ticks and from events, so the host is fetched again if onCreate's
        // cached value is missing.
        if (null == mainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the network or the GPS provider is enabled.
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnabled) {
            Logger.error("系统定位服务未开启，BLE 扫描/连接将失败");
            // The flag only decides what happens when location is off: true logs and returns
            // false, false also opens the system location settings. The timer passes true; events
            // 10322 and 10320 pass false.
            if (!checkLocation) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
        return isEnabled;
    }

    /**
     * Receives the user's cup list. An empty or null list clears the stored cup and resets the
     * card. Otherwise one list entry becomes the current device, is saved, and its home figures
     * are requested.
     */
    @Override
    public void onChildrenDevicesCallback(List<CupUserDevicesEntity> list, String isFingerprintCup) {
        try {
            // A null list is treated the same as an empty one.
            boolean hasDevices = list != null && !list.isEmpty();
            // 上报型号信息
            Map<String, Object> reportParams = new HashMap<>();
            // Reports the model as Bluetooth whenever any device exists, and as no device
            // otherwise.
            String modelName = hasDevices ? "蓝牙版" : "无设备";
            reportParams.put("型号", modelName);
            EventReporter.getInstance().reportEvent("保温杯_首页", reportParams);
            // Removes the stored cup, then posts events 10323 and 10324 before the card is reset
            // below.
            if (!hasDevices) {
                // 无设备时清除当前设备信息
                PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                EventBus.getDefault().post(new MessageEvent(10323));
                EventBus.getDefault().post(new MessageEvent(10324));
            } else {
                // 检查 SharedPreferences 中的设备信息是否存在于API返回列表中
                DevInfoEntity existingDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                boolean isDeviceInList = false;
                if (null != existingDeviceInfo) {
                    // A null serial in the list throws here; the outer catch then leaves the
                    // screen as it was.
                    for (CupUserDevicesEntity device : list) {
                        if (device.getSn().equals(existingDeviceInfo.getSn())) {
                            isDeviceInList = true;
                            break;
                        }
                    }
                }
                // Only one device is handled: the method returns after the first entry it
                // processes.
                for (CupUserDevicesEntity devicesEntity : list) {
                    DevInfoEntity devInfoEntity;
                    // If the stored cup is in the list, entries whose mac_address differs from its
                    // address are skipped and the stored entity is updated in place. If none
                    // matches, the loop ends and the card is reset with hasDevices true.
                    if (isDeviceInList) {
                        if (!devicesEntity.getMac_address().equals(existingDeviceInfo.getAddress())) {
                            continue;
                        }else {
                            devInfoEntity = existingDeviceInfo;
                        }
                    }else {
                        // Without a stored match, the first list entry is copied into a new
                        // entity.
                        devInfoEntity = new DevInfoEntity();
                    }
                    Logger.info("ToolsFingerprintCup-onChildrenDevicesCallback 步骤5: 设置当前设备信息, devicesEntity sn=" + devicesEntity.getSn());
                    String sn = devicesEntity.getSn();
                    Logger.info("ToolsFingerprintCup-onChildrenDevicesCallback 步骤6: sn=" + sn);
                    Logger.info("ToolsFingerprintCup-onChildrenDevicesCallback 步骤7: name=" + devicesEntity.getName());
                    devInfoEntity.setSn(sn);
                    devInfoEntity.setAddress(devicesEntity.getMac());
                    devInfoEntity.setName(devicesEntity.getName());
                    String nameTwo = devicesEntity.getName_two();
                    devInfoEntity.setNameTwo(nameTwo);
                    devInfoEntity.setPairKey(devicesEntity.getKey());
                    devInfoEntity.setSecretKey(devicesEntity.getSecret());
                    devInfoEntity.setVersion(devicesEntity.getVersion());
                    devInfoEntity.setIsPaired(devicesEntity.getIsPaired());
                    devInfoEntity.setStatus(devicesEntity.getStatus());
                    devInfoEntity.setSwitch_timer(devicesEntity.getSwitch_timer());
                    devInfoEntity.setIs_manage(devicesEntity.getIs_manage());
                    // Marks the cup as bound, which updateUiState later uses to keep the
                    // connection row visible.
                    devInfoEntity.setUser_bind(1);
                    devInfoEntity.setDevIcon(devicesEntity.getAvatar_uri());
                    devInfoEntity.setNiceName(devicesEntity.getNickname());
                    // DeviceManager keeps its current device while it is busy; the repository and
                    // the preference key are updated either way.
                    if (!DeviceManager.getInstance().isBusy()) {
                        DeviceManager.getInstance().setCurrentDevice(devInfoEntity);
                    }
                    DevInfoRepository.getInstance().insertDevice(devInfoEntity);
                    Logger.info("ToolsFingerprintCup- save2 device sn=" + devInfoEntity.getSn());
                    PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);
                    deviceNameText.setText(nameTwo);
                    deviceNameText.setVisibility(View.VISIBLE);

                    // 待处理动作为录入指纹时，打开添加指纹页面
                    if (!TextUtils.isEmpty(pendingAction) && "Enroll fingerprint".equals(pendingAction)) {
                        pendingAction = "";
                        presenter.openFlutterPage("waterAddFingerprintPage");
                    }
                    // 获取首页数据（指纹数量、进度等）
                    showLoading();
                    presenter.getStartIndex(devInfoEntity.getAddress(), devInfoEntity.getSn());
                    EventBus.getDefault().post(new MessageEvent(10324));
                    return;
                }
            }
            // Reached when the list is empty, or when the stored cup's serial matched but no
            // entry's mac_address equalled its address.
            updateUiState(hasDevices);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscriber for app-wide MessageEvents, run on the main thread. Each event code picks a
     * branch, and several branches return early, which ends handling for that event.
     */
    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        final int eventCode = event.getEventCode();
        switch (eventCode) {
            // Offers an item popup for the device in the payload. Location must be on first; when
            // it is off the settings screen opens and nothing else happens.
            case 10322:
                Logger.error("========================= CupHomeFragment：isFingerprintCupDevice = 10322");
                try {
                    Object data = event.getMessage();
                    if (data != null && data instanceof DevInfoEntity) {
                        if (!checkLocationEnabled(false)) {
                            return;
                        }
                        // 用户选择后连接所选设备，蓝牙未开启时请求打开蓝牙
                        CommonUtil.getInstance().showItemListPopup(this.mainActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                // Only item 1 acts: it connects if Bluetooth is on, and otherwise
                                // asks the system to enable Bluetooth with request code 1005
                                // without connecting.
                                if (position == 1) {
                                    if (DeviceManager.getInstance().isBluetoothEnabled()) {
                                        DevInfoEntity selectedDevice = (DevInfoEntity) data;
                                        presenter.onCupBleConnect(selectedDevice);
                                    } else {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, 1005);
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Reloads the cup list without setting a pending action.
            case 10296:
                presenter.getCupDeviceList();
                break;
            // Bluetooth result from the Flutter side. The payload must be a Map with an "action"
            // key that chooses the branch below.
            case 10314:  //Flutter 侧蓝牙操作结果回调
                // Ignored completely while DeviceCheckHomeActivity is on top.
                if(AppManager.getAppManager().getTopActivity() instanceof DeviceCheckHomeActivity){
                    return;
                }
                try {
                    // A showing connecting popup gets the event first. The exception guard keeps a
                    // failure there from stopping the rest of the handling.
                    if (presenter != null && presenter.mCustomCupBleConnectingPopup != null && presenter.mCustomCupBleConnectingPopup.isShow()) {
                        presenter.mCustomCupBleConnectingPopup.onEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // While the search dialog is showing, the home screen leaves the result to it.
                if (presenter != null && presenter.mCupSearchDeviceDialog != null && presenter.mCupSearchDeviceDialog.isShowing()) {
                    return;
                }
                try {
                    // Every result ends any loading shown by this screen, before the payload is
                    // checked.
                    hideLoading();
                    Object data = event.getMessage();
                    Logger.info("步骤1: event数据获取完成, data=" + (data != null ? "非空" : "null"));
                    if (data == null) {
                        Logger.error("步骤1失败: event.getData() 为 null");
                        break;
                    }

                    @SuppressWarnings("unchecked")
                    Map<String, Object> resultMap = (Map<String, Object>) data;
                    String action = (String) resultMap.get("action");
                    Logger.info("步骤2: action=" + action);

                    if ("connect".equalsIgnoreCase(action)) {
                        Logger.info("步骤3: 进入 connect 分支");
                        String deviceName = (String) resultMap.get("deviceName");
                        String deviceAddress = (String) resultMap.get("macAddress");
                        // These unboxings throw if the key is missing or null, and that ends the
                        // branch through the catch.
                        boolean isConnected = (boolean) resultMap.get("isConnected");
                        int isKeepAlive = (int) resultMap.get("isKeepAlive");

                        Map<String, Object> reportParams18 = new HashMap<>();
                        reportParams18.put("结果", isConnected ? "成功" : "失败");
                        reportParams18.put("类型", isKeepAlive == 1 ? "自动连接" : "蓝牙");
                        EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", reportParams18);

                        String msg;
                        // An absent msg becomes "", so the toast check further down skips it.
                        if (resultMap.containsKey("msg")) {
                            msg = (String) resultMap.get("msg");
                        } else {
                            msg = "";
                        }
                        Logger.info("connect参数: deviceName=" + deviceName + ", deviceAddress=" + AddressMaskUtils.maskMac(deviceAddress) + ", isConnected=" + isConnected + ", isKeepAlive=" + isKeepAlive + ", msg=" + msg);
                        // Results are matched against the stored cup by address, not against
                        // DeviceManager.
                        DevInfoEntity currentDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        Logger.info("步骤5: currentDeviceInfo=" + (currentDeviceInfo != null ? currentDeviceInfo.getAddress() : "null"));
                        if (isConnected) {
                            Logger.info("步骤6: isConnected=true");
                            if (null != currentDeviceInfo) {
                                Logger.info("步骤7: currentDeviceInfo 非空，检查地址匹配");
                                // Address match: the stored entity takes the reported name, is
                                // marked connected, and shows its display name.
                                if (currentDeviceInfo.getAddress().equals(deviceAddress)) {
                                    Logger.info("步骤8: 地址匹配，更新为已连接 deviceName=" + deviceName);
                                    currentDeviceInfo.setName(deviceName);
                                    currentDeviceInfo.setCurrentConnectStatus(true);
                                    DevInfoEntity devInfoEntity = DevInfoRepository.getInstance().findFirstByAddress(deviceAddress);
                                    // 数据库中有该设备时显示备注名，否则显示蓝牙名称
                                    String nameTwo = devInfoEntity != null ? devInfoEntity.getNameTwo() : deviceName;
                                    // The name is shortened through ellipsize with a limit of 17
                                    // before display.
                                    nameTwo = CommonUtil.getInstance().ellipsize(nameTwo, 17);
                                    deviceNameText.setText(nameTwo);
                                    setDeviceNameText(nameTwo);
                                    setConnectedState(true);
                                } else {
                                    Logger.info("步骤8-else: 地址不匹配，设置为未连接 currentAddr=" + AddressMaskUtils.maskMac(currentDeviceInfo.getAddress()) + " != deviceAddr=" + AddressMaskUtils.maskMac(deviceAddress));
                                    currentDeviceInfo.setCurrentConnectStatus(false);
                                    deviceNameText.setText(getString(R.string.str_not_connected));
                                    setConnectedState(false);
                                    if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                                        commonFragmentPresenter.onUnLoggedClick(mainActivity);
                                    } else {
                                        loadDeviceList("");
                                    }
                                }
                                // Runs for both the match and the mismatch case, so the stored cup
                                // and DeviceManager get the same connection flag.
                                if (!DeviceManager.getInstance().isBusy()) {
                                    DeviceManager.getInstance().setCurrentDevice(currentDeviceInfo);
                                }
                                Logger.info("ToolsFingerprintCup- save4 device sn=" + currentDeviceInfo.getSn());
                                PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", currentDeviceInfo);
                                Logger.info("步骤9: currentDeviceInfo 已保存");
                                // The payload is a DevInfoEntity, so this fragment's own 10325
                                // case returns without reloading the list.
                                EventBus.getDefault().post(new MessageEvent(10325, currentDeviceInfo));
                            } else {
                                Logger.info("步骤7-else: currentDeviceInfo 为 null，设置为未连接");
                                deviceNameText.setText(getString(R.string.str_not_connected));
                                setConnectedState(false);
                                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                                    commonFragmentPresenter.onUnLoggedClick(mainActivity);
                                } else {
                                    loadDeviceList("");
                                }
                            }
                        } else {
                            // On a failed or lost connection, only a matching stored cup is
                            // updated. A mismatching address changes nothing here but can still
                            // produce the toast below.
                            Logger.info("步骤6-else: isConnected=false");
                            if (null != currentDeviceInfo) {
                                if (currentDeviceInfo.getAddress().equals(deviceAddress)) {
                                    // 本地缓存为已连接，但实际蓝牙已断开，更新本地状态避免UI/Flutter不一致
                                    Logger.info("步骤6-else-3: 地址匹配，更新本地缓存为未连接状态");
                                    currentDeviceInfo.setCurrentConnectStatus(false);
                                    if (!DeviceManager.getInstance().isBusy()) {
                                        DeviceManager.getInstance().setCurrentDevice(currentDeviceInfo);
                                    }
                                    Logger.info("ToolsFingerprintCup- save6 device sn=" + currentDeviceInfo.getSn());
                                    PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", currentDeviceInfo);
                                    EventBus.getDefault().post(new MessageEvent(10325, currentDeviceInfo));
                                    Logger.info("步骤6-else-4: currentDeviceInfo 缓存已更新为未连接");
                                    setConnectedState(false);
                                }
                            } else {
                                Logger.info("步骤6-else-1: currentDeviceInfo 为 null，设置为未连接");
                                deviceNameText.setText(getString(R.string.str_not_connected));
                                setDeviceNameText("");
                            }
                            // The toast needs all of these: the bind connecting popup exists but
                            // is not showing, the result was not a keep-alive attempt, and msg is
                            // non-empty.
                            if (null != presenter.mCustomCupBleConnectingBindPopup && !presenter.mCustomCupBleConnectingBindPopup.isShow() && isKeepAlive != 1) {
                                Logger.info("步骤6-else-2: isKeepAlive=" + isKeepAlive + ", 显示toast msg=" + msg);
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showText(msg);
                                }
                            }
                        }
                        Logger.info("connect 分支处理完成");
                    } else if ("disconnect".equalsIgnoreCase(action)) {
                        Logger.info("步骤3: 进入 disconnect 分支");
                        // A missing macAddress stays "", so it does not match a stored cup that
                        // has a real address.
                        String deviceAddress = "";
                        if (resultMap.containsKey("macAddress")) {
                            deviceAddress = (String) resultMap.get("macAddress");
                        }
                        DevInfoEntity currentDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        // Only the stored cup's own disconnect is applied; other addresses are
                        // logged and ignored.
                        if (null != currentDeviceInfo) {
                            if (currentDeviceInfo.getAddress().equals(deviceAddress)) {
                                Logger.info("disconnect: 地址匹配，设置断开连接");
                                currentDeviceInfo.setCurrentConnectStatus(false);
                                if (!DeviceManager.getInstance().isBusy()) {
                                    DeviceManager.getInstance().setCurrentDevice(currentDeviceInfo);
                                }
                                Logger.info("ToolsFingerprintCup- save7 device sn=" + currentDeviceInfo.getSn());
                                PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", currentDeviceInfo);
                                EventBus.getDefault().post(new MessageEvent(10325, currentDeviceInfo));
                                // 断开连接时更新UI状态
                                setConnectedState(false);
                                Logger.info("disconnect: 状态已保存");
                            } else {
                                Logger.info("disconnect: 地址不匹配，忽略");
                            }
                        } else {
                            Logger.info("disconnect: currentDeviceInfo 为 null，忽略");
                        }
                    } else if ("unbind".equalsIgnoreCase(action)) {
                        Logger.info("步骤3: 进入 unbind 分支");
                        // Unbind clears the stored cup only when the address matches. With no
                        // stored cup the screen still refreshes through onUnbindDevice.
                        String deviceAddress = "";
                        if (resultMap.containsKey("macAddress")) {
                            deviceAddress = (String) resultMap.get("macAddress");
                        }
                        DevInfoEntity currentDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        if (null != currentDeviceInfo) {
                            if (currentDeviceInfo.getAddress().equals(deviceAddress)) {
                                Logger.info("unbind: 地址匹配，执行解绑逻辑");
                                DevInfoEntity curDevInfo = presenter.getSavedDevInfo();
                                Logger.info("unbind: curDevInfo=" + (curDevInfo != null ? curDevInfo.getAddress() : "null") + ", isFingerprintCupType=" + (curDevInfo != null ? DeviceManager.getInstance().isFingerprintCupDevice(curDevInfo) : "N/A"));

                                // The presenter's saved device is first marked disconnected and
                                // set current, then cleared just below when DeviceManager is idle.
                                if (curDevInfo != null && DeviceManager.getInstance().isFingerprintCupDevice(curDevInfo)) {
                                    curDevInfo.setCurrentConnectStatus(false);
                                    if (!DeviceManager.getInstance().isBusy()) {
                                        DeviceManager.getInstance().setCurrentDevice(curDevInfo);
                                    }
                                    Logger.info("unbind: curDevInfo 已更新");
                                }
                                if (!DeviceManager.getInstance().isBusy()) {
                                    DeviceManager.getInstance().setCurrentDevice(null);
                                }
                                // The preference key is removed before event 10325 is posted with
                                // a null payload and before onUnbindDevice reloads, so the reload
                                // sees no stored cup.
                                PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                                // 通知当前设备已清除
                                EventBus.getDefault().post(new MessageEvent(10325, null));
                                Logger.info("unbind: SPUtils 已移除");
                                onUnbindDevice();
                            } else {
                                Logger.info("unbind: 地址不匹配，忽略");
                            }
                        } else {
                            onUnbindDevice();
                            Logger.info("unbind: currentDeviceInfo 为 null，忽略");
                        }
                    } else if ("addFinger".equalsIgnoreCase(action) || "delFinger".equalsIgnoreCase(action)) {
                        Logger.info("步骤3: 进入 addFinger/delFinger 分支, action=" + action);
                        try {
                            if ("addFinger".equalsIgnoreCase(action) && resultMap.containsKey("isBind")) {
                                int isBind = (int) resultMap.get("isBind");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // 检查1: 网络是否可用
                            if (!CommonUtil.getInstance().isNetworkAvailable(mainActivity)) {
                                return ;
                            }

                            // 读取本地保存的当前设备信息
                            DevInfoEntity curDevInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                            if (curDevInfo == null) {
                                return ;
                            }
                            // 调用 presenter 的 getStartIndex 方法刷新数据
                            presenter.getStartIndex(curDevInfo.getAddress(), curDevInfo.getSn());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("getDrinkReminderStatus".equalsIgnoreCase(action)) {
                        // A missing success key counts as failure, and a missing msg becomes "".
                        boolean success = (resultMap.containsKey("success")) ? (boolean) resultMap.get("success") : false;
                        String msg = (resultMap.containsKey("msg")) ? (String) resultMap.get("msg") : "";
                        if (success) {
                            boolean enabled = (boolean) resultMap.get("enabled");
                            int startHour = (int) resultMap.get("startHour");
                            int endHour = (int) resultMap.get("endHour");
                            int interval = (int) resultMap.get("interval");
                            // 获取当前设备信息
                            DevInfoEntity currentDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                            // Opens the reminder settings popup with the cup's current values. A
                            // missing stored cup throws here and is caught below, and no popup
                            // appears.
                            CustomWaterReminderSettingPopup reminderPop = new CustomWaterReminderSettingPopup(mainActivity, currentDeviceInfo.getSn(), enabled, startHour, endHour, interval, new CustomWaterReminderSettingPopup.OnReminderSettingListener() {

                                @Override
                                public void onSettingsChanged(boolean enabled, int startHour, int endHour, int interval) {
                                    // 记录用户选择是否开启饮水提醒
                                    String timeRange = String.format("%02d:00-%02d:00", startHour, endHour);
                                    Map<String, Object> reportParams = new HashMap<>();
                                    reportParams.put("结果", enabled ? "开启" : "关闭");
                                    if (enabled) {
                                        reportParams.put("时间", timeRange);
                                        reportParams.put("间隔", interval);
                                    }
                                    EventReporter.getInstance().reportEvent("保温杯_首页_饮水提醒", reportParams);
                                    Logger.info("喝水提醒设置变更: enabled=" + enabled + ", " + timeRange + ", interval=" + interval + "分钟");

                                    // Sends the chosen values to the host activity through
                                    // BleResultSender, with 0 passed between the interval and the
                                    // start hour.
                                    BleResultSender.getInstance().sendDrinkReminderResult(getHostActivity(), enabled, interval, 0, startHour, endHour);
                                }

                                @Override
                                public void onCancel() {
                                    Logger.info("取消喝水提醒设置");
                                }
                            });

                            // Closing the popup by any means, including a touch outside, triggers
                            // requestStartIndex, so the reminder status is reloaded from the
                            // server.
                            new XPopup.Builder(mainActivity).setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    Logger.info("water reminder popup dismiss");
                                    requestStartIndex();
                                }
                            }).dismissOnTouchOutside(true).hasShadowBg(true).asCustom(reminderPop).show();

                        } else {
                            ToastUtils.showText(msg);
                        }
                    } else if ("setDrinkReminder".equalsIgnoreCase(action)) {
                        // Updates only the reminder label; success and enabled must be present or
                        // the catch ends the branch.
                        boolean success = (boolean) resultMap.get("success");
                        if (success) {
                            boolean enabled = (boolean) resultMap.get("enabled");
                            Logger.info("设置喝水提醒成功");
                            reminderStatusText.setText(enabled ? getString(R.string.str_opened) : getString(R.string.str_closed));
                        } else {
                            String msg = (String) resultMap.get("msg");
                            ToastUtils.showText(msg);
                        }
                    }  else if ("updateTime".equalsIgnoreCase(action)) {
                        Logger.info("步骤3: 进入 updateTime 分支");
                        // The connection row follows isConnected even when the time update failed.
                        boolean success = (boolean) resultMap.get("success");
                        String msg = (String) resultMap.get("msg");
                        boolean isConnected = (boolean) resultMap.get("isConnected");
                        Logger.info("updateTime: success=" + success + ", msg=" + msg + ", isConnected=" + isConnected);
                        // 根据连接状态更新UI显示
                        setConnectedState(isConnected);
                        if (success) {
                            // 时间同步成功，重新获取首页数据
                            Logger.info("updateTime: 时间更新成功，重新获取数据");
                            DevInfoEntity curDevInfo = presenter.getSavedDevInfo();
                            if (curDevInfo != null) {
                                presenter.getStartIndex(curDevInfo.getAddress(), curDevInfo.getSn());
                            }
                        } else {
                            // 时间同步失败，仅记录日志
                            Logger.info("updateTime: 时间更新失败, msg=" + msg);
                        }
                    } else if ("getLogs".equalsIgnoreCase(action)) {
                        // A log fetch result refreshes the home figures for the stored cup.
                        Logger.info("进入 getLogs 分支");
                        DevInfoEntity currentDeviceInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        if (currentDeviceInfo != null) {
                            presenter.getStartIndex(currentDeviceInfo.getAddress(), currentDeviceInfo.getSn());
                        }
                    }  else {
                        Logger.info("步骤3: 未知 action=" + action + ", 不做处理");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Starts a Flutter-side connection from a map payload. It is skipped under
            // DeviceCheckHomeActivity and needs location on (settings open otherwise).
            case 10320: {
                if (AppManager.getAppManager().getTopActivity() instanceof DeviceCheckHomeActivity) {
                    return;
                }

                // Unchecked cast: the payload must be a Map holding deviceName, macAddress and
                // deviceSn strings.
                Map<String, Object> params = (Map<String, Object>) event.getMessage();
                if (!checkLocationEnabled(false)) {
                    return;
                }
                CommonUtil.getInstance().showItemListPopup(this.mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if(position == 1) {
                            // 蓝牙未开启时请求打开蓝牙，不继续连接流程
                            if (!DeviceManager.getInstance().isBluetoothEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, 1005);
                            } else {
                                // Builds a new device entity from the payload, using deviceName
                                // both as the name and as the second name.
                                DevInfoEntity deviceInfoEntity = new DevInfoEntity();
                                String deviceName = (String) params.get("deviceName");
                                String deviceAddress = (String) params.get("macAddress");
                                String deviceSn = (String) params.get("deviceSn");

                                deviceInfoEntity.setName(deviceName);
                                deviceInfoEntity.setNameTwo(deviceName);
                                deviceInfoEntity.setAddress(deviceAddress);
                                deviceInfoEntity.setSn(deviceSn);
                                // The popup gets the host activity and the current Flutter
                                // activity, and it is shown over the Flutter activity.
                                CustomCupBleConnecting4FlutterPopup customCupBleConnecting4FlutterPopup = new CustomCupBleConnecting4FlutterPopup(CupHomeFragment.this.getHostActivity(), FlutterBoost.instance().currentActivity());
                                customCupBleConnecting4FlutterPopup.setDeviceInfo(deviceInfoEntity);
                                CommonUtil.showPopupView(FlutterBoost.instance().currentActivity(), customCupBleConnecting4FlutterPopup);
                            }
                        }
                    }
                });
                break;
            }
            // Reloads the cup list.
            case 10321:
                presenter.getCupDeviceList();
                break;
            // Refresh that follows login state: the login card for a logged-out user, a plain list
            // reload otherwise.
            case 10326:
                try {
                    if (AppSession.getInstance().getUserId().isEmpty()) {
                        showUnloggedState();
                    } else {
                        loadDeviceList("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Resets the screen to the data-free state and posts event 10324.
            case 10130:
                updateBindButtonVisibility();
                updateUiState(false);
                EventBus.getDefault().post(new MessageEvent(10324));
                break;

            // Reloads the list for the current user after updating the login link, then posts
            // event 10324.
            case 10136:
                updateBindButtonVisibility();
                presenter.getCupDeviceList();
                EventBus.getDefault().post(new MessageEvent(10324));
                break;
            case 10325: {
                // 此事件码也会携带设备信息或 null 发出，只处理整数类型的刷新指令
                if (!(event.getMessage() instanceof Integer)) {
                    return;
                }
                // 2 reloads with the enroll action, so the fingerprint page opens once the list
                // arrives. 3 reloads with "refresh". Any other integer reloads plainly and also
                // calls refreshHome.
                int bindAction = (Integer) event.getMessage();
                if (bindAction == 2) {
                    loadDeviceList("Enroll fingerprint");
                } else if (bindAction == 3) {
                    loadDeviceList("refresh");
                } else {
                    loadDeviceList("");
                    CommonUtil.getInstance().refreshHome(mainActivity);
                }
                break;
            }
            // Runs only with MainActivity on top and a last device known to DeviceManager. It
            // binds that device only if event 10318 armed the flag.
            case 10316:
                try {
                    if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getLastDevice();
                    if (devInfoEntity != null) {
                        // The flag is cleared before the payload is checked, so one 10318 allows
                        // at most one bind attempt, even when the action is "back".
                        if (autoPendingFlag) {
                            autoPendingFlag = false;
                            Map<String, Object> paramsMap = (Map<String, Object>) event.getMessage();
                            // A missing action key or the action "back" skips the bind, and a null
                            // payload throws into the catch.
                            if (paramsMap.containsKey("action") && !"back".equalsIgnoreCase((String)paramsMap.get("action"))) {
                                showLoading();
                                presenter.onDefaultBindDevice(devInfoEntity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10317:
                presenter.onShowBindSuccessDialog();
                break;
            case 10318:
                try {
                    if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    // The payload must be a Boolean; anything else throws and the flag keeps its
                    // old value.
                    autoPendingFlag = (boolean) event.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both codes carry a device. When that device is not a fingerprint cup, the home card
            // shows not connected and the data reloads.
            case 10035:
            case 10308: {
                if (event.getMessage() == null || !(event.getMessage() instanceof DevInfoEntity)) {
                    return;
                }
                DevInfoEntity deviceInfoEntity = null;
                try {
                    deviceInfoEntity = (DevInfoEntity) event.getMessage();
                    if (!DeviceManager.getInstance().isFingerprintCupDevice(deviceInfoEntity)) {
                        DevInfoEntity existingDeviceInfo = presenter.getSavedDevInfo();
                        if (null == existingDeviceInfo) {
                            // With no saved device a blank entity is made, so the field resets
                            // below never act on null. These changes are not written back to
                            // preferences here.
                            existingDeviceInfo = new DevInfoEntity("", "");
                        }
                        existingDeviceInfo.setCurrentConnectStatus(false);
                        existingDeviceInfo.setNameTwo("");
                        existingDeviceInfo.setSn("");
                        // 更新 deviceNameText 显示“未连接”
                        deviceNameText.setText(getString(R.string.str_not_connected));
                        // 根据登录状态选择刷新策略
                        if (AppSession.getInstance().getUserId().isEmpty()) {
                            showUnloggedState();
                        } else {
                            loadDeviceList("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Applies a rename of the current cup. The address must match the saved device and the
            // device must be a fingerprint cup.
            case 10036: {
                if (event.getMessage() == null || !(event.getMessage() instanceof DevInfoEntity)) {
                    return;
                }
                try {
                    DevInfoEntity updatedDevice = (DevInfoEntity) event.getMessage();
                    DevInfoEntity curDevInfo = presenter.getSavedDevInfo();
                    if (curDevInfo != null && curDevInfo.getAddress().equals(updatedDevice.getAddress())
                            && DeviceManager.getInstance().isFingerprintCupDevice(updatedDevice)) {
                        String nameTwo = updatedDevice.getNameTwo();
                        curDevInfo.setNameTwo(nameTwo);
                        // The saved entity always takes the new second name, but the label changes
                        // only if the updated device reports itself connected.
                        if (updatedDevice.isCurrentConnectStatus()) {
                            String displayName = CommonUtil.getInstance().ellipsize(nameTwo, 17);
                            deviceNameText.setText(displayName);
                            setDeviceNameText(displayName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Fills every card and the weekly chart from the server figures. A null entity resets the card
     * with hasDevices false, and loading is dismissed however the method ends.
     */
    @Override
    public void onStartIndexCallback(CupIndexEntity entity) {
        try {
            if (entity != null) {
                // Server time is read as yyyy-MM-dd HH:mm:ss and shown as yy/MM/dd HH:mm.
                String updateDate = CommonUtil.getInstance().convertDateFormat(entity.getUpdate_date(), "yyyy-MM-dd HH:mm:ss", "yy/MM/dd HH:mm");
                updateTimeText.setText(String.format(getString(R.string.str_date_upgrade), updateDate));
                // With figures present the connection row is shown; its state comes from the saved
                // device and is left unchanged if none is saved.
                bleConnectStatusLayout.setVisibility(View.VISIBLE);
                DevInfoEntity devInfoEntity = presenter.getSavedDevInfo();
                if (devInfoEntity != null) {
                    setConnectedState(devInfoEntity.isCurrentConnectStatus());
                }
                tvBindCup.setVisibility(View.GONE);
                volumeText.setText(String.valueOf(entity.getLv_ml()));
                int totalMl = entity.getTotal_ml();
                drinkCountText.setText(getResources().getString(R.string.cup_drink_how_mach, entity.getDrink_times(), String.format("（%dml / %dml）", entity.getCurrent_ml(), totalMl)));
                // The round progress takes the same lv_ml value shown as the volume.
                roundProgressBar.setProgress(entity.getLv_ml());
                fingerprintCountText.setText(getResources().getString(R.string.cup_fingerprint_num, entity.getF_num()));
                // A drink_remind of 1 shows opened, and any other value shows closed.
                reminderStatusText.setText(entity.getDrink_remind() == 1 ? R.string.str_opened : R.string.str_closed);
                CupIndexEntity.Week_data weekData = entity.getWeek_data();
                if (weekData != null) {
                    weekAverageText.setText(String.valueOf(weekData.getAve()));
                    List<CupIndexEntity.Frequency_data> dayList = weekData.getList();
                    // 柱状图最大值取总量和每日饮水量中的最大值
                    for (CupIndexEntity.Frequency_data frequencyData : dayList) {
                        // Example: total_ml 1200 with daily values 800 and 1500 raises the scale
                        // to 1500, so no bar overflows.
                        totalMl = Math.max(totalMl, frequencyData.getY());
                    }
                    int startDelay = 0;
                    // Bars and labels are indexed by position in the day list, so a list longer
                    // than seven throws once the bars run out. The catch then stops the loop with
                    // the earlier days already drawn.
                    for (int dayIndex = 0; dayIndex < dayList.size(); dayIndex++) {
                        CupIndexEntity.Frequency_data frequencyData = dayList.get(dayIndex);
                        ProgressBar progressBar = progressBars.get(dayIndex);
                        // The scale and each value are divided by 10 with integer division. With a
                        // scale of 1500 the maximum is 150, a day of 800 gives 80, and a day of 0
                        // gives 0, which animateProgress shows as 3.
                        progressBar.setMax(totalMl / 10);
                        if (dayIndex == 0) {
                            startDelay = 10;
                        } else {
                            startDelay = startDelay + 300;
                        }
                        animateProgress(progressBar, startDelay, frequencyData.getY() / 10);
                        dayTexts.get(dayIndex).setText(CommonUtil.getInstance().formatDate(context, "yyyy-MM-dd", frequencyData.getDate()));
                    }
                }
            } else {
                updateUiState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Item listener for the timer's reconnect popup. It is a static nested class that holds an
     * explicit fragment reference and the saved device read on that tick.
     */
    private static class SavedDeviceConnectListener implements ItemClickListener {
        private final CupHomeFragment fragment;
        private final DevInfoEntity device;

        SavedDeviceConnectListener(CupHomeFragment fragment, DevInfoEntity device) {
            this.fragment = fragment;
            this.device = device;
        }

        @Override
        public void onCustomItemClick(int position) {
            // Only item 1 acts. It clears the device's service UUIDs, manufacturer data and
            // service data, then sends a connect result with code 1 and action "connect" through
            // the fragment's host activity.
            if (position == 1) {
                device.setServiceUuids(null);
                device.setManufacturerData(null);
                device.setServiceData(null);
                BleResultSender.getInstance().sendConnectResult(fragment.getHostActivity(), 1, "connect", device);
                Logger.info("定时发送Flutter连接状态: deviceName=" + device.getName());
            }
        }
    }
}
