/*
 * Hosts two child fragments in flContainer: the EpenDefaultFragment at index 0 and the
 * EpenOverseasFragment at index 1. Index 1 is shown only when the logged-in user has at least one
 * pen device. loadDevices either shows index 0 for a user with no id or asks the presenter for the
 * device list, which returns through showPrintRecords. That method picks the current device,
 * stores its IMEI in preferences and posts event 10195, which this fragment's own onEvent handles
 * to set currentDevice and the name label. Tapping the name opens a device popup, and closing the
 * popup reloads the list.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import click.ClickUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEpenHomeBinding;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEpenDeviceInfoPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.jess.arms.di.component.AppComponent;

import contract.EpenHomeView;
import contract.PrintPreviewView;

import app.di.DaggerEpenHomeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.session.AppSession;

public class EpenHomeFragment extends BaseBindingFragment<EpenHomePresenter, FragmentEpenHomeBinding>
        implements EpenHomeView, PrintPreviewView {

    private FrameLayout container;
    private TextView deviceNameView;
    @Inject
    CommonFragmentPresenter commonPresenter;
    private EpenDefaultFragment defaultFragment;
    private EpenOverseasFragment overseasFragment;

    /**
     * onLazyInitView loads devices only while this is true and then clears it; onSupportVisible
     * loads only once it is false.
     */
    private boolean firstResume = true;
    private MainActivity mainActivity;
    /**
     * Device shown in the name label. It is set from event 10195 and cleared on event 10196 when
     * no user is logged in, and onClick opens the popup only when it is non-null.
     */
    private EpenDevicesEntity currentDevice;
    /**
     * Order matters: the showHideFragment calls treat index 0 as the default view and index 1 as
     * the device view, passing the fragment to show first.
     */
    private SupportFragment[] fragments = new SupportFragment[2];// 固定两个Fragment
    /**
     * Kept so setEmptyState and showPrintRecords can forward results to the popup while it is
     * showing.
     */
    private CustomEpenDeviceInfoPopup devicePopup;

    public static EpenHomeFragment newInstance() {
        return new EpenHomeFragment();
    }

    /**
     * With no user id, this sets the not-connected text but keeps the label invisible and shows
     * index 0. Otherwise it fetches the list with argument false and lets showPrintRecords update
     * the view. Exceptions are printed and swallowed.
     */
    private void loadDevices() {
        try {
            if (AppSession.getInstance().getUserId().isEmpty()) {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                deviceNameView.setVisibility(View.INVISIBLE);
                showHideFragment(fragments[0], fragments[1]);
            } else {
                presenter.getDevicesList(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initView() {
        deviceNameView = binding.tvDeviceName;
        container = binding.flContainer;
    }

    @Override
    protected void initData() {
        binding.tvDeviceName.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentEpenHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEpenHomeBinding.inflate(getLayoutInflater());
    }

    // 初始化Fragment
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // A child that is already found means the fragments exist from an earlier run, such as
        // restored state, so they are reused instead of being added a second time.
        SupportFragment defaultFragment1 = findChildFragment(EpenDefaultFragment.class);
        if (defaultFragment1 == null) {
            // Instances cached in fields are reused if this method runs again while no child is
            // attached.
            if (defaultFragment == null) {
                defaultFragment = EpenDefaultFragment.newInstance();
            }
            fragments[0] = defaultFragment;

            if (overseasFragment == null) {
                overseasFragment = EpenOverseasFragment.newInstance();
            }
            fragments[1] = overseasFragment;

            // 加载多个同级Fragment
            loadMultipleRootFragment(R.id.flContainer, 0, fragments);
        } else {
            fragments[0] = defaultFragment1;
            fragments[1] = findChildFragment(EpenOverseasFragment.class);
        }
        // The first lazy init does the initial load; later loads come from onSupportVisible and
        // events.
        if (firstResume) {
            loadDevices();
        }
        firstResume = false;
    }

    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvDeviceName) {
            EventReporter.getInstance().reportLanguageEvent("翻译笔_首页下拉");
            // Not logged in hands over to the host's not-logged-in flow; logged in with no
            // currentDevice yet means the tap does nothing.
            if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
            } else {
                if (currentDevice != null) {
                    // The popup gets the presenter and the current device, and setEmptyState and
                    // showPrintRecords forward later results to it through this field.
                    devicePopup =
                            new CustomEpenDeviceInfoPopup(
                                    context,
                                    (EpenHomePresenter) this.presenter,
                                    this.currentDevice);

                    new XPopup.Builder(context)
                            .setPopupCallback(
                                    new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            try {
                                                loadDevices();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                            .hasShadowBg(false)
                            .asCustom(devicePopup)
                            .show();
                }
            }
        }
    }

    @Override
    public void onLazyInit() {
    }

    @Override
    public void onPrintFinished() {
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // Results are forwarded only while the popup is showing; otherwise they are dropped.
        if (devicePopup != null && devicePopup.isShow()) {
            devicePopup.submitName(isEmpty);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skipped before the first lazy init, so the list is not requested before the children
        // exist; afterwards each return to view refreshes it.
        if (!firstResume) {
            loadDevices();
        }
    }

    @Override
    public void showPrintRecords(List dataList) {
        try {
            Map<String, String> params = new HashMap<>();
            // Reports whether the user has any bound pen, judged only by whether the list is
            // empty.
            params.put("用户", dataList != null && !dataList.isEmpty() ? "已绑定翻译笔" : "未绑定翻译笔");
            EventReporter.getInstance().reportEvent("首页_翻译笔", params);

            if (dataList != null && !dataList.isEmpty()) {
                deviceNameView.setVisibility(View.VISIBLE);

                // The stored IMEI keeps the same device chosen as last time. For example, with
                // stored "abc" and a list whose second entry has IMEI "ABC", the case-insensitive
                // match picks that entry. With no stored value or no match, the first entry is
                // used.
                String imeiNum = PreferencesUtils.getString("KEY_NAME_EPEN_IMEI", "");

                EpenDevicesEntity entity = null;
                if (!TextUtils.isEmpty(imeiNum)) {
                    for (Object item : dataList) {
                        EpenDevicesEntity device = (EpenDevicesEntity) item;

                        if (imeiNum.equalsIgnoreCase(device.getImei())) {
                            entity = device;
                            break;
                        }
                    }
                }
                if (entity == null) {
                    entity = (EpenDevicesEntity) dataList.get(0);
                }
                // The chosen device's id goes to AppSession.setPendingCount and its IMEI is saved,
                // so the next list keeps the same choice.
                AppSession.getInstance().setPendingCount(entity.getDevice_id());
                PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", entity.getImei());
                showHideFragment(fragments[1], fragments[0]);

                // The posted event reaches this fragment's onEvent branch for 10195, which sets
                // currentDevice and the label text.
                EventBus.getDefault().post(new MessageEvent(10195, entity));
            } else {
                // Clearing the stored IMEI means a later non-empty list falls back to its first
                // entry.
                PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", "");
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                deviceNameView.setVisibility(View.INVISIBLE);

                showHideFragment(fragments[0], fragments[1]);
            }

            // An open popup also receives the new list, including an empty or null one.
            if (devicePopup != null && devicePopup.isShow()) {
                devicePopup.updateDeviceList(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity; other hosts throw ClassCastException.
        this.mainActivity = (MainActivity) getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // super runs first so the base class still sees every event. Codes 10136 and 10201 refetch
        // the list directly, while 10192 goes through loadDevices only while the fragment is
        // attached, since that method reads resources and views.
        super.onEvent(event);
        final int eventCode = event.getEventCode();

        if (eventCode == 10136) {
            try {
                presenter.getDevicesList(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10192) {
            try {
                if (EpenHomeFragment.this.isAdded()) {
                    loadDevices();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10201) {
            try {
                presenter.getDevicesList(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (10196 == eventCode) {
            try {
                // Code 10196 drops the stored IMEI. It then either resets to the not-connected
                // state with no current device or refetches, so showPrintRecords picks a device
                // again.
                PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", "");
                if (AppSession.getInstance().getUserId().isEmpty()) {
                    currentDevice = null;
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    deviceNameView.setVisibility(View.INVISIBLE);
                    showHideFragment(fragments[0], fragments[1]);
                } else {
                    presenter.getDevicesList(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (10195 == eventCode) {
            // Only an EpenDevicesEntity payload is accepted; the name is shortened by
            // CommonUtil.truncateText with limit 17 before display.
            if (event.getMessage() != null && (event.getMessage() instanceof EpenDevicesEntity)) {
                try {
                    final EpenDevicesEntity device = (EpenDevicesEntity) event.getMessage();
                    if (device != null) {
                        currentDevice = device;
                        deviceNameView.setVisibility(View.VISIBLE);
                        String nickName = currentDevice.getDevice_name();

                        String tailor = CommonUtil.getInstance().truncateText(nickName, 17);
                        deviceNameView.setText(tailor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (10197 == eventCode) {
            // Code 10197 carries a new name as a String. The label text changes even with no
            // current device, but the label is made visible only when one exists.
            if (event.getMessage() != null && (event.getMessage() instanceof String)) {
                try {
                    String newDeviceName = (String) event.getMessage();
                    if (currentDevice != null) {
                        deviceNameView.setVisibility(View.VISIBLE);
                    }

                    String tailor = CommonUtil.getInstance().truncateText(newDeviceName, 17);
                    deviceNameView.setText(tailor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the generated component from the app component, this fragment and this view;
        // inject then fills commonPresenter and the other @Inject members.
        DaggerEpenHomeComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .view(this)
                .build()
                .inject(this);
    }
}
