/*
 * Builds a bottom tab bar with four tabs, a connect-device entry and a device status strip, and
 * tries to reconnect the last printer when the view is created. initView picks the shown device
 * name and home icon from CommonUtil's printer type. For types other than 3 and 4,
 * checkConnectStatus reads the saved devices. Two seconds later on the UI thread, it either shows
 * the ready device and posts a MessageEvent, or it may call DeviceManager.connect. A tab click
 * reports an event, saves the index under "homeTabIndex", notifies the TabClickListener and
 * updates the selection. The shared tabIndex field stops repeat notifications for the same tab.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import app.storage.DevInfoRepository;

import callback.TabClickListener;

import click.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.printer2.DeviceManager;

public class HomeTabView extends LinearLayout implements View.OnClickListener {
    private ImageView messageIcon, statusIcon, homeIcon, resourceIcon, draftIcon;
    /**
     * tabIcons and tabTexts are parallel arrays: position i is tab index i in onClick (0 home, 1
     * resource, 2 draft, 3 mine).
     */
    private ImageView[] tabIcons;
    /**
     * 1 means no saved devices, 2 means saved devices exist, and 3 means the delayed check found a
     * ready printer.
     */
    private int devStatus = 1;
    private View statusView;
    private TabClickListener tabClickListener;
    private TextView[] tabTexts;
    private TextView devNameView, addDeviceView, resourceText, draftText, bluetoothView;
    /**
     * Last index handled by onClick, starting at 0. A value of 4 is stored after the connect entry
     * is tapped.
     */
    private int tabIndex = 0;

    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_tab, this);
        addDeviceView = findViewById(R.id.tvAddDevice);
        statusView = findViewById(R.id.rl_status);
        devNameView = findViewById(R.id.tv_dev_name);
        statusIcon = findViewById(R.id.iv_status);

        messageIcon = findViewById(R.id.ivMessage);
        homeIcon = findViewById(R.id.ivHome);
        resourceIcon = findViewById(R.id.ivResource);
        draftIcon = findViewById(R.id.ivDraft);
        ImageView tabMine = findViewById(R.id.ivMine);

        bluetoothView = findViewById(R.id.tvBluetooth);

        TextView tvHome = findViewById(R.id.tvHome);
        resourceText = findViewById(R.id.tvResource);

        draftText = findViewById(R.id.tvDraft);
        TextView tvMine = findViewById(R.id.tvMine);

        // The close button only hides the status strip.
        findViewById(R.id.iv_status_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.setVisibility(GONE);
            }
        });
        tabIcons = new ImageView[]{homeIcon, resourceIcon, draftIcon, tabMine};
        tabTexts = new TextView[]{tvHome, resourceText, draftText, tvMine};

        int type = CommonUtil.getInstance().getPrinterType();

        // Types other than 1, 2 and 5 keep this default name, including type 6 at this point.
        String deviceName = "PeriPage_A6";
        if (type == 1) {
            deviceName = "PeriPage_L1_";
        } else if (type == 2) {
            deviceName = "PeriPage_A40";
        } else if (type == 5) {
            deviceName = "Portable Label Printer";
        }
        devNameView.setText(deviceName);

        //默认未连接的
        if (type != 3 && type != 4) {
            // Types 3 and 4 skip the check, so devStatus stays at its initial value of 1 for them.
            checkConnectStatus(type);
        }
        setDevStatus(devStatus);
        updateHomeIcon();

        findViewById(R.id.llHome).setOnClickListener(this);
        findViewById(R.id.llResource).setOnClickListener(this);
        findViewById(R.id.tvBluetooth).setOnClickListener(this);
        addDeviceView.setOnClickListener(this);
        findViewById(R.id.llDraft).setOnClickListener(this);
        findViewById(R.id.llMine).setOnClickListener(this);
    }

    private void checkConnectStatus(int type) {
        //查看已连接的设备
        List<DevInfoEntity> connectList = DevInfoRepository.getInstance().findAll();
        // A null or empty list gives 1, and any saved device gives 2.
        devStatus = connectList == null || connectList.size() == 0 ? 1 : 2;

        setDevStatus(devStatus);

        // The preference copy is preferred, and the repository's last device is used only when
        // that lookup returns null.
        DevInfoEntity printer = (DevInfoEntity) PreferencesUtils.getObject("device_last_connect", DevInfoEntity.class);
        if (printer == null) {
            printer = DevInfoRepository.getInstance().findLastDevice();
        }
        // A device whose name is empty gets no delayed connect attempt.
        if (printer != null && !printer.getName().isEmpty()) {
            final DevInfoEntity lastDev = printer;
            //最后连接过的设备自动连接一次
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DeviceManager.getInstance().isPrinterReady()) {
                        // When the printer is ready, the strip is marked selected and event 10001
                        // is posted with ConnectResultEntity(dev, true, false), even if
                        // getConnectedDevice returned null.
                        devStatus = 3;
                        DevInfoEntity dev = DeviceManager.getInstance().getConnectedDevice();
                        if (dev != null) {
                            devNameView.setText(dev.getNameTwo());
                        }
                        statusView.setSelected(true);
                        EventBus.getDefault().post(new MessageEvent(10001, new ConnectResultEntity(dev, true, false)));
                    } else {
                        //重新连接的时候把掉电的标记改为0
                        PreferencesUtils.putLong("KEY_NAME_OPEN_LOWVAL_TIME" + lastDev.getAddress(), 0L);

                        devNameView.setText(lastDev.getNameTwo());
                        //未点击过添加设备时不自动重连
                        boolean isFirstClickNearPrintClick = PreferencesUtils.getBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", true);
                        String deviceName = lastDev.getName();
                        // True only when the add-device flag is false and the last device's name
                        // belongs to the family checked for the current type. For example, type 2
                        // with a name for which isA40Series is true leads to connect(lastDev,
                        // true). Type 0 checks the entity with isPlainEntity rather than its name.
                        boolean conForTabType = !isFirstClickNearPrintClick && ((type == 1 && DeviceManager.getInstance().isL1Series(deviceName)) ||
                                (type == 5 && (DeviceManager.getInstance().isPbSeriesModel(deviceName) || DeviceManager.getInstance().isA40Model(deviceName))) ||
                                (type == 6 && (DeviceManager.getInstance().isP90Family(deviceName))) ||
                                (type == 0 && DeviceManager.getInstance().isPlainEntity(lastDev)) ||
                                ((type == 2) && (DeviceManager.getInstance().isA40Series(deviceName) || (DeviceManager.getInstance().isNewPpgModel(deviceName)))));
                        // Because conForTabType already requires the flag to be false, this branch
                        // is taken exactly when conForTabType is false.
                        if (isFirstClickNearPrintClick || !conForTabType) {
                            // Unlike initView, this fallback gives type 6 its own name.
                            String devName = type == 1 ? "PeriPage_L1_" : type == 2 ? "PeriPage_A40" : type == 5 ? "Portable Label Printer" : type == 6 ? "Tattoo Printer" : "PeriPage_A6";
                            devNameView.setText(devName);
                        } else {
                            DeviceManager.getInstance().connect(lastDev, true);
                        }
                        statusView.setSelected(false);
                    }
                }
            }, 2000);
        }
    }

    public void updateHomeIcon() {
        int type = CommonUtil.getInstance().getPrinterType();
        // Maps the printer type to a home drawable. A type with no mapping, such as 0, falls
        // through every check to selector_home_wrong.
        int resId = type == 1 ?
                R.drawable.selector_home_plp : (type == 5 ? R.drawable.selector_home_business_label_pb40
                : type == 6 ? R.drawable.selector_home_tattoo
        : type == 2 ? R.drawable.selector_home_a4 :
                type == 3 ? R.drawable.selector_home_epen :
                        type == 4 ? R.drawable.selector_home_mbrush :
                                type == 7 ? R.drawable.selector_home_cup : R.drawable.selector_home_wrong);
        if (homeIcon != null) {
            homeIcon.setImageResource(resId);
        }
    }


    /**
     * The parameter shadows the field and the field is not updated here. Index 4 matches no
     * position, so it deselects every tab. Any exception, such as the arrays not yet being filled,
     * is printed and swallowed.
     */
    public void setTabClick(int tabIndex) {
        try {
            for (int i = 0; i < tabIcons.length; i++) {
                ImageView icon = tabIcons[i];
                icon.setSelected(tabIndex == i);
                TextView tabText = tabTexts[i];
                tabText.setSelected(tabIndex == i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // The type only chooses which event the connect entry reports.
        int type = CommonUtil.getInstance().getPrinterType();
        // A click on an id not listed below keeps index 0.
        int index = 0;

        if (v.getId() == R.id.llHome) {
            EventReporter.getInstance().reportLanguageEvent("底导_工具");
            index = 0;
        } else if (v.getId() == R.id.llResource) {
            EventReporter.getInstance().reportLanguageEvent("底导_素材");
            index = 1;
        } else if (v.getId() == R.id.tvBluetooth || v.getId() == R.id.tvAddDevice) {
            if (type == 0) {
                EventReporter.getInstance().reportLanguageEvent("C_连接设备主入口");
            } else if (type == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_设备连接入口");
            } else if (type == 3) {
                EventReporter.getInstance().reportLanguageEvent("词典笔_设备入口");
            }
            // 4 is the connect entry, not a tab, so it has no position in the arrays.
            index = 4;
        } else if (v.getId() == R.id.llDraft) {
            try {
                // A failure while preparing the mall is printed, and the mall is still opened.
                CommonUtil.getInstance().prepareMall(getContext(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventReporter.getInstance().reportLanguageEvent("底导_商城");
            CommonUtil.getInstance().openMall(getContext());
            index = 2;
        } else if (v.getId() == R.id.llMine) {
            EventReporter.getInstance().reportLanguageEvent("底导_我的");
            index = 3;
        }
        // The index is saved before the early return, so 2 is saved even though the draft tab
        // never becomes selected.
        PreferencesUtils.putInt("homeTabIndex", index);
        if (index == 2) {
            return;
        }
        // The listener fires only when the tab changes or for the connect entry. For example,
        // tapping home twice fires once, but tapping home, then the connect entry, then home fires
        // three times, because tabIndex becomes 4 in between.
        if (tabIndex != index
                || index == 4) {
            if (tabClickListener != null) {
                tabClickListener.onTabClick(index);
            }
        }
        tabIndex = index;
        // The connect entry leaves the current tab highlight unchanged.
        if (index != 4) {
            setTabClick(index);
        }
    }

    public void setMessageHint(int hint) {
        // Any positive count shows the message icon, and zero or a negative count hides it with
        // GONE.
        messageIcon.setVisibility(hint > 0 ? VISIBLE : GONE);
    }

    public void setDevStatus(int status) {
        // Only stores the value, and no view is redrawn here.
        this.devStatus = status;
    }

    public void setDeviceNameTwo(String deviceNameTwo) {
        devNameView.setText(deviceNameTwo);
    }

    public void setTwoTabGone(boolean isTwo) {
    }

    public void setOnHomeTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
