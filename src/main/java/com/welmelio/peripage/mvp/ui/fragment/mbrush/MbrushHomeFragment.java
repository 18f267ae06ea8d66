/*
 * Shows the stored device name and sends taps on the tool items to Flutter pages, popups and
 * activities. It also runs OCR image capture and handles LINE and Google sign-in results and
 * EventBus events. Device data is a JSON list kept in the KEY_MBRUSH_DEVICE_DATA preference; the
 * entry flagged as last connected names the device, or the first entry if none is flagged.
 * onCreate registers both activity-result launchers before the fragment starts, and deviceNameView
 * is null until initView runs. Picked images are re-saved as PNG, falling back to the source path,
 * and then passed to commonPresenter.compress.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentMbrushHomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushTempleActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMbrushListPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import click.ClickUtils;
import contract.FragmentPageView;
import contract.PrintPreviewView;
import app.di.DaggerMbrushHomeComponent;
import log.Logger;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.session.AppSession;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as both FragmentPageView and PrintPreviewView for the injected presenters. It is also a
 * refresh listener whose onRefresh does nothing.
 */
public class MbrushHomeFragment extends BaseBindingFragment<MbrushHomePresenter, FragmentMbrushHomeBinding> implements FragmentPageView, PrintPreviewView, OnRefreshListener
{

    /**
     * Set in onCreate by casting getActivity(). Attaching this fragment to any other activity type
     * throws ClassCastException there.
     */
    private MainActivity mainActivity;

    /**
     * Package-private so that the pick and compress helper classes in this package can call
     * compress on it. getPresenter returns the same field.
     */
    CommonFragmentPresenter commonPresenter;

    private TextView deviceNameView;
    /**
     * Activity-result launcher whose results go to onPickerResult. Both launchers are handed to
     * the presenter when OCR capture starts.
     */
    private ActivityResultLauncher activityLauncher;
    /**
     * Launcher for the TakePicture contract. Its Boolean result goes to onPictureTaken.
     */
    private ActivityResultLauncher pictureLauncher;

    /**
     * Built in initData(Bundle) and destroyed in onDestroyView.
     */
    private WebView webView;

    private String tempPath = "";

