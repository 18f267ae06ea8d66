/*
 * Runs the home screen for mini printers. The screen has a header with the current device's name
 * and, for PC20 devices, a Wi-Fi/online status label. Below the header are fixed tiles and a
 * three-column grid of feature entries that the presenter loads. Taps on fixed tiles go through
 * onItemClick and grid taps through onCustomItemClick; both report an analytics event and then
 * open an activity, a popup or a Flutter page. EventBus messages about connection, disconnection,
 * rename and removal update the header and reload the grid, and onSupportVisible recomputes both.
 * The adapter field is shared between setup and these callbacks, and the event-driven reloads
 * check it for null.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentHomeLinearBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.HomeLinearPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PC20NewWifiConfigActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongHomeAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceInfoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomKerryDisclaimerPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomNetWorkErrorPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.HomeLinearView;
import contract.PrintPreviewView;
import app.di.DaggerHomeLinearComponent;
import log.Logger;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.DevInfoRepository;
import com.lxj.xpopup.XPopup;

/**
 * <pre>
 *     desc   : 迷你打印机首页
 * </pre>
 */
public class HomeLinearFragment extends BaseBindingFragment<HomeLinearPresenter, FragmentHomeLinearBinding> implements HomeLinearView, PrintPreviewView, ItemClickListener<WrongHomeEntity> {

    /**
     * Filled by the Dagger component built in setupFragmentComponent. It is used to jump to the
     * device page and is handed back to the base class through getFragmentPresenter.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;

    /**
     * Header label that shows the truncated secondary name of a connected mini printer, or the
     * not-connected string otherwise. Tapping it opens the device info popup or the device page.
     */
    private TextView deviceNameView;
    /**
     * Visible only when the current device is a PC20. Its selected state and text come from the
     * online status and signal returned by getPC20DeviceStatus, and tapping it opens Wi-Fi setup.
     */
    private TextView wifiStatusView;

    private LinearLayout kerryLayout;
    private RecyclerView recyclerView;
    /**
     * Created in onLazyInitView and, on a fresh start, in initData(Bundle). It is null before
     * either runs, so the reloads triggered by events check it before calling setList.
     */
    private WrongHomeAdapter adapter;


    /**
     * Set in onCreate from the host activity. It supplies the common presenter for logins and the
     * unlogged prompt, and it is the host passed to the confirmation dialogs.
     */
    private MainActivity mainActivity;

    /**
     * Takes no arguments; all state is built in the lifecycle callbacks below.
     */
    public static HomeLinearFragment newInstance() {
        return new HomeLinearFragment();
    }

    /**
     * 检查网络与服务条款后进入编辑页
     */
    private void showKerryEntry(){

        // The event is reported before any check, so it is counted even when the device is offline
        // or the user has not agreed yet.
        EventReporter.getInstance().reportLanguageEvent("H_Kerry");

        if (CommonUtil.getInstance().isNetworkAvailable(context)) {//网络可用
            // Agreement is stored per user by appending the user id to the key, so for user id 42
            // the key is KerryDisclaimer42 and another account on the same phone sees the terms
            // again. A missing key reads as false.
            boolean isShowDisclaimer = PreferencesUtils.getBoolean("KerryDisclaimer" + CommonUtil.getInstance().getUserId(), false);//检测用户是否同意服务条款
            // The user has already agreed, so the editor opens straight away and no popup is
            // built.
            if (isShowDisclaimer){
                KerryEditActivity.start(context);
                return;
            }

            //弹出条款
            CustomKerryDisclaimerPopup customKerryDisclaimerPopup = new CustomKerryDisclaimerPopup(context, new ItemClickListener() {
                // The editor opens only from this popup callback. Because the popup cannot be
                // dismissed by touching outside it or by pressing back, the user has to act on it.
                @Override
                public void onCustomItemClick() {
                    KerryEditActivity.start(context);
                }
            });

            // The popup is built with dismissOnTouchOutside(false) and dismissOnBackPressed(false), the same as the network error popup
            // below.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(customKerryDisclaimerPopup)
                    .show();
        } else {
            // With no network the error popup is shown and nothing is opened; the user has to tap
            // the entry again once online.
            CustomNetWorkErrorPopup customNetWorkErrorPopup = new CustomNetWorkErrorPopup(context);
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(customNetWorkErrorPopup)
                    .show();
        }



    }




