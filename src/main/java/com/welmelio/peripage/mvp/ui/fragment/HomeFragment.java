/*
 * Drives the home screen: a horizontal strip of eight printer-type entries, a container that shows
 * one of eight per-type child fragments, a banner, a dismissible hint bar, a seasonal skin and
 * several guide popups. The current machine type read from CommonUtil picks the visible child
 * through a fixed mapping to a slot in the fragments array. currentTab remembers that slot, so
 * switchFragment can hide the old child while it shows the new one. Connection news arrives as
 * EventBus MessageEvent codes, handled on the main thread in onEvent; these rewrite each strip
 * entry's connected flag and may call switchToMachine, which changes mode, persists it and reloads
 * the banner. initView must bind the view fields, and initData(Bundle) must create deviceAdapter
 * and storeGuidePopup, before showPageList, onEvent or the popup helpers use them.
 */
package com.welmelio.peripage.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentHomeBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.FestivalSkinEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.HomePresenter;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushHelpActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.fragment.a4home.A4HomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.cup.CupHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.mbrush.MbrushHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.pen.EpenHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.PlpHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.tattoo.TattooHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragment;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.SlideIndicatorView;
import com.welmelio.peripage.mvp.ui.weight.dialog.HomeGuideDialog;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBluetoothTipsPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomHomeStoreGuidePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.SoulPermission;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.jess.arms.di.component.AppComponent;

import contract.ListSelectView;
import contract.PrintPreviewView;

import app.di.DaggerHomeComponent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.lxj.xpopup.XPopup;

import app.printer2.DeviceManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Implements the list and print-preview view contracts for HomePresenter and also acts as the
 * strip's item listener and the pull-to-refresh listener, so presenter results, taps and refreshes
 * all land in this one class.
 */
