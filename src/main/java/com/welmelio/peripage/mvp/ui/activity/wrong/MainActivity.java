/*
 * Runs the app's main screen. It hosts four tab pages in a pager that cannot be swiped, plus a
 * Flutter container, and acts as the central EventBus subscriber for device-connection, print,
 * OCR, advertising and login events posted from other screens and from Flutter. Label and A4 print
 * jobs are staged in shared fields (printPaths, printPages, paper sizes, businessEventMap,
 * printProgressDialog) by handlePrintRequest or the image-print branch; later events read and
 * clear that state as the job runs: thickness results, progress, completion, paper errors and
 * disconnects. For some label printers a countdown timer ends the printing state after a time
 * derived from leader length and page count. onActivityResult finishes the flows started here:
 * enabling Bluetooth, replaying a pending template or A4 print, and third-party sign-ins.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.caverock.androidsvg.SVG;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.containers.FlutterViewContainer;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMainNewBinding;
import com.welmelio.peripage.flutter.FlutterEventSender;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.AgreementEntity;
import com.welmelio.peripage.mvp.model.entity.CarouselEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.UnreadMessageEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MainPresenter;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantDetailsActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpScanActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HomePagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.StoreFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHistoryFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.MoreLinearFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ResourcesHomeFragment;
import com.welmelio.peripage.mvp.ui.weight.HomeTabView;
import com.welmelio.peripage.mvp.ui.weight.NoScrollViewPager;
import com.welmelio.peripage.mvp.ui.weight.dialog.A4PaperErrorDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelPaperErrorDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.DeviceModelHintDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLabelMaxHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEpenPrintHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpHomePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.receiver.LanguageChangeReceiver;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.FlutterContainerUtils;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.qw.soul.permission.SoulPermission;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import contract.AdvertiseView;
import contract.CallbackView;
import com.jess.arms.integration.AppManager;
import app.di.DaggerMainComponent;
import glide.HttpUrlLoader;
import io.flutter.plugin.common.MethodChannel;
import callback.ItemClickListener;
import callback.TabClickListener;
import callback.ThicknessCallback;
import log.Logger;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;
import app.printer2.PrinterBase;
import app.session.AppSession;
import app.storage.DevInfoRepository;
import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindingActivity<MainPresenter, ActivityMainNewBinding> implements AdvertiseView, TabClickListener, CallbackView {
    /**
     * Read only when the Bluetooth-enable result arrives, to decide the hint flag passed to
     * DeviceActivity.
     */
    private int printStyle;
    /**
     * Copy count of the current label job, set by handlePrintRequest; the paper-error branch
     * checks whether it equals 1 to pick the clearance style.
     */
    private int copies;
    private int paperWidth;
    /**
     * Starts at -1 and the image-print branch resets it to -1; handlePrintRequest overwrites it
     * with the requested height, which may then be scaled for wide-paper models.
     */
    private int paperHeight = -1;
    private int paperType;
    private int colorType;
    /**
     * Device type to open after the system Bluetooth-enable dialog returns; -1 means none, and it
     * is reset to -1 after every result for request 101.
     */
    private int pendingDeviceType = -1;
    /**
     * OCR text stored by event 10262 and consumed by 10131 and 10139; 10139 clears it to an empty
     * string so a later result is not matched to stale text.
     */
    private String ocrText;
    /**
     * Image paths of the current print job. Its first entry is the path reported to printComplete,
     * and its size decides the page indexes in printPages.
     */
    private ArrayList printPaths = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms
     * finishes the activity.
     */
    private long lastBackPressTime;

    /**
     * Presenter for shared requests such as login, language lists, device connect/verify, OCR and
     * print-complete reporting.
     */
    CommonPresenter commonPresenter;

    private HomeTabView homeTabView;
    private NoScrollViewPager viewPager;
    private FrameLayout contentLayout;
    private HomePagerAdapter pagerAdapter;

    /**
     * Page list handed to HomePagerAdapter; initTabs clears and refills it, so positions are 0
     * home, 1 resources, 2 store, 3 more.
     */
    private ArrayList fragments = new ArrayList<>();

    /**
     * Print mode for image jobs. It defaults to 2 and is overwritten by the "mode" value of event
     * 10264, then passed to the presenter and to printComplete.
     */
    private int printMode = 2;

    /**
     * Last unread message count from the server, shown as the tab badge and broadcast with event
     * 10159.
     */
    private int unreadCount;

    private HomeFragment homeFragment;
    private ResourcesHomeFragment resourcesFragment;
    private MoreLinearFragment moreFragment;

    /**
     * Looked up again from homeFragment on every back press and every 10172 event, so it reflects
     * the child currently attached.
     */
    private PlpHomeFragment plpHomeFragment;
    private PlpHistoryFragment plpHistoryFragment;
    /**
     * Parameters of a pending pen print. Set by event 10179 on second-screen devices or through
     * setEpenPrintParams; event 10175 uses and then clears it.
     */
    private Map epenPrintParams;
    /**
     * Request map of the label job in progress. Non-null means the label flow owns the print
     * state; completion, cancel, dialog dismiss or a failed start set it back to null.
     */
    private Map businessEventMap;
    /**
     * Kept from event 10189 so that a successful request-1010 result can run the A4 reprint again.
     */
    private Map a4PrintAgainParams;
    /**
     * Last print-related event; a successful request-1010 result replays it as a template print
     * and then sets it to null.
     */
    private MessageEvent pendingEvent;
    /**
     * Rebuilt on the main looper by startCountDown and endCountDown, so timer creation and
     * cancellation both run on the main thread.
     */
    private Handler mainHandler;
    /**
     * True while the timer is allowed to expire; endCountDown clears it before calling onFinish so
     * that the expiry work is skipped on a manual stop.
     */
    private boolean countDownRunning;
    /**
     * Stored with pendingDeviceType before the Bluetooth-enable request; it picks which
     * DeviceActivity entry opens once Bluetooth is on.
     */
    private boolean bluetoothFromPrint;
    private CountDownTimer countDownTimer;
    /**
     * Queue of page indexes to print. Each copy repeats 0..n-1, so 2 paths and 3 copies give
     * [0,1,0,1,0,1]. Its size drives the cancel button and the countdown length.
     */
    private List printPages = new ArrayList<>();
    /**
     * A4 paper-error dialog, created once on the current Flutter activity and reused for later
     * errors.
     */
    private A4PaperErrorDialog printHintDialog;
    /**
     * Flutter activity that sent the last label print request; it owns the connecting dialog built
     * in handlePrintRequest.
     */
    private Activity printActivity;
    /**
     * Connecting/options dialog for cup-mode label printing. Every connection-result and
     * disconnect branch dismisses it and sets it to null.
     */
    private DeviceModelHintDialog connectingDialog;
    /**
     * Progress dialog of the current job. Created lazily on the current Flutter activity and set
     * to null on completion, paper error, disconnect and every onResume; handlers test for null
     * before using it.
     */
    private OfficePrintDialog printProgressDialog;
    /**
     * Label paper-error dialog; its dismiss listener sets the field to null, so the next error
     * builds a fresh dialog on the then-current activity.
     */
    private BusinessLabelPaperErrorDialog paperSelectDialog;
    /**
     * Locale-change receiver registered in onCreate and unregistered in onDestroy.
     */
    private LanguageChangeReceiver languageReceiver;
    /**
     * Flutter channel named "refreshPrintHistory", created in initData; refreshPrintRecords sends
     * "dataRefresh" on it, so it must exist before any refresh runs.
     */
    private MethodChannel printHistoryChannel;

    /**
     * 启动倒计时计时器
     */
    private synchronized void startCountDown(int interval) {
        // The timer is built inside a posted runnable on the main looper, so CountDownTimer
        // delivers onFinish on the main thread. The interval is in milliseconds. Ticks every 25 ms
        // do nothing, so only expiry matters.
        if (Looper.getMainLooper() != null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any earlier timer is cancelled first, so at most one deadline runs; a new label
                // job restarts the wait rather than stacking timers.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownRunning = true;
                // Example: an interval of 600 runs the 25 ms ticks for 600 ms and then calls
                // onFinish.
                countDownTimer = new CountDownTimer(interval, 25) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Logger.info("MainActivity countDown onFinish");
                        try {
                            if (countDownRunning) {

                                int devType = CommonUtil.getInstance().getDeviceType();
                                // The warning toast is skipped for global label printers and for
                                // device type 5 first-generation models without wide paper; every
                                // other device shows it when time runs out.
                                if (!DeviceManager.getInstance().isGlobalLabelPrinter() && (devType != 5
                                        || !DeviceManager.getInstance().isFirstGenLabelPrinter()
                                        || DeviceManager.getInstance().isWidePaperModel())) {
                                    ToastUtils.show(getResources().getString(R.string.label_print_hint));
                                }
                                // The printer's printing flag is cleared and the dialog's close
                                // control is revealed, so the user can leave a dialog whose
                                // progress events never came.
                                DeviceManager.getInstance().setPrinting(false);
                                if (printProgressDialog != null && printProgressDialog.isShowing()) {
                                    printProgressDialog.updateCloseVisibility(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // endCountDown then releases the timer. Because it clears countDownRunning
                        // before calling onFinish again, that second pass skips the expiry branch.
                        endCountDown();
                    }
                }.start();
            }
        });
    }

    /**
     * 结束倒计时计时器
     */
    private synchronized void endCountDown() {
        if (Looper.getMainLooper() != null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Acts only when a timer exists. It reveals the dialog's close control, marks the
                // countdown as stopped, runs onFinish without the expiry work, and cancels and
                // drops the timer so the next job can start its own.
                if (countDownTimer != null) {
                    Logger.debug("LabelPrintActivity countDownEnd");
                    if (printProgressDialog != null && printProgressDialog.isShowing()) {
                        printProgressDialog.updateCloseVisibility(true);
                    }
                    countDownRunning = false;
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }

    private void initTabs() {

        // Rebuilds the page list on each call. Home, resources and more fragments are reused if
        // they already exist, while a new StoreFragment is created every time.
        fragments.clear();
        // The tab view is told not to hide its second tab before the adapter is set.
        homeTabView.setTwoTabGone(false);

        int devType = CommonUtil.getInstance().getDeviceType();
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        fragments.add(homeFragment);
        if (resourcesFragment == null) {
            resourcesFragment = ResourcesHomeFragment.newInstance();
        }
        fragments.add(resourcesFragment);
        fragments.add(StoreFragment.newInstance());

        if (moreFragment == null) {
            moreFragment = MoreLinearFragment.newInstance();
        }
        fragments.add(moreFragment);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (4), so every page stays alive and keeps its
        // state when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The home-entry analytics event is reported only when the device type is 0.
        if (devType == 0) {
            EventReporter.getInstance().reportLanguageEvent("H_首页主入口");
        }
        // Page 0 is selected without animation and the tab view is synced to it, because setting a
        // new adapter does not highlight a tab.
        viewPager.setCurrentItem(0, false);
        if (homeTabView != null) {
            homeTabView.setTabClick(0);
        }


    }

    private void refreshPrintRecords() {

        // Print records are cached in preferences as a JSON list; the sort direction flag defaults
        // to descending.
        String allListString = PreferencesUtils.getString("PRINTRECORD", "");
        boolean desc = PreferencesUtils.getBoolean("PRINTRECORDDESC", true);


        List allList = JsonUtils.parseList(allListString, CacheRecordBean.class);
        // A missing or unparsable cache becomes an empty list, so Flutter still receives a valid
        // empty JSON array instead of the call failing.
        if (allList == null) {
            allList = new ArrayList<>();
        }
        // Records are ordered by RecordIdComparator in the stored direction before serialisation,
        // so Flutter gets them already sorted.
        Collections.sort(allList, new RecordIdComparator(this, desc));

        Map arguments = new HashMap<>();
        arguments.put("entity", new Gson().toJson(allList));
        // Besides the flag, the map carries the records as a JSON string and the language id as a
        // string, the types the Dart side receives.
        arguments.put("isDesc", desc ? 1 : 0); //1 为降序
        arguments.put("langType", MyApplication.getInstance().getLanguageId() + "");


        // Sent on the channel built in initData; schedulePrintRecordRefresh calls this when the
        // print-record tab is opened on device type 2.
        printHistoryChannel.invokeMethod("dataRefresh", arguments);
    }

    public static void launch(Context context) {
        // Plain launch with no extras; the screen builds its state from preferences and the device
        // manager.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onSizeChanged(int size, int devMode) {
        // Logged-in users always request the language list with the given size. For guests,
        // devMode -1 requests page 1, any other value of 0 or below shows the limit toast, and a
        // positive value is used as is; for example -3 toasts and 5 requests 5.
        if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
            commonPresenter.getLanguageList(size);
        } else if (devMode <= 0 && devMode != -1) {
            ToastUtils.show(getResources().getString(R.string.ar_scan_limit_tip));
        } else {
            commonPresenter.getLanguageList(devMode == -1 ? 1 : devMode);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Glide is set up once here: GlideUrl loads go through the app's OkHttp client via
        // HttpUrlLoader, and input streams can be decoded to SVG and transcoded to
        // PictureDrawable, so the fragments can show SVG images.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        Glide.get(this)
                .getRegistry()
                .replace(GlideUrl.class, InputStream.class, new HttpUrlLoader.Factory(appComponent.okHttpClient()))
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        // Per-launch preference keys for scan callbacks, label resources, print mode and
        // banner/ad/PLP links are reset to empty or default, so values from an earlier run are not
        // picked up.
        PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", "");
        PreferencesUtils.putInt("printMode", -1);
        PreferencesUtils.putBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", false);
        PreferencesUtils.putString("banner_android_apk", "");
        PreferencesUtils.putString("banner_android_params", "");
        PreferencesUtils.putString("adv_android_apk", "");
        PreferencesUtils.putString("adv_android_params", "");
        PreferencesUtils.putString("plp_all_android_apk", "");
        PreferencesUtils.putString("plp_all_android_params", "");


        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", "");
        PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
        PreferencesUtils.putBoolean("KEY_NAME_PC20_CONFIG_TIPS_POPUP_SHOWED", false);
        // If any stored device is a P90, the tattoo-connected flag is set; the loop stops at the
        // first match.
        List<DevInfoEntity> list = (List<DevInfoEntity>) DevInfoRepository.getInstance().findAll();
        for (DevInfoEntity devData : list) {
            if (DeviceManager.getInstance().isP90(devData.getName())) {
                PreferencesUtils.putBoolean("KEY_NAME_CONNECTED_TATTOO", true);
                break;
            }
        }
        // Only page selection matters here: it keeps the custom tab view's highlight in step with
        // the pager when the page changes from code.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (homeTabView != null) {
                    homeTabView.setTabClick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab clicks come back through onTabClick, which decides whether to switch page or open
        // the device screen.
        homeTabView.setOnHomeTabClickListener(this);
        // The Flutter container is attached into lvFlutterContent. A failure is only logged, so
        // the native tabs still work without it.
        try {
            FlutterContainerUtils.attach(this, getSupportFragmentManager(), R.id.lvFlutterContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel is bound to the shared engine's Dart executor, so this screen can reach
        // Flutter pages that run on that engine.
        printHistoryChannel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "refreshPrintHistory");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This activity is passed as both the main view and the common view, so each presenter
        // calls back into it; inject then fills the injected members.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Views are cached from the binding; the other methods use these fields rather than the
        // binding.
        homeTabView = binding.homeTabView;
        viewPager = binding.viewPager;
        contentLayout = binding.lvFlutterContent;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCarousel(CarouselEntity carousel) {
    }

    @Override
    public void showAdvertiseAndCarousel(AdvertiseEntity advertise, CarouselEntity carousel) {
        // The carousel part is ignored here; only a non-null advertisement leads to the
        // presenter's popup.
        if (advertise != null) {
            presenter.showAdvertisePopup(this, advertise);
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with false passed to showLoading2; hideLoading dismisses the
        // same dialog.
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showAdvertise(AdvertiseEntity advertise) {
        if (advertise != null) {
            presenter.showAdvertisePopup(this, advertise);
        }
    }

    @Override
    public void onThirdPartyLogin(String uid, String nickName, int gender, String accessToken, int type) {
        // The base class handles the login first, then the credentials go to the server through
        // the common presenter.
        super.onThirdPartyLogin(uid, nickName, gender, accessToken, type);
        commonPresenter.login(uid, nickName, gender, accessToken, type);
    }

    @Override
    public void onAgreementLoaded(int type, AgreementEntity entity) {
        // Type 0 gets the service-agreement title and any other type the privacy-policy title; the
        // content comes from the loaded entity.
        CommonWebActivity.startActivity2(this, "", type == 0 ? getString(R.string.settings_ServiceAgreement_title) : getString(R.string.settings_privacy_policy_title), entity.getContent());
    }

    @Override
    public void onPagedList(List languages, int page) {
        // A null list means the request failed and only a failure toast is shown.
        try {
            if (languages != null) {
                // The stored OCR language is preselected only when its remark is non-empty;
                // otherwise -1 is passed and nothing is preselected.
                LanguageEntity ocrLanguage = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
                CustomSelectorLanguagePopup popup;
                popup = new CustomSelectorLanguagePopup(FlutterBoost.instance().currentActivity(), languages, page, false,
                        ocrLanguage != null && !TextUtils.isEmpty(ocrLanguage.getRemark()) ? ocrLanguage.getId() : -1);
                // The popup is attached to the current Flutter activity and cannot be dismissed by
                // the back key or by touching outside.
                new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(popup).show();
            } else {
                ToastUtils.show(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDone() {

        // Runs after login or refresh completes. It stops the more page's refresh indicator, posts
        // event 10136 for other subscribers, and tells Flutter the login result.
        if (moreFragment != null) {
            moreFragment.onRefreshComplete();
        }
        EventBus.getDefault().post(new MessageEvent(10136));
        FlutterEventSender.sendLoginResult();
    }

    public void updateHomeTab() {
        if (this.homeTabView != null) {
            // Lets fragments and the 10172 handler refresh the home tab icon; it does nothing
            // before the tab view is bound.
            this.homeTabView.updateHomeIcon();
        }
    }

    @Override
    public void onTabClick(int pos) {
        // Positions 0 to 3 are pager pages. Position 4 is the device entry, not a page: device
        // types 3 and 4 open DeviceActivity directly, and every other type goes through the
        // Bluetooth prompt.
        int curIndex = viewPager.getCurrentItem();
        if (pos != curIndex) {
            if (pos == 4) {
                int devType = CommonUtil.getInstance().getDeviceType();
                if (devType != 3 && devType != 4) {
                    ensureBluetoothThen(false, -1);
                } else {
                    DeviceActivity.start(this);
                }
            } else {
                viewPager.setCurrentItem(pos, false);
            }
        }

        // The checks below run even when the tapped tab is already current; on device type 3 the
        // home tab resends the login result to Flutter.
        int devType = CommonUtil.getInstance().getDeviceType();
        if (pos == 0 && devType == 3) {
            FlutterEventSender.sendLoginResult();
        }
        // The popup setting falls back to 0 when the A4 device type is 2 and to 3 otherwise. For
        // example, with a4DeviceType 2 and no popup setting the value is 0, so the store-position
        // tab on device type 2 refreshes print records.
        int showWhichPage = PreferencesUtils.getInt("a4PaperTypePopup",
                PreferencesUtils.getInt("a4DeviceType", 2) != 2 ? 3 : 0);
        if (pos == 2 && devType == 2 && showWhichPage == 0) {
            schedulePrintRecordRefresh();
        }
    }


    public int getUnreadCount() {
        return unreadCount;
    }

    void schedulePrintRecordRefresh() {
        // A no-argument Handler posts to the calling thread's looper, so the refresh runs after
        // the current tab-switch work has finished.
        new Handler().post(() -> refreshPrintRecords());
    }

    @Override
    public void showUnreadMessage(UnreadMessageEntity message) {
        // A null message counts as 0. The badge and the 10159 broadcast always carry the same
        // value.
        unreadCount = 0;
        if (message != null) {
            unreadCount = message.getUnread();
        }
        homeTabView.setMessageHint(unreadCount);
        EventBus.getDefault().post(new MessageEvent(10159, Integer.valueOf(unreadCount)));
    }

    public void onPlpHistoryBack(boolean show) {
    }

    public void onPlpHomeBack(boolean show) {
    }

    /**
     * Exposes the injected common presenter to fragments and helpers of this screen.
     */
    public CommonPresenter getCommonPresenter() {
        return commonPresenter;
    }

    @Override
    public void onVersionLoaded(UpgradeVersionEntity version) {
        try {
            // Upgrade checking is wrapped so that a malformed version entity cannot crash the main
            // screen.
            presenter.checkShowAbleUpgrade(this, version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive status bar is set up, then per-session preference flags are reset before
        // tabs and presenters run.
        ImmersionBar.with(this).init();
        PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", false);
        PreferencesUtils.putString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", "");
        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "");
        PreferencesUtils.putBoolean("KEY_NAME_IS_CHG_LANGUAGE", false);
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_IMAGE_BIG_HINT", false);
        PreferencesUtils.getBoolean("KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS", true);
        // The CommonUtil singleton is initialised with this activity before the tabs are built;
        // initTabs and most handlers read the device type from it.
        CommonUtil.getInstance().init(this);
        initTabs();
        commonPresenter.aecDecode();

        // 注册语言变化广播
        final IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        this.languageReceiver = new LanguageChangeReceiver();
        // On Android 13 and up the receiver is registered with the instant-app visibility flag;
        // older releases use the plain overload. onDestroy unregisters it in both cases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.languageReceiver, mIntentFilter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        } else {
            registerReceiver(this.languageReceiver, mIntentFilter);
        }


        // The database move runs off the main thread because it does file I/O.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String toDirPath;
                // Internal storage is the target only when external storage is removable and not
                // mounted. Otherwise the target is <external files
                // dir>/databases/PeriPageLitepal.db.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                    toDirPath = getFilesDir().getPath() + File.separator + "databases" + File.separator + "PeriPageLitepal.db";
                } else {
                    toDirPath = getExternalFilesDir(null) + File.separator + "databases" + File.separator + "PeriPageLitepal.db";
                }
                // 旧目录下的数据库迁移到应用目录
                String formPath = StorageConfig.StorageDirs.databaseDir + "PeriPageLitepal.db";
                File file = new File(formPath);
                // The move happens only if the database still exists in the old directory; its
                // result is just logged.
                if (file.exists()) {
                    boolean isCopied = FileUtil.moveFileByPath(formPath, toDirPath);
                    Logger.debug("isCopied = " + isCopied);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        try {
            // The disconnect result is sent before teardown. It is wrapped so that a failure
            // cannot skip super.onDestroy and the unregister below.
            BleResultSender.getInstance().sendDisconnectResult(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        if (this.languageReceiver != null) {
            unregisterReceiver(this.languageReceiver);
        }
        // The printer connection is dropped when the main screen is destroyed, after the receiver
        // is gone.
        DeviceManager.getInstance().disconnect();
    }

    @Override
    protected ActivityMainNewBinding createViewBinding() {
        return ActivityMainNewBinding.inflate(getLayoutInflater());
    }

    private void showPrintProgressDialog() {
        // The caller must have created printProgressDialog. A job with more than one page shows a
        // cancel button; a single page hides both the cancel button and the close control. For
        // example, 1 path with 1 copy hides them, and 2 paths with 1 copy show cancel.
        if (!printProgressDialog.isShowing()) {
            if (printPages.size() > 1) {
                printProgressDialog.showCancelButton();
            } else {
                printProgressDialog.updateCloseVisibility(false);
                printProgressDialog.hideCancelButton();
            }
            printProgressDialog.show();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The base class sees every event first; the branches below are selected by event code and
        // run on the main thread, as the subscription requests.
        super.onEvent(event);
        int msgCode = event.getEventCode();

        if (msgCode == 10170) {
            try {
                // Device type 5 only. With a label job pending, its progress dialog is closed and
                // the message string chooses the outcome: "0x01" cancels the print and resets the
                // device, and "0x02" stops the countdown and clears the printing flag.
                if (CommonUtil.getInstance().getDeviceType() != 5) {
                    return;
                }
                if (businessEventMap != null) {
                    hideLoading();
                    if (printProgressDialog != null && printProgressDialog.isShowing()) {
                        printProgressDialog.dismiss();
                        printProgressDialog = null;
                    }
                    String message = (String) event.getMessage();
                    if ("0x01".equals(message)) {
                        hideLoading();
                        DeviceManager.getInstance().sendEmptyFrame();
                        DeviceManager.getInstance().resetPrintData();
                        try {
                            CommonUtil.getInstance().resetPrintState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(getResources().getString(R.string.str_p10_cancel_print_hint));
                    } else if ("0x02".equals(message)) {
                        endCountDown();
                        hideLoading();
                        DeviceManager.getInstance().setPrinting(false);
                        ToastUtils.show(getResources().getString(R.string.img_print_next));
                    }
                    // The job map is cleared for both outcomes, and the countdown is ended even
                    // when no label job was pending.
                    businessEventMap = null;
                }
                endCountDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10277) {//设置打印浓度 成功后开始打印
            try {
                hideLoading();
                // A failed thickness result only shows a toast. On success the progress dialog is
                // shown with the same cancel-button rule as showPrintProgressDialog, if it exists
                // and is hidden.
                if (businessEventMap != null) {
                    boolean success = (boolean) event.getMessage();
                    if (success) {
                        if (printProgressDialog != null && !printProgressDialog.isShowing()) {
                            if (printPages.size() > 1) {
                                printProgressDialog.showCancelButton();
                            } else {
                                printProgressDialog.updateCloseVisibility(false);
                                printProgressDialog.hideCancelButton();
                            }
                            printProgressDialog.show();
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.print_set_thickness_failed));
                    }
                }
            } catch (Exception e) {

                hideLoading();
                e.printStackTrace();
            }
        } else if (msgCode == 10278) {//纸张类型错误提示
            try {
                // When any of these six screens is in the activity stack, only its name is logged
                // and the event stops here.
                Activity activity = AppManager.getAppManager().findActivity(LabelPrintActivity.class);
                if (activity == null) {
                    activity = AppManager.getAppManager().findActivity(BusinessLabelEditActivity.class);
                }
                if (activity == null) {
                    activity = AppManager.getAppManager().findActivity(BusinessLabelCreatedActivity.class);
                }
                if (activity == null) {
                    activity = AppManager.getAppManager().findActivity(DeviceInfoActivity.class);
                }
                if (activity == null) {
                    activity = AppManager.getAppManager().findActivity(PrintAssistantActivity.class);
                }
                if (activity == null) {
                    activity = AppManager.getAppManager().findActivity(PrintAssistantDetailsActivity.class);
                }
                if (activity != null) {
                    Logger.debug("activityName = " + activity.getClass().getSimpleName());
                    return;
                }
                hideLoading();
                // The message holds the detected paper style and the object holds the paper style
                // the print asked for.
                int paperStyle = (int) event.getMessage();
                int printPaperStyle = (int) event.getObject();
                // Any printer other than a type-5 first-generation model gets the label paper
                // dialog; type-5 first-generation printers fall through to the A4 paper check
                // below.
                if (CommonUtil.getInstance().getDeviceType() != 5 || !DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                    if (paperSelectDialog == null) {
                        paperSelectDialog = new BusinessLabelPaperErrorDialog(FlutterBoost.instance().currentActivity());
                        paperSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                paperSelectDialog = null;
                            }
                        });
                    }
                    // The current job's page queue and progress dialog are dropped, since the
                    // print cannot go on with the wrong paper.
                    printPages.clear();
                    if (printProgressDialog != null && printProgressDialog.isShowing()) {
                        printProgressDialog.dismiss();
                    }
                    printProgressDialog = null;
                    // PB40 with detected style 1 stores the requested style instead; this stored
                    // value is what the retry reads back as paperType.
                    if (DeviceManager.getInstance().isPb40() && paperStyle == 1) {
                        PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", printPaperStyle);
                    } else {
                        PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperStyle);
                    }
                    // PB40: one path, one copy and style not 1 give 1; the same with style 1 give
                    // 3; otherwise style not 1 gives 0 and style 1 keeps 2. Others: one path and
                    // one copy give 1, else 0. For example, PB40 with 2 paths and style 1 gives 2.
                    int clearanceStyle = 2;
                    if (DeviceManager.getInstance().isPb40()) {
                        if (printPaths == null || printPaths.size() != 1 || copies != 1 || paperStyle == 1) {
                            if (printPaths != null && printPaths.size() == 1 && copies == 1 && paperStyle == 1) {
                                clearanceStyle = 3;
                            } else if (paperStyle != 1) {
                                clearanceStyle = 0;
                            }
                        } else {
                            clearanceStyle = 1;
                        }
                    } else {
                        if (printPaths == null || printPaths.size() != 1 || copies != 1) {
                            clearanceStyle = 0;
                        } else {
                            clearanceStyle = 1;
                        }
                    }
                    int shownStyle = DeviceManager.getInstance().isPb40() && paperStyle == 1 ? printPaperStyle : paperStyle;
                    // On confirm the stored style is sent to Flutter as "paperTypeAmend". On
                    // retry, a pending label job is re-run through handlePrintRequest with the
                    // corrected paperType; otherwise Flutter is asked to "printAgain" after 200
                    // ms.
                    paperSelectDialog.setDialogParams(shownStyle, clearanceStyle, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean y) {
                            try {
                                int paperType = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                                Map<String, Object> map = new HashMap<>();
                                map.put("paperType", paperType);
                                FlutterBoost.instance().sendEventToFlutter("paperTypeAmend", map);
                                // 是否重新打印
                                if (y) {
                                    Logger.debug("mBusinessEventMap is " + (businessEventMap == null ? "null" : "not null"));
                                    if (businessEventMap != null) {
                                        businessEventMap.put("paperType", paperType);
                                        handlePrintRequest(msgCode, businessEventMap);
                                    } else {
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                FlutterBoost.instance().sendEventToFlutter("printAgain", null);
                                            }
                                        }, 200);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if (!paperSelectDialog.isShowing()) {
                        paperSelectDialog.show();
                    }
                    return;
                }
                // A4 branch: the error dialog appears only when the top Flutter page is the
                // sheet-image or pdfPrint page and a progress dialog is showing; otherwise the
                // event is dropped with a log line.
                FlutterViewContainer topContainer = FlutterBoost.instance().getTopContainer();
                if (topContainer == null) {
                    Logger.debug("【王明】2025/12/10 09:33：软件屏蔽，未下发打印时，屏蔽纸张类型错误提示");
                    return;
                }
                try {
                    Logger.debug("topContainer = " + topContainer.getUrl());
                    String uniqueId = topContainer.getUniqueId();
                    Logger.debug("uniqueId = " + uniqueId);
                    String pageId = "";
                    if (!TextUtils.isEmpty(uniqueId)) {
                        pageId = uniqueId;
                    }
                    if (!"sheetImagePage".equals(topContainer.getUrl()) && !pageId.contains("_sheetImagePage")
                            && !"pdfPrint".equals(pageId)) {
                        Logger.debug("【王明】2025/12/10 09:33：软件屏蔽，未下发打印时，屏蔽纸张类型错误提示");
                        return;
                    }
                    if (printProgressDialog == null || !printProgressDialog.isShowing()) {
                        Logger.debug("【王明】2025/12/10 09:33：软件屏蔽，未下发打印时，屏蔽纸张类型错误提示");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The A4 error dialog is reused across errors, and the progress dialog is closed
                // and dropped so that completion events for this job find no dialog.
                if (printHintDialog == null) {
                    printHintDialog = new A4PaperErrorDialog(FlutterBoost.instance().currentActivity());
                }
                if (printProgressDialog != null && printProgressDialog.isShowing()) {
                    printProgressDialog.dismiss();
                }
                printProgressDialog = null;
                if (!printHintDialog.isShowing()) {
                    printHintDialog.show();
                }
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        } else if (msgCode == 10172) {
            // The home popup of the PLP page is closed, the history selection is reset when the
            // tab bar is hidden, and the home tab icon is refreshed.
            plpHomeFragment = homeFragment == null ? null : homeFragment.findChildFragment(PlpHomeFragment.class);
            if (plpHomeFragment != null) {
                CustomPlpHomePopup homePopup = plpHomeFragment.getHomePopup();
                if (homePopup != null && homePopup.isShow()) {
                    homePopup.dismiss();
                }
            }
            if (homeTabView != null && !homeTabView.isShown() && plpHistoryFragment != null) {
                plpHistoryFragment.resetSelection();
                onPlpHistoryBack(false);
            }
            updateHomeTab();
        } else if (msgCode == 10127) {//首页跳转

            AdvertiseEntity advertise = (AdvertiseEntity) event.getMessage();
            // Ignored without a URI. Action type 2 opens an external browser and shows a toast if
            // no app can handle the link; type 3 goes to the shop; any other type opens the built
            // URL in an in-app web page.
            if (advertise != null && !TextUtils.isEmpty(advertise.getUri())) {
                int actionType = advertise.getAction_type();
                if (actionType == 2) {
                    Uri content_url = Uri.parse(CommonUtil.getInstance().buildAdvertiseUrl("", advertise));

                    Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.show(getString(R.string.str_install_a_browser_first));
                    }
                } else if (actionType == 3) {
                    presenter.gotoShop(this, advertise);
                } else {
                    String url = CommonUtil.getInstance().buildAdvertiseUrl("", advertise);
                    CommonUtil.getInstance().openWebPage(this, url, advertise.getTitle());
                }
            }
        } else if (msgCode == 10129) {
            int isWaiter = (int) event.getMessage();
            // The message is the int passed unchanged to the agreement request.
            commonPresenter.agree(isWaiter);
        } else if (msgCode == 10001) {

            // Connection result: connecting dialogs are closed first, whatever the outcome.
            if (connectingDialog != null && connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }
            connectingDialog = null;
            presenter.hideConnectingPopup();

            ConnectResultEntity result = (ConnectResultEntity) event.getMessage();
            if (result != null) {
                boolean isSuccess = result.isConnectSuccess();
                if (isSuccess) {
                    DevInfoEntity deviceInfo = result.getDevInfo();

                    int devType = CommonUtil.getInstance().getDeviceType();
                    String name = deviceInfo.getName();
                    boolean isA40 = DeviceManager.getInstance().isA40(name);
                    boolean isP90 = DeviceManager.getInstance().isP90(name);
                    boolean isPB = DeviceManager.getInstance().isPb(name);
                    boolean isA40S = DeviceManager.getInstance().isA40s(name);
                    boolean isPPG = DeviceManager.getInstance().isPpg(name);
                    boolean isL1 = DeviceManager.getInstance().isL1(name);
                    boolean isPB10 = DeviceManager.getInstance().isBt01();
                    //当前设备类型不是此设备 主动断开连接
                    if (devType == 2) {
                        if (!isA40 && !isPPG) {
                            DeviceManager.getInstance().disconnect();
                            return;
                        }
                    } else if (devType == 6) {
                        // every tattoo printer (P90, Q4) and the P91-P93 multi-mode printers suit type 6
                        if (!isP90 && !DeviceManager.getInstance().isQ4Device()) {
                            DeviceManager.getInstance().disconnect();
                            return;
                        }
                    } else if (devType == 5) {
                        if (!isPB && !isA40S) {
                            DeviceManager.getInstance().disconnect();
                            return;
                        }
                    } else if (devType == 1) {
                        // every portable label printer (L1, P10, P11, P21, P22, P30) suits type 1
                        if (!isL1 && !DeviceManager.getInstance().isSupportedDevice()) {
                            DeviceManager.getInstance().disconnect();
                            return;
                        }
                    } else if (devType == 7) {
                        // Type 7 (cup mode): when not on a print page and the stored cup device is
                        // marked connected, only a disconnect result is sent and the status is
                        // left unchanged.
                        DevInfoEntity cupCurDevInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        if (!DeviceManager.getInstance().isOnPrintPage() && cupCurDevInfo != null && cupCurDevInfo.isCurrentConnectStatus()) {
                            BleResultSender.getInstance().sendDisconnectResult(this);
                            return;
                        }
                    } else if (!isPB10 && !DeviceManager.getInstance().isStandardDevice()) {
                        // a mini printer is the device of machine type 0 and stays connected
                        DeviceManager.getInstance().disconnect();
                        return;
                    }
                }
                if (homeTabView != null) {
                    // Tab status 3 means connected and 2 means not connected.
                    homeTabView.setDevStatus(isSuccess ? 3 : 2);
                }
                if (isSuccess) {

                    DevInfoEntity devInfo = result.getDevInfo();
                    // Auto shut-off time is applied per device address (20 by default) for every
                    // model except PB40.
                    if (!DeviceManager.getInstance().isPb40()) {
                        int shutTime = PreferencesUtils.getInt("ble_shut_time" + devInfo.getAddress(), 20);
                        DeviceManager.getInstance().setShutTime(shutTime);

                    }

                    boolean isP1 = DeviceManager.getInstance().isP1(devInfo);
                    boolean isA9 = DeviceManager.getInstance().isA9(devInfo);
                    boolean isQuartz10s = DeviceManager.getInstance().isQuartz10s(devInfo);
                    boolean isP10 = DeviceManager.getInstance().isP10(devInfo);
                    // The success popup appears only when this screen is on top. It closes after
                    // 2200 ms for P10 and 1000 ms for others; P1, A9 and Quartz10s then get the
                    // connect dialog before the low-battery dialog, while others go straight to
                    // the low-battery dialog.
                    if (AppManager.getAppManager().getCurrentActivity() instanceof MainActivity) {
                        final CustomBleStatuePopup popup = new CustomBleStatuePopup(MainActivity.this, 0);
                        new XPopup.Builder(MainActivity.this)
                                .hasShadowBg(Boolean.TRUE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .asCustom(popup)
                                .show()
                                .delayDismissWith(isP10 ? 2200L : 1000L, new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isP1 || isA9 || isQuartz10s) {
                                            showConnectDialog(result.getDevInfo(), new ItemClickListener() {
                                                @Override
                                                public void onCustomItemClick() {
                                                    showLowBatteryDialog();
                                                }
                                            });
                                        } else {
                                            showLowBatteryDialog();
                                        }
                                    }
                                });
                    }
                } else if (result.isFromHome()) {

                    // A failed connection started from home is recorded and reported; name and
                    // address stay empty if the device info is missing.
                    String deviceName = "";
                    String deviceAddress = "";
                    try {
                        deviceName = result.getDevInfo().getName();
                        deviceAddress = result.getDevInfo().getAddress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    commonPresenter.bluetoothRecord(1, deviceName, deviceAddress);

                    EventReporter.getInstance().reportConnectFailure("蓝牙连接失败统计", "蓝牙连接", "自动连接", deviceName, deviceAddress);
                }

            }
        } else if (msgCode == 10002 || msgCode == 10004) {

        } else if (msgCode == 10146 || msgCode == 10003) {

            // Disconnect: connecting dialogs and loading are closed. If a Flutter page is in
            // front, its progress dialog is dropped, the toast is shown in that page and the
            // pdfPrint page is closed.
            presenter.hideConnectingPopup();
            if (connectingDialog != null && connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }
            connectingDialog = null;
            hideLoading();
            try {
                Activity activity = FlutterBoost.instance().currentActivity();
                Logger.debug("currentActivity = " + activity);
                if (activity != null && activity instanceof FlutterBoostActivity) {
                    if (printProgressDialog != null && printProgressDialog.isShowing()) {
                        printProgressDialog.dismiss();
                        printProgressDialog = null;
                    }
                    ToastUtils.showWithIconInContext(activity, R.mipmap.pop_pic_bluetooth_nor,
                            getResources().getString(R.string.ble_disconnected_hint), 4000L);
                    FlutterBoost.instance().close("pdfPrint");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The general toast is skipped on the scan and device-check screens, and the tab shows
            // status 2.
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof PlpScanActivity)
                    && !(AppManager.getAppManager().getCurrentActivity() instanceof DeviceCheckHomeActivity)) {
                ToastUtils.showWithIcon(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000L);
            }

            if (homeTabView != null) {
                homeTabView.setDevStatus(2);
            }
        } else if (msgCode == 10005) {

            // Same cleanup as a disconnect, without the Flutter handling; only the scan screen
            // suppresses the toast.
            presenter.hideConnectingPopup();
            if (connectingDialog != null && connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }
            connectingDialog = null;

            hideLoading();
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof PlpScanActivity)) {
                ToastUtils.showWithIcon(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000L);
            }

            if (homeTabView != null) {
                homeTabView.setDevStatus(2);
            }
        } else if (msgCode == 10035) {

            // After the connecting dialogs close, the tab shows status 1 when no device is stored.
            presenter.hideConnectingPopup();
            if (connectingDialog != null && connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }
            connectingDialog = null;

            List calLst = DevInfoRepository.getInstance().findAll();
            if (calLst == null || calLst.size() == 0) {
                if (homeTabView != null) {
                    homeTabView.setDevStatus(1);
                } else {

                    DevInfoEntity disConnectDevice = (DevInfoEntity) event.getMessage();
                    DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
                    if (disConnectDevice != null && devInfo != null && disConnectDevice.getAddress().equalsIgnoreCase(devInfo.getAddress())) {
                        if (homeTabView != null) {
                            homeTabView.setDevStatus(2);
                        }
                    }
                }
            }
        } else if (msgCode == 10036) {
            // Shows the second device name on the tab; a message that is not device info is
            // ignored.
            if (event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                DevInfoEntity tattooDevInfo = (DevInfoEntity) event.getMessage();
                homeTabView.setDeviceNameTwo(tattooDevInfo.getNameTwo());
            }
        } else if (msgCode == 10280) {//打印超时
            try {
                // A timeout only reveals the close control and shows a toast; the dialog stays up
                // so the user can close it.
                if (printProgressDialog != null && printProgressDialog.isShowing()) {
                    printProgressDialog.updateCloseVisibility(true);
                }
                ToastUtils.show(getResources().getString(R.string.str_print_time_out));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10140) {

            // The device status is handled first. The dialog and loading cleanup sits in its own
            // try, so it runs even if status handling throws.
            try {
                handleDeviceStatus((int) event.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (printProgressDialog != null && printProgressDialog.isShowing()) {
                    printProgressDialog.dismiss();
                }
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10162) {
            // Reconnects to the last device saved in preferences, if there is one.
            DevInfoEntity curDevInfo = (DevInfoEntity) PreferencesUtils.getObject("device_last_connect", DevInfoEntity.class);
            if (curDevInfo != null) {
                commonPresenter.deviceConnect(curDevInfo);
            }
        } else if (msgCode == 10259) {
            try {
                Object connectObj = event.getMessage();
                // Anything other than device info in the message is passed on as null.
                if (connectObj instanceof DevInfoEntity) {
                    DevInfoEntity connectingDevice = (DevInfoEntity) connectObj;
                    presenter.errorBluetooth(connectingDevice);
                } else {
                    presenter.errorBluetooth(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10268) {

            try {
                presenter.sendError2Service();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10250) {//校验设备验证状态
            // Verification is skipped, with a logged reason, when no device is current or the
            // network is down.
            DevInfoEntity curDevInfo = DeviceManager.getInstance().getCurrentDevice();
            if (curDevInfo == null || !CommonUtil.getInstance().isNetworkAvailable(this)) {
                Logger.debug(curDevInfo == null ? "设备信息为空" : "手机网络异常，请稍后再试！");
                return;
            }
            commonPresenter.deviceVerify(curDevInfo);
        } else if (msgCode == 10175) {
            // Runs only for a true message with Bluetooth connected. A pending pen print takes
            // priority over a pending label job; the pen parameters are cleared afterwards in both
            // cases.
            if ((boolean) event.getMessage() && CommonUtil.getInstance().isBluetoothConnected()) {
                DeviceManager.getInstance().setPrintStopped(false);
                if (epenPrintParams != null) {
                    presenter.epenPrint(this, epenPrintParams);
                } else if (businessEventMap != null) {
                    try {
                        // In cup mode, Flutter pages are closed, the device type is stored as 1
                        // for PB40 or 0 otherwise, event 10288 is posted, and the job map is
                        // cleared.
                        if (CommonUtil.getInstance().isCupMode()) {
                            FlutterBoost.instance().sendEventToFlutter("finishAll", null);
                            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
                                    DeviceManager.getInstance().isPb40() ? 1 : 0);
                            EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                            businessEventMap = null;
                        } else {
                            int width = (int) businessEventMap.get("paperWidth");
                            // A limit of 0 means the width is allowed. Any other value is shown in
                            // the max-width popup and the job is dropped.
                            int widthLimit = CommonUtil.getInstance().checkPaperWidthLimit(width);
                            int devType = CommonUtil.getInstance().getDeviceType();
                            if (widthLimit == 0) {
                                if (!DeviceManager.getInstance().isGlobalLabelPrinter()
                                        && (devType != 5 || !DeviceManager.getInstance().isFirstGenLabelPrinter())) {
                                    showPrintProgressDialog();
                                } else {
                                    if (devType == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                                        DeviceManager.getInstance().setPaperType(DeviceManager.getInstance().isWidePaperModel() ? 2 : 0);
                                    } else {
                                        PrinterBase printer = DeviceManager.getInstance();
                                        // Paper types are mapped 1→0, 3→1 and anything else→2
                                        // before printing starts.
                                        printer.setPaperType(paperType == 1 ? 0 : paperType == 3 ? 1 : 2);
                                    }
                                    if (DeviceManager.getInstance().isPb40()
                                            || devType == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                                        // The countdown is leader length × 10 for Bt02/Bt03 (else
                                        // × 5) × page count, in ms. For example, leader 30 with 4
                                        // pages on other models gives 30×5×4 = 600.
                                        startCountDown(DeviceManager.getInstance().getLeaderLength(paperWidth, paperHeight, false)
                                                * (DeviceManager.getInstance().isBt02() || DeviceManager.getInstance().isBt03() ? 10 : 5)
                                                * printPages.size());
                                    }
                                }
                            } else {
                                CustomBusinessLabelMaxHintPopup popup = new CustomBusinessLabelMaxHintPopup(FlutterBoost.instance()
                                        .currentActivity(), widthLimit, null);
                                new XPopup.Builder(FlutterBoost.instance().currentActivity())
                                        .dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(popup).show();
                            }
                            businessEventMap = null;
                        }
                    } catch (Exception e) {
                        // A failure in this flow still clears the job map, so a later event cannot
                        // restart a half-started job.
                        businessEventMap = null;
                        e.printStackTrace();
                    }
                }
                epenPrintParams = null;
            }
        } else if (msgCode == 10177) {//未登录点击处理
            commonPresenter.onUnLoggedClick(this);
        } else if (msgCode == 10180) {//未登录点击处理 PLP
            commonPresenter.onUnLoggedClick(this, FlutterBoost.instance().currentActivity());
        } else if (msgCode == 10181) {
            // A true message shows the loading dialog and false dismisses it.
            boolean toggle = (boolean) event.getMessage();
            if (toggle) {
                showLoadingDialog(this, false);
            } else {
                dismissLoadingDialog();
            }
        } else if (msgCode == 10178) {//首页轮播图埋点
            String content = (String) event.getMessage();

            try {
                // The banner JSON is parsed into an entity and recorded only if parsing gives a
                // value.
                HomeBanneEntity homeBanner = (HomeBanneEntity) JsonUtils.parseObject(content, HomeBanneEntity.class);
                if (homeBanner != null) {
                    presenter.bannerRecord(this, homeBanner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10179) {
            Map data = (Map) event.getMessage();

            boolean isSecondScreen = DeviceManager.getInstance().isSecondScreen();
            String mode = (String) data.get("mode");
            // "word" and "sentence" map to 36, "translate" to 37, and "text" or any other mode
            // keeps 38.
            int scanType = 38;
            switch (mode) {
                case "word":
                case "sentence":
                    scanType = 36;
                    break;
                case "translate":
                    scanType = 37;
                    break;
                case "text":
                default:
                    break;
            }
            // On second-screen devices the parameters are kept for event 10175 and readiness is
            // checked: -1 opens the Bluetooth prompt for type 2, and any other answer prints
            // straight away. Other devices show a hint popup handled by CacheChoiceListener.
            if (isSecondScreen) {
                epenPrintParams = data;
                CommonUtil.getInstance().checkEpenPrintReady(FlutterBoost.instance().currentActivity(), scanType, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int pos) {
                        if (pos == -1) {
                            ensureBluetoothThen(false, 2);
                        } else if (data != null) {
                            presenter.epenPrint(FlutterBoost.instance().currentActivity(), data);
                        }
                    }
                });
            } else {

                CustomEpenPrintHintPopup popup = new CustomEpenPrintHintPopup(FlutterBoost.instance().currentActivity(), new CacheChoiceListener(this, data, scanType));
                new XPopup.Builder(FlutterBoost.instance().currentActivity()).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(popup).show();
            }

        } else if (msgCode == 10186) {
            // The event is kept so that a successful request-1010 result can start the same
            // template print again. A string object is a document path; anything else means a
            // photo print.
            pendingEvent = event;
            Object path = event.getObject();
            TemplatePrintEntity printEntity = (TemplatePrintEntity) event.getMessage();

            if (path instanceof String) {
                A4DocumentPrintActivity.startWithTemplate(FlutterBoost.instance().currentActivity(),
                        4, printEntity, (String) path, "", 0, "A4_模版工厂_打印_立即打印",
                        false, false);
            } else {
                A4PhotoPrintActivity.startPhotoPrint(FlutterBoost.instance().currentActivity(),
                        15, 4, "模版打印", "img", 0, printEntity, "A4_模版工厂_打印_立即打印", "A4_模版工厂_打印_立即打印");
            }


        } else if (msgCode == 10189) {//a4重新打印
            // The map is kept in a4PrintAgainParams before the presenter call, so request 1010 can
            // retry it.
            Map map = a4PrintAgainParams = (Map) event.getMessage();
            try {
                presenter.onA4PrintAgain(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10202) {

            // Camera and microphone are both needed. If granted, DeviceActivity opens with type 1
            // and a hint; if not, a permission popup is shown, and confirming it opens the app's
            // settings page.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build("android.permission.CAMERA", "android.permission.RECORD_AUDIO"), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    DeviceActivity.startWithTypeAndHint(FlutterBoost.instance().currentActivity(), 1, true);
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    showPermissionPopupWithContext(FlutterBoost.instance().currentActivity(), 1, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean y) {
                            if (y) {
                                SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent data) {
                                        Logger.debug("data = " + data);
                                    }
                                });
                            }
                        }
                    });

                }
            });
        } else if (msgCode == 10261) {

            try {
                // The loading dialog is shown on the current Flutter page before image processing;
                // an exception hides it again.
                showLoadingDialog(FlutterBoost.instance().currentActivity(), false);
                presenter.processImage(FlutterBoost.instance().currentActivity(), event);
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        } else if (msgCode == 10262) {

            try {
                // The text is kept for the OCR result handlers before the OCR request is made.
                ocrText = (String) event.getMessage();
                commonPresenter.ocr();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msgCode == 10263) {

            try {
                DocumentEditActivity.start(this, (String) event.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10264) {//图片打印
            try {
                // Image print. On models other than BT01/02/03 only the Bluetooth prompt is shown:
                // choice 1 opens DeviceActivity with connect type 1, and choice 2 asks the system
                // to enable Bluetooth.
                pendingEvent = event;
                if (!DeviceManager.getInstance().isBt01() && !DeviceManager.getInstance().isBt02() && !DeviceManager.getInstance().isBt03()) {
                    CommonUtil.getInstance().showBluetoothPrompt(this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int pos) {
                            if (pos == 1) {
                                DeviceActivity.startWithConnectType(MainActivity.this, 1);
                            } else if (pos == 2) {
                                Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                startActivityForResult(enableBtIntent, 1005);
                            }
                        }
                    });
                } else {
                    // This path fixes paperHeight at -1 and paperType at 1; copies and mode come
                    // from the event map, and values that are not ints throw and are caught below.
                    DeviceManager.getInstance().setPrintStopped(false);
                    Map map = (Map) event.getMessage();
                    printPaths = (ArrayList) map.get("pathArr");
                    colorType = (int) map.get("colorType");
                    int printCopies = (int) map.get("copies");
                    printMode = (int) map.get("mode");
                    paperWidth = (int) map.get("paperWidth");
                    paperHeight = -1;
                    paperType = 1;

                    // The page queue is built as in handlePrintRequest: paths 0..n-1 repeated once
                    // per copy.
                    List ints = new ArrayList<>();
                    for (int i = 0; i < printPaths.size(); i++) {
                        ints.add(i);
                    }
                    printPages.clear();
                    for (int i = 0; i < printCopies; i++) {
                        printPages.addAll(ints);
                    }
                    PreferencesUtils.putInt("printThickness3", colorType);

                    if (printProgressDialog == null) {
                        printProgressDialog = new OfficePrintDialog(FlutterBoost.instance().currentActivity());
                    }

                    try {

                        // The first image's size is used as the page size for every page shown in
                        // the dialog.
                        Bitmap sourceBitmap = BitmapUtils.loadBitmap((String) printPaths.get(0));
                        float pageSizeWidth = sourceBitmap.getWidth();
                        float pageSizeHeight = sourceBitmap.getHeight();

                        // With a paper width set, the dialog is prepared and shown at once. On
                        // show it sets the thickness and, if that succeeds, hands the queue to the
                        // presenter; cancel stops the printer, sends an empty frame, resets the
                        // data and clears the queue.
                        if (paperWidth != 0) {

                            int paperW = AutoSizeUtils.mm2px(this, paperWidth);
                            float scale1 = 1.0f * paperW / pageSizeWidth;
                            float scale2 = 1.0f * pageSizeWidth / paperW;
                            Logger.debug("paperWidth = " + paperW + "，scale1 = " + scale1 + "，scale2 = " + scale2);
                            Logger.debug("pageSizeWidth = " + pageSizeWidth + "，pageSizeHeight = " + pageSizeHeight);

                            printProgressDialog.updatePageInfo(printPages.size(), pageSizeWidth, pageSizeHeight);
                            printProgressDialog.setCallback(new OfficePrintDialog.PrintCallback() {
                                @Override
                                public void onShow() {
                                    DeviceManager.getInstance().setThickness(colorType, new ThicknessCallback() {
                                        @Override
                                        public void onSetThickness(boolean isSuccess) {
                                            if (isSuccess) {
                                                presenter.onPdfPrintComplete(printProgressDialog, printPages, printPaths, paperWidth, printMode);
                                            } else {
                                                hideLoading();
                                                ToastUtils.showInContext(FlutterBoost.instance().currentActivity(), getResources().getString(R.string.print_failed));
                                                Logger.debug("onSetThickness() !isSuccess");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancelPrint() {
                                    DeviceManager.getInstance().setPrintStopped(true);
                                    DeviceManager.getInstance().sendEmptyFrame();
                                    DeviceManager.getInstance().resetPrintData();
                                    printPages.clear();
                                }
                            });
                            showPrintProgressDialog();
                        } else {

                            int paperDeviceSize = PreferencesUtils.getInt("a4DeviceType", 2);

                            // Width 0 on device type 2 with A4 device type 0 first asks for the
                            // paper style; any other case prepares and shows the dialog directly.
                            if (CommonUtil.getInstance().getDeviceType() == 2 && paperDeviceSize == 0) {
                                //选择纸张样式
                                CustomA4SelectPaperPopup popup = new CustomA4SelectPaperPopup(FlutterBoost.instance().currentActivity(), false, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean b) {
                                        DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
                                        if (devInfo != null) {
                                            // Popup setting 1 gives style 0, 2 gives style 1, and
                                            // anything else gives 2. For example, 2 selects style
                                            // 1, which is applied to the connected device with
                                            // paper type 0.
                                            int style = 2;
                                            int showWhichPage = PreferencesUtils.getInt("a4PaperTypePopup",
                                                    PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                            if (showWhichPage == 1) {
                                                style = 0;
                                            } else if (showWhichPage == 2) {
                                                style = 1;
                                            }
                                            devInfo.setA9576(style);

                                            DeviceManager.getInstance().setPaperStyle(style);
                                            DeviceManager.getInstance().setPaperType(0);
                                        }


                                        printProgressDialog.updatePageInfo(printPages.size(), pageSizeWidth, pageSizeHeight);
                                        printProgressDialog.setCallback(new OfficePrintDialog.PrintCallback() {
                                            @Override
                                            public void onShow() {
                                                DeviceManager.getInstance().setThickness(colorType, new ThicknessCallback() {
                                                    @Override
                                                    public void onSetThickness(boolean isSuccess) {
                                                        if (isSuccess) {
                                                            presenter.onPdfPrintComplete(printProgressDialog, printPages, printPaths, paperWidth, printMode);
                                                        } else {
                                                            hideLoading();
                                                            ToastUtils.showInContext(FlutterBoost.instance().currentActivity(), getResources().getString(R.string.print_failed));
                                                            Logger.debug("onSetThickness() !isSuccess");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancelPrint() {
                                                // This cancel path only stops the printer and clears
                                                // the queue; it sends no empty frame and does not
                                                // reset the print data.
                                                DeviceManager.getInstance().setPrintStopped(true);

                                                printPages.clear();
                                            }
                                        });

                                        showPrintProgressDialog();
                                    }
                                });
                                new XPopup.Builder(FlutterBoost.instance().currentActivity()).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).autoOpenSoftInput(false).asCustom(popup).show();
                            } else {

                                printProgressDialog.updatePageInfo(printPages.size(), pageSizeWidth, pageSizeHeight);
                                printProgressDialog.setCallback(new OfficePrintDialog.PrintCallback() {
                                    @Override
                                    public void onShow() {
                                        DeviceManager.getInstance().setThickness(colorType, new ThicknessCallback() {
                                            @Override
                                            public void onSetThickness(boolean isSuccess) {
                                                if (isSuccess) {
                                                    presenter.onPdfPrintComplete(printProgressDialog, printPages, printPaths, paperWidth, printMode);
                                                } else {
                                                    hideLoading();
                                                    ToastUtils.showInContext(FlutterBoost.instance().currentActivity(), getResources().getString(R.string.print_failed));
                                                    Logger.debug("onSetThickness() !isSuccess");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelPrint() {
                                        DeviceManager.getInstance().setPrintStopped(true);

                                        printPages.clear();
                                    }
                                });
                                showPrintProgressDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10131) {
            try {
                // The message holds the max frame and the object holds the position; both go to
                // the presenter with the stored OCR text.
                int maxFrame = (int) event.getMessage();
                int position = (int) event.getObject();
                presenter.ocr(this, ocrText, maxFrame, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10139) {
            int resultType = (int) event.getMessage();
            // Acts only when OCR text is pending and the result type is 3. Empty recognised text
            // gives a toast, otherwise the editor opens; the pending text is cleared in both
            // cases.
            if (!TextUtils.isEmpty(ocrText) && resultType == 3) {
                String text = (String) event.getObject();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(getResources().getString(R.string.ocr_no_text_tip));
                } else {
                    TextRecognitionTextEditActivity.launch(FlutterBoost.instance().currentActivity(), -1L, text, ocrText);
                }
                ocrText = "";
            }
        } else if (msgCode == 10265) {//A4文档修改完成
            presenter.doA4ImgWordEditPrint(FlutterBoost.instance().currentActivity(), event);
        } else if (msgCode == 10274 || msgCode == 10275) {
            try {
                // The current Flutter page is kept as the owner of the connecting dialog, and the
                // event is kept in pendingEvent, before the request is handled.
                printActivity = FlutterBoost.instance().currentActivity();
                pendingEvent = event;
                handlePrintRequest(msgCode, (Map) event.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10283) {

            try {
                Map map = (Map) event.getMessage();

                String imageUrl = (String) map.get("imageUrl");
                int maxFrame = (int) map.get("mode");
                int position = (int) map.get("index");

                ImageModel model = new ImageModel();
                model.setLocal_path(imageUrl);

                // The copy gets a timestamp name with the part after the source's last dot as its
                // extension. For "a.b.jpg" that is "<millis>.jpg". A name without a dot gives an
                // empty extension.
                String imageName = new File(imageUrl).getName();
                int dotIndex = imageName.lastIndexOf('.');
                String newPath = FileUtil.getPhotoOperationTempFile(System.currentTimeMillis() + "." + (dotIndex == -1 ? "" : imageName.substring(dotIndex + 1))).getPath();
                boolean isCopied = FileUtil.copyFileByPath(imageUrl, newPath);
                Logger.debug("copyFile = " + isCopied);
                model.setLocalOperationPath(newPath);
                PhotoEditEntity entity = new PhotoEditEntity();
                int paperDeviceSize = PreferencesUtils.getInt("a4DeviceType", 2);

                // Mode 2 edits with id 15, device type 2 with A4 device type 2 edits with id 17,
                // and anything else uses -1.
                int editId = -1;
                if (maxFrame == 2) {
                    editId = 15;
                } else if (CommonUtil.getInstance().getDeviceType() == 2 && paperDeviceSize == 2) {
                    editId = 17;
                }
                entity.setId(editId);
                model.setModel(entity);
                // The edit model goes to the editor through preferences, not intent extras; the
                // editor opens at the given position.
                PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", new Gson().toJson(model));
                hideLoading();
                A4PhotoEditActivity.startAtPosition(FlutterBoost.instance().currentActivity(), null, 3, position);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msgCode == 10284) {

            try {
                Map map = (Map) event.getMessage();

                String imageUrl = (String) map.get("imageUrl");
                int maxFrame = (int) map.get("mode");
                int position = (int) map.get("index");

                // The single image path is wrapped in a list, then passed to the presenter with
                // its mode and index.
                List<String> paths = new ArrayList<>();
                paths.add(imageUrl);

                presenter.getFloydOrThresholdBitmap(this, paths, maxFrame, position);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10022) {//打印完成
            try {
                // Print complete. For type-5 first-generation printers that have a dialog, the
                // dialog is closed and completion is reported with the first path, or an empty
                // path if there is none; the print state is reset from the report's callback.
                if (CommonUtil.getInstance().getDeviceType() == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter() && printProgressDialog != null) {
                    String path = !printPaths.isEmpty() ? (String) printPaths.get(0) : "";
                    printPaths.clear();
                    printProgressDialog.dismiss();
                    printProgressDialog = null;

                    commonPresenter.printComplete(FlutterBoost.instance().currentActivity(), 1, path, colorType,
                            0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean y) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });
                    hideLoading();
                } else if (!DeviceManager.getInstance().isBt01() && !DeviceManager.getInstance().isBt02() && !DeviceManager.getInstance().isBt03()
                        || printProgressDialog == null) {
                    // On models other than BT01/02/03, or with no dialog, only PB40 with a dialog
                    // is closed and reported here; other models finish through the progress
                    // events.
                    if (DeviceManager.getInstance().isPb40() && printProgressDialog != null) {
                        String path = !printPaths.isEmpty() ? (String) printPaths.get(0) : "";
                        printPaths.clear();
                        printProgressDialog.dismiss();
                        printProgressDialog = null;

                        commonPresenter.printComplete(FlutterBoost.instance().currentActivity(), 1, path, colorType,
                                0, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean y) {
                                        CommonUtil.getInstance().resetPrintState();
                                    }
                                });
                        hideLoading();
                    }
                } else if (printPages.isEmpty()) {
                    String path = !printPaths.isEmpty() ? (String) printPaths.get(0) : "";
                    printPaths.clear();
                    printProgressDialog.dismiss();
                    printProgressDialog = null;
                    commonPresenter.printComplete(FlutterBoost.instance().currentActivity(), 1, path, colorType,
                            0, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean y) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msgCode == 10144) {//进度
            try {
                // Progress is handled only for BT models or global label printers that have a
                // dialog. A frame count of 0 means complete; the percent is progress/100.
                if ((DeviceManager.getInstance().isBt02() || DeviceManager.getInstance().isBt03() || DeviceManager.getInstance().isBt01()
                        || DeviceManager.getInstance().isGlobalLabelPrinter()) && printProgressDialog != null) {
                    PrintPorgress porgress = (PrintPorgress) event.getMessage();
                    if (porgress == null) {
                        return;
                    }
                    int frameCount = porgress.getCount();


                    boolean isComplete = frameCount == 0;
                    float currentPercent = porgress.getProgress() / 100.0f;
                    printProgressDialog.logPercent(currentPercent);

                    Logger.info("over:" + isComplete + " progress:" + porgress.getProgress());
                    // Type-5 first-generation models clear everything when complete. At 100% with
                    // frames still left, they only update the page shown to the remaining frame
                    // count.
                    if (CommonUtil.getInstance().getDeviceType() == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                        if (isComplete) {
                            endCountDown();
                            printPages.clear();
                            printPaths.clear();

                            hideLoading();
                            printProgressDialog.dismiss();
                            printProgressDialog = null;
                            businessEventMap = null;
                        } else if (porgress.getProgress() == 100.0f) {
                            if (printProgressDialog != null && printProgressDialog.isShowing()) {
                                printProgressDialog.updateCurrentPage(frameCount);
                            }
                        }

                    } else if (isComplete && porgress.getProgress() == 100.0f) {
                        if (DeviceManager.getInstance().isQuickPrintModel()) {
                            printPages.clear();
                            printPaths.clear();

                            hideLoading();
                            printProgressDialog.dismiss();
                            printProgressDialog = null;
                            businessEventMap = null;
                        } else if (DeviceManager.getInstance().isPb40()) {
                            endCountDown();
                            printPages.clear();
                            printPaths.clear();

                            hideLoading();
                            printProgressDialog.dismiss();
                            printProgressDialog = null;
                            businessEventMap = null;
                        } else if (printPages.size() > 0) {
                            presenter.onPdfPrintComplete(printProgressDialog, printPages, printPaths, paperWidth, paperHeight, paperType, printMode);
                        } else {
                            String path = !printPaths.isEmpty() ? (String) printPaths.get(0) : "";
                            printPaths.clear();

                            hideLoading();
                            printProgressDialog.dismiss();
                            printProgressDialog = null;
                            commonPresenter.printComplete(this, 3, path, colorType, printMode, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean y) {
                                    CommonUtil.getInstance().resetPrintState();
                                }
                            });
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msgCode == 10291) {
            try {
                presenter.showConnectingPopup(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: close the PLP home popup, then reset the history selection,
        // then apply the double-press rule. For example, presses at 0 ms and 1500 ms exit, while 0
        // ms and 2500 ms show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            plpHomeFragment = homeFragment == null ? null : homeFragment.findChildFragment(PlpHomeFragment.class);
            if (plpHomeFragment != null) {
                CustomPlpHomePopup homePopup = plpHomeFragment.getHomePopup();
                if (homePopup != null && homePopup.isShow()) {
                    homePopup.dismiss();
                    return true;
                }
            }
            View tabView = homeTabView;
            if (tabView != null && !tabView.isShown() && plpHistoryFragment != null) {
                plpHistoryFragment.resetSelection();
                onPlpHistoryBack(false);
                return true;
            }
            long currentBackPressTime = System.currentTimeMillis();

            if (currentBackPressTime - lastBackPressTime < 2000) {
                // After finish, the event still goes to the superclass rather than being consumed
                // here.
                finish();
            } else {
                lastBackPressTime = currentBackPressTime;
                ToastUtils.show(getString(R.string.doubleClick));

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog reference is dropped on every resume, so the next job builds a new dialog on
        // the then-current Flutter activity and stale completion events find no dialog.
        if (printProgressDialog != null) {
            printProgressDialog = null;
        }

        // Unread messages are refreshed and the home fragment reloads on every return to this
        // screen.
        presenter.unreadMessage();
        if (homeFragment != null) {
            homeFragment.setData(Boolean.TRUE);
        }
    }

    public void ensureBluetoothThen(boolean print, int type) {
        // Prompt choice 1 opens pairing: a print caller gets the tips entry, and others get the
        // type, with a hint only for type 2. Choice 2 saves the caller's context and asks the
        // system to enable Bluetooth with request 101, which onActivityResult continues.
        CommonUtil.getInstance().showBluetoothPrompt(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int pos) {
                if (pos == 1) {  // 去配对
                    if (print) {
                        DeviceActivity.startFromTips(MainActivity.this, true);
                    } else {
                        DeviceActivity.startWithTypeAndHint(MainActivity.this, type, type == 2);
                    }
                } else if (pos == 2) {
                    bluetoothFromPrint = print;
                    pendingDeviceType = type;
                    Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    startActivityForResult(enableBtIntent, 101);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("MainActivity：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // Each request code continues a flow started elsewhere: 101 enables Bluetooth, 1010
        // replays a pending print or refreshes resources, 1012 is Google sign-in and 1008 is LINE
        // sign-in.
        switch (requestCode) {
            case 101: {//开启蓝牙
                // Only RESULT_OK opens the device screen, but the pending device type is reset to
                // -1 whatever the result.
                if (resultCode == RESULT_OK) {
                    if (bluetoothFromPrint) {
                        DeviceActivity.startFromTips(MainActivity.this, true);
                    } else {
                        DeviceActivity.startWithTypeAndHint(MainActivity.this, pendingDeviceType, printStyle == 2);
                    }
                    bluetoothFromPrint = false;
                }
                pendingDeviceType = -1;
                break;
            }
            case 1010: {
                if (resultCode == RESULT_OK) {
                    // When a machine switch is needed, the switch popup is shown and the pending
                    // print is left as it is.
                    if (DeviceManager.getInstance().needsMachineSwitch()) {
                        final CustomSwitchMachinePopup popup = new CustomSwitchMachinePopup(MainActivity.this, 27, 103);
                        new XPopup.Builder(MainActivity.this).dismissOnBackPressed(Boolean.FALSE).asCustom(popup).show();
                    } else {
                        // Without the required permissions both pending prints are dropped, so a
                        // later result cannot replay them.
                        if (!CommonUtil.getInstance().checkPermissions(this)) {
                            pendingEvent = null;
                            a4PrintAgainParams = null;
                            return;
                        }

                        // A pending template print is restarted the same way as in event 10186 and
                        // then cleared; otherwise a pending A4 reprint runs, and with neither the
                        // resources page is refreshed.
                        if (pendingEvent != null) {

                            Object path = pendingEvent.getObject();
                            TemplatePrintEntity printEntity = (TemplatePrintEntity) pendingEvent.getMessage();

                            if (path instanceof String) {
                                A4DocumentPrintActivity.startWithTemplate(FlutterBoost.instance().currentActivity(),
                                        4, printEntity, (String) path, "", 0, "A4_模版工厂_打印_立即打印",
                                        false, false);
                            } else {
                                A4PhotoPrintActivity.startPhotoPrint(FlutterBoost.instance().currentActivity(),
                                        15, 4, "模版打印", "img", 0, printEntity, "A4_模版工厂_打印_立即打印", "A4_模版工厂_打印_立即打印");
                            }
                            pendingEvent = null;
                        } else if (a4PrintAgainParams != null) {
                            presenter.onA4PrintAgain(a4PrintAgainParams);
                            a4PrintAgainParams = null;
                        } else {
                            if (resourcesFragment != null) {
                                resourcesFragment.refreshCurrent();
                            }
                        }
                    }
                }
                break;
            }

            case 1012: {
                Logger.debug("setActivityResultGoogle");
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                if (task == null) {
                    Logger.debug("task：null");
                }
                try {
                    // getResult throws ApiException for a failed sign-in, and that is only logged.
                    // On success the display name and photo URL go to the server login with type
                    // 6, together with the account id.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String nickName = account.getGivenName();
                    String displayName = account.getDisplayName();
                    Uri iconUrl = account.getPhotoUrl();
                    account.getEmail();
                    String idToken = account.getId();
                    Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                    commonPresenter.login(displayName, iconUrl != null ? iconUrl.toString() : "", 0, idToken, 6);
                } catch (ApiException e) {
                    e.printStackTrace();
                    Logger.debug("ApiException:" + e.getMessage());
                }
                break;
            }

            case 1008: {
                // A successful LINE result with a profile logs in with type 5. The picture URL
                // falls back to its path if toString throws, and to an empty string when absent.
                LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
                Logger.debug("result = " + result);
                switch (result.getResponseCode()) {
                    case SUCCESS: {
                        LineProfile profile = result.getLineProfile();
                        if (profile != null) {
                            String uid = profile.getDisplayName();
                            String nickName = profile.getUserId();
                            String iconUrl = "";
                            try {

                                iconUrl = profile.getPictureUrl() == null ? "" : profile.getPictureUrl().toString();
                            } catch (Exception e) {
                                e.printStackTrace();

                                iconUrl = profile.getPictureUrl() == null ? "" : profile.getPictureUrl().getPath();
                            }
                            commonPresenter.login(uid, iconUrl, 0, nickName, 5);

                        }
                        break;
                    }
                    // Cancellation shows its own toast, and every other response code shows the
                    // generic login-failed toast.
                    case CANCEL:
                        ToastUtils.show(getResources().getString(R.string.login_cancel));
                        break;
                    default:
                        ToastUtils.show(getResources().getString(R.string.login_failed));

                }
                break;
            }

            default: {
                break;
            }
        }

    }


    private void handlePrintRequest(int msgCode, Map eventMap) {

        // The stop flag is cleared first, so a job cancelled earlier does not block this one.
        DeviceManager.getInstance().setPrintStopped(false);

        try {


            // All values must be present as ints (pathArr as a list); a missing or mistyped entry
            // throws and is caught by the outer handler.
            printPaths = (ArrayList) eventMap.get("pathArr");
            int printColorType = (int) eventMap.get("colorType");
            copies = (int) eventMap.get("copies");
            paperWidth = (int) eventMap.get("paperWidth");
            paperHeight = (int) eventMap.get("paperHeight");
            paperType = (int) eventMap.get("paperType");
            int mode = (int) eventMap.get("mode");

            // Wide-paper type-5 models with width ≥ 100 lose 4 from the width, and the height is
            // scaled to keep the ratio. For example, 100×150 becomes 96 and round(96×150/100) =
            // 144.
            if (CommonUtil.getInstance().getDeviceType() == 5 && DeviceManager.getInstance().isWidePaperModel()) {
                if (paperWidth >= 100) {
                    int newWidth = paperWidth - 4;
                    paperHeight = Math.round(newWidth * 1.0f * paperHeight / paperWidth);
                    paperWidth = newWidth;
                }
            }

            // The analytics map names the device from the stored business device type (1 or
            // otherwise) and the paper type (1, 3 or other), with a different event name for code
            // 10274.
            int printDev = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
            Map map = new HashMap<>();
            map.put("设备", printDev == 1 ? "PB40" : "PB20");
            map.put("纸张类型", paperType == 1 ? "连续纸" : paperType == 3 ? "黑标纸" : "间隙纸");
            EventReporter.getInstance().reportEvent(msgCode == 10274 ? "商业标签机_PDF打印_打印" : "商业标签机_图片打印_打印", map);
            // The requested paper type is stored so that the paper-error dialog and its retry can
            // read it back.
            PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperType);

            boolean isCupMode = CommonUtil.getInstance().isCupMode();
            if (connectingDialog == null) {
                connectingDialog = new DeviceModelHintDialog(printActivity);
            }
            if (isCupMode) {
                // In cup mode, confirming posts event 10276 and declining opens the connect
                // options with type 2; dismissing the dialog drops the pending job map.
                connectingDialog.setOptions(true, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean y) {
                        if (y) {
                            EventBus.getDefault().post(new MessageEvent(10276, Boolean.TRUE));
                        } else {
                            DeviceManager.getInstance().showConnectOptions(MainActivity.this, 2);
                        }
                    }
                });
                connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        businessEventMap = null;
                    }
                });
                if (!connectingDialog.isShowing()) {
                    try {

                        // The dialog is shown through runOnUiThread; if that throws, the dialog is
                        // dropped so the next request builds a new one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                connectingDialog.show();
                            }
                        });
                    } catch (Exception e) {
                        connectingDialog = null;
                        e.printStackTrace();
                    }
                }
            } else {
                // Outside cup mode the page queue is built as page indexes repeated per copy; for
                // example, 3 paths and 2 copies give 6 entries.
                List ints = new ArrayList<>();
                for (int i = 0; i < printPaths.size(); i++) {
                    ints.add(i);
                }
                printPages.clear();
                for (int i = 0; i < copies; i++) {
                    printPages.addAll(ints);
                }
                PreferencesUtils.putInt("printThickness23", printColorType);

                if (printProgressDialog == null) {
                    printProgressDialog = new OfficePrintDialog(FlutterBoost.instance().currentActivity());
                }
                // The request map becomes the pending label job, which events 10175, 10277, 10278
                // and 10144 act on.
                this.businessEventMap = eventMap;
                try {


                    // The first image sets the page size shown for every page; paperW and the
                    // scales are computed only for logging.
                    Bitmap sourceBitmap = BitmapUtils.loadBitmap((String) printPaths.get(0));
                    float pageSizeWidth = sourceBitmap.getWidth();
                    float pageSizeHeight = sourceBitmap.getHeight();

                    int paperW = AutoSizeUtils.mm2px(this, paperWidth);
                    float scale1 = 1.0f * paperW / pageSizeWidth;
                    float scale2 = 1.0f * pageSizeWidth / paperW;
                    Logger.debug("paperWidth = " + paperW + "，scale1 = " + scale1 + "，scale2 = " + scale2);
                    Logger.debug("pageSizeWidth = " + pageSizeWidth + "，pageSizeHeight = " + pageSizeHeight);

                    printProgressDialog.updatePageInfo(printPages.size(), pageSizeWidth, pageSizeHeight);
                    // On show the requested colour type is set as the thickness and, if that
                    // succeeds, the presenter prints the queue with this job's size, paper type
                    // and mode; cancel stops the printer and empties the queue.
                    printProgressDialog.setCallback(new OfficePrintDialog.PrintCallback() {
                        @Override
                        public void onShow() {
                            DeviceManager.getInstance().setThickness(printColorType, new ThicknessCallback() {
                                @Override
                                public void onSetThickness(boolean isSuccess) {
                                    if (isSuccess) {
                                        presenter.onPdfPrintComplete(printProgressDialog, printPages, printPaths, paperWidth, paperHeight, paperType, mode);
                                    } else {
                                        hideLoading();
                                        ToastUtils.showInContext(FlutterBoost.instance().currentActivity(), getResources().getString(R.string.print_failed));
                                        Logger.debug("onSetThickness() !isSuccess");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancelPrint() {
                            DeviceManager.getInstance().setPrintStopped(true);
                            DeviceManager.getInstance().sendEmptyFrame();
                            DeviceManager.getInstance().resetPrintData();
                            printPages.clear();
                        }
                    });
                    // Readiness check with code 24: -1 opens the Bluetooth prompt for type 2.
                    // Otherwise, models that are neither global nor type-5 first-generation show
                    // the progress dialog, and the rest set the paper type and print behind a
                    // loading dialog.
                    CommonUtil.getInstance().checkPrintReady(FlutterBoost.instance().currentActivity(), 24, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int pos) {
                            if (pos == -1) {
                                ensureBluetoothThen(false, 2);
                            } else {
                                int deviceType = CommonUtil.getInstance().getDeviceType();
                                boolean isGlobal = DeviceManager.getInstance().isGlobalLabelPrinter();
                                if (!isGlobal && (deviceType != 5 || !DeviceManager.getInstance().isFirstGenLabelPrinter())) {
                                    showPrintProgressDialog();
                                } else {
                                    showLoadingDialog(FlutterBoost.instance().currentActivity(), false);
                                    if (deviceType == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                                        // First-gen printers choose their paper type from the
                                        // model (wide gives 2, otherwise 0). Others map request
                                        // type 1 to 0, 3 to 1 and everything else to 2.
                                        DeviceManager.getInstance().setPaperType(!DeviceManager.getInstance().isWidePaperModel() ? 0 : 2);
                                    } else {
                                        DeviceManager.getInstance().setPaperType(paperType == 1 ? 0 : paperType == 3 ? 1 : 2);
                                    }

                                    if (DeviceManager.getInstance().isPb40() || deviceType == 5 && DeviceManager.getInstance().isFirstGenLabelPrinter()) {
                                        // Same countdown formula as event 10175: leader length ×
                                        // (10 for Bt02/Bt03, else 5) × queued pages.
                                        int printLeaderLength = DeviceManager.getInstance().getLeaderLength(paperWidth, paperHeight, false);
                                        startCountDown(printLeaderLength * (DeviceManager.getInstance().isBt02() || DeviceManager.getInstance().isBt03() ? 10 : 5) * printPages.size());
                                    }

                                    // The loading dialog is hidden 5000 ms later whatever the
                                    // print state, so it cannot stay up if no progress event
                                    // arrives.
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                        }
                                    }, 5000L);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoData() {

        // With no data to show, the advertisement is requested and a version check runs.
        presenter.getAdvertise();
        commonPresenter.checkVersion();
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners
    // that were its inner classes).
    static void setEpenPrintParams(MainActivity activity, Map value) {
        // Setting this field lets a later event 10175 print with these pen parameters and then
        // clear them.
        activity.epenPrintParams = value;
    }

    static MainPresenter getMainPresenter(MainActivity activity) {
        // Gives the same-package listeners the injected presenter for the prints they start.
        return activity.presenter;
    }
}
