/*
 * Runs the home screen for A4 printers. It picks a large-paper or small-paper tile layout from a
 * stored preference and inflates it into the content container. Taps on tiles and fixed entries go
 * to the matching editor, print or permission-gated activity. The header shows the connected A4
 * device's name or a not-connected label, and offers a paper-size popup and a device popup. Lazy
 * init, becoming visible and bus events rebuild the content and refresh the header, and may show a
 * one-time tattoo guide. Activity results from LINE and Google sign-in are passed to the main
 * activity's common presenter.
 */
package com.welmelio.peripage.mvp.ui.fragment.a4home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentA4HomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.A4HomeEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.a4.A4HomePresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentCopyActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintingActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.ZipHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.BillActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.KerryEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LearnChineseActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCameraActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongDraftActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4HomeAdapter;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4HomeSAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.WrongHomeAdapter;
import com.welmelio.peripage.mvp.ui.weight.dialog.A4TattooGuideDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4ChgPaperSizePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceInfoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomKerryDisclaimerPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomNetWorkErrorPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.HomeItemListener;
import callback.ItemClickListener;

import app.storage.DevInfoRepository;

import contract.CommonFragmentSwapView;
import contract.PrintPreviewView;

import app.printer2.DeviceManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lxj.xpopup.XPopup;

import app.session.AppSession;

import log.Logger;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import di.DaggerA4HomeComponent;

/**
 * 安卓 A4 打印机首页
 **/
