/*
 * Builds the business-label home screen inside MainActivity. It shows the printer connection state
 * in a header and switches between two layouts, shown as PB20 and PB40, based on a stored
 * device-type preference. It also lists up to five saved drafts and routes each tap to an
 * activity, a Flutter page, a popup or a dialog. onCreate registers the image result launchers and
 * initView caches the views. initData(Bundle) and onLazyInitView build the template row and the
 * draft adapter, and refreshBusinessLabelView, onSupportVisible and the EventBus handler onEvent
 * keep them current. The fields isModelChanged and clickId carry state between clicks, dialogs and
 * connection events. Picked or captured images go through ImagePickerHelper to
 * commonFragmentPresenter.compress.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelHomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantDetailsActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelCreatedActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceInfoActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelDarftAdapter;
import com.welmelio.peripage.mvp.ui.fragment.HomeFragment;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelGuideDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.BusinessLabelLearnGuideDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.DeviceModelHintDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLableChgModelPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceInfoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import log.Logger;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;
import di.DaggerBusinessLabelHomeComponent;
import com.jess.arms.di.component.AppComponent;
import app.storage.BusinessLabelTempRepository;
import app.storage.DevInfoRepository;
import app.printer2.DeviceManager;
import contract.BusinessLabelHomeView;
import contract.PrintPreviewView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Acts as the presenter's view for two contracts and as the draft adapter's row listener, which
 * routes row taps to onCustomItemClick(BusinessLabelTempDbEntity).
 */
public class BusinessLabelHomeFragment extends BaseBindingFragment<BusinessLabelHomePresenter, FragmentBusinessLabelHomeBinding> implements BusinessLabelHomeView, PrintPreviewView, ItemClickListener<BusinessLabelTempDbEntity> {


    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException there; the permission helper and the image picker use it as their
     * activity.
     */
    private MainActivity mainActivity;
    /**
     * Non-null only while a popup built in onClick exists; the popup's onDismiss callback sets it
     * back to null, so the next tap builds a fresh one. A successful PB-series or A40 connect
     * event dismisses it.
     */
    private CustomBusinessLableChgModelPopup chgModelPopup;
    /**
     * Created on first need in refreshBusinessLabelView and then reused; the isShowing check stops
     * a second show while it is open.
     */
    private BusinessLabelGuideDialog mGuideDialog;
    /**
     * Built lazily by showLearnGuideIfNeeded and reused on later calls.
     */
    private BusinessLabelLearnGuideDialog mLearnGuideDialog;

    private HomeFragment homeFragment;

    private RecyclerView recyclerView;

    /**
     * Bound to llCreatedLabel in initView; it and pb20LayoutOther are visible unless the stored
     * device type is 1.
     */
    private LinearLayout pb20Layout;
    /**
     * Bound to llPB40Other; visible only when the stored device type is 1.
     */
    private LinearLayout pb40Layout;

    /**
     * Its visibility comes from the card rule that is evaluated in initData, onSupportVisible and
     * several event branches.
     */
    private CardView cvTattooPrint;

    private LinearLayout pb20LayoutOther;

    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private TextView forthLabel;
    private TextView allLabel;
    private BusinessLabelDarftAdapter businessLabelDarftAdapter;

    /**
     * Created on first use by showModelSwitchDialog; its listeners are set again on every call.
     */
    private DeviceModelHintDialog modelNameDialog;
    /**
     * Set to true just before a refresh that follows a model change, so refreshBusinessLabelView
     * can show the mode-switched toast; refreshBusinessLabelView resets it to false at its end, so
     * each change toasts at most once.
     */
    private boolean isModelChanged;

    /**
     * Registered in onCreate; it starts the gallery pick intent and delivers the result to
     * onPickResult.
     */
    private ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Registered in onCreate; it takes a photo into the Uri from ImagePickerHelper and reports
     * success to onTakePictureResult.
     */
    private ActivityResultLauncher<Uri> cameraLauncher;

    /**
     * Holds the view id of an image or PDF print flow in progress, or 0. While it holds one of
     * those ids, a connect event does not rewrite the stored device type. onClick clears it to 0
     * on each tap, and the model dialog's dismiss listener and the scan permission callback also
     * clear it.
     */
    private int clickId;

    private TextView tvChgModel;
    /**
     * Returns the activity cast in onCreate; it is null before onCreate runs.
     */
    @Override
    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Shows either the connected device's name, shortened to 17 characters, or the not-connected
     * text; onClick, onActivityResult and onEvent use its selected flag as a marker.
     */
    private TextView tvDeviceName;

    /**
     * Used to open the device connection screen from a device-name tap and to compress picked or
     * captured images.
     */
    CommonFragmentPresenter commonFragmentPresenter;