    /**
     * 各项点击
     * @param view
     */
    private void onItemClick(View view){
        // When ClickUtils.isFastClick flags the tap, the method returns before analytics,
        // beforeNavigate or any navigation.
        if(ClickUtils.isFastClick(view)){
            return;
        }
        // Runs for every tap that gets past the fast-click check. That includes ids that fall to
        // default and the Wi-Fi label when it returns early below.
        CommonUtil.getInstance().beforeNavigate();
        // Dispatches by view id. Each case reports its analytics event first and then navigates,
        // and ids without a case do nothing.
        switch (view.getId()){
            case R.id.llKerry:
                showKerryEntry();
                break;
            case R.id.itemTextRecognition:
                EventReporter.getInstance().reportLanguageEvent("H_OCR");
                // presenter.ocr() is also the target of the grid's WRONG_SMSB entry and of
                // onPrintFinished, so all three start the same OCR flow.
                presenter.ocr();
                break;

            case R.id.itemImagePrint:
                //图片打印
                EventReporter.getInstance().reportLanguageEvent("H_照片打印");
                ImageHomeActivity.start(context);
                break;
            case R.id.itemARPhoto:
                //AR照片
                EventReporter.getInstance().reportLanguageEvent("H_AR照片");
                ARActivity.start(context);
                break;
            case R.id.lvDraft:
                //草稿
                EventReporter.getInstance().reportLanguageEvent("D_草稿主入口");
                WrongDraftActivity.start(context);
                break;
            case R.id.itemTemplateMaker:
                //制作模版
                EventReporter.getInstance().reportLanguageEvent("H_模版");
                BillActivity.start(context);
                break;
            case R.id.itemWebsitePrint:
                //网站打印
                EventReporter.getInstance().reportLanguageEvent("H_网站");
                WebsitePrintActivity.start(context);
                break;
            case R.id.itemTextPrint:
                //文本打印
                EventReporter.getInstance().reportLanguageEvent("H_文本标签");
                // Text print and banner print open the same activity with an empty first argument.
                // This tile passes 0, while the banner tile and the grid's WRONG_HFSF entry pass
                // 3.
                TextPrintActivity.startTextPrint(context, "", 0);
                break;
            case R.id.itemLabelPrint:
                //标签打印
                EventReporter.getInstance().reportLanguageEvent("H_标签");
                LabelActivity.start(context,null);
                break;
            case R.id.itemNotes:
                //笔记
                EventReporter.getInstance().reportLanguageEvent("H_图文");
                NotesActivity.start(context, true);
                break;
            case R.id.itemBannerPrint:
                //横幅打印
                EventReporter.getInstance().reportLanguageEvent("H_横幅");
                TextPrintActivity.startTextPrint(context, "", 3);
                break;
            case R.id.itemDocumentPrint:
                //文档打印
                EventReporter.getInstance().reportLanguageEvent("H_文档打印");
                // The pre-print page opens only when checkBeforeDocumentPrint reports isConfirm
                // true. A false result leaves the user on the home screen. The grid's WRONG_WDDY
                // entry repeats this flow.
                DialogUtils.getInstance().checkBeforeDocumentPrint(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isConfirm) {
                        if (isConfirm) {
                            DocumentPrePrintActivity.start(context);
                        }
                    }
                });

                break;
            case R.id.tvDeviceName:
                EventReporter.getInstance().reportLanguageEvent("迷你打印机_首页下拉");

                //已连接迷你打印机
                if(DeviceManager.getInstance().isMiniPrinterConnected()){
                    //弹出自定义视图
                    CustomDeviceInfoPopup customDeviceInfoPopup =new CustomDeviceInfoPopup(context);
                    // A connected mini printer gets the device info popup with dragging turned
                    // off. Every other state, including a connected printer of another type, goes
                    // to the device page through the common presenter.
                    new XPopup.Builder(context)
                            .enableDrag(false)
                            .asCustom(customDeviceInfoPopup)
                            .show()
                    ;
                }else{
                    //其他类型的打印机，跳转到设备页
                    commonPresenter.jump2Device(mainActivity);
                }

                break;

            // The Wi-Fi label leads to the Wi-Fi setup screen for the current device.
            case R.id.tvWifiStatus:
                //跳转到PC20WifiConfig
              DevInfoEntity entity = DeviceManager.getInstance().getCurrentDevice();