public class A4HomeFragment extends BaseBindingFragment<A4HomePresenter, FragmentA4HomeBinding> implements CommonFragmentSwapView,
        OnRefreshListener, PrintPreviewView, View.OnClickListener, ItemClickListener<WrongHomeEntity>, HomeItemListener {

    /**
     * Returned by getPresenter. Used by the device-name header to open the device page when no A4
     * or A4 Pro printer is connected.
     */
    CommonFragmentPresenter commonPresenter;
    /**
     * Set in onCreate by casting the host activity. Used for permission checks, sign-in calls and
     * the not-logged-in prompt, so the fragment must sit inside MainActivity or the cast throws
     * ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * 设备名称
     */
    private TextView deviceNameView;
    /**
     * 纸张尺寸
     */
    private TextView paperSizeView;
    /**
     * Holds the layout last inflated by setupHomeContent. Each rebuild replaces it, so it points
     * at whichever of the two home layouts is on screen.
     */
    private View rootView;
    /**
     * kerryLayout is assigned only in the small-paper branch of setupHomeContent. contentContainer
     * holds the single home layout, which is cleared and added again on each rebuild.
     */
    private LinearLayout kerryLayout, contentContainer;
    /**
     * Created lazily the first time the guide is needed, then reused. The isShowing check before
     * show keeps repeated lifecycle callbacks from opening it twice.
     */
    private A4TattooGuideDialog tattooGuideDialog;


    @Override
    protected FragmentA4HomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The inflater and container passed in are not used; the fragment's own layout inflater
        // builds the binding. The result is not attached to the container at this point.
        return FragmentA4HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Registers this fragment as both the common view and the A4 view, then injects its
        // fields. The presenter used by setupHomeContent and the click handlers depends on this
        // step.
        DaggerA4HomeComponent.builder()
                .appComponent(appComponent)
                .commonView(this)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        // Passes true to the base loading dialog; onRetryClick hides it again.
        showLoadingDialog(true);
    }

    /**
     * Handles taps on the two header views. Taps too close together are dropped by ClickUtils,
     * which is keyed on the view, so a double tap does not open two popups.
     */
    private void onHeaderClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvChangPaperSize://切换纸张
                EventReporter.getInstance().reportLanguageEvent("A4_切换类型按钮");
                // The boolean the popup passes back is ignored. updateHomeView re-reads the stored
                // "a4DeviceType", so the rebuilt layout follows whatever value is stored when the
                // callback fires.
                CustomA4ChgPaperSizePopup extra = new CustomA4ChgPaperSizePopup(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isBigModel) {
                        updateHomeView();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(context);
                // Dragging is turned off so the popup closes only through its own controls or the
                // default dismiss paths of XPopup.
                builder.enableDrag(false).enableDrag(false).asCustom(extra).show();
                break;
            case R.id.tvDeviceName://顶部下拉
                EventReporter.getInstance().reportLanguageEvent("A4打印机_首页下拉");
                // The device page opens when nothing is connected, or when the connected device is
                // neither A4 nor A4 Pro. For example, a connected small printer fails both A4
                // checks and is sent to the device page, not to the info popup.
                if (!DeviceManager.getInstance().isConnected() || (!DeviceManager.getInstance().isA4Connected() && !DeviceManager.getInstance().isA4ProConnected())) {
                    commonPresenter.jump2Device(mainActivity);
                    return;
                }
                // Reached only when an A4 or A4 Pro printer is connected, so the info popup always
                // describes an A4-class device.
                CustomDeviceInfoPopup customDeviceInfoPopup = new CustomDeviceInfoPopup(context);
                XPopup.Builder builder1 = new XPopup.Builder(context);
                builder1.enableDrag(false).asCustom(customDeviceInfoPopup).show();
                break;
        }
    }

    /**
     * Factory with no arguments; all state is read from singletons and preferences once the
     * lifecycle methods run.
     */
    public static A4HomeFragment newInstance() {
        return new A4HomeFragment();
    }

    /**
     * 设置首页内容
     * @param isBigModel 是否为 A4 大纸宽
     */
    private void setupHomeContent(boolean isBigModel) {
        // Clears the old layout first, so the container holds exactly one home layout after each
        // call however often it is rebuilt.
        contentContainer.removeAllViews();

        DevInfoEntity devInfo = DeviceManager.getInstance().getCurrentDevice();
        if (devInfo != null) {
            // In large-paper mode with an A4 or A4 Pro connected, the paper type is derived from
            // the large-format checks. Large format or large format Pro gives 3, anything else
            // gives 0. The value goes onto the device entity, the current and default paper type,
            // and the stored record through updateSn.
            if (isBigModel && (DeviceManager.getInstance().isA4Connected() || DeviceManager.getInstance().isA4ProConnected())) {
                // Example: isLargeFormat false and isLargeFormatPro true gives 3. Both false gives
                // 0.
                devInfo.setA9576(DeviceManager.getInstance().isLargeFormat()||DeviceManager.getInstance().isLargeFormatPro()?3:0);
                DeviceManager.getInstance().setPaperType(DeviceManager.getInstance().isLargeFormat()||DeviceManager.getInstance().isLargeFormatPro()?3:0, true);
                DeviceManager.getInstance().setDefaultPaperType(DeviceManager.getInstance().isLargeFormat()||DeviceManager.getInstance().isLargeFormatPro()?3:0);
                DevInfoRepository.getInstance().updateSn(devInfo);
            }
        } else if (isBigModel) {
            DeviceManager.getInstance().setPaperType(0, true);
        }
        if (isBigModel) {
            // The label depends on region: Letter regions list the three sizes, others show A4
            // with its width.
            if (CommonUtil.getInstance().isLetterRegion()) {
                paperSizeView.setText("Letter/Legal/A4");
            } else {
                paperSizeView.setText("A4(210mm)");
            }
            // INVISIBLE, not GONE, so a locked paper size hides the switch but keeps its space in
            // the header layout.
            paperSizeView.setVisibility(DeviceManager.getInstance().isPaperSizeLocked() ? View.INVISIBLE : View.VISIBLE);
            // Inflated with no parent, so the root's XML layout params are not resolved here. The
            // view is attached to contentContainer at the end of the method.
            rootView = LayoutInflater.from(context).inflate(R.layout.view_a4_home, null);
            Space bottomSpace = rootView.findViewById(R.id.bottomSpace);
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            // Main grid with two columns. Vertical scrolling is turned off in the layout manager,
            // so the grid lays out every row and does not scroll on its own.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The presenter supplies both tile lists. This fragment receives the taps through
            // onHomeItemClick, which switches on each entity's item type.
            List<A4HomeEntity> itemList = presenter.getA4ItemList(context);
            A4HomeAdapter  adapter = new A4HomeAdapter(itemList);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            RecyclerView rvS = rootView.findViewById(R.id.recyclerViewS);
            // The bottom spacer is removed and the secondary three-column grid is shown. Both
            // grids share the same click listener.
            bottomSpace.setVisibility(View.GONE);
            rvS.setVisibility(View.VISIBLE);
            rvS.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            List<A4HomeEntity> itemListS = presenter.getA4ItemSList(context);
            A4HomeSAdapter adapterS = new A4HomeSAdapter(itemListS);
            adapterS.setListener(this);
            rvS.setAdapter(adapterS);

            // These fixed entries route to onClick, which switches on the view id. In the large
            // layout, onClick handles llDocumentPrinting, llWrongPrinting, llPhotoPrinting,
            // llScanPrinting, llTemplatePrinting and llPrintHistory.
            rootView.findViewById(R.id.llDocumentPrinting).setOnClickListener(this);
            rootView.findViewById(R.id.llWrongPrinting).setOnClickListener(this);
            rootView.findViewById(R.id.llPhotoPrinting).setOnClickListener(this);
            rootView.findViewById(R.id.llScanPrinting).setOnClickListener(this);
            rootView.findViewById(R.id.llTemplatePrinting).setOnClickListener(this);
            rootView.findViewById(R.id.llPrintHistory).setOnClickListener(this);
        } else {
            // Small-paper mode shows the three narrow widths and inflates the layout for small
            // paper.
            paperSizeView.setText("57mm/77mm/107mm");
            rootView = LayoutInflater.from(context).inflate(R.layout.view_a4_wrong_home, null);
            kerryLayout = rootView.findViewById(R.id.llKerry);
            // The Kerry entry starts out INVISIBLE and keeps its space in the layout.
            kerryLayout.setVisibility(View.INVISIBLE);
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The adapter starts with a null list. It is filled through the callback given to
            // getWrongItemList, which hands over the list as an Object. updateList casts it to a
            // raw List, so a value of another type would fail at that cast.
            WrongHomeAdapter adapter = new WrongHomeAdapter(null);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
            presenter.getWrongItemList(context, new ItemClickListener() {
                public void updateList(List<WrongHomeEntity> list) {
                    adapter.setList(list);
                }

                @Override
                public void onCustomItemClick(Object value) {
                    this.updateList((List) value);
                }
            });
            // Fixed small-layout entries, all sent to onClick. Several share targets with the tile
            // types in onCustomItemClick.
            rootView.findViewById(R.id.itemNotes).setOnClickListener(this);
            rootView.findViewById(R.id.itemLabelPrint).setOnClickListener(this);
            rootView.findViewById(R.id.itemTextRecognition).setOnClickListener(this);
            rootView.findViewById(R.id.itemImagePrint).setOnClickListener(this);
            rootView.findViewById(R.id.itemTemplateMaker).setOnClickListener(this);
            rootView.findViewById(R.id.itemDocumentPrint).setOnClickListener(this);
            rootView.findViewById(R.id.itemTextPrint).setOnClickListener(this);
            rootView.findViewById(R.id.itemBannerPrint).setOnClickListener(this);
            rootView.findViewById(R.id.itemARPhoto).setOnClickListener(this);
            rootView.findViewById(R.id.itemWebsitePrint).setOnClickListener(this);
            rootView.findViewById(R.id.lvDraft).setOnClickListener(this);
            kerryLayout.setOnClickListener(this);
        }
        // Attaching rootView here makes it the container's only child, which onRefresh uses as its
        // "already built" test.
        contentContainer.addView(rootView);
    }

    /**
     * Opens the Kerry editor behind a network check and a per-user disclaimer. The acceptance flag
     * is read under "KerryDisclaimer" plus the current user key, so each user on the device is
     * asked separately. This method does not write that key.
     */
    private void openKerryEntry() {
        EventReporter.getInstance().reportLanguageEvent("A4_Kerry入口");
        if (CommonUtil.getInstance().isNetworkAvailable(this.context)) {
            String userKey = CommonUtil.getInstance().getUserKey();
            boolean accepted = PreferencesUtils.getBoolean("KerryDisclaimer" + userKey, false);
            if (accepted) {
                KerryEditActivity.start(context);
            } else {
                // The disclaimer popup cannot be dismissed by back or an outside tap. Its confirm
                // callback is the only path from here to the editor when the flag is unset.
                CustomKerryDisclaimerPopup customKerryDisclaimerPopup = new CustomKerryDisclaimerPopup(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick() {
                        KerryEditActivity.start(context);
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customKerryDisclaimerPopup).show();
            }
        } else {
            // With no network, a non-dismissable error popup is shown and the editor is not
            // opened.
            CustomNetWorkErrorPopup customNetWorkErrorPopup = new CustomNetWorkErrorPopup(context);
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customNetWorkErrorPopup).show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.debug("initData");
        // The whole body runs only on a fresh creation. After a restore with saved state, none of
        // the rebuild, header or guide steps run here, and they are left to onLazyInitView and
        // onSupportVisible.
        if (savedInstanceState == null) {
            this.updateHomeView();

            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
            // The device name is shown only when a current device exists, the manager reports a
            // connection, and that device is A4 or A4 Pro. All other cases show the not-connected
            // string.
            if (devInfoEntity != null && DeviceManager.getInstance().isConnected()) {
                if (DeviceManager.getInstance().isA4Device(devInfoEntity) || DeviceManager.getInstance().isA4ProDevice(devInfoEntity)) {
                    String displayStr = devInfoEntity.getNameTwo();
                    // The second name is passed to CommonUtil.ellipsize with a limit of 17, the
                    // same limit used wherever this header is set.
                    displayStr = CommonUtil.getInstance().ellipsize(displayStr, 17);
                    deviceNameView.setText(displayStr);
                } else {
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                }
            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            }

            // The tattoo guide is considered only while the fragment is visible and
            // "KEY_NAME_A4_TO_TATTOO_GUIDE" is still false.
            boolean visible = isSupportVisible();
            if (visible) {
                if (!PreferencesUtils.getBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false)) {
                    boolean isHasA4Printer = false;
                    //判断设备列表是否包含A4打印机
                    List<DevInfoEntity> allDevInfo = DevInfoRepository.getInstance().findA4Devices();
                    // Stops at the first stored device whose name passes isA4PrinterName. An empty
                    // list leaves isHasA4Printer false.
                    for (DevInfoEntity item : allDevInfo) {
                        if (DeviceManager.getInstance().isA4PrinterName(item.getName())) {
                            isHasA4Printer = true;
                            break;
                        }
                    }
                    if (isHasA4Printer) {
                        // With an A4 printer on record, the guide is shown unless an A4 Pro is
                        // connected. The flag is not set on this path, so the check runs again on
                        // the next callback.
                        if (!DeviceManager.getInstance().isA4ProConnected()) {
                            if (tattooGuideDialog == null) {
                                tattooGuideDialog = new A4TattooGuideDialog(context);
                            }
                            if (!tattooGuideDialog.isShowing()) {
                                tattooGuideDialog.show();
                            }
                        }
                    } else {
                        // With no A4 printer on record, the flag is set to true, so later
                        // callbacks skip the device scan and never show the guide.
                        PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);
                    }
                }
            }
        }
    }

    /**
     * A stored "a4DeviceType" of 2, or no stored value since the default is 2, selects the large
     * layout. Any other value selects the small one. For example, a stored 1 gives the layout with
     * the three narrow widths and the small tile grid.
     */
    public void updateHomeView() {
        int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        setupHomeContent(deviceType == 2);
    }


    @Override
    protected void initView() {
        // These references must be set before setupHomeContent runs, since it uses
        // contentContainer and paperSizeView directly.
        deviceNameView = binding.tvDeviceName;
        paperSizeView = binding.tvChangPaperSize;
        contentContainer = binding.llContentView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh rebuilds the layout only when the container is empty. Once a layout is
        // attached, the refresh does nothing here.
        if (contentContainer.getChildCount() == 0) {
            updateHomeView();
        }
    }

    @Override
    protected void initData() {
        // Both header views share onHeaderClick, which branches on the view id.
        binding.tvChangPaperSize.setOnClickListener(this::onHeaderClick);
        binding.tvDeviceName.setOnClickListener(this::onHeaderClick);
    }

    @Override
    public CommonFragmentPresenter getPresenter() {
        // Hands the common presenter to callers through the common view contract.
        return commonPresenter;
    }

    @Override
    public void onSizeChanged(int loggedInCount, int guestCount) {
        // With a session token, a positive loggedInCount opens text recognition and zero or less
        // shows the scan-limit toast. Without a token, a guestCount above 0 or exactly -1 opens
        // it, and anything else triggers the not-logged-in prompt. Example: no token and
        // guestCount 0 goes to onUnLoggedClick.
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            if (loggedInCount > 0) {
                TextRecognitionActivity.start(context);
            } else {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }
        } else if (guestCount > 0 || guestCount == -1) {
            TextRecognitionActivity.start(context);
        } else {
            mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs on every lazy init, whatever the saved state, then repeats the rebuild, header and
        // guide steps of initData.
        super.onLazyInitView(savedInstanceState);
        Logger.debug("onLazyInitView");
        this.updateHomeView();

        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
        if (devInfoEntity != null && DeviceManager.getInstance().isConnected()) {
            if (DeviceManager.getInstance().isA4Device(devInfoEntity) || DeviceManager.getInstance().isA4ProDevice(devInfoEntity)) {
                String displayStr = devInfoEntity.getNameTwo();
                displayStr = CommonUtil.getInstance().ellipsize(displayStr, 17);
                deviceNameView.setText(displayStr);
            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            }
        } else {
            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
        }

        boolean visible = isSupportVisible();
        if (visible) {
            if (!PreferencesUtils.getBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false)) {
                boolean isHasA4Printer = false;
                //判断设备列表是否包含A4打印机
                List<DevInfoEntity> allDevInfo = DevInfoRepository.getInstance().findA4Devices();
                for (DevInfoEntity item : allDevInfo) {
                    if (DeviceManager.getInstance().isA4PrinterName(item.getName())) {
                        isHasA4Printer = true;
                        break;
                    }
                }
                if (isHasA4Printer) {
                    if (!DeviceManager.getInstance().isA4ProConnected()) {
                        if (tattooGuideDialog == null) {
                            tattooGuideDialog = new A4TattooGuideDialog(context);
                        }
                        if (!tattooGuideDialog.isShowing()) {
                            tattooGuideDialog.show();
                        }
                    }
                } else {
                    PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);
                }
            }
        }
    }

    @Override
    public void onRetryClick() {
        // Retry only closes the loading dialog; nothing is requested again here.
        hideLoading();
    }

    @Override
    public void onPrintFinished() {
        // Finishing a print starts the presenter's OCR flow, the same call the scan-recognition
        // entries make.
        presenter.ocr();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reports the page view with one user-status value: an A4 or A4 Pro connection, some other
        // connected device, or no device.
        Map map = new HashMap<>();
        boolean isConnect = DeviceManager.getInstance().isA4Connected() || DeviceManager.getInstance().isA4ProConnected();
        if (isConnect) {
            map.put("用户", "连接A4打印机");
        } else {
            if (DeviceManager.getInstance().isConnected()) {
                map.put("用户", "连接其他设备");
            } else {
                map.put("用户", "未连接设备");
            }
        }

        EventReporter.getInstance().reportEvent("首页_A4打印机", map);

        // If the small-to-big flag was set, a toast announces the switch to large paper.
        boolean hasSmallModel2BigModel = PreferencesUtils.getBoolean("KEY_NAME_A4_SMALL2_BIG", false);
        if (hasSmallModel2BigModel) {
            ToastUtils.showText(getResources().getString(R.string.str_chg_2_a4_big_model));
        }
        // The flag is cleared whether or not the toast was shown, so one setting produces at most
        // one toast here.
        PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", false);

        Logger.debug("onSupportVisible");
        // Rebuilds on each visibility, so a paper-type change made on another screen appears when
        // the user returns.
        this.updateHomeView();

        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
        if (devInfoEntity != null && DeviceManager.getInstance().isConnected()) {
            if (DeviceManager.getInstance().isA4Device(devInfoEntity) || DeviceManager.getInstance().isA4ProDevice(devInfoEntity)) {
                String displayStr = devInfoEntity.getNameTwo();
                displayStr = CommonUtil.getInstance().ellipsize(displayStr, 17);
                deviceNameView.setText(displayStr);
            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            }
        } else {
            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
        }

        boolean visible = isSupportVisible();
        if (visible) {
            if (!PreferencesUtils.getBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false)) {
                boolean isHasA4Printer = false;
                //判断设备列表是否包含A4打印机
                List<DevInfoEntity> allDevInfo = DevInfoRepository.getInstance().findA4Devices();
                for (DevInfoEntity item : allDevInfo) {
                    if (DeviceManager.getInstance().isA4PrinterName(item.getName())) {
                        isHasA4Printer = true;
                        break;
                    }
                }
                if (isHasA4Printer) {
                    if (!DeviceManager.getInstance().isA4ProConnected()) {
                        if (tattooGuideDialog == null) {
                            tattooGuideDialog = new A4TattooGuideDialog(context);
                        }
                        if (!tattooGuideDialog.isShowing()) {
                            tattooGuideDialog.show();
                        }
                    }
                } else {
                    PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", true);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1008 carries a LINE login result. On success with a profile, the display
        // name, picture URL, id and fixed arguments go to the main activity's login. A cancel
        // shows the cancelled toast, and any other code shows the failed toast.
        if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String headImg = "";
                        String userId = profile.getDisplayName();
                        String name = profile.getUserId();
                        // The picture URL defaults to an empty string. If toString throws, the URL
                        // path is used instead, and no picture keeps the empty string.
                        try {
                            if (profile.getPictureUrl() != null) {
                                headImg = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                headImg = profile.getPictureUrl().getPath();
                            }
                        }
                        // The argument order matches CommonPresenter.login as called here; the
                        // trailing 5 is the value this method passes for LINE.
                        mainActivity.getCommonPresenter().login(userId, headImg, 0, name, 5);
                    }
                    break;
                case CANCEL:
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {//谷歌
            Logger.debug("setActivityResultGoogle");
            // Request code 1012 carries a Google sign-in result, read from the returned intent.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }

            try {

                // getResult throws ApiException when sign-in did not succeed. The exception is
                // caught and logged, and no login call is made.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String displayName = account.getDisplayName();
                Uri headIcon = account.getPhotoUrl();
                account.getEmail();
                String token = account.getId();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                // A missing photo URL becomes an empty string. The account id goes into the
                // argument position that the LINE path fills with the LINE id, and the trailing 6
                // is the value passed for Google.
                mainActivity.getCommonPresenter().login(displayName, headIcon != null ? headIcon.toString() : "", 0, token, 6);

            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Fast taps are dropped per view id before any feedback or navigation, so one id cannot
        // launch twice in quick succession.
        if (ClickUtils.isFastClick(id)) {
            return;
        }
        CommonUtil.getInstance().playClickFeedback();
        switch (id) {
            case R.id.itemDocumentPrint://文档打印入口
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机");
                // Document printing from the small layout opens only after the storage permission
                // callback reports success. A denial leaves the user on this screen.
                DialogUtils.getInstance().checkStoragePermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            DocumentPrePrintActivity.launchFrom(context);
                        }
                    }
                });
                break;
            case R.id.llWrongPrinting://打印错题
                // The wrong-question camera needs camera permission first, and the activity starts
                // only when the callback reports success.
                DialogUtils.getInstance().checkCameraPermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            WrongCameraActivity.start(context);
                        }
                    }
                });
                break;
            case R.id.itemTextPrint://文本编辑入口
                EventReporter.getInstance().reportLanguageEvent("A4_文本编辑入口");
                // Text editing and banner printing open the same activity with mode 0 and mode 3
                // respectively.
                TextPrintActivity.startTextPrint(context, "", 0);
                break;
            case R.id.itemTextRecognition://扫描识别入口
                EventReporter.getInstance().reportLanguageEvent("A4_扫描识别入口");
                presenter.ocr();
                break;
            case R.id.itemLabelPrint://标签编辑
                EventReporter.getInstance().reportLanguageEvent("A4_标签编辑");
                LabelActivity.start(context, null);
                break;
            case R.id.itemImagePrint://图片打印
                EventReporter.getInstance().reportLanguageEvent("A4_图片打印入口-迷你打印机");
                ImageHomeActivity.start(context);
                break;
            case R.id.llPhotoPrinting:
                EventReporter.getInstance().reportLanguageEvent("A4_图片打印入口-A4");
                // Photo printing from the large layout is gated on storage permission, unlike the
                // small-layout image entry, which opens directly.
                DialogUtils.getInstance().checkStoragePermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            A4PhotoPrintingActivity.start(context);
                        }
                    }
                });

                break;
            case R.id.itemBannerPrint://横幅打印入口
                EventReporter.getInstance().reportLanguageEvent("A4_横幅打印入口");
                TextPrintActivity.startTextPrint(context, "", 3);
                break;
            case R.id.itemNotes://图文便签入口
                EventReporter.getInstance().reportLanguageEvent("A4_图文便签入口");
                NotesActivity.start(context, true);
                break;
            case R.id.itemARPhoto://AR照片
                EventReporter.getInstance().reportLanguageEvent("A4_AR照片");
                ARActivity.start(context);
                break;
            case R.id.itemTemplateMaker://模版工厂入口
                EventReporter.getInstance().reportLanguageEvent("A4_模版工厂入口");
                BillActivity.start(context);
                break;
            case R.id.itemWebsitePrint://网页打印
                EventReporter.getInstance().reportLanguageEvent("A4_网页打印");
                WebsitePrintActivity.start(context);
                break;
            case R.id.lvDraft:
                EventReporter.getInstance().reportLanguageEvent("A4_草稿箱入口");
                WrongDraftActivity.start(context);
                break;
            case R.id.llDocumentPrinting:
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-A4");
                // The large-layout document entry starts with the flag set to true and no
                // permission check. The small-layout entry uses launchFrom behind a storage
                // permission check.
                DocumentPrePrintActivity.launchWithFlag(context, true);
                break;
            case R.id.llScanPrinting:
                EventReporter.getInstance().reportLanguageEvent("A4_扫描打印入口");
                A4DocumentCopyActivity.start(context);
                break;
            case R.id.llTemplatePrinting:
                EventReporter.getInstance().reportLanguageEvent("A4_模版打印");
                // Template printing and print history open Flutter pages through the delegate, not
                // native activities.
                MyFlutterBoostDelegate.openMouldPage(context);
                break;
            case R.id.llPrintHistory:
                EventReporter.getInstance().reportLanguageEvent("A4_历史入口");
                MyFlutterBoostDelegate.openPrintHistory(context);
                break;
            // The Kerry id is wired only in the small layout, so this case is reached only from
            // that layout.
            case R.id.llKerry:
                openKerryEntry();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast early so later callbacks can use mainActivity. A host of another type throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getEventCode();
        // Event codes 10136 and 10191 rebuild the home view, but only while the fragment is added,
        // since the rebuild needs a context and resources. All other codes update the header, and
        // unknown codes are ignored.
        if (eventCode != 10136 && eventCode != 10191) {
            if (eventCode == 10001) {//连接结果
                // Connection result: a success with an A4 or A4 Pro device shows its shortened
                // name and rebuilds the layout. A success with another device, or a failure, shows
                // not connected. A message of another type throws here and is only printed.
                try {
                    ConnectResultEntity message = (ConnectResultEntity) event.getMessage();
                    Logger.info("连接结果:" + message.isConnectSuccess());
                    if (message.isConnectSuccess()) {
                        DevInfoEntity devInfo = message.getDevInfo();
                        if (!DeviceManager.getInstance().isA4Device(devInfo) && !DeviceManager.getInstance().isA4ProDevice(devInfo)) {
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        } else if (devInfo != null) {
                            String displayStr = devInfo.getNameTwo();
                            displayStr = CommonUtil.getInstance().ellipsize(displayStr, 17);
                            deviceNameView.setText(displayStr);
                            updateHomeView();
                        }
                    } else {
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (eventCode == 10003) {
                try {
                    // This code resets the header to not connected and shows the paper-size switch
                    // again, undoing the hidden state set while the paper size is locked.
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    paperSizeView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (eventCode == 10216) {
                try {
                    // The message is cast to Boolean. True re-checks the current device for A4 or
                    // A4 Pro and shows its name, or falls back to not connected. False shows not
                    // connected and the paper-size switch.
                    if ((Boolean) event.getMessage()) {
                        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
                        if (!DeviceManager.getInstance().isA4Device(devInfoEntity) && !DeviceManager.getInstance().isA4ProDevice(devInfoEntity)) {
                            paperSizeView.setVisibility(View.VISIBLE);
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        } else if (devInfoEntity != null) {
                            String displayStr = devInfoEntity.getNameTwo();
                            displayStr = CommonUtil.getInstance().ellipsize(displayStr, 17);
                            deviceNameView.setText(displayStr);
                        }
                    } else {
                        paperSizeView.setVisibility(View.VISIBLE);
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (eventCode == 10036) {
                // A rename is applied only when the message's address equals the current device's
                // address and the message describes an A4 or A4 Pro. The new name is copied onto
                // the current entity, and the header shows it only while connected.
                if (event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                    try {
                        DevInfoEntity message = (DevInfoEntity) event.getMessage();
                        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
                        if (devInfoEntity != null && devInfoEntity.getAddress().equals(message.getAddress())
                                && (DeviceManager.getInstance().isA4Device(message) || DeviceManager.getInstance().isA4ProDevice(message))) {
                            String nameTwo = message.getNameTwo();
                            devInfoEntity.setNameTwo(nameTwo);
                            if (DeviceManager.getInstance().isConnected()) {
                                String displayStr = CommonUtil.getInstance().ellipsize(nameTwo, 17);
                                deviceNameView.setText(displayStr);
                            } else {
                                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (eventCode == 10035 && event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                try {
                    DevInfoEntity message = (DevInfoEntity) event.getMessage();
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getCurrentDevice();
                    if (devInfoEntity != null && devInfoEntity.getAddress().equals(message.getAddress())
                            && (DeviceManager.getInstance().isA4Device(message) || DeviceManager.getInstance().isA4ProDevice(message))) {
                        paperSizeView.setVisibility(View.VISIBLE);
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isAdded()) {
            updateHomeView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume");
        // Clears the same small-to-big flag that onSupportVisible reads and clears.
        PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * A4首页
     *
     * @param entity 点击的首页条目
     */
    @Override
    public void onHomeItemClick(A4HomeEntity entity) {
        // Plays click feedback before dispatching, so every tile tap gives feedback even for
        // unknown types.
        CommonUtil.getInstance().playClickFeedback();
        // Dispatches on the tile's item type string; unknown types fall to default and do nothing.
        switch (entity.getItemType()) {
            case "A4_MBDY":
                EventReporter.getInstance().reportLanguageEvent("A4_模版打印");
                MyFlutterBoostDelegate.openMouldPage(context);
                break;
            case "A4_WDDY"://文档打印入口
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-A4");
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印新");
                DocumentPrePrintActivity.launchWithFlag(context, true);
                break;
            case "A4_CTDY"://错题打印
                EventReporter.getInstance().reportLanguageEvent("首页A4_错题打印");
                DialogUtils.getInstance().checkCameraPermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            WrongCameraActivity.start(context);
                        }
                    }
                });
                break;
            case "A4_TPDY":
            case "A4_TPDY_OLD": {//图片打印
                // Both picture types share one block. "A4_TPDY" opens the image home directly,
                // while "A4_TPDY_OLD" checks storage permission and then opens A4 photo printing.
                if (entity.getItemType().equals("A4_TPDY")) {
                    EventReporter.getInstance().reportLanguageEvent("A4_图片打印入口-A4");
                    ImageHomeActivity.start(context);
                } else {
                    EventReporter.getInstance().reportLanguageEvent("A4_图片打印入口-A4");
                    DialogUtils.getInstance().checkStoragePermission(mainActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean success) {
                            if (success) {
                                A4PhotoPrintingActivity.start(context);
                            }
                        }
                    });
                }
                break;
            }
            case "AI_WSDY":
                // This tile shows a toast and opens nothing.
                ToastUtils.showText(getResources().getString(R.string.home_ai_tattoo));
                break;
            case "A4_TWBJ": {//图文编辑
                EventReporter.getInstance().reportLanguageEvent("首页_A4图文编辑大纸入口");
                // Opens the Flutter "graphicPage" route with the delegate's common parameters,
                // built from getContext.
                HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(getContext());
                FlutterBoost.instance().open("graphicPage", params);
                break;
            }
            case "A4_SMDY"://扫描打印入口
                EventReporter.getInstance().reportLanguageEvent("A4_扫描打印入口");
                TextRecognitionActivity.start(context);
                break;
            case "A4_XXZW"://学习中文
                EventReporter.getInstance().reportLanguageEvent("首页A4_学习中文");
                LearnChineseActivity.start(context);
                break;
            case "A4_DYLS"://打印历史
                EventReporter.getInstance().reportLanguageEvent("A4_历史入口");
                MyFlutterBoostDelegate.openPrintHistory(context);
                break;
            case "A4_ZIP": {//压缩包打印
                // The zip entry reports its source as the large-paper page; the small-paper
                // handler reports the same event with its own value.
                Map map = new HashMap<>();
                map.put("laiyuan", "A4-大纸宽");
                EventReporter.getInstance().reportEvent("首页_压缩包打印入口", map);
                ZipHomeActivity.launch(context);
                break;
            }
            case "A4_WYDY"://网页打印
                EventReporter.getInstance().reportLanguageEvent("A4_网页打印入口");
                WebsitePrintActivity.start(context);
                break;
            case "A4_WSDY":
                // The tattoo editor opens with an empty string and 0L only after storage
                // permission succeeds. The analytics event is sent inside the callback, so it is
                // reported only on success.
                DialogUtils.getInstance().checkStoragePermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            EventReporter.getInstance().reportLanguageEvent("A4_图片设计入口");
                            TattooEditActivity.start(context, "", 0L);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A4小尺寸
     *
     * @param entity 点击的首页条目
     */
    @Override
    public void onCustomItemClick(WrongHomeEntity entity) {
        // Handles taps on small-paper tiles from WrongHomeAdapter, after the same click feedback
        // as the large-paper handler.
        CommonUtil.getInstance().playClickFeedback();
        // Dispatches on the item type string; several targets match onClick, and unknown types do
        // nothing.
        switch (entity.getItemType()) {
            case "WRONG_HFSF":
                EventReporter.getInstance().reportLanguageEvent("A4_横幅打印入口");
                TextPrintActivity.startTextPrint(context, "", 3);
                break;
            case "WRONG_SMSB":
                EventReporter.getInstance().reportLanguageEvent("A4_扫描识别入口");
                presenter.ocr();
                break;
            case "WRONG_BQBJ":
                EventReporter.getInstance().reportLanguageEvent("A4_标签编辑");
                LabelActivity.start(context, null);
                break;
            case "WRONG_WYDY":
                EventReporter.getInstance().reportLanguageEvent("A4_网页打印");
                WebsitePrintActivity.start(context);
                break;
            case "WRONG_CTDY":
                EventReporter.getInstance().reportLanguageEvent("首页A4小尺寸_错题打印");
                // Camera permission must succeed before the wrong-question camera opens.
                DialogUtils.getInstance().checkCameraPermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            WrongCameraActivity.start(context);
                        }
                    }
                });
                break;
            case "WRONG_MBGC":
                EventReporter.getInstance().reportLanguageEvent("A4_模版工厂入口");
                BillActivity.start(context);
                break;
            case "WRONG_ARZP":
                EventReporter.getInstance().reportLanguageEvent("A4_AR照片");
                ARActivity.start(context);
                break;
            case "WRONG_CGX":
                EventReporter.getInstance().reportLanguageEvent("A4_草稿箱入口");
                WrongDraftActivity.start(context);
                break;
            case "WRONG_WDDY":
                EventReporter.getInstance().reportLanguageEvent("A4_文档打印入口-迷你打印机");
                EventReporter.getInstance().reportLanguageEvent("A4小纸宽_文档打印新");
                // Document printing here uses launchFrom after a storage permission check, the
                // same path as the small layout's fixed document entry.
                DialogUtils.getInstance().checkStoragePermission(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean success) {
                        if (success) {
                            DocumentPrePrintActivity.launchFrom(context);
                        }
                    }
                });
                break;
            case "WRONG_ZIP": {
                Map map = new HashMap<>();
                map.put("laiyuan", "A4-小纸宽");
                EventReporter.getInstance().reportEvent("首页_压缩包打印入口", map);
                ZipHomeActivity.launch(context);
                break;
            }
            case "WRONG_XXZW":
                EventReporter.getInstance().reportLanguageEvent("首页A4_学习中文_小尺寸");
                LearnChineseActivity.start(context);
                break;
            case "WRONG_KERRY":
                // Shares the network and disclaimer checks of openKerryEntry with the fixed Kerry
                // entry.
                openKerryEntry();
                break;
            default:
                break;
        }
    }
}