    public static BusinessLabelHomeFragment newInstance() {
        return new BusinessLabelHomeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment to the component as both the view and the common view; presenter is
        // usable only after inject completes.
        DaggerBusinessLabelHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);

    }

    @Override
    protected FragmentBusinessLabelHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent, so the given inflater
        // and container are not used and the root is not attached here.
        return FragmentBusinessLabelHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields; initData, onLazyInitView, refreshBusinessLabelView
        // and onEvent dereference them, so this must run first.
        tvChgModel = binding.tvChgModel;
        tvDeviceName = binding.tvDeviceName;

        pb20Layout = binding.llCreatedLabel;
        pb40Layout = binding.llPB40Other;
        pb20LayoutOther = binding.llPB20Other;

        firstLabel = binding.tvFirstLabel;
        secondLabel = binding.tvSecondLabel;
        thirdLabel = binding.tvThirdLabel;
        forthLabel = binding.tvForthLabel;
        allLabel = binding.tvAllLabel;

        recyclerView = binding.recyclerView;

        cvTattooPrint = binding.cvTattooPrint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs only on a fresh start; when state is restored, none of this setup happens here and
        // onLazyInitView builds the list instead.
        if (savedInstanceState == null){
            // Language id 1 selects a different icon and text for the second and fourth template
            // entries.
            int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
            // A 4dp gap converted to pixels, passed to DashedBorderHelper with each icon.
            int roundedGap = AutoSizeUtils.dp2px(context, 4);

            // 判断连接的设备类型并设置型号
            DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
            // Shows the device name only when a device entity exists, the printer is ready and the
            // device is PB-series or A40. INVISIBLE hides the model switcher but keeps its layout
            // space. In every other case the switcher shows and the header reads not-connected.
            if (entity != null && DeviceManager.getInstance().isPrinterReady() && (DeviceManager.getInstance().isPbSeriesEntity(entity) || DeviceManager.getInstance().isA40Device(entity))) {
                tvChgModel.setVisibility(View.INVISIBLE);
                String showName = CommonUtil.getInstance().shortenName(entity.getNameTwo(), 17);
                tvDeviceName.setText(showName);
            } else {
                tvChgModel.setVisibility(View.VISIBLE);
                tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
            }
            // 判断商业标签设备卡片的显示逻辑
            int card2Visibility = !DevInfoRepository.getInstance().findPB20Devices().isEmpty() && (!DeviceManager.getInstance().isPrinterReady()
                            || !DeviceManager.getInstance().isPbSeriesConnected()) || (DeviceManager.getInstance().isPb20Connected() && DeviceManager.getInstance().isPrinterReady()) ? View.VISIBLE : View.GONE;
            cvTattooPrint.setVisibility(card2Visibility);

            // 配置对应位置的图标和文字
            int firstIconMipmap = R.mipmap.icon_linear_circularlabel;
            int secondIconMipmap = R.mipmap.icon_linear_namelabel;
            int thirdIconMipmap = R.mipmap.icon_linear_jewelry;
            int forthIconMipmap = R.mipmap.icon_linear_edge;
            // With language id 1 only the second and fourth icons change; the first and third keep
            // their defaults.
            if (currentLanguageId == 1) {
                secondIconMipmap = R.mipmap.icon_linear_supermarket;
                forthIconMipmap = R.mipmap.icon_linear_retail;
            }

            DashedBorderHelper.setDrawableTop(context, roundedGap, firstIconMipmap, firstLabel);
            firstLabel.setText(R.string.str_business_label_temp_circle);
            DashedBorderHelper.setDrawableTop(context, roundedGap, thirdIconMipmap, thirdLabel);
            thirdLabel.setText(R.string.str_business_label_temp_jewelry);
            DashedBorderHelper.setDrawableTop(context, roundedGap, R.mipmap.icon_linear_all, allLabel);
            allLabel.setText(R.string.textRecognition_all);
            // The texts follow the same language split as the icons, so each icon always sits with
            // its matching label.
            if (currentLanguageId == 1) {
                DashedBorderHelper.setDrawableTop(context, roundedGap, secondIconMipmap, secondLabel);
                secondLabel.setText(R.string.str_business_label_temp_supermarket);
                DashedBorderHelper.setDrawableTop(context, roundedGap, forthIconMipmap, forthLabel);
                forthLabel.setText(R.string.str_business_label_temp_retail);
            } else {
                DashedBorderHelper.setDrawableTop(context, roundedGap, secondIconMipmap, secondLabel);
                secondLabel.setText(R.string.str_business_label_temp_arrange);
                DashedBorderHelper.setDrawableTop(context, roundedGap, forthIconMipmap, forthLabel);
                forthLabel.setText(R.string.str_business_label_temp_border);
            }

            // 初始化RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 禁止垂直滚动
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            // The repository returns at most five drafts; an empty result makes the adapter show
            // the empty view built below.
            List<BusinessLabelTempDbEntity> showList = BusinessLabelTempRepository.getInstance().findDraftsLimited(5);
            businessLabelDarftAdapter = new BusinessLabelDarftAdapter(showList);
            businessLabelDarftAdapter.setListener(this);
            recyclerView.setAdapter(businessLabelDarftAdapter);
            // Wraps the empty-view setup, so a failure there only prints a stack trace and the
            // list is left without an empty view.
            try {
                if (!businessLabelDarftAdapter.hasEmptyView()){
                    // Inflated with no parent. The cast below to LinearLayout.LayoutParams assumes
                    // rootEmpty sits inside a LinearLayout in that layout; otherwise it throws and
                    // the catch handles it.
                    View customEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_document_view, null);
                    LinearLayout rootEmpty = customEmptyView.findViewById(R.id.rootEmpty);
                    rootEmpty.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_12);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootEmpty.getLayoutParams();
                    int spaceRadius = AutoSizeUtils.dp2px(context, 12);
                    int itemIconSize = AutoSizeUtils.dp2px(context, 20);
                    int spaceSize = AutoSizeUtils.dp2px(context, 10);
                    // Sets 12dp side margins with no top or bottom margin, and 10dp horizontal and
                    // 20dp vertical padding, converted to pixels.
                    layoutParams.setMargins(spaceRadius,0,spaceRadius,0);
                    rootEmpty.setLayoutParams(layoutParams);
                    rootEmpty.setPadding(spaceSize, itemIconSize,spaceSize, itemIconSize);
                    businessLabelDarftAdapter.setEmptyView(customEmptyView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle saveInstanceState) {
        super.onLazyInitView(saveInstanceState);
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        int roundedGap = AutoSizeUtils.dp2px(context, 4);

        // 配置对应位置的图标和文字
        int firstIconMipmap = R.mipmap.icon_linear_circularlabel;
        int secondIconMipmap = R.mipmap.icon_linear_namelabel;
        int thirdIconMipmap = R.mipmap.icon_linear_jewelry;
        int forthIconMipmap = R.mipmap.icon_linear_edge;
        if (currentLanguageId == 1) {
            secondIconMipmap = R.mipmap.icon_linear_supermarket;
            forthIconMipmap = R.mipmap.icon_linear_retail;
        }
        DashedBorderHelper.setDrawableTop(context, roundedGap, firstIconMipmap, firstLabel);
        firstLabel.setText(R.string.str_business_label_temp_circle);
        DashedBorderHelper.setDrawableTop(context, roundedGap, thirdIconMipmap, thirdLabel);
        thirdLabel.setText(R.string.str_business_label_temp_jewelry);
        DashedBorderHelper.setDrawableTop(context, roundedGap, R.mipmap.icon_linear_all, allLabel);
        allLabel.setText(R.string.textRecognition_all);
        if (currentLanguageId == 1) {
            DashedBorderHelper.setDrawableTop(context, roundedGap, secondIconMipmap, secondLabel);
            secondLabel.setText(R.string.str_business_label_temp_supermarket);
            DashedBorderHelper.setDrawableTop(context, roundedGap, forthIconMipmap, forthLabel);
            forthLabel.setText(R.string.str_business_label_temp_retail);
        } else {
            DashedBorderHelper.setDrawableTop(context, roundedGap, secondIconMipmap, secondLabel);
            secondLabel.setText(R.string.str_business_label_temp_arrange);
            DashedBorderHelper.setDrawableTop(context, roundedGap, forthIconMipmap, forthLabel);
            forthLabel.setText(R.string.str_business_label_temp_border);
        }

        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止垂直滚动
            }
        };
        // The new adapter must be attached before refreshBusinessLabelView runs, because that
        // method calls setList on businessLabelDarftAdapter.
        recyclerView.setLayoutManager(layoutManager);
        List<BusinessLabelTempDbEntity> showList = BusinessLabelTempRepository.getInstance().findDraftsLimited(5);
        businessLabelDarftAdapter = new BusinessLabelDarftAdapter(showList);
        businessLabelDarftAdapter.setListener(this);
        recyclerView.setAdapter(businessLabelDarftAdapter);
        if (!businessLabelDarftAdapter.hasEmptyView()){
            View customEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_document_view, null);
            LinearLayout rootEmpty = customEmptyView.findViewById(R.id.rootEmpty);
            rootEmpty.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_12);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootEmpty.getLayoutParams();
            int spaceRadius = AutoSizeUtils.dp2px(context, 12);
            int itemIconSize = AutoSizeUtils.dp2px(context, 20);
            int spaceSize = AutoSizeUtils.dp2px(context, 10);
            layoutParams.setMargins(spaceRadius,0,spaceRadius,0);
            rootEmpty.setLayoutParams(layoutParams);
            rootEmpty.setPadding(spaceSize, itemIconSize,spaceSize, itemIconSize);
            businessLabelDarftAdapter.setEmptyView(customEmptyView);
        }
        // Runs after the new adapter exists, so the mode layouts, the switcher and the draft list
        // reflect the stored preferences.
        refreshBusinessLabelView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
        binding.tvChgModel.setOnClickListener(this::onClick);
        binding.tvMyLabel.setOnClickListener(this::onClick);

        binding.llCreatedLabel.setOnClickListener(this::onClick);
        binding.tvFirstLabel.setOnClickListener(this::onClick);
        binding.tvSecondLabel.setOnClickListener(this::onClick);
        binding.tvThirdLabel.setOnClickListener(this::onClick);
        binding.tvForthLabel.setOnClickListener(this::onClick);
        binding.tvAllLabel.setOnClickListener(this::onClick);

        binding.tvDeviceName.setOnClickListener(this::onClick);

        binding.cvPdfPrint.setOnClickListener(this::onClick);
        binding.cvImagePrint.setOnClickListener(this::onClick);
        binding.cvScanPrint.setOnClickListener(this::onClick);

        binding.cvPB40PdfPrint.setOnClickListener(this::onClick);
        binding.cvPB40ImagePrint.setOnClickListener(this::onClick);
        binding.cvPB40ScanPrint.setOnClickListener(this::onClick);
        binding.cvPB40CreatedLabel.setOnClickListener(this::onClick);
        binding.cvTattooPrint.setOnClickListener(this::onClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerForActivityResult must be called before the fragment is started, so both
        // launchers are created here.
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();
        // Casts the parent fragment; a parent of another type throws ClassCastException here.
        homeFragment = (HomeFragment) getParentFragment();
        galleryLauncher = createStartActivityLauncher();
        cameraLauncher = createTakePictureLauncher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            tvDeviceName.setSelected(false);
        }
    }

    @Override
    public void onSupportVisible() {
        // Reports the visit with a user-status value picked among three strings: PB-series
        // connected, some other printer ready, or not connected.
        super.onSupportVisible();
        // 商业标签机
        HashMap<String, String> paramsLabel = new HashMap<>();
        paramsLabel.put("用户", DeviceManager.getInstance().isPbSeriesConnected() ? "连接商业标签机" : (DeviceManager.getInstance().isPrinterReady()?"连接其他设备": "未连接设备"));
        EventReporter.getInstance().reportEvent("首页_商业标签机", paramsLabel);

        // Runs before the header update below. Refresh shows the switcher whenever neither
        // PB-series nor A40 is connected, and the header code then also needs the printer to be
        // ready. For example, a connected PB device that is not ready ends with the switcher
        // VISIBLE.
        refreshBusinessLabelView();
        // 判断连接的设备类型并设置型号
        DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
        if (entity != null && DeviceManager.getInstance().isPrinterReady() && (DeviceManager.getInstance().isPbSeriesEntity(entity) || DeviceManager.getInstance().isA40Device(entity))) {
            tvChgModel.setVisibility(View.INVISIBLE);
            String showName = CommonUtil.getInstance().shortenName(entity.getNameTwo(), 17);
            tvDeviceName.setText(showName);
        } else {
            tvChgModel.setVisibility(View.VISIBLE);
            tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
        }
        // 判断商业标签设备卡片的显示逻辑
        int card2Visibility = !DevInfoRepository.getInstance().findPB20Devices().isEmpty() && (!DeviceManager.getInstance().isPrinterReady()
                || !DeviceManager.getInstance().isPbSeriesConnected()) || (DeviceManager.getInstance().isPb20Connected() && DeviceManager.getInstance().isPrinterReady()) ? View.VISIBLE : View.GONE;
        cvTattooPrint.setVisibility(card2Visibility);
    }

    /**
     * Applies the stored device type to the switcher icon and text and to the layouts, reloads up
     * to five drafts, and then either opens the model chooser, shows the first-use guide or toasts
     * a mode change.
     */
    private void refreshBusinessLabelView(){
        // Clears the list first so the adapter shows empty until the reload below replaces it.
        businessLabelDarftAdapter.setList(null);
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        // Default 0. Only the value 1 selects the PB40 icon, text and layout; any other value is
        // treated as PB20.
        int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        int roundedGap = AutoSizeUtils.dp2px(context, 4);
        // Language id 18 puts the switch icon on the left and the model icon on the right; every
        // other language puts them the other way round.
        boolean isRTL = currentLanguageId == 18;
        int selectId = R.mipmap.icon_device_pb20_line;
        if (deviceType == 1){
            selectId = R.mipmap.icon_device_pb40_line;
        }
        if (isRTL){
            DashedBorderHelper.setDrawableLeftRight(context, roundedGap, R.mipmap.ic_outline_switch_horizontal, selectId, tvChgModel);
        } else {
            DashedBorderHelper.setDrawableLeftRight(context, roundedGap, selectId, R.mipmap.ic_outline_switch_horizontal, tvChgModel);
        }
        // 切换模式
        pb20Layout.setVisibility(deviceType==1?View.GONE:View.VISIBLE);
        pb20LayoutOther.setVisibility(deviceType==1?View.GONE:View.VISIBLE);

        pb40Layout.setVisibility(deviceType==1?View.VISIBLE:View.GONE);
        tvChgModel.setText(deviceType==1?"PB40":"PB20");
        // Hides the switcher while a PB-series or A40 device is connected, whether or not the
        // printer is ready.
        tvChgModel.setVisibility((DeviceManager.getInstance().isPbSeriesConnected() || DeviceManager.getInstance().isA40Connected())?View.INVISIBLE:View.VISIBLE);
        // 更新草稿列表
        List<BusinessLabelTempDbEntity> showList = BusinessLabelTempRepository.getInstance().findDraftsLimited(5);
        businessLabelDarftAdapter.setList(showList);

        // 首次进入商标界面，且没有连接商务标签机，需要弹出DIALOG
        if ((!DeviceManager.getInstance().isPrinterReady() || !DeviceManager.getInstance().isPbSeriesConnected()) && PreferencesUtils.getBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true)){
            tvChgModel.performClick();
        }
        // 已选过机型且未看过引导时弹出引导，否则在切换模式后提示
        if (!PreferencesUtils.getBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true) && !PreferencesUtils.getBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", false)){
            if (isSupportVisible() && !DeviceManager.getInstance().isPbSeriesConnected()){
                if (mGuideDialog == null) {
                    mGuideDialog = new BusinessLabelGuideDialog(context);
                }
                if (!mGuideDialog.isShowing()) {
                    mGuideDialog.show();
                }
            }
        } else if (isModelChanged && CommonUtil.getInstance().getCurrentMode()==5){
            ToastUtils.showText(getResources().getString(R.string.str_mode_switched));
        }
        // Reset on every refresh, whichever branch ran, so a later plain refresh never toasts.
        isModelChanged = false;

    }

    /**
     * Returns true after showing the learn-guide dialog when the presenter says it is needed. Each
     * caller then returns at once, so the tapped action is dropped and the user has to tap again
     * afterwards.
     */
    private boolean showLearnGuideIfNeeded() {
        if (presenter.needShowLearnGuide()) {
            if (mLearnGuideDialog == null) {
                mLearnGuideDialog = new BusinessLabelLearnGuideDialog(context);
            }
            if (!mLearnGuideDialog.isShowing()) {
                mLearnGuideDialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * 事件回调方法
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        int eventCode = messageEvent.getEventCode();
        // Codes 10276 and 10288 are handled the same way: flag a model change, then refresh so the
        // toast logic can run.
        if (eventCode == 10276){
            try {
                isModelChanged = true;
                refreshBusinessLabelView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10272){
            try {
                // Code 10272 only reloads the capped draft list; the layouts and the header are
                // left unchanged.
                List<BusinessLabelTempDbEntity> showList = BusinessLabelTempRepository.getInstance().findDraftsLimited(5);
                businessLabelDarftAdapter.setList(showList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (eventCode == 10001) {
            try {
                // Code 10001 carries a ConnectResultEntity. A payload of any other type throws
                // here, and the catch plus finally still clear the device-name selected flag.
                ConnectResultEntity connectResultEntity = (ConnectResultEntity) messageEvent.getMessage();
                Logger.info("连接结果:"+connectResultEntity.isConnectSuccess());
                if (connectResultEntity.isConnectSuccess()) {
                    DevInfoEntity entity = connectResultEntity.getDevInfo();
                    if (DeviceManager.getInstance().isPbSeriesEntity(entity) || DeviceManager.getInstance().isA40Device(entity)){
                        // 关闭切换机型弹窗
                        if (chgModelPopup != null)
                        if (chgModelPopup.isShow()) {
                            chgModelPopup.dismiss();
                        }
                        tvChgModel.setVisibility(View.INVISIBLE);
                        // 检查是否有相关页面已打开
                        boolean closePage = false;
                        {
                            Activity activity = AppManager.getAppManager().findActivity(LabelPrintActivity.class);
                            if (activity != null) {
                                closePage = true;
                            } else {
                                activity = AppManager.getAppManager().findActivity(BusinessLabelEditActivity.class);
                                if (activity != null) {
                                    closePage = true;
                                } else {
                                    activity = AppManager.getAppManager().findActivity(BusinessLabelCreatedActivity.class);
                                    if (activity != null) {
                                        closePage = true;
                                    } else {
                                        activity = AppManager.getAppManager().findActivity(PrintAssistantActivity.class);
                                        if (activity != null) {
                                            closePage = true;
                                        } else {
                                            activity = AppManager.getAppManager().findActivity(PrintAssistantDetailsActivity.class);
                                            if (activity != null) {
                                                closePage = true;
                                            } else {
                                                activity = AppManager.getAppManager().findActivity(DeviceInfoActivity.class);
                                                if (activity != null) {
                                                    closePage = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Logger.debug("mViewCLickId = "+clickId);
                        // An image or PDF print flow still in progress also blocks the device-type
                        // rewrite, so a connect that happens while the picker is open does not
                        // swap the layout.
                        if (clickId == R.id.cvImagePrint || clickId == R.id.cvPdfPrint
                          || clickId == R.id.cvPB40PdfPrint || clickId == R.id.cvPB40ImagePrint) {
                            closePage = true;
                        }
                        // 连接后刷新来显示正确的标签
                        if (!closePage && tvDeviceName.isSelected()) {
                            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", (DeviceManager.getInstance().isPb40OrPb41Entity(entity) || DeviceManager.getInstance().isA40Device(entity))?1:0);
                            isModelChanged = true;
                            refreshBusinessLabelView();
                        } else if (!getResources().getString(R.string.plp_not_connected).equals(tvDeviceName.getText().toString()) && !closePage){
                            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", (DeviceManager.getInstance().isPb40OrPb41Entity(entity) || DeviceManager.getInstance().isA40Device(entity))?1:0);
                            isModelChanged = true;
                            refreshBusinessLabelView();
                        } else if (!closePage){
                            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", (DeviceManager.getInstance().isPb40OrPb41Entity(entity) || DeviceManager.getInstance().isA40Device(entity))?1:0);
                            isModelChanged = true;
                            refreshBusinessLabelView();
                        }
                        // The header name is set whether or not the layout was switched above.
                        String showName = CommonUtil.getInstance().shortenName(entity.getNameTwo(), 17);
                        tvDeviceName.setText(showName);
                    } else {
                        tvChgModel.setVisibility(View.VISIBLE);
                        tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } else {
                    tvChgModel.setVisibility(View.VISIBLE);
                    tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                }
                // 判断商业标签设备卡片的显示逻辑
                int card2Visibility = !DevInfoRepository.getInstance().findPB20Devices().isEmpty() && (!DeviceManager.getInstance().isPrinterReady()
                                || !DeviceManager.getInstance().isPbSeriesConnected()) || (DeviceManager.getInstance().isPb20Connected() && DeviceManager.getInstance().isPrinterReady()) ? View.VISIBLE : View.GONE;
                cvTattooPrint.setVisibility(card2Visibility);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    tvDeviceName.setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (eventCode == 10003){
            try {
                // Code 10003 resets the header to not-connected; the template card's visibility is
                // not recomputed in this branch.
                tvChgModel.setVisibility(View.VISIBLE);
                tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (eventCode == 10216){
            try {
                // Code 10216 carries a Boolean; a true value re-reads the connected device, and a
                // false value resets the header.
                boolean flag = (boolean) messageEvent.getMessage();
                if (flag){
                    DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
                    if (DeviceManager.getInstance().isPbSeriesEntity(entity) || DeviceManager.getInstance().isA40Device(entity)){
                        tvChgModel.setVisibility(View.INVISIBLE);
                        // Set to false before the refresh, so this refresh never shows the
                        // mode-switched toast.
                        isModelChanged = false;
                        refreshBusinessLabelView();
                        String showName = CommonUtil.getInstance().shortenName(entity.getNameTwo(), 17);
                        tvDeviceName.setText(showName);
                    } else {
                        tvChgModel.setVisibility(View.VISIBLE);
                        tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } else {
                    tvChgModel.setVisibility(View.VISIBLE);
                    tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                }
                // 判断商业标签设备卡片的显示逻辑
                int card2Visibility = !DevInfoRepository.getInstance().findPB20Devices().isEmpty() && (!DeviceManager.getInstance().isPrinterReady()
                                || !DeviceManager.getInstance().isPbSeriesConnected()) || (DeviceManager.getInstance().isPb20Connected() && DeviceManager.getInstance().isPrinterReady()) ? View.VISIBLE : View.GONE;
                cvTattooPrint.setVisibility(card2Visibility);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (eventCode == 10036) {
            // Code 10036 acts only on a DevInfoEntity payload whose address matches the connected
            // device; a null address on the connected device throws, and the catch handles it.
            if (messageEvent.getMessage() != null && messageEvent.getMessage() instanceof DevInfoEntity){
                try {
                    DevInfoEntity newDevice = (DevInfoEntity)messageEvent.getMessage();
                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (connectedDevice != null && connectedDevice.getAddress().equals(newDevice.getAddress())){
                        if (DeviceManager.getInstance().isPbSeriesEntity(newDevice) || DeviceManager.getInstance().isA40Device(newDevice)){
                            String showName = newDevice.getNameTwo();
                            // Copies the new name onto the connected entity held by DeviceManager,
                            // so later header refreshes that read getNameTwo() show it.
                            connectedDevice.setNameTwo(showName);
                            if (DeviceManager.getInstance().isPrinterReady()){
                                tvChgModel.setVisibility(View.INVISIBLE);
                                showName = CommonUtil.getInstance().shortenName(showName, 17);
                                tvDeviceName.setText(showName);
                            } else {
                                tvChgModel.setVisibility(View.VISIBLE);
                                tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (eventCode == 10035){
            // Code 10035 resets the header only when the payload matches the connected device's
            // address and is PB-series or A40. The card visibility below is recomputed even when
            // it does not match.
            if (messageEvent.getMessage() != null && messageEvent.getMessage() instanceof DevInfoEntity){
                try {
                    DevInfoEntity newDevice = (DevInfoEntity)messageEvent.getMessage();
                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (connectedDevice != null && connectedDevice.getAddress().equals(newDevice.getAddress())){
                        if (DeviceManager.getInstance().isPbSeriesEntity(newDevice) || DeviceManager.getInstance().isA40Device(newDevice)){
                            tvChgModel.setVisibility(View.VISIBLE);
                            tvDeviceName.setText(getResources().getString(R.string.plp_not_connected));
                        }
                    }
                    // 判断商业标签设备卡片的显示逻辑
                    int card2Visibility = !DevInfoRepository.getInstance().findPB20Devices().isEmpty() && (!DeviceManager.getInstance().isPrinterReady()
                                    || !DeviceManager.getInstance().isPbSeriesConnected()) || (DeviceManager.getInstance().isPb20Connected() && DeviceManager.getInstance().isPrinterReady()) ? View.VISIBLE : View.GONE;
                    cvTattooPrint.setVisibility(card2Visibility);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }  else if (eventCode == 10288) {
            try {
                isModelChanged = true;
                refreshBusinessLabelView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops fast repeat taps, resets clickId, and dispatches on the view id. A case that returns
     * early skips the final debug log, while a case that breaks reaches it.
     */
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        clickId = 0;
        switch (v.getId()) {
            case R.id.tvChgModel:
                // 切换机型
                if (tvChgModel.getVisibility() != View.VISIBLE)return;
                if (chgModelPopup == null) {
                    // Whether the chooser reports success becomes isModelChanged, and the refresh
                    // then toasts only for a real change.
                    chgModelPopup = new CustomBusinessLableChgModelPopup(context, new ItemClickListener(){
                        @Override
                        public void onCustomItemClick(boolean isSuccess) {
                            isModelChanged = isSuccess;
                            refreshBusinessLabelView();
                        }
                    });
                    // Back press and outside taps do not close the chooser. The dismiss callback
                    // clears the field so the next tap builds a new popup.
                    new XPopup.Builder(context).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    chgModelPopup = null;
                                }
                            })
                    .asCustom(chgModelPopup);
                }
                if (!chgModelPopup.isShow()) {
                    chgModelPopup.show();
                }
                break;
            case R.id.tvMyLabel:
                // 我的标签
                if (showLearnGuideIfNeeded()) return;

                EventReporter.getInstance().reportLanguageEvent("首页迷你_标签编辑_我的标签");
                try {
                    // 商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    BusinessLabelDraftsActivity.start(context);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cvImagePrint:
            case R.id.cvPB40ImagePrint:
            {
                // 图片打印
                if (showLearnGuideIfNeeded()) return;

                // Set for both the PB20 and PB40 image cards before the permission flow, and kept
                // until the next tap or a model-dialog dismissal, so connect events during picking
                // leave the layout as it is.
                clickId = R.id.cvImagePrint;
                try {
                    int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    Map<String, String> params = new HashMap<>();
                    params.put("source", deviceType==1?"PB40":"PB20");
                    EventReporter.getInstance().reportEvent("商业标签机_图片打印", params);
                    // The model-switch check runs inside the permission callback, so it happens
                    // only after permission is granted, unlike the PDF case, which checks first.
                    PermissionHelper.getInstance().notifyGranted(mainActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSuccess) {
                            if (isSuccess) {
                                // 商业标签
                                if (CommonUtil.getInstance().isModelSwitchRequired()){
                                    showModelSwitchDialog();
                                    return;
                                }
                                // 如果已授权，则显示菜单
                                // 创建自定义Popup实例
                                CustomSelectedPhotoPopup photoSelectedPopup = new CustomSelectedPhotoPopup(context, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int id) {
                                        // Choice 0 launches the gallery intent, built with 10
                                        // passed to getPickIntent; choice 1 launches the camera
                                        // with a Uri from the helper. Other ids do nothing.
                                        if (id == 0) {//相册
                                            Intent pickIntent = ImagePickerHelper.getInstance().getPickIntent(mainActivity, 10);
                                            galleryLauncher.launch(pickIntent);
                                        } else if (id == 1) {//相机
                                            Uri cameraUri = ImagePickerHelper.getInstance().getCameraUri(mainActivity);
                                            cameraLauncher.launch(cameraUri);
                                        }
                                    }
                                });

                                // Outside taps, back press and drag do not close this popup.
                                new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                                        .asCustom(photoSelectedPopup).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.cvPdfPrint:
            case R.id.cvPB40PdfPrint:
                // pdf文件打印
                if (showLearnGuideIfNeeded()) return;

                // Set before the model check, so if the model dialog opens, its dismiss listener
                // is what clears it.
                clickId = R.id.cvPdfPrint;
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    PermissionHelper.getInstance().notifyGranted(mainActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSuccess) {
                            if (isSuccess) {
                                int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                                Map<String, String> params = new HashMap<>();
                                params.put("source", deviceType==1?"PB40":"PB20");
                                EventReporter.getInstance().reportEvent("商业标签机_PDF打印", params);
                                DocumentPrePrintActivity.launchFrom(context);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cvScanPrint:
            case R.id.cvPB40ScanPrint: {
                // 扫描打印
                if (showLearnGuideIfNeeded()) return;

                // The event is reported before the camera permission request, so a denied request
                // is still counted.
                int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> params = new HashMap<>();
                params.put("source", deviceType==1?"PB40":"PB20");
                EventReporter.getInstance().reportEvent("商业标签机_扫码打印", params);
                PermissionHelper.getInstance().requestCameraPermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isSuccess) {
                        if (isSuccess) {
                            // 权限被允许，执行扫描逻辑
                            if (CommonUtil.getInstance().isModelSwitchRequired()) {
                                showModelSwitchDialog();
                            } else {
                                BusinessLabelScanActivity.start(context);
                            }
                        }
                        // Cleared whatever the permission result is.
                        clickId = 0;
                    }
                });
            }
            break;
            case R.id.tvDeviceName: {
                // 点击设备名字
                if (DeviceManager.getInstance().isPrinterReady() && (DeviceManager.getInstance().isPbSeriesConnected() || DeviceManager.getInstance().isA40Connected())){
                    if (!DeviceManager.getInstance().hasDeviceInfoPage() && !DeviceManager.getInstance().isPbSeriesConnected() && !DeviceManager.getInstance().isA40Connected()) {
                        CustomDeviceInfoPopup customDeviceInfoPopup = new CustomDeviceInfoPopup(context);
                        new XPopup.Builder(context).enableDrag(false).asCustom(customDeviceInfoPopup).show();
                        break;
                    }
                    // 如果已经连接，则显示设备信息页面
                    DevInfoEntity entity = DeviceManager.getInstance().getConnectedDevice();
                    DeviceInfoActivity.startWithAddress(context, entity.getAddress());
                    break;
                }
                // 未连接时跳转到设备连接
                tvDeviceName.setSelected(true);
                commonFragmentPresenter.jump2Device(mainActivity);
            }
            break;
            case R.id.llCreatedLabel:
            case R.id.cvPB40CreatedLabel:
                // 创建标签
                if (showLearnGuideIfNeeded()) return;
                int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> params = new HashMap<>();
                params.put("source", deviceType==1?"PB40":"PB20");
                EventReporter.getInstance().reportEvent("商业标签机_创建标签_编辑标签", params);
                // Clears the stored background resource string before the create page opens.
                PreferencesUtils.putStringValue("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    // The paper style preference defaults to 2 when none is stored; draft taps in
                    // onCustomItemClick overwrite it.
                    int style = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                    BusinessLabelCreatedActivity.start(context, true, "", style);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvFirstLabel:{
                // 圆形模版
                if (showLearnGuideIfNeeded()) return;
                int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("source", businessDeviceType==1?"PB40":"PB20");
                EventReporter.getInstance().reportEvent("商业标签机_标签模板_圆形", eventParams);
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    // The template page receives the common parameters plus sortId 5.
                    Map<String, Object> routeParams = MyFlutterBoostDelegate.getCommonParams(context);
                    routeParams.put("sortId", 5);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("businessLabelTempPage")
                            .arguments(routeParams)
                            .build();
                    FlutterBoost.instance().open(options);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tvThirdLabel:
            {
                // 饰品模版
                if (showLearnGuideIfNeeded()) return;
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("source", businessDeviceType==1?"PB40":"PB20");  //pb系列
                EventReporter.getInstance().reportEvent("商业标签机_标签编辑_饰品", eventParams);
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    Map<String, Object> routeParams = MyFlutterBoostDelegate.getCommonParams(context);
                    // sortId is 9 for language id 1 and 13 for every other language.
                    routeParams.put("sortId", currentLanguageId==1? 9:13);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("businessLabelTempPage")
                            .arguments(routeParams)
                            .build();
                    FlutterBoost.instance().open(options);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tvSecondLabel:
            {
                // 第二个模版分类
                if (showLearnGuideIfNeeded()) return;
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("source", businessDeviceType==1?"PB40":"PB20");  //pb系列
                // The event name depends on the language, but the sortId sent below is 7 in both
                // cases.
                EventReporter.getInstance().reportEvent(currentLanguageId==1?"商业标签机_标签编辑_超市":"首页迷你_标签编辑_name", eventParams);
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    Map<String, Object> routeParams = MyFlutterBoostDelegate.getCommonParams(context);
                    routeParams.put("sortId", 7);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("businessLabelTempPage")
                            .arguments(routeParams)
                            .build();
                    FlutterBoost.instance().open(options);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.tvForthLabel:
            {
                // 第四个模版分类
                if (showLearnGuideIfNeeded()) return;
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("source", businessDeviceType==1?"PB40":"PB20");  //pb系列
                EventReporter.getInstance().reportEvent(currentLanguageId==1? "商业标签机_标签编辑_零售":"首页迷你_标签编辑_border", eventParams);
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    Map<String, Object> routeParams = MyFlutterBoostDelegate.getCommonParams(context);
                    // sortId is 12 for language id 1 and 15 otherwise.
                    routeParams.put("sortId", currentLanguageId==1? 12:15);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("businessLabelTempPage")
                            .arguments(routeParams)
                            .build();
                    FlutterBoost.instance().open(options);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tvAllLabel:
            {
                // 全部
                if (showLearnGuideIfNeeded()) return;
                int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("source", businessDeviceType==1?"PB40":"PB20");  //pb系列
                EventReporter.getInstance().reportEvent("商业标签机_标签编辑_全部", eventParams);
                try {
                    //商业标签
                    if (CommonUtil.getInstance().isModelSwitchRequired()){
                        showModelSwitchDialog();
                        break;
                    }
                    // No sortId is added, unlike the other template entries.
                    Map<String, Object> routeParams = MyFlutterBoostDelegate.getCommonParams(context);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("businessLabelTempPage")
                            .arguments(routeParams)
                            .build();
                    FlutterBoost.instance().open(options);
                    clickId = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.cvTattooPrint:
            {
                // 纹身打印
                EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印");
                TattooSmallEditActivity.start(context);
            }
            break;
        }
        Logger.debug("mViewCLickId = "+clickId);
    }

    @Override
    public void onCustomItemClick(BusinessLabelTempDbEntity entity) {
        try {
            if (showLearnGuideIfNeeded()) {
                return;
            }
            showLoading();
            int width = Integer.parseInt(entity.getWidth());
            int height = Integer.parseInt(entity.getHeight());
            String name = entity.getName();
            int paperTypeId = entity.getPaperTypeId();
            String templateJsonInfo = entity.getTemplateJsonInfo();
            if (CommonUtil.getInstance().isModelSwitchRequired()) {
                showModelSwitchDialog();
            } else {
                // The draft's template JSON and label size are stored in preferences before the
                // editor activity starts, and the scan callback text is cleared.
                PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", templateJsonInfo);
                long id = entity.getId();
                hideLoading();
                PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                String shapeType = entity.getShapeType();
                // 椭圆标签只保存直径
                if ("oval".equals(shapeType)) {
                    PreferencesUtils.putInt("KEY_NAME_LABEL_DIAMETER", height);
                } else {
                    PreferencesUtils.putInt("KEY_NAME_LABEL_WIDTH", width);
                    PreferencesUtils.putInt("KEY_NAME_LABEL_HEIGHT", height);
                }
                PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperTypeId);
                PreferencesUtils.putString("KEY_NAME_LABEL_SHAPE_TYPE", shapeType);
                PreferencesUtils.putStringValue("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
                // Passes the draft id with false as the last argument; the JSON stored above is
                // already in place when the activity starts.
                BusinessLabelEditActivity.start(context, width, height, name, paperTypeId, id, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMainList(List list) {
    }

    @Override
    public void showItemList(List imageFiles) {
        try {
            if (imageFiles != null && imageFiles.size() > 0){
                List<SelectAlbumPictureResult> newList = new ArrayList<>();
                // The raw list is cast to List<File>. An element that is not a File throws a
                // ClassCastException outside the inner try, so the outer catch ends the whole
                // call.
                for (File file : (List<File>) imageFiles) {
                    try {
                        String filePath = file.getPath();
                        SelectAlbumPictureResult item = new SelectAlbumPictureResult();
                        item.setImage_path(filePath);
                        newList.add(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Map<String, Object> params = MyFlutterBoostDelegate.getCommonParams(context);
                // HTML escaping is turned off so characters such as <, >, = and & in file paths
                // appear literally in the JSON.
                Gson gson = new GsonBuilder()
                        .disableHtmlEscaping()
                        .create();
                params.put("data", gson.toJson(newList));
                // The color type comes from the printThickness24 preference, default 1.
                int print_color24 = PreferencesUtils.getInt("printThickness24", 1);
                params.put("colorType", print_color24);
                int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName(deviceType==1?"sheetImagePage":"bsPhotoPrintHomeView")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            }
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    private ActivityResultLauncher<Uri> createTakePictureLauncher(){
        // Called only from onCreate, which meets the launcher registration timing rule.
        return registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> onTakePictureResult(result));
    }

    private ActivityResultLauncher<Intent> createStartActivityLauncher(){
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickResult(result));
    }

    private void onTakePictureResult(Boolean result){
        // TakePicture reports true when the image was saved. The helper then gathers the captured
        // file, and a non-empty result goes to compress. Errors and cancellation are ignored.
        if (result) {
            ImagePickerHelper.getInstance().handleCapturedImage(mainActivity, new ImagePickerHelper.PickListener() {
                @Override
                public void onImagesPicked(List pickedFiles) {
                    if (!pickedFiles.isEmpty()) {
                        ArrayList<String> imageFiles = new ArrayList<>(pickedFiles);
                        commonFragmentPresenter.compress(imageFiles);
                    }
                }

                @Override
                public void onError(String message) {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void onPickResult(ActivityResult result){
        // Only RESULT_OK is handled; the helper gets the returned intent with 1 passed as its
        // third argument. A non-empty pick goes to compress, and errors and cancellation are
        // ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ImagePickerHelper.getInstance().handlePickedResult(mainActivity, result.getData(), 1, new ImagePickerHelper.PickListener() {
                @Override
                public void onImagesPicked(List pickedFiles) {
                    if (!pickedFiles.isEmpty()) {
                        ArrayList<String> imageFiles = new ArrayList<>(pickedFiles);
                        commonFragmentPresenter.compress(imageFiles);
                    }
                }
                @Override
                public void onError(String message) {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Shows the reused model hint dialog. Its listeners are set on each call, so they capture the
     * current state.
     */
    private void showModelSwitchDialog(){
        if (modelNameDialog==null){
            modelNameDialog = new DeviceModelHintDialog(context);
        }
        modelNameDialog.setOptions(false, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isSuccess) {
                // Success marks a model change and refreshes; in either case the dialog closes.
                if (isSuccess){
                    isModelChanged = true;
                    refreshBusinessLabelView();
                }
                modelNameDialog.dismiss();
            }
        });
        modelNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears clickId on every dismissal, so an image or PDF tap blocked by this dialog
                // no longer holds back the device-type update on a later connect event.
                clickId = 0;
            }
        });
        if (!modelNameDialog.isShowing()) {
            modelNameDialog.show();
        }
    }
}