    /**
     * registerForActivityResult may only be called before the fragment reaches the started state,
     * which is why onCreate calls this.
     */
    private ActivityResultLauncher createPictureLauncher() {
        return registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPictureTaken);
    }

    private ActivityResultLauncher createActivityLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);
    }
    /**
     * The captured image is fetched through ImagePickerHelper rather than carried in the result. A
     * false result, such as a cancelled capture, does nothing.
     */
    private void onPictureTaken(Boolean success) {
        if (success) {
            ImagePickerHelper.getInstance().handleCapturedImage(mainActivity, new CameraPickListener(this));
        }
    }

    /**
     * Only RESULT_OK is handled. The intent data and a count of 1 go to the helper, and
     * ActivityPickListener receives the paths.
     */
    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ImagePickerHelper.getInstance().handlePickedResult(mainActivity, result.getData(), 1, new ActivityPickListener(this));
        }
    }

    /**
     * No arguments bundle is set. The fragment reads all of its state from preferences and
     * injected presenters.
     */
    public static MbrushHomeFragment newInstance()
    {
        return new MbrushHomeFragment();
    }

    /**
     * Restores the device label only when savedInstanceState is null, then creates a WebView with
     * JavaScript enabled and loads a page into it.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {

        if (savedInstanceState == null) {
            try {
                // 从本地读取当前存储的设备信息
                String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
                // Both an empty string and the literal "[]" count as having no stored devices.
                if (!TextUtils.isEmpty(data) && !"[]".equals(data)) {
                    List<MbrushDeviceEntity> result = JsonUtils.parseList(data, MbrushDeviceEntity.class);

                    boolean isLastConnect = false;
                    // The loop stops at the first entry flagged as last connected. If no entry is
                    // flagged, isLastConnect ends false, so flags [false, true, false] show entry
                    // 1, while [false, false] fall through to entry 0 below.
                    for (MbrushDeviceEntity res : result) {
                        isLastConnect = res.isLastConnect();
                        if (isLastConnect) {
                            String ssid = res.getSsid();
                            // The SSID is passed through ellipsize with 17 before it is shown.
                            String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                            deviceNameView.setText(deviceName);
                            deviceNameView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // The size check keeps a parsed but empty list from calling get(0).
                    if (!isLastConnect && result.size() > 0) {
                        String ssid = result.get(0).getSsid();
                        String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                        deviceNameView.setText(deviceName);
                        deviceNameView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 设备列表为空
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    // INVISIBLE keeps the label's space in the layout even though its text is the
                    // not-connected string.
                    deviceNameView.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                // A parse failure or a null view is only logged, and the label keeps its previous
                // state.
                e.printStackTrace();
            }
        }

        WebSettings webSettings = null;
        // The WebView is built from context in code rather than taken from the binding.
        webView = new WebView(context);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        webView.loadUrl("http://conversion.example/c1-conversion/index-new.html");

    }
    /**
     * Called from onEvent for event code 10193, but only while the fragment is added.
     */
    public void reloadDevices()
    {

    }
    /**
     * Single click handler for the six views wired in initData(). Taps that ClickUtils.isFastClick
     * rejects return before the switch on the view id.
     */
    public void onItemClick(View view)
    {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            // 自由编排
            case R.id.itemFreeEdit:
                EventReporter.getInstance().reportLanguageEvent("C1_工具_自由编辑");
                // Flutter pages opened through FlutterBoost get the common parameters from
                // MyFlutterBoostDelegate. The free-edit page additionally gets type 0, and the
                // drafts page gets only the common set.
                HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(mainActivity);
                params.put("type", 0);
                FlutterBoost.instance().open("mBrushPage", params);
                break;
            // 草稿编辑
            case R.id.itemDraftEdit:
                EventReporter.getInstance().reportLanguageEvent("C1_草稿箱");
                HashMap<String, Object> draftPageParams = MyFlutterBoostDelegate.getCommonParams(mainActivity);
                FlutterBoost.instance().open("c1DraftsPage", draftPageParams);
                break;
            // 图片打印
            case R.id.itemImagePrint:
                EventReporter.getInstance().reportLanguageEvent("C1_工具_图片打印");
                // The photo-source popup opens only if the permission callback reports isAuth
                // true. Otherwise the tap has no further effect.
                PermissionHelper.getInstance().notifyGranted(mainActivity,
                        new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isAuth) {
                                if (isAuth) {
                                    // The popup cannot be closed by touching outside, pressing
                                    // back or dragging, so it ends only through its own controls.
                                    new XPopup.Builder(context).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(new CustomSelectedPhotoPopup(context, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int position) {
                                            // Position 0 starts ImagePrePrintActivity with true,
                                            // and any other position starts it with false.
                                            ImagePrePrintActivity.start(mainActivity, position == 0);
                                        }
                                    })).show();
                                }
                            }
                        });
                break;
            // 文字识别
            case R.id.itemOcr:
                EventReporter.getInstance().reportLanguageEvent("C1_工具_文字识别");
                presenter.ocr();
                break;
            // 设备
            case R.id.tvDeviceName:
                EventReporter.getInstance().reportLanguageEvent("迷你彩色打印机_首页下拉");
                // This check treats only an empty string as having no devices. A stored "[]"
                // therefore still opens the list popup instead of jumping to the device page.
                String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
                if (!TextUtils.isEmpty(data)) {
                    CustomMbrushListPopup codePopup = new CustomMbrushListPopup(context);
                    new XPopup.Builder(context).enableDrag(false).asCustom(codePopup).show();
                } else {
                    commonPresenter.jump2Device(mainActivity);
                }
                break;
            // 模板中心
            case R.id.itemTemple:
                MbrushTempleActivity.start(context);
                break;
            default:
                break;
        }

    }
    @Override
    protected void initView()
    {
        // deviceNameView is assigned only here. Device refreshes that run before this call hit a
        // null view, and their catch blocks only log the error.
        deviceNameView = binding.tvDeviceName;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {

    }

    @Override
    public void showItemList(List fileList) {
        if (null != fileList && fileList.size() > 0) {
            File file = (File)fileList.get(0);
            RotateCropActivity.startFromCamera(context, file.getPath(), true);
        }

    }

    @Override
    protected void initData()
    {
        // All six views share onItemClick, which tells them apart by view id.
        binding.tvDeviceName.setOnClickListener(this::onItemClick);
        binding.itemFreeEdit.setOnClickListener(this::onItemClick);
        binding.itemDraftEdit.setOnClickListener(this::onItemClick);
        binding.itemImagePrint.setOnClickListener(this::onItemClick);
        binding.itemOcr.setOnClickListener(this::onItemClick);
        binding.itemTemple.setOnClickListener(this::onItemClick);
    }

    @Override
    public CommonFragmentPresenter getPresenter()
    {
        return commonPresenter;
    }
    /**
     * Stores both values, then picks a path. With a non-empty session token, quota > 0 launches
     * OCR capture and quota <= 0 shows the limit toast. Without a token, user_status > 0 or == -1
     * launches capture and any other status goes to onUnLoggedClick. For example, an empty token
     * with user_status 0 reaches onUnLoggedClick, and a token with quota 0 only shows the toast.
     */
    @Override
    public void updateProgress(int quota, int user_status) {
        this.quota = quota;
        this.userStatus = user_status;
        String token = AppSession.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // 已登录
            if (quota  > 0) {
                // The callback receives LocalMedia items. Only the first item is converted and
                // sent to compress.
                presenter.launch2OCRCamera(mainActivity, activityLauncher, pictureLauncher, new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList result) {
                        // The picker is reported closed before the result is examined, on both the
                        // result and cancel paths.
                        CommonUtil.getInstance().onPickerClosed(context);
                        if (result.size() > 0) {
                            // The real path is preferred, and getPath is the fallback when the
                            // real path is empty.
                            String sourcePath = ((LocalMedia) result.get(0)).getRealPath();

                            if (TextUtils.isEmpty(sourcePath)) {
                                sourcePath = ((LocalMedia) result.get(0)).getPath();
                            }

                            // In this logged-in branch, decoding and saving run directly inside
                            // the callback, without a loading dialog or worker thread.
                            List<String> compressResult = new ArrayList<>();
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
                                String destFilePath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() +  ".png";
                                // A false return from saveBitmap or any exception falls back to
                                // sourcePath, so exactly one path reaches compress.
                                boolean isSuccess = BitmapUtils.saveBitmap(bitmap, destFilePath, Bitmap.CompressFormat.PNG);
                                if (isSuccess) {
                                    compressResult.add(destFilePath);
                                } else {
                                    compressResult.add(sourcePath);
                                }
                            } catch (Exception e) {
                                compressResult.add(sourcePath);
                                e.printStackTrace();
                            }

                            commonPresenter.compress(compressResult);
                        }
                    }

                    @Override
                    public void onCancel() {
                        CommonUtil.getInstance().onPickerClosed(context);
                    }
                });
            } else {
                // 配额为空
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }
        } else {
            // 未登录
            if (user_status > 0 || user_status == -1) {
                // Same capture request as the logged-in branch, but the conversion runs
                // differently in the callback below.
                presenter.launch2OCRCamera(mainActivity, activityLauncher, pictureLauncher, new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList result) {
                        CommonUtil.getInstance().onPickerClosed(context);
                        // The dialog is shown before the worker starts and hidden in the posted
                        // UI-thread runnable after conversion.
                        showLoading();
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (result.size() > 0) {
                                    String sourcePath = ((LocalMedia) result.get(0)).getRealPath();
                                    if (TextUtils.isEmpty(sourcePath)) {
                                        sourcePath = ((LocalMedia) result.get(0)).getPath();
                                    }
                                    List<String> compressResult = new ArrayList<>();
                                    try {
                                        // Same decode, save and fallback rule as the logged-in
                                        // branch: the saved PNG path on success, otherwise
                                        // sourcePath.
                                        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
                                        String destFilePath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                                        boolean isSuccess = BitmapUtils.saveBitmap(bitmap, destFilePath, Bitmap.CompressFormat.PNG);
                                        if (isSuccess) {
                                            compressResult.add(destFilePath);
                                        } else {
                                            compressResult.add(sourcePath);
                                        }
                                    } catch (Exception e) {
                                        compressResult.add(sourcePath);
                                        e.printStackTrace();
                                    }

                                    // hideLoading touches a dialog, so it and compress are posted
                                    // back to the UI thread rather than run on the worker.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            commonPresenter.compress(compressResult);
                                        }
                                    });
                                }
                            }
                        });

                    }
                    @Override
                    public void onCancel() {
                        CommonUtil.getInstance().onPickerClosed(context);
                    }
                });


            } else {
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
            }
        }
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
    }
    /**
     * Pairs with showLoading, and both go through the base class dialog helpers.
     */
    @Override
    public void hideLoading()
    {
        dismissLoadingDialog();
    }
    @Override
    public void onPrintFinished()
    {

    }

    /**
     * Last quota and user status received by updateProgress.
     */
    private int quota;
    private int userStatus;
    /**
     * Every time the fragment becomes visible, reports a device-state analytics event and
     * refreshes the device label by the same last-connected-or-first rule as initData.
     */
    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        try {
            // 从本地读取当前存储的设备信息
            String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
            Map<String, Object> params = new HashMap<String, Object>();
            // The event parameter uses the same empty-or-"[]" test as the label refresh below, so
            // the two always agree.
            params.put("用户", TextUtils.isEmpty(data) || "[]".equals(data) ? "未连接彩喷机" : "已连接彩喷机");
            EventReporter.getInstance().reportEvent("首页_彩喷机", params);
            if (!TextUtils.isEmpty(data) && !"[]".equals(data)) {
                List<MbrushDeviceEntity> result = JsonUtils.parseList(data, MbrushDeviceEntity.class);
                boolean isLastConnect = false;
                for (MbrushDeviceEntity res : result) {
                    isLastConnect = res.isLastConnect();
                    if (isLastConnect) {
                        String ssid = res.getSsid();
                        String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                        deviceNameView.setText(deviceName);
                        deviceNameView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // As in initData, with no entry flagged the first entry is shown, and the size
                // check guards against an empty parsed list.
                if (!isLastConnect && result.size() > 0) {
                    String ssid = result.get(0).getSsid();
                    String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                    deviceNameView.setText(deviceName);
                    deviceNameView.setVisibility(View.VISIBLE);
                }
            } else {
                // 设备列表为空
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                // No stored devices leaves the label hidden but still set to the not-connected
                // text.
                deviceNameView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches results by request code: 1008 is read as a LINE login result and 1012 as a Google
     * sign-in result. Every other code reaches only the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.log("result = " + result);
            // SUCCESS with a non-null profile calls login with final argument 5, CANCEL shows the
            // cancel toast, and every other response code shows the failure toast.
            switch (result.getResponseCode()) {
                case SUCCESS: {
                    // 登录成功
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String userId = profile.getDisplayName();
                        String nickName = profile.getUserId();
                        String photoUrl = "";
                        // If toString on the picture URI throws, its path is used instead. With no
                        // picture URL, photoUrl stays an empty string.
                        try {
                            if (profile.getPictureUrl() != null) {
                                photoUrl = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                photoUrl = profile.getPictureUrl().getPath();
                            }
                        }
                        mainActivity.getCommonPresenter().login(userId, photoUrl, 0, nickName, 5);
                    }
                    break;
                }
                case CANCEL: {
                    // 取消
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                }
                default: {
                    // 错误
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
                }
            }
        } else if (requestCode == 1012) {
            Logger.log("setActivityResultGoogle");
            // GoogleSignIn builds a Task from the returned intent, and its result is read
            // synchronously below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.log("task：null");
            }
            try {
                // getResult throws ApiException when sign-in failed. That case is logged, and no
                // login call is made.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String displayName = account.getDisplayName();
                String email = account.getId();
                Uri photoUrl = account.getPhotoUrl();
                account.getEmail();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                // Logs in with final argument 6. A null photo URI is sent as an empty string.
                mainActivity.getCommonPresenter().login(displayName, photoUrl != null ? photoUrl.toString() : "", 0, email, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.log("ApiException:" + e.getMessage());
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the two register calls below, because the launcher callbacks use
        // mainActivity.
        mainActivity = (MainActivity) getActivity();
        // Registering both launchers in onCreate meets the rule that registration happens before
        // the fragment starts.
        activityLauncher = createActivityLauncher();
        pictureLauncher = createPictureLauncher();
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Destroys the WebView created in initData. Any failure is only logged.
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * EventBus delivers this on the main thread, so the view updates below are safe to make.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event)
    {
        super.onEvent(event);
        // 收到EvenBus
        int evenCode = event.getEventCode();
        // Code 10193 reloads devices only while isAdded() is true. Code 10200 refreshes the device
        // label, and other codes are handled only by the superclass.
        if (evenCode == 10193) {
            if (isAdded()) {
                reloadDevices();
            }
        } else if (evenCode == 10200) {
            try {
                // 从本地读取当前存储的设备信息
                String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
                // Same parsing and selection rule as initData and onSupportVisible: an empty
                // string or "[]" means no devices, otherwise the last-connected entry or the first
                // one.
                if (!TextUtils.isEmpty(data) && !"[]".equals(data)) {
                    List<MbrushDeviceEntity> result = JsonUtils.parseList(data, MbrushDeviceEntity.class);

                    boolean isLastConnect = false;
                    for (MbrushDeviceEntity res : result) {
                        isLastConnect = res.isLastConnect();
                        if (isLastConnect) {
                            String ssid = res.getSsid();
                            String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                            deviceNameView.setText(deviceName);
                            deviceNameView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    if (!isLastConnect && result.size() > 0) {
                        String ssid = result.get(0).getSsid();
                        String deviceName = CommonUtil.getInstance().ellipsize(ssid, 17);
                        deviceNameView.setText(deviceName);
                        deviceNameView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 设备列表为空
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    deviceNameView.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }
    @Override
    public void showLoading()
    {
        // Shows the base class loading dialog, passing true. hideLoading dismisses it.
        showLoadingDialog(true);
    }

    @Override
    protected FragmentMbrushHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container)
    {
        // Inflates with the fragment's own layout inflater.
        return FragmentMbrushHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent)
    {
        // Builds the component with this fragment as both the view and the commonView, then
        // injects this fragment's fields.
        DaggerMbrushHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

}
