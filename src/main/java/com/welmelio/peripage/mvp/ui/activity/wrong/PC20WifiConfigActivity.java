/*
 * Runs the Wi-Fi setup screen for a PC20 printer: the user types or picks an SSID and password,
 * the activity sends them to the printer through DeviceManager and shows a 60-second progress ring
 * until a result arrives. Results reach the activity as EventBus events in onEvent, the
 * presenter's showDevInfo callback, the CountDownTimer finishing or the delayed Handler message 3.
 * Every failure and success result goes through onConfigResult, which releases the device channel,
 * stops the timer and shows one reused status popup. The visibility of the tips, form, list and
 * in-progress layouts is the screen state, and a visible in-progress layout makes close and back
 * ask for confirmation.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPc20WifiConfigBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.PC20WifiConfigPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.Pc20WifiListAdapter;
import com.welmelio.peripage.mvp.ui.weight.AnimImageViewLoader;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomA4WIfConfigStatusPopup;
import com.welmelio.peripage.mvp.ui.weight.dialog.CustomPC20WIfConfigExitPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4WIfFAQSPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PC20WifiConfigView;
import com.jess.arms.integration.AppManager;
import app.printer2.DeviceManager;
import app.di.PC20WifiConfigComponentImpl;
import log.Logger;
import com.lxj.xpopup.util.KeyboardUtils;
import app.storage.DevInfoRepository;

public class PC20WifiConfigActivity extends BaseBindingActivity<PC20WifiConfigPresenter, ActivityPc20WifiConfigBinding>
        implements PC20WifiConfigView, CallbackView, ItemClickListener<GetWifiScanListEntity>, View.OnClickListener{
    /**
     * Frame animation shown inside the in-progress layout; started on submit and stopped in
     * onDestroy.
     */
    private AnimImageViewLoader animLoader;
    /**
     * Alias of the binding's searchImage; its selected state acts as the "searching" flag that
     * refreshWifiList reads to pick which empty view to show.
     */
    private ImageView refreshIcon;

    /**
     * Lottie animation inside emptySearchView; played once in initView and cancelled in onDestroy.
     */
    private LottieAnimationView searchAnimView;

    private Pc20WifiListAdapter wifiListAdapter;
    /**
     * Empty view shown while a scan is pending (refreshIcon selected); emptyListView is shown
     * instead when the icon is not selected.
     */
    private View emptySearchView;
    private View emptyListView;
    private View reSearchView;

    /**
     * Created in initView; carries the delayed timeout message 3, and both exit paths and
     * onDestroy remove messages 3 and 4 so nothing fires after the page closes.
     */
    private WifiConfigHandler handler;

    /**
     * Null whenever no countdown is running, because cancelProgressTimer nulls it after
     * cancelling.
     */
    private CountDownTimer progressTimer;

    private long startTime;

    /**
     * Taken from the intent's serializable extra; stays null if the extra is missing or not a
     * DevInfoEntity, and onCustomItemClick and the 10293 event write into it without a null check.
     */
    private DevInfoEntity devInfo;

    /**
     * Label passed to presenter.reportStep when a submit starts.
     */
    private String configAction ;

    /**
     * Exit confirmation popup; built on demand and set back to null in its onDismiss callback, so
     * each close or back press after a dismissal builds a new one.
     */
    private CustomPC20WIfConfigExitPopup exitPopup;

    /**
     * Result popup built once and reused (isDestroyOnDismiss(false)); later results only change
     * its status and hint text.
     */
    private CustomA4WIfConfigStatusPopup statusPopup;
    @Override
    protected ActivityPc20WifiConfigBinding createViewBinding() {
        return ActivityPc20WifiConfigBinding.inflate(getLayoutInflater());
    }

    /**
     * Fires the connect button programmatically so an auto-submit takes the same validation and
     * send path in onViewClick as a user tap.
     */
    private void startAutoConfig() {
        configAction = "自动配网";
        ((ActivityPc20WifiConfigBinding) binding).connectWifiText.performClick();
    }

    /**
     * Switches back to the form layout, posts event 10313, closes PC20NewWifiConfigActivity
     * through AppManager and finishes this page; reached 1500 ms after the success popup appears.
     */
    private void onConfigSuccess() {
        try {
            ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
            ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(10313));
            AppManager.getAppManager().killActivity(PC20NewWifiConfigActivity.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Comparator for strongest-first order: b minus a, so for a = -70 and b = -40 it returns 30
     * and a sorts after b.
     */
    private static int compareRssiDesc(GetWifiScanListEntity a, GetWifiScanListEntity b) {
        return b.getRssi() - a.getRssi();
    }

    /**
     * The three extra keys written here must match the ones initData reads; a non-empty password
     * makes the page auto-submit.
     */
    public static void start3(Context context, DevInfoEntity devInfo, String wifi, String psw) {
        Intent intent = new Intent(context, PC20WifiConfigActivity.class);
        intent.putExtra("serializable_data", devInfo);
        intent.putExtra("wifi_ssid", wifi);
        intent.putExtra("wifi_psd", psw);
        context.startActivity(intent);
    }

    /**
     * Safe to call repeatedly; after it runs, the next submit creates a fresh timer through
     * startProgressTimer.
     */
    private void cancelProgressTimer() {
        try {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProgressTimer() {
        try {
           // Counts down 60 s in 1 s ticks, matching the ring's max progress of 60 set in
           // initView.
           progressTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        long seconds = millisUntilFinished / 1000;
                        Logger.debug("配网倒计时：" + seconds);
                        ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setProgress(Math.min(Math.round((60 - seconds) * 0.95f), 60));
                        // Converts the ring value back to a percentage for the label: 29 / 60 ×
                        // 100 = 48.33, rounded to 48; only onConfigResult with code 0 sets 100.
                        int progress = Math.round(((ActivityPc20WifiConfigBinding) binding).roundProgressBar.getCurrentProgress() / 60.0f * 100);
                        ((ActivityPc20WifiConfigBinding) binding).progressText.setText(getResources().getString(R.string.str_config_progress, String.valueOf(progress)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        int currentProgress = ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.getCurrentProgress();
                        ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setProgress(Math.min(currentProgress, 60));
                        onConfigResult(1, getString(R.string.str_config_timeout), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common end point for every result: code 0 fills the ring to 100%, then the device channel is
     * released and the countdown cancelled for any code, and only codes 0 and 1 report an event
     * and show the status popup.
     */
    private void onConfigResult(int code, String hintMsg, boolean resetButton) {
        if (code == 0) {
            ((ActivityPc20WifiConfigBinding) binding).progressText.setText(getResources().getString(R.string.str_config_progress, "100"));
            ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setProgress(60);
        }
        try {
            // Released in its own try so a failure here still lets the timer be cancelled and the
            // popup shown.
            DeviceManager.getInstance().releaseChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelProgressTimer();
        if (code == 1) {
            EventReporter.getInstance().reportLanguageEvent("pyj_peiwang_sb");
            showConfigStatusPopup(code, hintMsg, resetButton);
        } else if (code == 0) {
            EventReporter.getInstance().reportLanguageEvent("pyj_peiwang_cg");
            showConfigStatusPopup(code, hintMsg, resetButton);
        }
    }

    /**
     * Builds the popup on first use and otherwise updates its status and hint; show and the
     * success auto-close run only when it is not already on screen, so a second result arriving
     * while it shows only changes its text.
     */
    private void showConfigStatusPopup(int code, String hintMsg, boolean resetButton) {
        try {
            if (statusPopup == null) {
                statusPopup = new CustomA4WIfConfigStatusPopup(this, code, hintMsg);
                // The popup cannot be closed by back or an outside tap; it closes through its own
                // controls or the delayed dismiss used for success.
                new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // This code is the value captured when the popup was first built; later
                        // calls change the popup's status but not this captured value.
                        if (code == 1) {
                            ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
                            ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
                            ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
                            ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);
                        }
                    }
                }).isDestroyOnDismiss(false).enableDrag(false).asCustom(statusPopup);
            } else {
                statusPopup.setConfigStatus(code);
                statusPopup.setShowHintMsg(hintMsg);
            }
            if (!statusPopup.isShow()) {
                statusPopup.show();

                if (code == 0) {
                    EventReporter.getInstance().reportLanguageEvent("拍印机_配网成功");
                    // Success closes the popup itself after 1500 ms and then runs onConfigSuccess,
                    // which finishes the page.
                    statusPopup.delayDismissWith(1500, this::onConfigSuccess);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selecting marks the search state and hides the icon; passing false only clears the selected
     * state and leaves visibility unchanged.
     */
    private void setSearchIconState(boolean search) {
        if (search) refreshIcon.setVisibility(View.GONE);
        refreshIcon.setSelected(search);
    }

    /**
     * Parses the scan JSON, restores escaped SSID characters, sorts strongest first and drops
     * duplicate SSIDs, then shows the form and hands the list to the adapter; an empty or null
     * json gives an empty list.
     */
    private void refreshWifiList(String json) {
        try {
            List<GetWifiScanListEntity> wifiScanList = new ArrayList<>();
            if (!TextUtils.isEmpty(json)) {
                wifiScanList = JsonUtils.parseList(json, GetWifiScanListEntity.class);
                // the device sends some characters of the SSID as escape codes
                for (int i = 0; i < wifiScanList.size(); i++) {
                    GetWifiScanListEntity entity = wifiScanList.get(i);
                    if (entity.getSsid().contains("U005C"))
                        entity.setSsid(entity.getSsid().replaceAll("U005C", "\\\\"));
                    if (entity.getSsid().contains("U0009"))
                        entity.setSsid(entity.getSsid().replaceAll("U0009", (String.valueOf((char) 9))));
                    if (entity.getSsid().contains("U000A"))
                        entity.setSsid(entity.getSsid().replaceAll("U000A", (String.valueOf((char) 10))));
                    if (entity.getSsid().contains("U000D"))
                        entity.setSsid(entity.getSsid().replaceAll("U000D", (String.valueOf((char) 13))));
                    if (entity.getSsid().contains("U000C"))
                        entity.setSsid(entity.getSsid().replaceAll("U000C", (String.valueOf((char) 47))));
                }
                // Sorting before the dedup loop means the first entry kept for each SSID is the
                // strongest: [A -70, B -50, A -40] becomes [A -40, B -50, A -70] and then [A -40,
                // B -50].
                wifiScanList.sort(PC20WifiConfigActivity::compareRssiDesc);

                List<GetWifiScanListEntity> newList = new ArrayList<>();
                for (GetWifiScanListEntity wifiScanListEntity : wifiScanList) {
                    boolean tem = false;
                    String ssid = wifiScanListEntity.getSsid();
                    // Linear scan over the kept entries, so the dedup costs O(n²) for n scan
                    // results.
                    for (GetWifiScanListEntity entity : newList) {
                        if (ssid.equals(entity.getSsid())) tem = true;
                    }
                    if (!tem) newList.add(wifiScanListEntity);
                }
                Logger.print("wifiScanList = " + wifiScanList + "，newList = " + newList);
                wifiScanList = newList;
            }
            ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
            ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);
            wifiListAdapter.setList(wifiScanList);//数据设置给recyclerView
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing throws, so the adapter always ends with the empty view that
            // matches the current data and search state.
            try {
                if (wifiListAdapter.getData().size() == 0) {
                    // Chooses the searching animation while refreshIcon is selected, otherwise the
                    // "can't find network" view.
                    wifiListAdapter.setEmptyView(refreshIcon.isSelected() ? emptySearchView : emptyListView);
                } else {
                    wifiListAdapter.removeEmptyView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single click handler for the page's buttons; fast repeat taps are ignored and the keyboard
     * is hidden before any branch runs.
     */
    private void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;

        KeyboardUtils.hideSoftInput(((ActivityPc20WifiConfigBinding) binding).ssidEdit);

        final int id = view.getId();
        if (id == R.id.imgClose) {
            // While a setup is in progress, closing needs confirmation; otherwise the page just
            // finishes.
            if (((ActivityPc20WifiConfigBinding) binding).inConfigLayout.getVisibility() == View.VISIBLE) {
                if (exitPopup == null) {
                    CustomPC20WIfConfigExitPopup customA4WIfConfigExitPopup = new CustomPC20WIfConfigExitPopup(PC20WifiConfigActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean actionConfirm) {
                            // On confirm, releases the device channel and drops pending handler
                            // messages before finishing, so a late timeout message cannot act on a
                            // closing page.
                            if (actionConfirm) {
                                try {
                                    DeviceManager.getInstance().releaseChannel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    handler.removeMessages(3);
                                    handler.removeMessages(4);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            }
                        }
                    });
                    exitPopup = (CustomPC20WIfConfigExitPopup) new XPopup.Builder(PC20WifiConfigActivity.this).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            exitPopup = null;
                        }
                    }).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(customA4WIfConfigExitPopup);
                }
                // The null check guards against the popup's dismiss callback having cleared the
                // field.
                if (exitPopup != null && !exitPopup.isShow()) {
                    exitPopup.show();
                }
            } else {
                finish();
            }
        } else if (id == R.id.tvFAQ) {
            // A new FAQ popup is built on every tap and cannot be closed by back or an outside
            // tap.
            CustomA4WIfFAQSPopup customA4WIfFAQSPopup = new CustomA4WIfFAQSPopup(this, "pc20");
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(customA4WIfFAQSPopup).show();
        } else if (id == R.id.imgSearch || id == R.id.tvSelectWifi) {
            // Wi-Fi selection clicks have no action on this page
        } else if (id == R.id.imgShowPsd) {
            ((ActivityPc20WifiConfigBinding) binding).showPasswordImage.setSelected(!((ActivityPc20WifiConfigBinding) binding).showPasswordImage.isSelected());
            // Selected means the password is shown in plain text; the cursor is then moved to the
            // end because changing the transformation method resets the selection.
            if (((ActivityPc20WifiConfigBinding) binding).showPasswordImage.isSelected()) {
                ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setSelection(((ActivityPc20WifiConfigBinding) binding).passwordEdit.getText().length());
        } else if (id == R.id.tvConnectWifi) {
            configAction = "提交配网";
            // Alpha 0.3 is the disabled look that the SSID TextWatcher sets when the field is
            // empty; the exact comparison works because both places use the same float literal.
            if(((ActivityPc20WifiConfigBinding) binding).connectWifiText.getAlpha() == 0.3f) return;
            EventReporter.getInstance().reportLanguageEvent("拍印机_配网_选择网络_配网");
            String wifiName = ((ActivityPc20WifiConfigBinding) binding).ssidEdit.getText().toString().trim();
            // Both values are trimmed, so leading or trailing spaces in a password are not sent.
            String password = ((ActivityPc20WifiConfigBinding) binding).passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(wifiName)) {
                ToastUtils.show(getString(R.string.str_wifi_name_empty));
                return;
            } else if (password.length() > 32) {
                ToastUtils.show(getString(R.string.str_wifi_psw_too_long));
                return;
            }

            // Without a ready printer the credentials cannot be sent, so the page shows a toast
            // and closes instead of waiting for a timeout.
            if(DeviceManager.getInstance().isPrinterReady()) {

                ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.GONE);
                ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiLayout.setVisibility(View.GONE);

                ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
                ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.GONE);
                ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.VISIBLE);

                // Resets the ring to 0 so a second attempt does not start from the previous
                // attempt's progress.
                animLoader.startFrames();
                ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setProgress(0);
                ((ActivityPc20WifiConfigBinding) binding).progressText.setText(getResources().getString(R.string.str_config_progress, "0"));

                if (progressTimer == null) {
                    startProgressTimer();
                } else {
                    // A timer that still exists is restarted from the full 60 s.
                    progressTimer.start();
                }

                // Sends the credentials to the printer; the outcome arrives later as event 10293
                // or as a timeout.
                DeviceManager.getInstance().forwardText(wifiName, password);
                // message 3 reports a config timeout
                handler.sendEmptyMessageDelayed(3, 60 * 1000);
                if (presenter != null) presenter.reportStep(configAction, "配网页");
            }else{
                ToastUtils.show(getString(R.string.str_printer_connect_failed));
                finish();
            }
        } else if (id == R.id.tvManuallyAddWifi) {
            ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setVisibility(View.GONE);
            ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
            ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
            ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);

        } else if (id == R.id.tvOnlyBle) {
            // Reports which hardware model skipped Wi-Fi setup; the 4G check runs first, so a
            // device reporting both 4G and Wi-Fi is labelled 4G.
            HashMap<String, Object> param = new HashMap<>();
            String deviceType;
            if(DeviceManager.getInstance().is4GModel()){
                deviceType = "4G版";
            }else if(DeviceManager.getInstance().isWifiModel()){
                deviceType = "WiFi版";
            }else{
                deviceType = "蓝牙版";
            }
            param.put("设备", deviceType);
            EventReporter.getInstance().reportEvent("pyj_jinlianjie", param);
            // Clears the stored setup flag and closes both this page and PC20NewWifiConfigActivity
            // so the user returns past the setup flow.
            PreferencesUtils.putBoolean("KEY_NAME_IS_INFO_CONFIG", false);
            EventBus.getDefault().post(new MessageEvent(10077));
            AppManager.getAppManager().killActivity(PC20NewWifiConfigActivity.class);
            finish();
        }
        else if (id == R.id.tvCheckWifiType) {
            CheckWifiTypeActivity.launch(this , devInfo);
        }
    }

    /**
     * Sets up the status bar, keeps the screen on for the whole setup (cleared in onDestroy),
     * reads the extras written by start3 and passes devInfo to the presenter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.titleView)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Serializable devInfoSeivalible = getIntent().getSerializableExtra("serializable_data");
        // The instanceof check already excludes null, so a missing or wrong-typed extra leaves
        // devInfo null.
        if (devInfoSeivalible != null && devInfoSeivalible instanceof DevInfoEntity) {
            devInfo = (DevInfoEntity) devInfoSeivalible;
        }

        String wifi = getIntent().getStringExtra("wifi_ssid");
        String psw = getIntent().getStringExtra("wifi_psd");

        if (presenter != null) presenter.init(devInfo);
        ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setText(TextUtils.isEmpty(psw) ? "" : psw);
        ((ActivityPc20WifiConfigBinding) binding).ssidEdit.setText(TextUtils.isEmpty(wifi) ? "" : wifi);
        // A non-empty password extra triggers auto-submit after 500 ms, posted on the connect
        // button so it runs on the main thread once the fields are filled.
        if(!TextUtils.isEmpty(psw)){
            ((ActivityPc20WifiConfigBinding) binding).connectWifiText.postDelayed(this::startAutoConfig , 500);
        }

        EventReporter.getInstance().reportLanguageEvent("pyj_peiwang");
    }

    /**
     * Called by the Wi-Fi list adapter when a scan entry is tapped; copies the SSID and signal
     * level into devInfo, clears the password and shows the form.
     */
    @Override
    public void onCustomItemClick(GetWifiScanListEntity eventMsg) {
        devInfo.setWifi_name(eventMsg.getSsid());
        devInfo.setWifi_level(eventMsg.getRssi());
        ((ActivityPc20WifiConfigBinding) binding).ssidEdit.setText(eventMsg.getSsid());
        ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setText("");

        ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
        ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setVisibility(View.GONE);
        ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
        ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
        ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);
    }


    /**
     * Builds the injection component with this activity as view and activity and injects the
     * presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PC20WifiConfigComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Creates the handler, styles the link texts, sets the ring's max to 60 to match the 60-second
     * timer, shows the form and prepares the list adapter with its two empty views.
     */
    @Override
    protected void initView() {
        handler = new WifiConfigHandler(this);

        refreshIcon = ((ActivityPc20WifiConfigBinding) binding).searchImage;
        animLoader = ((ActivityPc20WifiConfigBinding) binding).configLoadingImage;
        String content = getResources().getString(R.string.str_skip_config_connect_bluetooth_only);
        SpannableString spannableString2 = new SpannableString(content);
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityPc20WifiConfigBinding) binding).onlyBleText.setText(spannableString2);

        // Colours the "2.4GHz" keyword in the tips text.
        CommonUtil.getInstance().setKeywordColor(((ActivityPc20WifiConfigBinding) binding).configWifiTipsText, "2.4GHz", getResources().getColor(R.color.colorFC3F2A));

        ((ActivityPc20WifiConfigBinding) binding).progressText.setText(getResources().getString(R.string.str_config_progress, "0"));
        ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setMaxProgress(60);
        ((ActivityPc20WifiConfigBinding) binding).roundProgressBar.setProgress(0);

        ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
        ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setVisibility(View.VISIBLE);
        ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
        ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
        ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);

        //创建recyclerView的设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((ActivityPc20WifiConfigBinding) binding).wifiRecyclerView.setLayoutManager(layoutManager);
        // Adapter starts with no data, so the empty search view set below is what is first
        // displayed.
        wifiListAdapter = new Pc20WifiListAdapter(null);

        emptyListView = LayoutInflater.from(this).inflate(R.layout.view_empty_pc20_wifi_list, null);
        reSearchView = emptyListView.findViewById(R.id.tvReSearch);
        String textHint = getResources().getString(R.string.str_canot_find_network_you_want);
        String textDiagnose = getResources().getString(R.string.str_diagnose);
        SpannableString title = new SpannableString(String.format("%s%s", textHint, textDiagnose));
        // Styles only the trailing diagnose part: with a 20-character hint and a 4-character
        // diagnose text, the underline and colour cover positions 20 to 24.
        title.setSpan(new UnderlineSpan(), title.length() - textDiagnose.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1A85FF)), title.length() - textDiagnose.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityPc20WifiConfigBinding) binding).checkWifiTypeText.setText(title);
        // The re-search view sends clicks to onClick rather than onViewClick.
        reSearchView.setOnClickListener(this);

        wifiListAdapter.setItemClickListener(this);
        ((ActivityPc20WifiConfigBinding) binding).wifiRecyclerView.setAdapter(wifiListAdapter);

        emptySearchView = LayoutInflater.from(this).inflate(R.layout.empty_pc20_wifi_search, null);
        searchAnimView = emptySearchView.findViewById(R.id.lavSearchWifi);
        searchAnimView.setAnimation("lottie/icon_pc20_wifi_search_loading.json");
        searchAnimView.playAnimation();

        // Starts in the searching state; refreshWifiList later replaces this with the list or the
        // empty-list view.
        wifiListAdapter.setEmptyView(emptySearchView);
        // Lets adapter footers still show while the empty view is displayed.
        wifiListAdapter.setFooterWithEmptyEnable(true);
        startTime = System.currentTimeMillis();
    }

    /**
     * Routes all page buttons to onViewClick and keeps the connect button's alpha in step with
     * whether the SSID field has text.
     */
    @Override
    protected void initData() {
        ((ActivityPc20WifiConfigBinding) binding).closeImage.setOnClickListener(this::onViewClick);
        refreshIcon.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).faqText.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).showPasswordImage.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).selectWifiText.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).connectWifiText.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).onlyBleText.setOnClickListener(this::onViewClick);
        ((ActivityPc20WifiConfigBinding) binding).checkWifiTypeText.setOnClickListener(this::onViewClick);

        ((ActivityPc20WifiConfigBinding) binding).ssidEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // Alpha 1.0 enables and 0.3 disables the connect button; onViewClick refuses a submit
            // at 0.3.
            @Override
            public void afterTextChanged(Editable s) {
                ((ActivityPc20WifiConfigBinding) binding).connectWifiText.setAlpha(((ActivityPc20WifiConfigBinding) binding).ssidEdit.getText().length() > 0 ? 1.0f : 0.3f);
            }
        });
    }

    /**
     * Receives the final outcome for a device update; success stores devInfo in the repository and
     * shows the success popup, which closes the page 1.5 s later, while failure shows the failed
     * popup.
     */
    @Override
    public void showDevInfo(boolean success, DevInfoEntity obj, String wifiSsid, String psd) {
        try {
            if (success) {
                DevInfoRepository.getInstance().insertDevice(devInfo);
                onConfigResult(0, getString(R.string.str_config_success_toast), false);
                if (presenter != null)
                    presenter.reportStep("配网成功", "配网页:" + wifiSsid);
            } else {
                onConfigResult(1, "配网失败", false);
                if (presenter != null)
                    presenter.reportStep("配网失败", "配网页(上报wifi信息):" + wifiSsid);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Receives clicks from the re-search view registered in initView; the fast-click guard runs
     * first.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        view.getId();
    }

    /**
     * Stops the countdown and animations, clears the keep-screen-on flag and the stored setup
     * flag, releases the device channel and drops pending handler messages so no late timeout runs
     * after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelProgressTimer();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (searchAnimView != null) {
            searchAnimView.cancelAnimation();
            // Clears the search flag together with the animation.
            refreshIcon.setSelected(false);
        }
        PreferencesUtils.putBoolean("KEY_NAME_IS_INFO_CONFIG", false);

        try{
            if(animLoader != null) {
                animLoader.stopFrames();
                animLoader.clearAnimation();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            DeviceManager.getInstance().releaseChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            handler.removeMessages(3);
            handler.removeMessages(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread, so the binding views can be changed directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventMsg) {
       if (eventMsg == null) return;
        switch (eventMsg.getEventCode()) {
            case 10293:
                // For 10293 the object holds the success flag and the message holds the SSID; the
                // casts throw if another type is posted with this code.
                boolean wifiStatus = (boolean) eventMsg.getObject();
                String wifiSsid = (String) eventMsg.getMessage();
                if(exitPopup != null && exitPopup.isShow()){
                    exitPopup.dismiss();
                }
                // Removes the pending timeout, but the countdown keeps running until
                // onConfigResult cancels it.
                handler.removeMessages(3);
                if (wifiStatus) {
                    Logger.debug("PC20 wifi config BindDeviceRequest:"+ JsonUtils.toJson(devInfo));
                    String ssid = ((ActivityPc20WifiConfigBinding) binding).ssidEdit.getText().toString().trim();
                    String psd = ((ActivityPc20WifiConfigBinding) binding).passwordEdit.getText().toString().trim();
                    if(!TextUtils.isEmpty(ssid)){
                        // Saves the credentials under keys built from the SSID, e.g. SSID "Home"
                        // gives "KEY_NAME_PC20_WIFI_INFOHome" and
                        // "KEY_NAME_PC20_WIFI_INFOHome_psd".
                        PreferencesUtils.putString("KEY_NAME_PC20_WIFI_INFO" + ssid, ssid);
                        PreferencesUtils.putString("KEY_NAME_PC20_WIFI_INFO" + ssid + "_psd", psd);
                    }
                    // Marks both the page's devInfo and the device manager's current device as
                    // bound with the new SSID before asking the presenter to update the device.
                    devInfo.setWifi_name(ssid);
                    devInfo.setBind_status(1);
                    devInfo.setStatus(1);
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
                    if(devInfoEntity!=null) {
                        devInfoEntity.setWifi_name(ssid);
                        devInfoEntity.setBind_status(1);
                        devInfoEntity.setStatus(1);
                    }
                    presenter.updateDeviceWifi(devInfo,wifiSsid);
                } else {
                    // On failure the event's message is used as the popup hint.
                    onConfigResult(1, (String) eventMsg.getMessage(), false);
                    if (presenter != null)
                        presenter.reportStep("配网失败",  "配网页:" + wifiSsid);
                }
                break;
            case 10035: //设备断开回调
            case 10308:
            case 10003:
            case 10146:
                // Each of these four codes ends the page: the select state and search flag are
                // cleared, the list is emptied and the activity finishes.
                Logger.debug("PC20WifiConfigActivity 接收：EVENT_DEVICE_DISCONNECT");
                ((ActivityPc20WifiConfigBinding) binding).selectWifiText.setSelected(false);
                setSearchIconState(false);
                // Runs after the search flag is cleared, so the empty list shows emptyListView
                // rather than the searching view.
                refreshWifiList("");
                finish();
                break;
            case 10312:
                try {
                    Object message = eventMsg.getMessage();
                    // Ignored unless the message is a scan entry; a match fills the SSID, clears
                    // the password and shows the form, as a list tap does.
                    if (message instanceof GetWifiScanListEntity) {
                        GetWifiScanListEntity eventMsg1 = (GetWifiScanListEntity) message;
                        ((ActivityPc20WifiConfigBinding) binding).ssidEdit.setText(eventMsg1.getSsid());
                        ((ActivityPc20WifiConfigBinding) binding).passwordEdit.setText("");

                        ((ActivityPc20WifiConfigBinding) binding).configWifiTipsText.setVisibility(View.VISIBLE);
                        ((ActivityPc20WifiConfigBinding) binding).manuallyAddWifiText.setVisibility(View.GONE);
                        ((ActivityPc20WifiConfigBinding) binding).wifiViewLayout.setVisibility(View.GONE);
                        ((ActivityPc20WifiConfigBinding) binding).configWifiLayout.setVisibility(View.VISIBLE);
                        ((ActivityPc20WifiConfigBinding) binding).inConfigLayout.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same confirmation flow as the close button while a setup is in progress, with a reportStep
     * before leaving.
     */
    @Override
    public void onBackPressedSupport() {
        if (((ActivityPc20WifiConfigBinding) binding).inConfigLayout.getVisibility() == View.VISIBLE) {
            if (exitPopup == null) {
                CustomPC20WIfConfigExitPopup customA4WIfConfigExitPopup = new CustomPC20WIfConfigExitPopup(PC20WifiConfigActivity.this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean actionConfirm) {
                        if (actionConfirm) {
                            if (presenter != null) {
                                // The confirm callback checks the layout again when the user
                                // answers and reports the failure label if a setup is still shown.
                                if(((ActivityPc20WifiConfigBinding) binding).inConfigLayout.getVisibility() == View.VISIBLE){
                                    presenter.reportStep("中断退出", "配网页-失败");
                                }else{
                                    presenter.reportStep("中断退出", "配网页-成功");
                                }
                            }
                            try {
                                DeviceManager.getInstance().releaseChannel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                handler.removeMessages(3);
                                handler.removeMessages(4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }
                });
                exitPopup = (CustomPC20WIfConfigExitPopup) new XPopup.Builder(PC20WifiConfigActivity.this).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        exitPopup = null;
                    }
                }).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(customA4WIfConfigExitPopup);
            }
            if (exitPopup != null && !exitPopup.isShow()) {
                exitPopup.show();
            }
        } else {
            // Here the in-progress layout is not visible, so the report always carries the 配网页-成功
            // label.
            if (presenter != null) {
                if(((ActivityPc20WifiConfigBinding) binding).inConfigLayout.getVisibility() == View.VISIBLE){
                    presenter.reportStep("中断退出", "配网页-失败");
                }else{
                    presenter.reportStep("中断退出", "配网页-成功");
                }
            }
            super.onBackPressedSupport();
        }
    }
/**
 * Static nested handler holding the activity through a WeakReference, so pending delayed messages
 * do not keep a finished activity alive.
 */
public static class WifiConfigHandler extends Handler {
    private final WeakReference activityRef;

    WifiConfigHandler(PC20WifiConfigActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Null once the activity has been collected, in which case the message is dropped.
            PC20WifiConfigActivity activity = (PC20WifiConfigActivity) this.activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // config timeout
                    case 3:
                        try {
                            // Closes an open exit confirmation before showing the timeout result,
                            // so both popups are not shown at once.
                            if (activity.exitPopup != null && activity.exitPopup.isShow()) {
                                activity.exitPopup.dismiss();
                            }
                            activity.onConfigResult(1, activity.getString(R.string.str_config_timeout), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }

        } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
}