public class HomeFragment extends BaseBindingFragment<HomePresenter, FragmentHomeBinding>
        implements ListSelectView, PrintPreviewView, ItemClickListener<HomeDeviceItemEntity>, OnRefreshListener {
    /**
     * Used for the festival-skin request on refresh and handed to the bluetooth tips popup; it is
     * not assigned in this class, so it must be set from outside before onRefresh or the tip bar
     * use it.
     */
    CommonFragmentPresenter commonPresenter;

    // Views
    private FrameLayout rootLayout;
    /**
     * Scrolled back to the top by onEvent when certain devices connect and their guide flags are
     * unset.
     */
    private NestedScrollView scrollView;
    /**
     * Visible only while the saved festival skin has festival type 23.
     */
    private ImageView festivalBadge;
    private View toolBarLayout;
    /**
     * Its height is derived from the screen width in initData(Bundle).
     */
    private View bannerArea;
    /**
     * Receives the dashed border from DashedBorderHelper; the skin decides which border image is
     * used.
     */
    private TextView tipsText;
    private Banner banner;
    /**
     * Its top margin switches between 12 dp and 0 with the festival skin; the code casts its
     * layout params to FrameLayout.LayoutParams.
     */
    private CustomCardView festivalCard;
    private LinearLayout contentLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView deviceRecycler;
    private CustomHomeStoreGuidePopup storeGuidePopup;
    private SlideIndicatorView indicatorView;
    /**
     * Visibility follows the hint rule applied in initDeviceList, switchToMachine and
     * onSupportVisible, and the close button hides it.
     */
    private LinearLayout hintLayout;
    private ImageView tipsIcon;

    /**
     * Holds the eight strip entries; onEvent edits the entries' connected flags in place through
     * getData and pushes them back with setList.
     */
    private HomeDeviceItemAdapter deviceAdapter;
    /**
     * Set in onCreate by casting the host activity; needed for bluetooth checks, permission
     * popups, banner loading and the home tab update.
     */
    private MainActivity mainActivity;
    /**
     * Created lazily by showPageList and reused while the add-device flag stays true; set back to
     * null once the user reaches the device screen through it or through onActivityResult.
     */
    private HomeGuideDialog addDeviceDialog;
    /**
     * Slot index into fragments of the child currently shown, not a machine type; for example
     * machine type 1 maps to slot 2.
     */
    private int currentTab;
    /**
     * Stays true until the first showLoadingState call, so onSupportVisible skips the store-guide
     * check before the first load has finished.
     */
    private boolean firstVisit = true;

    // Fragment instances
    private HomeLinearFragment linearFragment;
    /**
     * Child fragment references kept so initFragments can reuse them or recover them from the
     * child fragment manager; their array slots are 0 linear, 1 A4, 2 PLP, 3 mbrush, 4 epen, 5
     * business label, 6 tattoo, 7 cup.
     */
    private A4HomeFragment a4Fragment;
    private MbrushHomeFragment mbrushFragment;
    private EpenHomeFragment epenFragment;
    private BusinessLabelHomeFragment businessLabelFragment;
    private TattooHomeFragment tattooFragment;
    private CupHomeFragment cupFragment;
    private PlpHomeFragment plpFragment;

    // Fragment array
    private SupportFragment[] fragments = new SupportFragment[7  + 1];
    /**
     * Recreated on every hint-bar tap for types other than 4; showTemplates forwards data to it
     * only while it exists.
     */
    private CustomBluetoothTipsPopup bluetoothTipsPopup;

    /**
     * 初始化设备列表（静态数据）
     */
    private void initDeviceList() {
        // Builds the strip in the display order of machine types 0, 2, 6, 7, 5, 1, 3, 4, so list
        // position, fragment slot and machine type all differ; only each entry's machineType links
        // it to a child through switchToMachine. The connected flags are a snapshot taken now, and
        // later changes come from onEvent. The method also adds a scroll listener and applies the
        // hint rule for the current type.
        List<HomeDeviceItemEntity> deviceList = new ArrayList<>();

        // 设备0 - 迷你打印机
        HomeDeviceItemEntity device0 = new HomeDeviceItemEntity();
        device0.setItemIcon(R.drawable.ic_home_dev_wrong);
        device0.setName(getResources().getString(R.string.plp_mini_printer));
        device0.setMachineType(0);
        // Lit only when DeviceManager reports a connection and the device is of the matching
        // class; entries 2, 6, 5 and 1 follow the same pattern.
        device0.setConnected(DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isMiniPrinter());
        deviceList.add(device0);

        // 设备2 - A4打印机
        HomeDeviceItemEntity device2 = new HomeDeviceItemEntity();
        device2.setItemIcon(R.drawable.ic_home_dev_a40);
        device2.setName(getResources().getString(R.string.plp_a4_printer));
        device2.setMachineType(2);
        // The A4 entry also counts P9x printers as connected, which matches the way the connect
        // handler lights entries 2 and 6 for those devices.
        device2.setConnected(DeviceManager.getInstance().isConnected() && (DeviceManager.getInstance().isA4Printer() || DeviceManager.getInstance().isP9xPrinter()));
        deviceList.add(device2);

        HomeDeviceItemEntity device6 = new HomeDeviceItemEntity();
        device6.setItemIcon(R.drawable.ic_home_dev_tattoo);
        device6.setName(getResources().getString(R.string.str_tattoo_printer));
        device6.setMachineType(6);
        device6.setConnected(DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isTattooPrinter());
        deviceList.add(device6);

        HomeDeviceItemEntity device7 = new HomeDeviceItemEntity();
        device7.setItemIcon(R.drawable.ic_home_dev_cup);
        device7.setName(getResources().getString(R.string.fingerprint_cup_printer));
        device7.setMachineType(7);
        // The cup entry takes its state from the saved cup device object rather than
        // DeviceManager; with nothing saved, the entry starts unconnected.
        DevInfoEntity devInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        device7.setConnected(devInfo != null && devInfo.isCurrentConnectStatus());
        deviceList.add(device7);

        // 设备5 - 标签打印机
        HomeDeviceItemEntity device5 = new HomeDeviceItemEntity();
        device5.setItemIcon(R.drawable.ic_home_dev_business_label_pb40);
        device5.setName(getResources().getString(R.string.plp_business_label_printer));
        device5.setMachineType(5);
        device5.setConnected(DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isBusinessLabelPrinter());
        deviceList.add(device5);

        // 设备1 - PLP
        HomeDeviceItemEntity device1 = new HomeDeviceItemEntity();
        device1.setItemIcon(R.drawable.ic_home_dev_plp);
        device1.setName(getResources().getString(R.string.plp_label_printer));
        device1.setMachineType(1);
        device1.setConnected(DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isLabelPrinter());
        deviceList.add(device1);

        // 设备3 - EPen
        HomeDeviceItemEntity device3 = new HomeDeviceItemEntity();
        device3.setItemIcon(R.drawable.ic_home_dev_epen);
        device3.setName(getResources().getString(R.string.plp_epen_printer));
        device3.setMachineType(3);
        // Entries 3 and 4 start unconnected, and no branch in this class ever sets them true.
        device3.setConnected(false);
        deviceList.add(device3);

        // 设备4 - MBrush
        HomeDeviceItemEntity device4 = new HomeDeviceItemEntity();
        device4.setItemIcon(R.drawable.ic_home_dev_mbrush);
        device4.setName(getResources().getString(R.string.plp_c1_printer));
        device4.setMachineType(4);
        device4.setConnected(false);
        deviceList.add(device4);

        // Replaces the adapter data with this fresh list, so flags set earlier on the old entries
        // are dropped.
        deviceAdapter.setList(deviceList);

        //滚动设备列表监听
        deviceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // 根据滚动位置计算指示器位置
                    updateIndicator();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Hint rule, repeated in switchToMachine and onSupportVisible: type 4 shows the bar until
        // the mbrush hint has been closed, and types 3 and 6 hide it. Any other type hides it only
        // once the connected count exceeds 24 and the connect hint has been closed.
        try {
            int machineType = CommonUtil.getInstance().getMachineType();

            if (machineType == 4) {
                if (PreferencesUtils.getBoolean("mbrushhint", false)) {
                    hintLayout.setVisibility(View.GONE);

                }else{
                    hintLayout.setVisibility(View.VISIBLE);
                }
            } else if (machineType == 3) {
                hintLayout.setVisibility(View.GONE);

            } else if (machineType == 6) {
                hintLayout.setVisibility(View.GONE);

            } else {
                int connectedCount = CommonUtil.getInstance().getConnectedCount();
                boolean connectedHas = PreferencesUtils.getBoolean("deviceConnectHint", false);
                // Example: a count of 25 with the flag set hides the bar, while a count of 24
                // keeps it visible even with the flag set.
                if (connectedCount > 24 && connectedHas) {
                    hintLayout.setVisibility(View.GONE);
                } else {
                    hintLayout.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the eight-slot fragments array. When no HomeLinearFragment is among the children yet,
     * it creates or reuses all eight and loads them into flContainer with the current type's slot
     * shown. Otherwise the children were already added, so it only recovers the references and
     * works out currentTab, which avoids adding a second set of children.
     */
    private void initFragments() {
        // 查找已存在的 HomeLinearFragment
        HomeLinearFragment foundFragment = (HomeLinearFragment) findChildFragment(HomeLinearFragment.class);
        if(foundFragment == null) {
            // 不存在，创建实例并加载 fragments 数组
            linearFragment = (linearFragment != null) ? linearFragment : HomeLinearFragment.newInstance();
            fragments[0] = linearFragment;
            a4Fragment = (a4Fragment != null) ? a4Fragment : A4HomeFragment.newInstance();
            fragments[1] = a4Fragment;
            plpFragment = (plpFragment != null) ? plpFragment : PlpHomeFragment.newInstance();
            fragments[2] = plpFragment;
            mbrushFragment = (mbrushFragment != null) ? mbrushFragment : MbrushHomeFragment.newInstance();
            fragments[3] = mbrushFragment;
            epenFragment = (epenFragment != null) ? epenFragment : EpenHomeFragment.newInstance();
            fragments[4] = epenFragment;
            businessLabelFragment = (businessLabelFragment != null) ? businessLabelFragment : BusinessLabelHomeFragment.newInstance();
            fragments[5] = businessLabelFragment;
            tattooFragment = (tattooFragment != null) ? tattooFragment : TattooHomeFragment.newInstance();
            fragments[6] = tattooFragment;
            cupFragment = (cupFragment != null) ? cupFragment : CupHomeFragment.newInstance();
            fragments[7] = cupFragment;

            // Machine type to slot: type 0 and unknown types go to slot 0, 2 to 1, 1 to 2, 4 to 3,
            // 3 to 4, and 5, 6 and 7 to the same number; showPageList uses the same table.
            int machineType;
            int currentItemIndex = 0;
            machineType = CommonUtil.getInstance().getMachineType();
            if (machineType == 4) {
                currentItemIndex = 3;
            } else if (machineType == 3) {
                currentItemIndex = 4;
            } else if (machineType == 5) {
                currentItemIndex = 5;
            } else if (machineType == 6) {
                currentItemIndex = 6;
            } else if (machineType == 1) {
                currentItemIndex = 2;
            } else if (machineType == 2) {
                currentItemIndex = 1;
            } else if (machineType == 7) {
                currentItemIndex = 7;
            }
            currentTab = currentItemIndex;
            // loadMultipleRootFragment adds all eight children and leaves only the child at
            // currentItemIndex visible.
            loadMultipleRootFragment(R.id.flContainer, currentItemIndex, fragments);
        } else {
            // 找到已存在的 HomeLinearFragment，更新 fragments 数组中对应位置
            if (linearFragment == null) {
                linearFragment = (HomeLinearFragment) findChildFragment(HomeLinearFragment.class);
            }
            fragments[0] = linearFragment;
            a4Fragment = (a4Fragment != null) ? a4Fragment : (A4HomeFragment) findChildFragment(A4HomeFragment.class);
            fragments[1] = a4Fragment;
            plpFragment = (plpFragment != null) ? plpFragment : (PlpHomeFragment) findChildFragment(PlpHomeFragment.class);
            fragments[2] = plpFragment;
            mbrushFragment = (mbrushFragment != null) ? mbrushFragment : (MbrushHomeFragment) findChildFragment(MbrushHomeFragment.class);
            fragments[3] = mbrushFragment;
            epenFragment = (epenFragment != null) ? epenFragment : (EpenHomeFragment) findChildFragment(EpenHomeFragment.class);
            fragments[4] = epenFragment;
            businessLabelFragment = (businessLabelFragment != null) ? businessLabelFragment : (BusinessLabelHomeFragment) findChildFragment(BusinessLabelHomeFragment.class);
            fragments[5] = businessLabelFragment;
            tattooFragment = (tattooFragment != null) ? tattooFragment : (TattooHomeFragment) findChildFragment(TattooHomeFragment.class);
            fragments[6] = tattooFragment;
            cupFragment = (cupFragment != null) ? cupFragment : (CupHomeFragment) findChildFragment(CupHomeFragment.class);
            fragments[7] = cupFragment;
            // currentTab becomes the highest slot whose child is not hidden; null slots are
            // skipped, and if no child is visible currentTab keeps its previous value.
            for (int k = 0; k < fragments.length; k++) {
                if (fragments[k] != null && !fragments[k].isHidden()) {
                    currentTab = k;
                }
            }
        }
    }

    /**
     * 点击设备
     *
     */
    @Override
    public void onCustomItemClick(HomeDeviceItemEntity itemEntity) {
        // Taps use the entry's machine type, not its list position; for example, tapping the
        // fourth entry (type 7) shows slot 7.
        switchToMachine(itemEntity.getMachineType());
    }

    /**
     * Shows the child for a machine type, reports an analytics label, updates the hint bar and
     * persists the type under the machineType key. It then asks the presenter to load the banner
     * and MainActivity to refresh its home tab.
     */
    private void switchToMachine(int machineType) {
        // Every case except type 2 resets DeviceManager's print state, and every case except 7
        // reports an event label; the slot numbers follow the same table as initFragments.
        switch (machineType) {
            case 1:
                DeviceManager.getInstance().resetPrintState();
                EventReporter.getInstance().reportLanguageEvent("首页_标签打印机快速切换");
                switchFragment(2);
                break;
            case 2:
                EventReporter.getInstance().reportLanguageEvent("首页_A4打印机快速切换");
                switchFragment(1);
                break;
            case 3:
                DeviceManager.getInstance().resetPrintState();
                EventReporter.getInstance().reportLanguageEvent("首页_迷你彩色打印机快速切换");
                switchFragment(4);
                break;
            case 4:
                DeviceManager.getInstance().resetPrintState();
                EventReporter.getInstance().reportLanguageEvent("首页_翻译笔快速切换");
                switchFragment(3);
                break;
            case 5:
                DeviceManager.getInstance().resetPrintState();
                EventReporter.getInstance().reportLanguageEvent("首页_标签打印机快速切换");
                switchFragment(5);
                break;
            case 6:
                // 纹身打印
                EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印入口");
                DeviceManager.getInstance().resetPrintState();
                switchFragment(6);
                break;
            case 7:
                // 指纹杯打印机
                DeviceManager.getInstance().resetPrintState();
                switchFragment(7);
                break;
            default:
                // Type 0 and any unlisted value land here and show slot 0.
                DeviceManager.getInstance().resetPrintState();
                // 其他类型都当 0 处理
                EventReporter.getInstance().reportLanguageEvent("首页_迷你打印机快速切换");
                switchFragment(0);
                break;
        }
        // The hint rule here uses the argument, not the stored machine type.
        if (machineType == 4) {
            if (PreferencesUtils.getBoolean("mbrushhint", false)) {
                hintLayout.setVisibility(View.GONE);

            }else{
                hintLayout.setVisibility(View.VISIBLE);
            }
        } else if (machineType == 3) {
            hintLayout.setVisibility(View.GONE);

        } else if (machineType == 6) {
            hintLayout.setVisibility(View.GONE);

        } else {
            int connectedCount = CommonUtil.getInstance().getConnectedCount();
            boolean connectedHas = PreferencesUtils.getBoolean("deviceConnectHint", false);
            if (connectedCount > 24 && connectedHas) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);

            }
        }
        PreferencesUtils.putInt("machineType", machineType);

        // showLoading is empty in this class, so only the banner reload and the tab update have an
        // effect here.
        showLoading();
        presenter.banner(mainActivity, banner);
        mainActivity.updateHomeTab();
    }

    private void switchFragment(int i) {
        try {
            // 相同页面不切换
            if (currentTab != i) {
                // Hides the child at currentTab and shows the one at i. A request for the slot
                // already shown only rewrites currentTab. If showHideFragment throws, currentTab
                // keeps its old value because the assignment after it is skipped.
                showHideFragment(fragments[i], fragments[currentTab]);
            }
            currentTab = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTemplates(List templates) {
        // Before the hint bar has been tapped the popup is null and the template data is dropped.
        if (bluetoothTipsPopup != null) {
            bluetoothTipsPopup.setSwitchImageData(templates);
        }
    }

    /**
     * 更新指示器位置
     */
    private void updateIndicator() {
        // Maps the strip's scroll to an indicator position from 0 to 1. The position is the first
        // visible index minus the fraction of that item scrolled off the left edge, divided by the
        // last index. Example with 8 entries: first visible index 2, left edge -50, width 200
        // gives 2 - (-50 / 200) = 2.25, and 2.25 / 7 is about 0.32.
        LinearLayoutManager layoutManager = (LinearLayoutManager) deviceRecycler.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(firstVisiblePosition);
            View lastView = layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
            // Nothing is updated while the first visible item has no laid-out view.
            if (firstView != null) {
                float scrollPercentage = 0;
                // Once the last entry's right edge fits inside the strip, the position is pinned
                // to 1, so the indicator reaches the end even where the first-item formula would
                // stop short.
                if (lastView != null && lastView.getRight() <= deviceRecycler.getWidth()) {
                    scrollPercentage = 1f;
                } else {
                    int offset = firstView.getLeft();
                    int itemWidth = firstView.getWidth();
                    scrollPercentage = firstVisiblePosition - ((float) offset / itemWidth);
                    scrollPercentage /= layoutManager.getItemCount() - 1;
                }
                Logger.debug("indicatorPosition = " + scrollPercentage);
                indicatorView.setIndicatorPosition(scrollPercentage);
            }

        }
    }


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Sets up refresh, banner height, child fragments, the device strip, the store-guide popup and
     * the festival skin. Its finally block calls showLoadingState(true), which finishes any
     * refresh and clears firstVisit.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        int screenWidth = ScreenUtils.getScreenSize(getContext())[0];
        // Keeps the banner at a 686:208 ratio to the screen width; for a 1080 px wide screen, 1080
        // / 686 * 208 = 327.46, cast down to 327 px.
        int bannerHeight = (int) (screenWidth / 686f * 208f);
        bannerArea.getLayoutParams().height = bannerHeight;
        // The strip adapter is created only after this call, so initFragments must not touch
        // deviceAdapter.
        initFragments();

        //添加设备列表
        deviceAdapter = new HomeDeviceItemAdapter(null, false);
        // Horizontal layout; updateIndicator casts the layout manager back to LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        deviceRecycler.setLayoutManager(linearLayoutManager);
        deviceRecycler.setAdapter(deviceAdapter);
        deviceAdapter.onAttachedToRecyclerView(deviceRecycler);
        // Taps come back to onCustomItemClick.
        deviceAdapter.setItemClickListener(this);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        //门店指引
        if (storeGuidePopup == null) {
            // Built once per fragment instance; showLoadingState, setData and onEvent dereference
            // storeGuidePopup, so they depend on this having run.
            CustomHomeStoreGuidePopup storePopup = new CustomHomeStoreGuidePopup(activity);
            storeGuidePopup = (CustomHomeStoreGuidePopup) new XPopup
                    .Builder(activity)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // When the guide closes while the business label child (slot 5) or the
                            // tattoo child (slot 6) is shown, that child gets onSupportVisible
                            // again.
                            if (currentTab == 5) {
                                if (businessLabelFragment != null)
                                    businessLabelFragment.onSupportVisible();
                            } else if (currentTab == 6) {
                                if (tattooFragment != null)
                                    tattooFragment.onSupportVisible();
                            }
                        }
                    }).asCustom(storePopup);
        }

        try {
            // Reads the saved festival skin; the same block is repeated for code 10211 in onEvent,
            // so a change here must be made in both places.
            FestivalSkinEntity entity = (FestivalSkinEntity) PreferencesUtils.readObject(activity, "KEY_NAME_FESTIVAL_SKIN");
            // 设置节日皮肤
            FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) festivalCard.getLayoutParams();
            // The card must sit in a FrameLayout for the layout-params cast; any exception in this
            // block is logged and skips the rest of the skin.
            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
            // A 4 dp stroke for the dashed border, converted to pixels by AutoSize.
            int strokeWidth = AutoSizeUtils.dp2px(activity, 4);
            // Festival type 23 raises the card's top margin to 12 dp, switches the background,
            // border image and tips icon to the themed set, and shows the badge. Any other value,
            // or no saved skin, restores a zero top margin and the default images.
            if (entity != null && entity.getFestival_type() == 23) {
                // 圣诞节主题设置
                int highMargin = AutoSizeUtils.dp2px(activity, 12);
                cardLayoutParams.setMargins(cardLayoutParams.leftMargin,
                        highMargin,
                        cardLayoutParams.rightMargin,
                        cardLayoutParams.bottomMargin);

                // Language id 18 uses the right-to-left border helper; every other id uses the
                // normal one.
                if (languageId == 18) {
                    cardLayoutParams.setMarginStart(cardLayoutParams.getMarginStart());
                    cardLayoutParams.setMarginEnd(cardLayoutParams.getMarginEnd());

                    DashedBorderHelper.setRtlBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30_christmas, tipsText);
                } else {
                    DashedBorderHelper.setBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30_christmas, tipsText);
                }

                rootLayout.setBackgroundResource(R.mipmap.home_bg_christmas);
                tipsIcon.setImageResource(R.mipmap.hw_icon_home_tips_1_christmas);
                festivalBadge.setVisibility(View.VISIBLE);
            } else {
                // 普通主题设置
                cardLayoutParams.setMargins(cardLayoutParams.leftMargin,
                        0,
                        cardLayoutParams.rightMargin,
                        cardLayoutParams.bottomMargin);

                if (languageId == 18) {
                    cardLayoutParams.setMarginStart(cardLayoutParams.getMarginStart());
                    cardLayoutParams.setMarginEnd(cardLayoutParams.getMarginEnd());

                    DashedBorderHelper.setRtlBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30, tipsText);
                } else {
                    DashedBorderHelper.setBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30, tipsText);
                }
                rootLayout.setBackgroundResource(R.drawable.shape_gradient_rectangle_e2ffdf_00d8d8d8);
                tipsIcon.setImageResource(R.mipmap.hw_icon_home_tips_1);
                festivalBadge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when the skin block fails, so a pull-to-refresh is finished and firstVisit
            // is cleared in every case.
            try {
                // 结束刷新
                showLoadingState(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies binding views into fields; the other methods read these fields, so this must run
     * before them.
     */
    @Override
    protected void initView() {
        rootLayout = binding.rootLayout;
        scrollView = binding.scrollView;
        festivalBadge = binding.imgTop;
        toolBarLayout = binding.llToolBar;
        bannerArea = binding.rootActionbar;
        tipsText = binding.tvConnectDevice;
        banner = binding.homeBanner;
        festivalCard = binding.ccvContent;
        contentLayout = binding.llContent;
        refreshLayout = binding.refreshLayout;
        deviceRecycler = binding.rvDevicesType;
        indicatorView = binding.slideIndicator;
        hintLayout = binding.llTips;
        tipsIcon = binding.imgTipsBear;
    }

    /**
     * Pull-to-refresh asks for the festival skin, reloads machine data and the banner, and posts
     * code 10216 with the current connection state. onEvent's case 10216 handles that code by
     * recomputing the strip's connected flags. showPageList finishes the refresh layout 800 ms
     * after it runs.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        commonPresenter.festivalSkin();
        presenter.getMachineAndBanner(mainActivity, banner);
        //蓝牙当前连接状态
        boolean connectState = DeviceManager.getInstance().isConnected();
        EventBus.getDefault().post(new MessageEvent(10216, connectState));
    }

    /**
     * true stops the refresh spinner. false may open the store guide when the store hint flag is
     * on, the store has not yet been clicked (defaulting to true) and the popup is not already
     * showing. Either way firstVisit is cleared.
     */
    @Override
    public void showLoadingState(boolean finishRefresh) {
        if (finishRefresh) {
            refreshLayout.finishRefresh();
        } else if (PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_STORE_HINT", false)
                && PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_STROE", true) && !storeGuidePopup.isShow()) {
            // 显示门店指引弹框
            storeGuidePopup.show();
        }

        firstVisit = false;
    }

    @Override
    protected FragmentHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with the fragment's own layout inflater; the passed inflater and container are
        // not used.
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initData() {
        // Routes taps on the connect text, the close button and the hint bar to onViewClick.
        binding.tvConnectDevice.setOnClickListener(this::onViewClick);
        binding.imgCloseTips.setOnClickListener(this::onViewClick);
        binding.llTips.setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View view) {
        // Repeated fast taps on the same view are dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();

        if (id == R.id.imgCloseTips) {// 关闭提示
            // Closing writes the flag that matches the current type, mbrushhint for type 4 and
            // deviceConnectHint for every other type, and the hint rule reads that flag later.
            if (CommonUtil.getInstance().getMachineType() == 4) {
                PreferencesUtils.putBoolean("mbrushhint", true);

            } else {
                PreferencesUtils.putBoolean("deviceConnectHint", true);
            }
            hintLayout.setVisibility(View.GONE);

        } else if (id == R.id.llTips) {// 提示操作
            // Type 4 opens the help screen. Other types open a tips popup that back presses, drags
            // and outside taps cannot dismiss, and whose selection asks MainActivity to make sure
            // bluetooth is on.
            int machineType = CommonUtil.getInstance().getMachineType();
            if (machineType == 4) {
                EventReporter.getInstance().reportLanguageEvent("C1_工具_操作指南");
                MbrushHelpActivity.start(mainActivity);
            } else {

                EventReporter.getInstance().reportLanguageEvent("H_新手引导");
                bluetoothTipsPopup = new CustomBluetoothTipsPopup(activity, commonPresenter, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mainActivity.ensureBluetoothThen(true,-1);
                    }
                });
                new XPopup
                        .Builder(activity).setPopupCallback(new SimpleCallback() {
                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                // Returning true consumes the back press, so the popup stays open.
                                return true;
                            }
                        })
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(bluetoothTipsPopup).show();
            }
        } else if (id == R.id.tvConnectDevice) {// 连接设备，跳转到设备中心
            // Records that the device screen is being entered from the home fragment.
            PreferencesUtils.putBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", true);
            // 类型3、4先申请相机权限，其余先检查蓝牙
            int connectType = CommonUtil.getInstance().getMachineType();
            // Types 3 and 4 need the camera permission before the device screen opens. A denial
            // leads to a second popup that offers the app settings page, and the return from that
            // page is only logged.
            if (connectType == 3 || connectType == 4) {

                mainActivity.showPermissionPopup(1, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean close) {
                        SoulPermission.getInstance().checkAndRequestPermissions(
                                Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                                    @Override
                                    public void onAllPermissionOk(Permission[] permissions) {
                                        DeviceActivity.start(activity);
                                    }

                                    @Override
                                    public void onPermissionDenied(Permission[] permissions) {
                                        mainActivity.showPermissionPopup(2, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean goSettings) {
                                                if (goSettings) {
                                                    SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                                        @Override
                                                        public void onBackFromAppDetail(Intent intent) {
                                                            Logger.debug("data = " + intent);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                });
            } else {
                // For other types, reqType 1 opens the device screen directly, and reqType 2 asks
                // the system to turn on bluetooth with request code 1005, which onActivityResult
                // picks up; any other reqType does nothing.
                CommonUtil.getInstance().checkBluetooth(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int reqType) {
                        if (reqType == 1) {
                            DeviceActivity.start(activity);

                        } else if (reqType == 2) {
                            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            startActivityForResult(intent, 1005);
                        }
                    }
                });
            }
        }
    }

    public void setData(Object data) {
        try {
            // Shows the store guide once the add-device flag has been cleared and the store has
            // not yet been clicked; if storeGuidePopup was never built, the exception is logged
            // and nothing is shown.
            if (!PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", true)
                    && PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_STROE", true) && !storeGuidePopup.isShow()) {
                storeGuidePopup.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here; showPageList and showResultList still call it.
     */
    @Override
    public void onDataEmpty() {
    }

    /**
     * Runs each time this fragment becomes visible. It sets the immersive status bar with dark
     * text, plays the banner only when the presenter reports more than one item, reapplies the
     * hint rule and, after the first visit, checks for the store guide.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //沉浸式
        ImmersionBar.with(this)
                //状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .titleBar(R.id.llToolBar)
                .fitsSystemWindows(true)
                .init();

        //开启
        if (banner != null) {
            int bannerSize = presenter.getBannerSize();
            Logger.debug("bannerSize = " + bannerSize);
            // With 0 or 1 items the banner is stopped; with 2 or more it autoplays.
            if (bannerSize > 1) {
                banner.start();
            } else {
                banner.stop();
            }
        }

        int machineType;
        machineType = CommonUtil.getInstance().getMachineType();
        if (machineType == 4) {
            if (PreferencesUtils.getBoolean("mbrushhint", false)) {
                hintLayout.setVisibility(View.GONE);

            }else{
                hintLayout.setVisibility(View.VISIBLE);
            }
        } else if (machineType == 3) {
            hintLayout.setVisibility(View.GONE);

        } else if (machineType == 6) {
            hintLayout.setVisibility(View.GONE);

        } else {
            int connectedCount = CommonUtil.getInstance().getConnectedCount();
            boolean connectedHas = PreferencesUtils.getBoolean("deviceConnectHint", false);
            if (connectedCount > 24 && connectedHas) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);

            }
        }

        //初始化完成后可以设置
        try {
            if (!firstVisit) {
                showLoadingState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The datas argument is ignored. The method rebuilds the strip, shows the current type's
     * child, runs the strip scroll routine, may open the add-device dialog and posts the per-type
     * event code. Its finally block finishes the refresh layout 800 ms later even if a step
     * failed.
     */
    @Override
    public void showPageList(List datas) {
        try {
            int machineType;
            int currentItemIndex = 0;
            machineType = CommonUtil.getInstance().getMachineType();

            // Rebuilding here refreshes every connected flag from DeviceManager and the saved cup
            // device.
            initDeviceList();

            if (machineType == 4) {
                currentItemIndex = 3;
            } else if (machineType == 3) {
                currentItemIndex = 4;
            } else if (machineType == 5) {
                // 标签
                currentItemIndex = 5;
            } else if (machineType == 6) {
                // 纹身
                currentItemIndex = 6;
            } else if (machineType == 1) {
                // 标签
                currentItemIndex = 2;
            } else if (machineType == 2) {
                // a4
                currentItemIndex = 1;
            } else if (machineType == 7) {
                // 指纹杯
                currentItemIndex = 7;
            }
            // Same type-to-slot table as initFragments; this switch does not reset print state or
            // persist the type.
            switchFragment(currentItemIndex);

            /// 滚动指定位置 时间传0 时表示位置没变过，未滚动到指定位置
            try {
                // With no stored time, the strip scrolls to its last entry after 2 s and, for
                // types other than 4, 3 and 1, back to the first after 3 s. Only that second step
                // stores the time, so for types 4, 3 and 1 the routine repeats on every call. Once
                // a time exists, the presenter's own move runs with a 2000 ms argument instead.
                long scrollTime = PreferencesUtils.getLong("KEY_NAME_TOOLS_SCROLL_VIEW", 0L);
                if (scrollTime == 0L) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 滚动到最后一项
                            if (deviceRecycler.getAdapter() != null && deviceRecycler.getAdapter().getItemCount() > 0) {
                                deviceRecycler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The last index is size minus 1, which is 7 for the eight
                                        // entries built by initDeviceList.
                                        deviceRecycler.smoothScrollToPosition(deviceAdapter.getData().size() - 1);
                                        deviceAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }, 2000L);
                    // 类型4、3、1 不滚回第一项
                    if (machineType != 4 && machineType != 3 && machineType != 1) {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 滚动回第一项
                                if (deviceAdapter != null && deviceAdapter.getItemCount() > 0) {
                                    deviceRecycler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Recording the current time ends the first-run scroll
                                            // for later calls.
                                            PreferencesUtils.putLong("KEY_NAME_TOOLS_SCROLL_VIEW", System.currentTimeMillis());
                                            deviceRecycler.smoothScrollToPosition(0);
                                            deviceAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }, 3000L);

                    }
                } else {
                    presenter.doDeviceIndexMove(deviceRecycler, deviceAdapter, 2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 判断是否需要显示添加设备弹窗
            boolean isFirstAddDevice = PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", true);
            // The dialog is made once and shown again on later calls while the flag stays true.
            if (isFirstAddDevice) {
                if (addDeviceDialog == null) {
                    addDeviceDialog = new HomeGuideDialog(activity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean openState) {
                            if (openState) {
                                CommonUtil.getInstance().checkBluetooth(mainActivity, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int reqType) {
                                        // reqType 1 means bluetooth is ready, so the flag is
                                        // cleared, the dialog is closed and dropped, and the
                                        // device screen opens. reqType 2 asks the system to enable
                                        // bluetooth with request code 1005. Any other value falls
                                        // back to showLoadingState(false), which may open the
                                        // store guide.
                                        if (reqType == 1) {
                                            PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", false);
                                            addDeviceDialog.dismiss();
                                            DeviceActivity.start(activity);
                                            addDeviceDialog = null;
                                        } else if (reqType == 2) {
                                            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                            startActivityForResult(intent, 1005);
                                        } else {
                                            showLoadingState(false);
                                        }

                                    }
                                });
                            }
                        }
                    });
                }
                //没有展示则展示，展示了就不管了
                if (!addDeviceDialog.isShowing()) {
                    addDeviceDialog.show();
                }
            }

            // Posts one event code for each machine type from 0 to 7; any other type posts
            // nothing.
            if (machineType == 1) {
                EventBus.getDefault().post(new MessageEvent(10190));
            } else if (machineType == 5) {
                EventBus.getDefault().post(new MessageEvent(10272));
            } else if (machineType == 6) {
                EventBus.getDefault().post(new MessageEvent(10279));
            } else if (machineType == 2) {
                EventBus.getDefault().post(new MessageEvent(10191));
            } else if (machineType == 3) {
                EventBus.getDefault().post(new MessageEvent(10192));
            } else if (machineType == 4) {
                EventBus.getDefault().post(new MessageEvent(10193));
            } else if (machineType == 0) {
                EventBus.getDefault().post(new MessageEvent(10194));
            } else if (machineType == 7) {
                EventBus.getDefault().post(new MessageEvent(10296));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Delayed by 800 ms; the refresh layout is finished even when the body above threw.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        finishRefreshLayout(refreshLayout);
                        onDataEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 800L);
        }
    }

    @Override
    public void showResultList(List datas) {
        // Only calls the empty onDataEmpty.
        onDataEmpty();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("HomeFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // Handles the bluetooth enable request sent with code 1005. Only a result of -1,
        // Activity.RESULT_OK, clears the add-device flag, closes the dialog and opens the device
        // screen; a refusal leaves the dialog as it was.
        if (requestCode == 1005) {
            if (resultCode == -1) {
                PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", false);
                if (addDeviceDialog != null) {
                    addDeviceDialog.dismiss();
                    addDeviceDialog = null;
                }
                DeviceActivity.start(activity);
            }
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as both view and commonView, and injects
        // into it.
        DaggerHomeComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is MainActivity; any other host would throw here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //释放轮播图
        if (banner != null) {
            // Releases the banner together with the view; onStop only pauses it.
            banner.destroy();
        }
    }

    /**
     * Handles MessageEvent codes on the main thread after the base class has seen them. Most cases
     * edit deviceAdapter's entries in place and then call setList, and most wrap their work so
     * that a failure is logged rather than thrown. Codes not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent message) {
        super.onEvent(message);
        switch (message.getEventCode()) {
            case 10267:
                // 添加首次进门店的弹框
                try {
                    // Code 10267 opens the store guide while the store has not yet been clicked
                    // and the guide is not already showing.
                    boolean firstClickAboutStore = PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_STROE", true);
                    if (firstClickAboutStore) {
                        // 显示门店指引弹框
                        if (!storeGuidePopup.isShow()) {
                            storeGuidePopup.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10211:// 接受到获取节日皮肤的回调
                try {
                    // Code 10211 reapplies the festival skin with exactly the rules of
                    // initData(Bundle).
                    FestivalSkinEntity entity = (FestivalSkinEntity) PreferencesUtils.readObject(activity, "KEY_NAME_FESTIVAL_SKIN");
                    // 设置节日皮肤
                    FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) festivalCard.getLayoutParams();
                    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                    int strokeWidth = AutoSizeUtils.dp2px(activity, 4);
                    if (entity != null && entity.getFestival_type() == 23) {
                        // 圣诞节主题设置
                        int highMargin = AutoSizeUtils.dp2px(activity, 12);
                        cardLayoutParams.setMargins(cardLayoutParams.leftMargin,
                                highMargin,
                                cardLayoutParams.rightMargin,
                                cardLayoutParams.bottomMargin);

                        if (languageId == 18) {
                            cardLayoutParams.setMarginStart(cardLayoutParams.getMarginStart());
                            cardLayoutParams.setMarginEnd(cardLayoutParams.getMarginEnd());

                            DashedBorderHelper.setRtlBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30_christmas, tipsText);
                        } else {
                            DashedBorderHelper.setBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30_christmas, tipsText);
                        }

                        rootLayout.setBackgroundResource(R.mipmap.home_bg_christmas);
                        tipsIcon.setImageResource(R.mipmap.hw_icon_home_tips_1_christmas);
                        festivalBadge.setVisibility(View.VISIBLE);
                    } else {
                        // 普通主题设置
                        cardLayoutParams.setMargins(cardLayoutParams.leftMargin,
                                0,
                                cardLayoutParams.rightMargin,
                                cardLayoutParams.bottomMargin);

                        if (languageId == 18) {
                            cardLayoutParams.setMarginStart(cardLayoutParams.getMarginStart());
                            cardLayoutParams.setMarginEnd(cardLayoutParams.getMarginEnd());

                            DashedBorderHelper.setRtlBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30, tipsText);
                        } else {
                            DashedBorderHelper.setBorder(activity, strokeWidth, R.mipmap.hw_icon_home_tjsb_30, tipsText);
                        }
                        rootLayout.setBackgroundResource(R.drawable.shape_gradient_rectangle_e2ffdf_00d8d8d8);
                        tipsIcon.setImageResource(R.mipmap.hw_icon_home_tips_1);
                        festivalBadge.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10199:
                try {
                    // Code 10199 hands off to MainActivity's low battery dialog.
                    mainActivity.showLowBatteryDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 10324:
            case 10130: {
                // 刷新指纹杯的连接状态
                DevInfoEntity cupDevInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO",
                        DevInfoEntity.class);
                DevInfoEntity currentDevInfo = DeviceManager.getInstance().getCurrentDevice();
                // This compares the saved cup device with the current device by address. Without
                // a current device the comparison is skipped.
                if (cupDevInfo != null && currentDevInfo != null && cupDevInfo.getAddress().equals(currentDevInfo.getAddress())) {
                    // Only the type 7 entry changes: it is lit when the current device's status is
                    // 1. This case has no try block, so an exception here is not caught in this
                    // method.
                    List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                    for (HomeDeviceItemEntity item : itemList) {
                        if (item.getMachineType() == 7) {
                            item.setConnected(currentDevInfo.getStatus() == 1);
                        }
                    }
                    deviceAdapter.setList(itemList);
                }
                Logger.info("ToolsFragment7-EVENT_ACTION_REFRESH_BANNER: 刷新 banner");
                // Runs whether or not the cup entry changed, as long as the presenter and the
                // banner exist.
                if (presenter != null && banner != null) {
                    presenter.refreshBanner(mainActivity, banner);
                }
                break;
            }
            case 10172:
            case 10198:
                try {
                    // Redraws the strip now and switches to the stored type 300 ms later through
                    // switchToMachine, which also persists the type and reloads the banner.
                    deviceAdapter.notifyDataSetChanged();
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int machineType = CommonUtil.getInstance().getMachineType();
                            Logger.debug("当前模式是：" + CommonUtil.getInstance().getMachineTypeName(machineType));
                            switchToMachine(machineType);
                        }
                    }, 300L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10001:
                try {
                    //设备连接状态回调
                    ConnectResultEntity connectResultEntity = (ConnectResultEntity) message.getMessage();
                    // Code 10001 carries a ConnectResultEntity, and only a successful connect
                    // changes anything. Device classes are tested in the order label, business
                    // label, P9x, tattoo, A4, then a fallback; the first match decides the new
                    // type and which entries are lit.
                    if (connectResultEntity != null) {
                        if (connectResultEntity.isConnectSuccess()) {
                            DevInfoEntity devInfo = connectResultEntity.getDevInfo();
                            List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                            int machineType = CommonUtil.getInstance().getMachineType();
                            // 普通Plp打印机
                            if (DeviceManager.getInstance().isLabelDevice(devInfo)) {
                                // A label device gives type 1, and only entry 1 is lit.
                                machineType = 1;
                                for (HomeDeviceItemEntity item : itemList) {
                                    item.setConnected(1 == item.getMachineType());
                                }
                                // 标签打印机
                            } else if (DeviceManager.getInstance().isBusinessLabelDevice(devInfo) || (machineType == 5 && DeviceManager.getInstance().isDualModeDevice(devInfo))) {
                                // Business label devices, and dual-mode devices while already in
                                // type 5, end in type 5. The view scrolls to the top only when the
                                // selected-model flag and the guide flag are both false.
                                boolean oldMode = PreferencesUtils.getBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true);

                                boolean showGuide = PreferencesUtils.getBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", false);
                                if (!oldMode && !showGuide) {
                                    // 滚动到顶部
                                    scrollView.scrollTo(0, 0);
                                }
                                for (HomeDeviceItemEntity item : itemList) {
                                    // machineType still holds the type from before this connect,
                                    // because it becomes 5 only after the loop. A dual-mode device
                                    // in type 5 lights the A4 entry (2); any other device here
                                    // lights entry 5.
                                    if (machineType == 5 && DeviceManager.getInstance().isDualModeDevice(devInfo)) {
                                        item.setConnected(2 == item.getMachineType());
                                    } else {
                                        item.setConnected(5 == item.getMachineType());
                                    }
                                }
                                machineType = 5;
                                // A4 打印机
                            } else if (DeviceManager.getInstance().isP9xDevice(devInfo)) {
                                // The P9x serial number is checked against a comma-separated list
                                // in preferences and appended when new. Example: the stored list
                                // "AA, BB" with serial BB splits into "AA" and " BB", the trim
                                // makes a match, and the device is not new; serial CC is new and
                                // the list becomes "AA, BB,CC". A null or empty serial counts as
                                // new and is not stored.
                                String deviceSn = devInfo.getSn();
                                // 判断是否是新SN
                                boolean isNewDevice = true;
                                if (deviceSn != null && !deviceSn.isEmpty()) {
                                    String connectedSns = PreferencesUtils.getString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "");
                                    if (!connectedSns.isEmpty()) {
                                        String[] snArray = connectedSns.split(",");
                                        for (String connectedSn : snArray) {
                                            if (deviceSn.equals(connectedSn.trim())) {
                                                isNewDevice = false;
                                                break;
                                            }
                                        }
                                    }

                                    // 如果是新设备，添加到记录中
                                    if (isNewDevice) {
                                        if (connectedSns.isEmpty()) {
                                            PreferencesUtils.putString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", deviceSn);
                                        } else {
                                            PreferencesUtils.putString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", connectedSns + "," + deviceSn);
                                        }
                                    }
                                }

                                // 如果是新设备或者当前不是A4、纹身模式，则切换到A4模式
                                if (isNewDevice || (machineType != 2 && machineType != 6)) {
                                    // A new device, or a current type other than 2 or 6, switches
                                    // to type 2 and stores a4DeviceType 2. A known device already
                                    // in 2 or 6 keeps that type; for example, tattoo mode 6 stays
                                    // 6.
                                    machineType = 2;
                                    //存储a4模式
                                    PreferencesUtils.putInt("a4DeviceType", 2);
                                    deviceAdapter.setLastSelectedType(2);
                                } else {
                                    deviceAdapter.setLastSelectedType(machineType);
                                }

                                for (HomeDeviceItemEntity item : itemList) {
                                    // P9x devices light both the A4 entry and the tattoo entry.
                                    item.setConnected(2 == item.getMachineType() || 6 == item.getMachineType());
                                }
                                // 纹身打印机
                            } else if (DeviceManager.getInstance().isTattooDevice(devInfo)) {
                                // A tattoo device gives type 6 and lights only entry 6; the view
                                // scrolls to the top until the tattoo guide flag is set.
                                Boolean tattooGuide = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_GUIDE", false);
                                if (!tattooGuide) {
                                    // 滚动到顶部
                                    scrollView.scrollTo(0, 0);
                                }
                                machineType = 6;
                                for (HomeDeviceItemEntity item : itemList) {
                                    item.setConnected(6 == item.getMachineType());
                                }
                            } else if (DeviceManager.getInstance().isA4Device(devInfo)) {
                                machineType = 2;
                                for (HomeDeviceItemEntity item : itemList) {
                                    item.setConnected(2 == item.getMachineType());
                                }
                            } else {
                                // Any other device falls back to type 0. Entries are touched only
                                // when DeviceManager reports a mini printer; otherwise they keep
                                // their old flags.
                                machineType = 0;
                                if (DeviceManager.getInstance().isMiniPrinter()) {
                                    for (HomeDeviceItemEntity item : itemList) {
                                        item.setConnected(0 == item.getMachineType());
                                    }
                                }
                            }
                            // The chosen type is persisted and the edited entries pushed back.
                            // switchToMachine then shows the matching child, persists the type
                            // again and reloads the banner.
                            PreferencesUtils.putInt("machineType", machineType);
                            deviceAdapter.setList(itemList);
                            Logger.debug("当前连接设备，对应模式是：" + CommonUtil.getInstance().getMachineTypeName(machineType));
                            switchToMachine(machineType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10003:
                //置灰连接状态
                try {
                    // Code 10003 clears every entry and also resets the adapter's last selected
                    // type, which code 10005 does not do.
                    List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                    for (HomeDeviceItemEntity item : itemList) {
                        item.setConnected(false);
                    }
                    deviceAdapter.setList(itemList);
                    deviceAdapter.resetLastSelectedType();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10216:
                try {
                    //刷新当前连接状态
                    boolean isConnect = (boolean) message.getMessage();
                    // Code 10216 carries a Boolean. true recomputes flags from the current device
                    // in the same class order as code 10001, without switching mode; false clears
                    // them all. Every branch writes every entry, so the cup entry (type 7) ends up
                    // unlit either way.
                    if (isConnect) {
                        DevInfoEntity currentDevInfo = DeviceManager.getInstance().getCurrentDevice();
                        List<HomeDeviceItemEntity> itemList1 = deviceAdapter.getData();
                        if (DeviceManager.getInstance().isLabelDevice(currentDevInfo)) {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(1 == item.getMachineType());
                            }
                        } else if (DeviceManager.getInstance().isBusinessLabelDevice(currentDevInfo)) {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(5 == item.getMachineType());
                            }
                        } else if (DeviceManager.getInstance().isP9xDevice(currentDevInfo)) {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(2 == item.getMachineType() || 6 == item.getMachineType());
                            }
                            // 纹身打印机
                        } else if (DeviceManager.getInstance().isTattooDevice(currentDevInfo)) {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(6 == item.getMachineType());
                            }
                        } else if (DeviceManager.getInstance().isA4Device(currentDevInfo)) {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(2 == item.getMachineType());
                            }
                        } else {
                            for (HomeDeviceItemEntity item : itemList1) {
                                item.setConnected(0 == item.getMachineType());
                            }
                        }
                        deviceAdapter.setList(itemList1);
                    } else {
                        //置灰连接状态
                        List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                        for (HomeDeviceItemEntity item : itemList) {
                            item.setConnected(false);
                        }
                        deviceAdapter.setList(itemList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10035:
                try {
                    // Code 10035 reads getObject rather than getMessage. It clears all entries
                    // only when the carried device's address matches the current device; with no
                    // current device, nothing changes.
                    if (message.getObject() != null && message.getObject() instanceof DevInfoEntity) {
                        DevInfoEntity eventDevInfo = (DevInfoEntity) message.getObject();
                        DevInfoEntity currentDevInfo = DeviceManager.getInstance().getCurrentDevice();
                        if (currentDevInfo != null && currentDevInfo.getAddress().equals(eventDevInfo.getAddress())) {  //更新蓝牙连接状态
                            List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                            for (HomeDeviceItemEntity item : itemList) {
                                item.setConnected(false);
                            }
                            deviceAdapter.setList(itemList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10325:
            case 10321:
                //指纹杯绑定成功/连接设备状态回调
                Logger.info("ToolsFragment7-EVENT_CUP_BIND_SUCCESSED: 更新指纹杯连接状态");
                if (deviceAdapter != null) {
                    Object eventMessage = message.getMessage();
                    // Codes 10325 and 10321 touch only the cup entry: it is lit when the carried
                    // device's status is 1 and unlit when the message is missing or of another
                    // type.
                    if (eventMessage != null && eventMessage instanceof DevInfoEntity) {
                        DevInfoEntity devInfoEntity = (DevInfoEntity) eventMessage;
                        List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                        for (HomeDeviceItemEntity item : itemList) {
                            if (item.getMachineType() == 7) {
                                item.setConnected(devInfoEntity.getStatus() == 1);
                            }
                        }
                        deviceAdapter.setList(itemList);
                    } else {
                        List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                        for (HomeDeviceItemEntity item : itemList) {
                            if (item.getMachineType() == 7) {
                                item.setConnected(false);
                            }
                        }
                        deviceAdapter.setList(itemList);
                    }
                }
                break;
            case 10005:
                try {
                    //置灰连接状态
                    List<HomeDeviceItemEntity> itemList = deviceAdapter.getData();
                    // Code 10005 clears every entry but leaves the adapter's last selected type
                    // alone.
                    for (HomeDeviceItemEntity item : itemList) {
                        item.setConnected(false);
                    }
                    deviceAdapter.setList(itemList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 10292:
                try {
                    int machineType = CommonUtil.getInstance().getMachineType();
                    // Code 10292 repeats the serial lookup of code 10001 without adding to the
                    // list, then stores the last P9x mode: 2 for a new or serial-less device,
                    // otherwise the current type. Example: a known serial while in type 6 stores
                    // 6.
                    String deviceSn = DeviceManager.getInstance().getConnectedDevice().getSn();
                    boolean isNewDevice = true;
                    if (deviceSn != null && !deviceSn.isEmpty()) {
                        String connectedSns = PreferencesUtils.getString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "");
                        if (!connectedSns.isEmpty()) {
                            String[] snArray = connectedSns.split(",");
                            for (String connectedSn : snArray) {
                                if (deviceSn.equals(connectedSn.trim())) {
                                    isNewDevice = false;
                                    break;
                                }
                            }
                        }
                    }

                    // 如果是新设备，直接使用A4模式
                    if (isNewDevice) {
                        PreferencesUtils.putInt("KEY_NAME_P90_P92_P93_LAST_MODE", 2);
                    } else {
                        PreferencesUtils.putInt("KEY_NAME_P90_P92_P93_LAST_MODE", machineType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses autoplay when the fragment stops; onSupportVisible restarts it when there are at
        // least two items.
        if (banner != null) {
            banner.stop();
        }
    }
}