                // All three conditions must hold: a device is connected, it is the current PC20,
                // and a current device entity exists. If any fails, the method returns and nothing
                // opens.
                if (!DeviceManager.getInstance().isConnected() || !DeviceManager.getInstance().isCurrentPC20() || entity==null) {
                    return;
                }
                // The same entity read above is passed to the setup screen, so the screen gets the
                // device that was current at tap time.
                PC20NewWifiConfigActivity.launch(context, entity);
                break;

            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // Caches the binding's views in fields that the event handlers and status callbacks write
        // to. These fields stay null until this method runs.
        deviceNameView = binding.tvDeviceName;
        wifiStatusView = binding.tvWifiStatus;

        // The Kerry row is kept here, but its click listener is set on the binding directly in
        // initData.
        kerryLayout = binding.llKerry;
        recyclerView = binding.recyclerView;

    }

    @Override
    protected void initData() {
        // Every fixed tile forwards to onItemClick, which tells them apart by view id. A new tile
        // needs both a listener here and a case in that switch, or its tap only runs
        // beforeNavigate.
        binding.llKerry.setOnClickListener(v->{
            onItemClick(v);
        });
        binding.itemNotes.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemLabelPrint.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemTextRecognition.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.lvDraft.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemImagePrint.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemTemplateMaker.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemDocumentPrint.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemTextPrint.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemBannerPrint.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemARPhoto.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.itemWebsitePrint.setOnClickListener(v->{
            onItemClick(v);
        });
        binding.tvDeviceName.setOnClickListener(v -> {
            onItemClick(v);
        });
        binding.tvWifiStatus.setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    @Override
    protected FragmentHomeLinearBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the generated binding from the fragment's own layout inflater and ignores the
        // container parameter, so the root view is not attached to a parent here.
        return FragmentHomeLinearBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component binds this fragment as both the common view and the page view, then
        // injects its fields, including commonPresenter.
        DaggerHomeLinearComponent
                .builder()
                .appComponent(appComponent)
                .commonView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public CommonFragmentPresenter getFragmentPresenter() {
        // Returns the injected common presenter to the base class; it is null until
        // setupFragmentComponent has run.
        return commonPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1008 and 1012 are handled here; any other result is passed only to
        // the superclass.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1008) {
            // Code 1008 is read as a LINE login result. Only SUCCESS with a non-null profile logs
            // in, and a SUCCESS without a profile does nothing. CANCEL shows the cancel toast, and
            // every other response code shows the failure toast.
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result.getResponseCode());

            switch (result.getResponseCode()) {
                case SUCCESS:
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String logoUrl = "";
                        String thirdAccountId = profile.getDisplayName();
                        String nickName = profile.getUserId();
                        // The picture URL is turned into a string. If that throws, the path part
                        // of the same URL is used instead, and with no picture the logo stays the
                        // empty string.
                        try {
                            if (profile.getPictureUrl() != null) {
                                logoUrl = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                logoUrl = profile.getPictureUrl().getPath();
                            }
                        }
                        // The LINE path passes 5 as the last argument and the Google path passes
                        // 6. Both pass 0 as the third argument and go through the host activity's
                        // common presenter.
                        mainActivity.getCommonPresenter().login(thirdAccountId, logoUrl, 0,nickName, 5);
                    }
                    break;
                case CANCEL:
                    // User login canceled by user.
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        }else if (requestCode == 1012) {
            Logger.debug("setActivityResultGoogle");
            // Code 1012 is read as a Google Sign-In result. getResult throws ApiException when
            // sign-in did not succeed; that case is only logged, with no toast, unlike the LINE
            // failures.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName= account.getGivenName();
                String displayName = account.getDisplayName();
                // A null photo URL becomes the empty string in the login call below.
                Uri logoUrl = account.getPhotoUrl();
                account.getEmail();
                String sign = account.getId();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                // The Google path passes displayName as the account id and the getId() value (sign) in the
                // nickname position, which is the reverse of the LINE call above. Keep that
                // argument order when changing either call.
                mainActivity.getCommonPresenter().login(displayName, logoUrl != null ? logoUrl.toString() : "", 0, sign, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not MainActivity. The field then stays
        // set for the rest of the fragment's life.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Receives EventBus messages on the main thread, so the views can be changed directly. Each
     * branch is selected by an event code and wraps its work in try/catch. An exception is printed
     * and stops the rest of that branch, including any grid reload that would follow it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msgEvent) {
        // The base class handles every event before the branches below.
        super.onEvent(msgEvent);

        int eventCode = msgEvent.getEventCode();

        // Codes 10136 and 10194 always request a grid reload. They then read the PC20 status only
        // if a device is connected and the current device is a PC20.
        if (eventCode == 10136 || eventCode == 10194) {
            try {
                presenter.getWrongItemList(context,new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(Object object) {
                        // The adapter is checked here, as in the other reload callbacks, because
                        // this event can arrive before the grid is set up.
                        if(adapter != null){
                            adapter.setList((List<WrongHomeEntity>) object);
                        }
                    }
                });
                DevInfoEntity info_cur = DeviceManager.getInstance().getCurrentDevice();

                // When no device is connected or the current one is not a PC20, the status label
                // is hidden and no status request is made.
                if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isPC20(info_cur)) {
                    wifiStatusView.setVisibility(View.VISIBLE);

                    // A returned status is copied field by field into the current device entity,
                    // which is stored through DevInfoRepository.updateSn before the label is
                    // updated.
                    presenter.getPC20DeviceStatus(info_cur, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(Object object) {

                            // A null result means no status was obtained, so the label is
                            // unselected and shows the Wi-Fi offline text.
                            if (object != null) {
                                PC20DeviceStatus info = (PC20DeviceStatus) object;
                                info_cur.setStatus(info.getOnline_status());
                                info_cur.setWifi_name(info.getWifi_name());
                                info_cur.setWifi_status(info.getWifi_status());
                                info_cur.setWifi_mode(info.getWifi_mode());
                                info_cur.setSignal(info.getSignal());

                                info_cur.setCard_4g_type(info.getCard_4g_type());
                                info_cur.setCard_4g_status(info.getCard_4g_status());
                                info_cur.setCard_4g_active_time(info.getCard_4g_active_time());
                                info_cur.setWifi_level(info.getWifi_level());
                                info_cur.setCard_4g_mode(info.getCard_4g_mode());

                                DevInfoRepository.getInstance().updateSn(info_cur);
                                int status = info.getOnline_status();

                                // PC21 is detected by device name. With status 1 and signal 1, the
                                // label is selected and its text is chosen by is4GSignal(1). With
                                // status 1 and signal 2, it is unselected but still shows an
                                // online text. With status 0, it shows the offline string whatever
                                // the signal.
                                if (DeviceManager.getInstance().isPC21(info_cur.getName())) {//pc21
                                    wifiStatusView.setSelected(1 == status && info_cur.getSignal()==1);
                                    wifiStatusView.setText(1 == status ?
                                            (CommonUtil.getInstance().is4GSignal(info_cur.getSignal()) ? R.string.str_4g_online : R.string.str_wifi_online) :
                                            R.string.Str_off_line);
                                } else {//pc20
                                    // For a plain PC20, status 1 selects the label and shows Wi-Fi
                                    // online; any other status shows Wi-Fi offline.
                                    wifiStatusView.setSelected(1 == status);
                                    wifiStatusView.setText(1 == status ? R.string.str_wifi_online : R.string.str_wifi_offline);
                                }

                            } else {
                                wifiStatusView.setSelected(false);
                                wifiStatusView.setText(R.string.str_wifi_offline);
                            }
                        }
                    });



                } else {
                    wifiStatusView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10001) {
            //连接结果
            try {
                // The payload must be a ConnectResultEntity. Any other type throws
                // ClassCastException, which is caught below, and the grid reload at the end of
                // this branch is then skipped.
                ConnectResultEntity info = (ConnectResultEntity) msgEvent.getMessage();

                Logger.info("连接结果:" + info.isConnectSuccess());
                if (info.isConnectSuccess()) {
                    DevInfoEntity device = info.getDevInfo();
                    // The name is shown only for a mini printer. A successful connection to
                    // another printer type still shows the not-connected text and hides the status
                    // label.
                    if (device != null && DeviceManager.getInstance().isMiniPrinterConnected()) {

                        String deviceStr = device.getNameTwo();
                        String deviceName = CommonUtil.getInstance().truncate(deviceStr,17);

                        deviceNameView.setText(deviceName);

                        // Unlike the 10136 branch, this one queries and updates the device carried
                        // in the event rather than the one read from DeviceManager.
                        if (DeviceManager.getInstance().isCurrentPC20()) {
                            wifiStatusView.setVisibility(View.VISIBLE);
                            presenter.getPC20DeviceStatus(device, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(Object object) {
                                    if (object != null) {
                                        PC20DeviceStatus info = (PC20DeviceStatus) object;
                                        device.setStatus(info.getOnline_status());
                                        device.setWifi_name(info.getWifi_name());
                                        device.setWifi_status(info.getWifi_status());
                                        device.setWifi_mode(info.getWifi_mode());
                                        device.setSignal(info.getSignal());

                                        device.setCard_4g_type(info.getCard_4g_type());
                                        device.setCard_4g_status(info.getCard_4g_status());
                                        device.setCard_4g_active_time(info.getCard_4g_active_time());
                                        device.setWifi_level(info.getWifi_level());
                                        device.setCard_4g_mode(info.getCard_4g_mode());

                                        DevInfoRepository.getInstance().updateSn(device);
                                        int status = info.getOnline_status();

                                        if (DeviceManager.getInstance().isPC21(device.getName())) {//pc21
                                            wifiStatusView.setSelected(1 == status && device.getSignal()==1);
                                            wifiStatusView.setText(1 == status ? (CommonUtil.getInstance().is4GSignal(device.getSignal()) ? R.string.str_4g_online : R.string.str_wifi_online) : R.string.Str_off_line);
                                        } else {//pc20
                                            wifiStatusView.setSelected(1 == status);
                                            wifiStatusView.setText(1 == status ? R.string.str_wifi_online : R.string.str_wifi_offline);
                                        }

                                    } else {
                                        wifiStatusView.setSelected(false);
                                        wifiStatusView.setText(R.string.str_wifi_offline);
                                    }
                                }
                            });

                        } else {
                            wifiStatusView.setVisibility(View.GONE);
                        }
                    } else {
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        wifiStatusView.setVisibility(View.GONE);
                    }
                } else {
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    wifiStatusView.setVisibility(View.GONE);
                }


                // The grid is reloaded after every connection result, whether the connection
                // succeeded or failed.
                presenter.getWrongItemList(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(Object object) {
                        if(adapter != null){
                            adapter.setList((List<WrongHomeEntity>) object);
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10003) {
            //断开连接
            try {
                // A disconnect resets the header without checking DeviceManager, then reloads the
                // grid.
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                wifiStatusView.setVisibility(View.GONE);

                presenter.getWrongItemList(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(Object object) {
                        if(adapter != null){
                            adapter.setList((List<WrongHomeEntity>) object);
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10216) {
            try {

                // The payload is cast to boolean. A null message or a non-Boolean one throws and
                // is caught, which leaves both the header and the grid unchanged.
                boolean isTwo = (boolean) msgEvent.getMessage();

                if (isTwo) {

                    // If the flag is true and a mini printer is connected, its name is shown; if
                    // the current device is null in that case, the header is left as it was. A
                    // false flag, or a true flag with no mini printer connected, shows the
                    // not-connected text.
                    if (DeviceManager.getInstance().isMiniPrinterConnected()) {
                        DevInfoEntity info = DeviceManager.getInstance().getCurrentDevice();
                        if (info != null) {

                            String deviceStr = info.getNameTwo();
                            String deviceName = CommonUtil.getInstance().truncate(deviceStr,17);
                            deviceNameView.setText(deviceName);
                            // This branch only sets the visibility of the status label; it does
                            // not refresh the label's text or selected state.
                            wifiStatusView.setVisibility(DeviceManager.getInstance().isCurrentPC20() ? View.VISIBLE : View.GONE);
                        }

                    } else {

                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        wifiStatusView.setVisibility(View.GONE);
                    }

                } else {
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    wifiStatusView.setVisibility(View.GONE);
                }

                presenter.getWrongItemList(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(Object object) {
                        if(adapter != null){
                            adapter.setList((List<WrongHomeEntity>) object);
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10036) {
            //当前设备改名后同步显示
            if (msgEvent.getMessage() != null && msgEvent.getMessage() instanceof DevInfoEntity) {

                try {
                    DevInfoEntity info = (DevInfoEntity) msgEvent.getMessage();
                    DevInfoEntity info_cur = DeviceManager.getInstance().getCurrentDevice();

                    // A rename is applied only when the event's device has the current device's
                    // address and none of keepsDeviceName, hasFixedName or ignoresRename holds for
                    // it.
                    if (info_cur != null
                            && info_cur.getAddress().equals(info.getAddress())
                            && !DeviceManager.getInstance().keepsDeviceName(info)
                            && !DeviceManager.getInstance().hasFixedName(info)
                            && !DeviceManager.getInstance().ignoresRename(info)) {

                        String deviceStr = info.getNameTwo();
                        // The new name is written into the current device entity even when nothing
                        // is connected. Renames do not trigger a grid reload.
                        info_cur.setNameTwo(deviceStr);

                        // This check uses isConnected, whereas the other header updates use
                        // isMiniPrinterConnected.
                        if(DeviceManager.getInstance().isConnected()){
                            String deviceName = CommonUtil.getInstance().truncate(deviceStr,17);

                            deviceNameView.setText(deviceName);
                            wifiStatusView.setVisibility(DeviceManager.getInstance().isCurrentPC20() ? View.VISIBLE : View.GONE);
                        }else{
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                            wifiStatusView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else if(eventCode == 10035){
            //当前设备被移除
            if (msgEvent.getMessage() != null && msgEvent.getMessage() instanceof DevInfoEntity) {

                try {
                    DevInfoEntity info = (DevInfoEntity) msgEvent.getMessage();
                    DevInfoEntity info_cur = DeviceManager.getInstance().getCurrentDevice();

                    // The header is reset only when the removed device is the current one and
                    // isForgotten holds for it. The grid is reloaded in either case, as long as
                    // the payload is a DevInfoEntity.
                    if (info_cur != null
                            && info_cur.getAddress().equals(info.getAddress())
                            && (DeviceManager.getInstance().isForgotten(info))) {
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        wifiStatusView.setVisibility(View.GONE);
                    }

                    presenter.getWrongItemList(context, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(Object object) {
                            if(adapter != null){
                                adapter.setList((List<WrongHomeEntity>) object);
                            }

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Decides what an OCR request leads to. When logged in (the token is non-empty), a count above
     * 0 opens text recognition and anything else shows the scan-limit toast. When logged out, a
     * picType above 0 or exactly -1 still opens it; picType 0 sends the user to the login prompt
     * through the host's common presenter.
     */
    @Override
    public void onPageChanged(int count, int picType) {
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            //判断是否登录
            if (count > 0) {
                TextRecognitionActivity.start(context);
            } else {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }

        } else {
            //先登录
            if (picType > 0 || picType == -1) {
                TextRecognitionActivity.start(context);
            } else {
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
            }
        }
    }

    /**
     * Click handler the adapter calls for grid entries. It has no fast-click check, unlike
     * onItemClick. Several entries report the same events and open the same targets as the
     * matching fixed tiles.
     */
    @Override
    public void onCustomItemClick(WrongHomeEntity entity) {


        CommonUtil.getInstance().beforeNavigate();

        // itemType must be non-null, because a switch on a null String throws
        // NullPointerException. Types without a case only run beforeNavigate.
        String itemType = entity.getItemType();
        switch (itemType){
            case "WRONG_KERRY":
                showKerryEntry();
                break;
            case "WRONG_ZIP":
                {//压缩包打印
                    // The zip entry reports through reportEvent with a source parameter, while
                    // most other entries use reportLanguageEvent.
                    Map<String, String> params = new HashMap<>();
                    params.put("laiyuan", "迷你打印机");
                    EventReporter.getInstance().reportEvent("首页_压缩包打印入口", params);
                    ZipHomeActivity.launch(context);
                }
                break;
            case "WRONG_HFSF"://横幅
                EventReporter.getInstance().reportLanguageEvent("H_横幅");
                TextPrintActivity.startTextPrint(context, "", 3);
                break;
            case "WRONG_SMSB"://扫描识别
                EventReporter.getInstance().reportLanguageEvent("H_OCR");
                presenter.ocr();
                break;
            case "WRONG_ARZP":

                //AR照片
                EventReporter.getInstance().reportLanguageEvent("H_AR照片");
                ARActivity.start(context);
                break;
            case "WRONG_XXZW"://学习中文
                EventReporter.getInstance().reportLanguageEvent("首页迷你_学习中文");
                LearnChineseActivity.start(context);
                break;
            case "WRONG_BQBJ"://标签编辑
                EventReporter.getInstance().reportLanguageEvent("H_标签");
                LabelActivity.start(context,null);
                break;
            case "WRONG_MBGC"://模版
                EventReporter.getInstance().reportLanguageEvent("H_模版");
                BillActivity.start(context);
                break;
            case "WRONG_WYDY"://网页打印
                EventReporter.getInstance().reportLanguageEvent("H_网站");
                WebsitePrintActivity.start(context);
                break;
            case "WRONG_WDDY"://文档打印
                EventReporter.getInstance().reportLanguageEvent("H_文档打印");
                DialogUtils.getInstance().checkBeforeDocumentPrint(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isConfirm) {

                        if (isConfirm) {
                            DocumentPrePrintActivity.start(context);
                        }
                    }
                });
                break;
            case "WRONG_CGX"://草稿箱
                EventReporter.getInstance().reportLanguageEvent("D_草稿主入口");
                WrongDraftActivity.start(context);
                break;

            case "WRONG_WSDY"://纹身打印
                EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印");
                TattooSmallEditActivity.start(context);
                break;
            case "WRONG_CTDY"://错题打印
                EventReporter.getInstance().reportLanguageEvent("首页迷你_错题打印");
                // WrongCameraActivity opens only when checkBeforeCamera confirms; a false result
                // does nothing.
                DialogUtils.getInstance().checkBeforeCamera(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isConfirm) {
                        if (isConfirm) {
                            WrongCameraActivity.start(context);
                        }
                    }
                });
                break;
            // Acts only when the current device is a PC20; otherwise the tap does nothing. The
            // Flutter page opens from the status callback whether or not a status object came
            // back. Before that, the callback copies the status fields and updates the label in
            // the same way as the event handlers.
            case "AUTO_REMOVE_HAND_WRITE":
                DevInfoEntity infoEntity = DeviceManager.getInstance().getCurrentDevice();
                if (infoEntity != null && DeviceManager.getInstance().isPC20(infoEntity)) {
                    presenter.getPC20DeviceStatus(infoEntity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(Object object) {
                            if (object != null) {
                                PC20DeviceStatus info = (PC20DeviceStatus) object;
                                infoEntity.setStatus(info.getOnline_status());
                                infoEntity.setWifi_name(info.getWifi_name());
                                infoEntity.setWifi_status(info.getWifi_status());
                                infoEntity.setWifi_mode(info.getWifi_mode());
                                infoEntity.setSignal(info.getSignal());

                                infoEntity.setCard_4g_type(info.getCard_4g_type());
                                infoEntity.setCard_4g_status(info.getCard_4g_status());
                                infoEntity.setCard_4g_active_time(info.getCard_4g_active_time());
                                infoEntity.setWifi_level(info.getWifi_level());
                                infoEntity.setCard_4g_mode(info.getCard_4g_mode());

                                DevInfoRepository.getInstance().updateSn(infoEntity);

                                int status = info.getOnline_status();
                                if (DeviceManager.getInstance().isPC21(infoEntity.getName())) {
                                    // pc21
                                    wifiStatusView.setSelected(1 == status && infoEntity.getSignal()==1);
                                    wifiStatusView.setText(1 == status
                                            ? (CommonUtil.getInstance().is4GSignal(infoEntity.getSignal()) ? R.string.str_4g_online : R.string.str_wifi_online)
                                            : R.string.Str_off_line);
                                } else {
                                    // pc20
                                    wifiStatusView.setSelected(1 == status);
                                    wifiStatusView.setText(1 == status
                                            ? R.string.str_wifi_online
                                            : R.string.str_wifi_offline);
                                }


                            } else {
                                wifiStatusView.setSelected(false);
                                wifiStatusView.setText(R.string.str_wifi_offline);
                            }
                            Map<String, String> params = new HashMap<>();
                            // The status parameter is 在线 for status 1. Otherwise it is 离线 when the
                            // Wi-Fi name is non-empty and 未配网 when it is empty. With a null
                            // result, the entity still holds the values it had before the request.
                            params.put("状态", infoEntity.getStatus() == 1 ? "在线" : (!infoEntity.getWifi_name().isEmpty() ? "离线" : "未配网"));
                            EventReporter.getInstance().reportEvent("首页迷你_自动去笔迹", params);

                            // The common Flutter arguments get the device serial added under
                            // deviceSn, and FlutterBoost opens the autoRemoveHandWritingPage route
                            // with them.
                            HashMap<String, Object> arguments = MyFlutterBoostDelegate.getCommonParams(context);
                            arguments.put("deviceSn", infoEntity.getSn());

                            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                    .pageName("autoRemoveHandWritingPage")
                                    .arguments(arguments)
                                    .build();

                            FlutterBoost.instance().open(options);

                        }
                    });
                }

                break;
            default:
                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        // With one span per item, 7 entries fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {//不可滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data and uses this fragment as its click listener. The
        // presenter callback below fills it.
        adapter = new WrongHomeAdapter(null);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);


        //获取首页打印数据，并重新设置
        presenter.getWrongItemList(context, new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object object) {
                // No null check is needed here because the adapter field was assigned just above.
                adapter.setList((List<WrongHomeEntity>) object);
            }
        });



    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Setup runs only on a fresh start. When there is saved state, nothing here runs and the
        // grid is built only by onLazyInitView. If both methods run, the adapter created later
        // replaces the earlier one.
        if (savedInstanceState == null) {

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {//不可滑动
                    return false;
                }
            };
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new WrongHomeAdapter(null);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);

            presenter.getWrongItemList(context, new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object object) {
                    adapter.setList((List<WrongHomeEntity>) object);
                }
            });

            //分类显示设备首页
            DevInfoEntity info_cur = DeviceManager.getInstance().getCurrentDevice();

            // A name is shown only when there is a current device and a mini printer is connected;
            // otherwise the not-connected text is shown.
            if (info_cur != null && DeviceManager.getInstance().isMiniPrinterConnected()) {


                String deviceStr = info_cur.getNameTwo();
                String deviceName = CommonUtil.getInstance().truncate(deviceStr,17);
                deviceNameView.setText(deviceName);

                wifiStatusView.setVisibility(DeviceManager.getInstance().isCurrentPC20() ? View.VISIBLE : View.GONE);


            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                wifiStatusView.setVisibility(View.GONE);
            }

            // A second reload request, made after the header update. Each callback replaces the
            // whole list through setList.
            presenter.getWrongItemList(context, new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object object) {
                    if(adapter != null){
                        adapter.setList((List<WrongHomeEntity>) object);
                    }
                }
            });
        }

    }

    @Override
    public void showLoading() {
        // Part of the view contract; the presenter's loading state maps onto the base class's
        // loading dialog.
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onPrintFinished() {
        // When printing finishes, the presenter's OCR flow starts again, the same as tapping the
        // scan entry.
        presenter.ocr();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSupportVisible() {
        // Runs the base visibility handling first, then the analytics and the refresh below.
        super.onSupportVisible();

        //迷你打印机使用情况统计
        String user = DeviceManager.getInstance().isMiniPrinterConnected() ? "连接迷你打印机" :
                DeviceManager.getInstance().isConnected() ? "连接其他设备" : "未连接设备";
        // The usage label checks a mini printer connection first, then any other connection, and
        // otherwise no device. A connected mini printer is therefore never counted as another
        // device.
        Map<String, String> params  = new HashMap<>();
        params.put("用户",user);
        EventReporter.getInstance().reportEvent("首页_迷你打印机", params);

        //分类显示设备首页
        DevInfoEntity info_cur = DeviceManager.getInstance().getCurrentDevice();

        // The header is recomputed from DeviceManager each time this runs, in the same way as in
        // initData, whatever events did or did not arrive.
        if (info_cur != null && DeviceManager.getInstance().isMiniPrinterConnected()) {


            String deviceStr = info_cur.getNameTwo();
            String deviceName = CommonUtil.getInstance().truncate(deviceStr,17);
            deviceNameView.setText(deviceName);

            wifiStatusView.setVisibility(DeviceManager.getInstance().isCurrentPC20() ? View.VISIBLE : View.GONE);


        } else {
            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            wifiStatusView.setVisibility(View.GONE);
        }

        // The grid is reloaded each time as well. The null check covers a call that comes before
        // either setup path has created the adapter.
        presenter.getWrongItemList(context, new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object object) {

                if(adapter != null){
                    adapter.setList((List<WrongHomeEntity>) object);
                }
            }
        });
    }
}
