/*
 * Shows usage counters for a selected epen device and opens Flutter pages for its vocabulary,
 * photo translation and text copy features. The selected device lives in epenDevices. It is set
 * either from a device list in showEpenHistory, which prefers the IMEI saved in preferences, or
 * from a MessageEvent with code 10195. The counters and deviceInfo come from showEpenDetail. On
 * lazy init and each time the fragment becomes visible, a known device triggers getElectronAdv and
 * a detail request; without one, the device list is requested instead. The tiles report their
 * event but open nothing until a device is chosen.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEpenOverseasBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.EpenDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenOverseasPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import log.Logger;
import app.di.DaggerEpenOverseasComponent;
import app.session.AppSession;
import click.ClickUtils;
import contract.EpenOverseasView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 海外版
 */
public class EpenOverseasFragment extends BaseBindingFragment<EpenOverseasPresenter, FragmentEpenOverseasBinding> implements EpenOverseasView, PrintPreviewView {

    private MainActivity mainActivity;

    /**
     * Filled by the Dagger component built in setupFragmentComponent, or through
     * EpenOverseasFragment_MembersInjector.injectPresenter.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;

    /**
     * Stays null until showEpenHistory picks a device or a 10195 event supplies one. While it is
     * null, clicks open nothing and visibility requests the device list instead of details.
     */
    private EpenDevicesEntity epenDevices;
    /**
     * Taken from the latest showEpenDetail call; while it is null the vocabulary page receives
     * category 0.
     */
    private EpenDetailsEntity.DeviceInfoBean deviceInfo;
    /**
     * Cached from the binding in initView so showEpenDetail can write the counts into them.
     */
    private TextView tvWordCount, tvTranslateCount, tvTextCount;

    public static EpenOverseasFragment newInstance() {
        return new EpenOverseasFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvWordCount = binding.tvVocabNum;
        tvTranslateCount = binding.tvTranslationNum;
        tvTextCount = binding.tvTextCopiedNum;
    }

    @Override
    protected void initData() {
        binding.llVocab.setOnClickListener(this::onViewClick);
        binding.llPhotoTranslation.setOnClickListener(this::onViewClick);
        binding.llTextCopied.setOnClickListener(this::onViewClick);

    }

    public void onViewClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped before any event is reported or page
        // opened.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.llVocab:
                // The usage event is reported even without a device, but the Flutter page opens
                // only when one is selected.
                EventReporter.getInstance().reportLanguageEvent("词典笔_生词本");
                if (epenDevices != null) {
                    // Each page gets the common parameters plus the device id; only newWordPage
                    // also receives the category.
                    HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(getContext());
                    params.put("deviceId", epenDevices.getDevice_id());
                    params.put("category", deviceInfo == null ? 0 : deviceInfo.getCategory());
                    FlutterBoost.instance().open("newWordPage", params);
                }
                break;
            case R.id.llPhotoTranslation:
                EventReporter.getInstance().reportLanguageEvent("词典笔_拍照翻译");
                if (epenDevices != null) {
                    HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(getContext());
                    params.put("deviceId", epenDevices.getDevice_id());
                    FlutterBoost.instance().open("photoTranslationPage", params);
                }
                break;
            case R.id.llTextCopied:
                EventReporter.getInstance().reportLanguageEvent("词典笔_文本摘抄");
                if (epenDevices != null) {
                    HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(getContext());
                    params.put("deviceId", epenDevices.getDevice_id());
                    FlutterBoost.instance().open("textTranslationPage", params);
                }
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (epenDevices != null) {
            presenter.getElectronAdv();
            presenter.getEpenDevices(this.epenDevices, 2);
        } else {
            Logger.debug("mEpenDevicesBean is null");
            presenter.getDevicesList();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEpenDetail(EpenDetailsEntity epenDetailsEntity) {
        // A null entity is ignored. A null res leaves the counters unchanged, but deviceInfo is
        // still replaced.
        if (epenDetailsEntity != null) {
            // If filling the counters throws, the exception is printed and deviceInfo keeps its
            // earlier value.
            try {
                EpenDetailsEntity.ResBean resBean = epenDetailsEntity.getRes();
                if (resBean != null) {
                    tvWordCount.setText(String.format("%d", resBean.getWord()));
                    tvTranslateCount.setText(String.format("%d", resBean.getTranslate()));
                    tvTextCount.setText(String.format("%d", resBean.getText()));
                }
                this.deviceInfo = epenDetailsEntity.getDevice_info();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the lazy-init requests on each visibility, so the counters refresh whenever the user
     * returns to this fragment.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (epenDevices != null) {
            presenter.getElectronAdv();
            presenter.getEpenDevices(this.epenDevices, 2);
        } else {
            Logger.debug("mEpenDevicesBean is null");
            presenter.getDevicesList();
        }
    }

    @Override
    public void showHistoryList(List printHistories) {

    }

    @Override
    public void showEpenHistory(List list) {
        // A null or empty list changes nothing and sends no request.
        if (list != null && list.size() != 0) {
            // Prefers the entry whose IMEI matches the saved one, ignoring case. For example, a
            // saved "abc" with IMEIs "X1" and "ABC" selects the second entry. Every element is
            // cast to EpenDevicesEntity, so the list must hold only that type.
            String imei = PreferencesUtils.getString("KEY_NAME_EPEN_IMEI", "");
            if (!TextUtils.isEmpty(imei)) {
                for (Object object : list) {
                    EpenDevicesEntity epenPen = (EpenDevicesEntity) object;
                    if (imei.equalsIgnoreCase(epenPen.getImei())) {
                        epenDevices = epenPen;
                        break;
                    }
                }
            }

            // With no saved match, the first entry is used, unless a device was already selected,
            // which is then kept.
            if (epenDevices == null) {
                epenDevices = (EpenDevicesEntity) list.get(0);
            }
            // Records the chosen id in the session and saves its IMEI, so later lists prefer the
            // same device.
            AppSession.getInstance().setPendingCount(epenDevices.getDevice_id());
            PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", this.epenDevices.getImei());

            presenter.getEpenDevices(this.epenDevices, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        this.mainActivity = (MainActivity) getActivity();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // 事件携带当前选中的词典笔设备
        if (event.getEventCode() == 10195 && event.getMessage() != null && event.getMessage() instanceof EpenDevicesEntity) {
            try {
                // The new device is kept even when the request below is skipped, so the next
                // visibility or lazy-init pass uses it.
                this.epenDevices = (EpenDevicesEntity) event.getMessage();
                Logger.debug("mPresenter is " + (presenter != null ? "not null，mEpenDevicesBean is " + (this.epenDevices != null ? "not null" : "null") : "null"));
                // The event can arrive before injection has set presenter, so the request is
                // skipped then.
                if (presenter != null && this.epenDevices != null) {
                    presenter.getEpenDevices(this.epenDevices, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected FragmentEpenOverseasBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The passed inflater and container are unused; the layout is inflated from the fragment's
        // own inflater with no parent.
        return FragmentEpenOverseasBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment as both commonView and view, then inject fills its @Inject fields,
        // commonPresenter included.
        DaggerEpenOverseasComponent.builder().appComponent(appComponent)
                .commonView(this).view(this)
                .build().inject(this);
    }
}
