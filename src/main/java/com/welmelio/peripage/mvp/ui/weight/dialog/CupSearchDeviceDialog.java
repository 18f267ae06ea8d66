/*
 * Scans for nearby BLE cup devices inside a bottom-sheet dialog, asks the server whether each
 * newly found one is already bound, and lists only the unbound ones for the user to connect and
 * bind. show() resets the search state, registers on EventBus and, 500 ms later, configures
 * BleManager and starts a scan whose onLeScan filters devices and feeds checkCupHadBind. A tapped
 * row goes to connectDevice, which sends a connect or factory-restore request through
 * BleResultSender. The outcome comes back as a MessageEvent handled in onEvent, which moves on to
 * handleSeriesBind, getCupGroupHas and bindDevice. The fields foundDevices, scannedAddresses and
 * groupHasEntity are shared across these callbacks, and dismiss() tears down the bus registration
 * and the BLE manager.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.mvp.model.entity.CupCheckBindEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.PC20GroupHasEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.cup.CupNewDeviceAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomConnectFailedPopup;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import callback.CupBindCallback;
import callback.HttpCallback;
import callback.ItemClickListener;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.clj.fastble.BleManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;
import log.Logger;
import com.lxj.xpopup.XPopup;

/**
 * Acts as the adapter's row listener through onCustomItemClick and as the click listener for the
 * close, search-status and restart-search views through onClick.
 */
public class CupSearchDeviceDialog extends BaseWindowDialog implements ItemClickListener, View.OnClickListener {

	/**
	 * Host activity, kept with its concrete type because loading dialogs, popups, BLE
	 * initialisation and the Bluetooth-enable request all go through it.
	 */
	private BaseBindingActivity activity;

	private TextView scanDeviceText;
	private CardView emptySearchCard;
	private LottieAnimationView discoveryAnimation;
	private LottieAnimationView discoverySearchAnimation;
	private ImageView emptyDiscoveryImage;
	private ImageView discoveryImage;
	private LinearLayout searchStatusLayout;
	private TextView searchResultText;
	private TextView searchStatusText;
	private TextView searchTipsText;
	private RecyclerView deviceRecyclerView;
	private LinearLayout startDiscoveryLayout;
	private TextView startDiscoveryText;
	private ImageView startDiscoveryImage;
	private ImageView closeImage;

	/**
	 * Holds one DevInfoEntity per listed device; rows are added only after the server reports the
	 * device as not bound.
	 */
	private  CupNewDeviceAdapter deviceAdapter;
	/**
	 * Built anew on each showConnectFailed call unless the previous instance is still showing.
	 */
	private  CustomConnectFailedPopup connectFailedPopup;
	/**
	 * Created once in onCreate with empty content; bindDevice fills it with updateContent just
	 * before showing it.
	 */
	private  CustomFingerCupBindFailedPopup bindFailedPopup;
	/**
	 * Created lazily on the first bind-type 3 to 6 result and then reused, so its listener reads
	 * bindSelectDevInfo instead of capturing a device.
	 */
	private AddGroupPopup bindSelectPopup;
	/**
	 * Last result of getCupGroupHas, stored even when it is null; the event branches in onEvent
	 * that retry binding give up while it is null.
	 */
	private PC20GroupHasEntity groupHasEntity;
	/**
	 * Device the bind-choice popup refers to; it is set just before each show so the reused
	 * listener acts on the current device.
	 */
	private DevInfoEntity bindSelectDevInfo;

	/**
	 * 搜索到的进行中设备列表
	 */
	private ArrayList<BluetoothDevice> foundDevices;
	/**
	 * 正在检测的设备地址集合 - 用于避免重复检测
	 */
	private final Set<String> scannedAddresses = new HashSet<>();
	/**
	 * 主线程Handler
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * 关闭标志，为true时忽略绑定检测结果
	 */
	private boolean isClosing = false;
	/**
	 * 对象锁 - 用于同步访问共享资源
	 */
	private final Object scanLock = new Object();

	/**
	 * Passes the activity to the base dialog as its context and keeps a typed reference for the
	 * activity-only calls.
	 */
	public CupSearchDeviceDialog(@NonNull BaseBindingActivity context) {
		super(context);
		this.activity = context;
	}

	@Override
	public void initViews() {
		// With cancel and outside-touch disabled, the dialog only closes through the paths that
		// call dismiss(), which also stops and destroys the BLE manager.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		// Must run first, because every step below uses the view fields it assigns.
		bindViews();
		// 设置重新搜索文本下划线
		String restartSearchText = startDiscoveryText.getText().toString();
		SpannableString spannableString = new SpannableString(restartSearchText);
		int startIndex = restartSearchText.indexOf("重新搜索");
		if (startIndex >= 0) {
			spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		startDiscoveryText.setText(spannableString);
		// Starts with no data; rows arrive through addData in the scan callback.
		deviceAdapter = new CupNewDeviceAdapter(null);
		deviceAdapter.setItemClickListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		deviceRecyclerView.setLayoutManager(layoutManager);
		deviceRecyclerView.setAdapter(deviceAdapter);
	}


	/**
	 * Looks up each view from the layout returned by getLayoutId and wires the three tappable
	 * views to onClick.
	 */
	private void bindViews() {
		scanDeviceText = findViewById(R.id.tvScanDevice);
		emptySearchCard = findViewById(R.id.cvEmptySearch);
		discoveryAnimation = findViewById(R.id.lottieDiscovery);
		discoverySearchAnimation = findViewById(R.id.lottieDiscoverys);
		emptyDiscoveryImage = findViewById(R.id.imgDiscoveryEmpty);
		discoveryImage = findViewById(R.id.imageViewDiscovery);
		searchStatusLayout = findViewById(R.id.llSearchStatus);
		searchResultText = findViewById(R.id.tvSearchStatusResult);
		searchStatusText = findViewById(R.id.tvSearchStatus);
		searchTipsText = findViewById(R.id.tvSearchStatusTips);
		deviceRecyclerView = findViewById(R.id.recyclerView);
		startDiscoveryLayout = findViewById(R.id.llStartDiscovery);
		startDiscoveryText = findViewById(R.id.tvStartDiscovery);
		startDiscoveryImage = findViewById(R.id.imgStartDiscovery);
		closeImage = findViewById(R.id.imgClose);

		closeImage.setOnClickListener(this);
		searchStatusLayout.setOnClickListener(this);
		startDiscoveryLayout.setOnClickListener(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The null guard keeps a single popup per dialog instance even if onCreate runs again.
		if (bindFailedPopup == null) {
			bindFailedPopup = new CustomFingerCupBindFailedPopup(activity, "", 0);
			CommonUtil.attachPopup(activity, bindFailedPopup);
		}
	}

	/**
	 * 检测杯子是否已绑定
	 */
	private void checkCupHadBind(final String mac, final CupBindCallback callback) {
		Map<String, String> map = new HashMap<>();
		map.put("mac_address", mac);

		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(map);

		String url = "wa/device/mac";
		// Only the masked MAC is logged.
		Logger.info("checkCupHadBind request: mac=" + AddressMaskUtils.maskMac(mac) + ", url=" + url);

		// Shows a loading dialog for the request; each of the three outcomes below dismisses it.
		if (activity != null) {
			activity.showLoadingDialog(activity, false);
		}

		OkGoUtils.post(null, "https://service.example/" + url, json, this, new HttpCallback() {
			@Override
			public Type getType() {
				// The TypeToken tells OkGoUtils what to parse the response into; onSuccess relies
				// on it for its cast.
				return new TypeToken<CupCheckBindEntity>() {
				}.getType();
			}

			@Override
			public void onSuccess(Object object) {
				try {
					CupCheckBindEntity data = (CupCheckBindEntity) object;
					// A null body counts as not bound, so the callback gets (1, false) and the
					// device is listed, the same as an explicit is_bind of false.
					boolean isHadBind = data != null && data.isIs_bind();

					Logger.info("checkCupHadBind onSuccess: mac=" + AddressMaskUtils.maskMac(mac) + ", isHadBind=" + isHadBind);
					if (callback != null) {
						callback.onCheckCupHadBindCallback(1, isHadBind);
					}

					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				} catch (Exception e) {

					// A failed cast or a throwing callback lands here and is reported as (0,
					// false), which the scan callback treats as "do not list".
					Logger.error("checkCupHadBind onSuccess 解析异常: " + e.getMessage());
					e.printStackTrace();
					if (callback != null) {
						callback.onCheckCupHadBindCallback(0, false);
					}
					// 异常时也要关闭 loading
					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {

				// Network or server errors report (0, false), so a device whose check fails is
				// silently left out of the list.
				Logger.error("checkCupHadBind onError: mac=" + AddressMaskUtils.maskMac(mac) + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg);
				if (callback != null) {
					callback.onCheckCupHadBindCallback(0, false);
				}
				// 错误时也要关闭 loading
				if (activity != null) {
					activity.dismissLoadingDialog();
				}
			}

			@Override
			public void retry() {

				// Only logs; no request is sent again from here.
				Logger.info("checkCupHadBind retry");
			}
		});
	}

	@Override
	public boolean isBottomSheetStyle() {
		// show() also forces full screen width and bottom gravity on the window.
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_cup_search_device_popup;
	}

	/**
	 * 判断设备是否存在于搜索结果
	 */
	private boolean isDeviceExisted(BluetoothDevice device) {
		boolean isExisted = false;
		if (device != null) {
			for (BluetoothDevice d : foundDevices) {
				if (d != null && d.equals(device)) {
					Logger.debug("deviceExisted # device is existed：" + device.getName() + "——" + device.getAddress());
					isExisted = true;
					break;
				}
			}
		} else {
			Logger.debug("deviceExisted # device is null");
		}
		if (device != null && !isExisted) {
			Logger.debug("deviceExisted # device is not existed：" + device.getName() + "——" + device.getAddress());
		}
		return isExisted;
	}


	/**
	 * 获取杯子检测成员的信息
	 */
	private void getCupGroupHas(DevInfoEntity devInfo, CupBindCallback callback) {
		Map<String, String> map = new HashMap<>();
		map.put("device_sn", devInfo.getSn());
		map.put("mac_address", devInfo.getAddress());

		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(map);

		String url = "wa/device/has";
		Logger.info("getCupGroupHas request: device_sn=" + devInfo.getSn() + ", url=" + url);

		if (activity != null) {
			activity.showLoadingDialog(activity, false);
		}

		OkGoUtils.post(null, "https://service.example/" + url, json, this, new HttpCallback() {
			@Override
			public Type getType() {
				return new TypeToken<PC20GroupHasEntity>() {
				}.getType();
			}

			@Override
			public void onSuccess(Object object) {
				try {
					PC20GroupHasEntity data = (PC20GroupHasEntity) object;

					Logger.info("getCupGroupHas onSuccess: result=" + (data != null ? data.toString() : "null"));

					if (callback != null) {
						callback.onGetCupGroupHasCallback(devInfo, data, "");
					}

					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				} catch (Exception e) {

					Logger.error("getCupGroupHas onSuccess 解析异常: " + e.getMessage());
					e.printStackTrace();
					if (callback != null) {
						callback.onGetCupGroupHasCallback(devInfo, null, "解析异常");
					}
					// 异常时也要关闭 loading
					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {

				Logger.error("getCupGroupHas onError: errorCode=" + errorCode + ", errorMsg=" + errorMsg);
				if (callback != null) {
					callback.onGetCupGroupHasCallback(devInfo, null, TextUtils.isEmpty(errorMsg) ? "成员检测数据" : errorMsg);
				}
				// 错误时也要关闭 loading
				if (activity != null) {
					activity.dismissLoadingDialog();
				}
			}

			@Override
			public void retry() {

				Logger.info("getCupGroupHas retry");
			}
		});
	}

	/**
	 * BleManager is destroyed in dismiss(), so each show() must initialise it again here before
	 * scanning.
	 */
	private void initBle() {
		try {

			BleManager.getInstance().init(activity.getApplication());
			// Configures one reconnect attempt with a 5000 ms interval, plus 30 s connect and
			// operation timeouts.
			BleManager.getInstance().enableLog(false)
					.setReConnectCount(1, 5000)
					.setConnectOverTime(30000)
					.setOperateTimeout(30000);

			// Filters the scan by a fixed device name with the fuzzy flag on, applies no
			// service-UUID or MAC filter, and stops after 12 s, which triggers onScanFinished.
			com.clj.fastble.scan.BleScanRuleConfig scanRule = new com.clj.fastble.scan.BleScanRuleConfig.Builder().setServiceUuids(null).setDeviceName(true, "PPG_W40").setDeviceMac("").setAutoConnect(false).setScanTimeOut(12000).build();

			BleManager.getInstance().initScanRule(scanRule);

			startBleScan();
		} catch (Exception e) {

			// When initialisation throws, no scan starts and no finish callback follows, so the
			// searching state set by show() is not ended.
			Logger.error("BLE初始化失败: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 清空设备列表
	 */
	private void clearDeviceList() {
		deviceAdapter.setList(null);
	}

	/**
	 * 重置搜索状态
	 */
	public void resetSearch() {
		synchronized (scanLock) {
			try {
				// 清空设备列表
				if (foundDevices == null) {
					foundDevices = new ArrayList<>();
				} else {
					foundDevices.clear();
				}

				// 清空already detected集合
				scannedAddresses.clear();

				// 清空适配器中的设备
				if (deviceAdapter != null) {
					// The adapter may only be changed on the main thread, so a call from another
					// thread posts clearDeviceList instead.
					if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
						deviceAdapter.setList(null);
					} else {
						((Activity) getContext()).runOnUiThread(this::clearDeviceList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 请求服务器绑定杯子设备
	 */
	private void requestCupDeviceBind(String sn, String deviceName, String deviceAddress, String pairKey, String version, String deviceSn, CupBindCallback callback) {
		Map<String, String> map = new HashMap<>();

		map.put("device_sn", sn);
		map.put("device_name", deviceName);
		map.put("mac_address", deviceAddress);
		map.put("key", pairKey);
		map.put("version", version);
		map.put("secret", deviceSn);

		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(map);

		String url = "wa/device/bind";
		Logger.info("onCupDeviceBind request: device_sn=" + sn + ", url=" + url);

		if (activity != null) {
			activity.showLoadingDialog(activity, false);
		}

		OkGoUtils.post(null, "https://service.example/" + url, json, this, new HttpCallback() {
			@Override
			public Type getType() {
				// Parsed as a plain Object because the body is never inspected; any success
				// response counts as a bind.
				return new TypeToken<Object>() {
				}.getType();
			}

			@Override
			public void onSuccess(Object object) {
				try {
					Logger.info("onCupDeviceBind onSuccess: 绑定成功");
					if (callback != null) {
						callback.onCupDeviceBindCallback(1, "设备绑定成功");
					}
					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				} catch (Exception e) {

					Logger.error("onCupDeviceBind onSuccess 解析异常: " + e.getMessage());
					e.printStackTrace();
					if (callback != null) {
						callback.onCupDeviceBindCallback(0, "解析异常");
					}
					// 异常时也要关闭 loading
					if (activity != null) {
						activity.dismissLoadingDialog();
					}
				}
			}

			@Override
			public void onError(int errorCode, String errorMsg) {

				Logger.error("onCupDeviceBind onError: errorCode=" + errorCode + ", errorMsg=" + errorMsg);
				if (callback != null) {
					// The server error code goes to the callback as its first argument, so callers
					// can see values other than 0 and 1.
					callback.onCupDeviceBindCallback(errorCode, errorMsg);
				}
				// 错误时也要关闭 loading
				if (activity != null) {
					activity.dismissLoadingDialog();
				}
			}

			@Override
			public void retry() {
				Logger.info("onCupDeviceBind retry");
			}
		});
	}


	/**
	 * 用户绑定设备
	 */
	private void handleSeriesBind(DevInfoEntity devInfo) {
		// Returns early when ClickUtils.isFastClick reports the call as too soon after the last
		// one for this device.
		if (ClickUtils.isFastClick(devInfo)) return;
		Logger.info("=============================== onCupSeriesDeviceBind ===============================");
		PreferencesUtils.putBoolean("KEY_PC20_CONFIGURATION_NETWORK_PROCESS", false);
		getCupGroupHas(devInfo, new CupBindCallback() {
			@SuppressLint("StringFormatMatches")
			@Override
			public void onGetCupGroupHasCallback(DevInfoEntity devInfo, PC20GroupHasEntity data, String errMsg) {
				try {
					// A result that arrives after the dialog has closed is dropped, so no popup or
					// bind request starts from a dismissed dialog.
					if (!isShowing()) return;
					if (isClosing) return;
					groupHasEntity = data;
					if (data != null) {
						PC20GroupHasEntity.ManageInfoEntity manageInfoEntity = data.getManage_info();

						// The row is only marked and the bind stops; a later tap on that row sends
						// connectDevice down its factory-restore branch.
						if (manageInfoEntity != null && manageInfoEntity.getIs_cancelled() == 1) { //回收站设备，在列表中标记为已注销
							List<DevInfoEntity> devItems = deviceAdapter.getData();
							for (DevInfoEntity item : devItems) {
								if (item.getAddress().equals(devInfo.getAddress())) {
									item.setIs_cancelled(1);
									// Refreshes just the matching row; break stops at the first
									// address match.
									deviceAdapter.notifyItemChanged(devItems.indexOf(item));
									break;
								}
							}
							return;
						}
						int bindType = data.getBind_type();
						// Type 2 only closes the loading dialog and takes no further step here.
						if (bindType == 2) {

							activity.dismissLoadingDialog();
						} else if (bindType == 3 || bindType == 4 || bindType == 5 || bindType == 6) {
							activity.dismissLoadingDialog();
							if (bindSelectPopup == null) {
								bindSelectPopup = new AddGroupPopup(activity, new OnSelectListener() {
									@Override
									public void onSelect(int pos, String content) {
										// Any choice other than position 1 undoes the pending
										// bind: it clears the need-bind flag, drops the cached
										// current device, sends a disconnect, deletes the stored
										// record and closes this dialog.
										if (pos != 1) { //非去绑定
											PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
											PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
											BleResultSender.getInstance().sendDisconnectResult(activity);
											DevInfoRepository.getInstance().deleteByAddress(bindSelectDevInfo.getAddress());
											dismiss();
										}
									}
								});
							}

							// While the popup is already open, a second result neither replaces
							// bindSelectDevInfo nor re-shows it.
							if (!bindSelectPopup.isShowing()) {
								bindSelectDevInfo = devInfo;
								bindSelectPopup.setPopupData(bindType, manageInfoEntity);
								bindSelectPopup.show();
							}
						} else {
							// Every bind type not handled above (0, 1, 7 and others) goes straight
							// to the server bind.
							bindDevice(devInfo);
						}
					} else {
						// A null answer means verification failed, whether from a network error or
						// a parse exception.
						activity.dismissLoadingDialog();
						showToast(getContext().getString(R.string.str_verify_device_failed));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 请求服务器绑定设备
	 */
	private void bindDevice(DevInfoEntity devInfo) {
		// Replaces the generic loading dialog left by getCupGroupHas with the second loading style
		// for the bind request.
		activity.dismissLoadingDialog();
		activity.showLoading2(true);
		requestCupDeviceBind(devInfo.getSn(), devInfo.getName(), devInfo.getAddress(),
				devInfo.getPairKey(), devInfo.getVersion(), devInfo.getSecretKey(), new CupBindCallback() {
					@Override
					public void onCupDeviceBindCallback(int success, String errMsg) {
						try {
							activity.dismissLoadingDialog();
							if (success == 1) {
								// On success the device is marked as bound and connected, made
								// current in DeviceManager and persisted under the current-device
								// key before an event is posted and the dialog closes.
								devInfo.setUser_bind(1);
								devInfo.setCurrentConnectStatus(true);
								DeviceManager.getInstance().setCurrentDevice(devInfo);
								PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfo);
								EventBus.getDefault().post(new MessageEvent(10317, 0));
								dismiss();
							} else {
								// Every non-success result shows the message; only the two codes
								// below also reset local state.
								showToast(errMsg);
								// Codes 41000 and 41001 (the server's refusal, as requestCupDeviceBind
								// hands it on) undo the local binding state and return to MainActivity.
								if (success == 41000 || success == 41001) {
									if (null != bindFailedPopup && !bindFailedPopup.isShow()) {
										bindFailedPopup.updateContent(devInfo.getSn(), 2);
										bindFailedPopup.show();
									}
									PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
									PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
									BleResultSender.getInstance().sendDisconnectResult(activity);
									DevInfoRepository.getInstance().deleteByAddress(devInfo.getAddress());
									AppManager.getAppManager().killAll(MainActivity.class);
									dismiss();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 启动旋转动画
	 */
	private void startRotateAnimation() {
		// Pivots at half the view's own width and height, so the icon spins about its centre.
		Animation rotateAnimation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// 设置插值器为线性插值器
		rotateAnimation.setInterpolator(new LinearInterpolator());
		// 设置动画持续时间
		rotateAnimation.setDuration(1000);
		// 设置动画重复次数
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		// 设置动画结束后保持状态
		rotateAnimation.setFillAfter(true);
		// 设置动画延迟时间
		rotateAnimation.setStartOffset(10);

		startDiscoveryImage.startAnimation(rotateAnimation);
		// updateSearchUi hides and stops this icon whenever the spinner is not wanted, so it is
		// made visible again here.
		startDiscoveryImage.setVisibility(View.VISIBLE);
	}

	/**
	 * 更新搜索UI
	 */
	@SuppressLint("StringFormatInvalid")
	private void updateSearchUi(boolean isSearching) {
		try {
			int deviceCount = deviceAdapter.getData().size();

			if (isSearching && deviceCount == 0) {
				discoveryAnimation.playAnimation();
				discoverySearchAnimation.playAnimation();
			} else {
				discoveryAnimation.cancelAnimation();
				discoverySearchAnimation.cancelAnimation();
			}

			if (isSearching && deviceCount > 0) {
				startRotateAnimation();
			} else {
				startDiscoveryImage.clearAnimation();
				startDiscoveryImage.setVisibility(View.INVISIBLE);
			}

			discoveryAnimation.setVisibility(isSearching && deviceCount == 0 ? View.VISIBLE : View.GONE);
			emptyDiscoveryImage.setVisibility(!isSearching && deviceCount == 0 ? View.VISIBLE : View.GONE);

			emptySearchCard.setVisibility(deviceCount == 0 ? View.VISIBLE : View.GONE);
			deviceRecyclerView.setVisibility(deviceCount > 0 ? View.VISIBLE : View.GONE);
			searchStatusText.setText(getContext().getString(isSearching ? R.string.str_searching_device : R.string.str_search_again));
			discoverySearchAnimation.setVisibility(isSearching ? View.VISIBLE : View.GONE);
			searchStatusText.setTextColor(getContext().getResources().getColor(isSearching ? R.color.color000000 : R.color.colorFFFFFF));
			searchStatusLayout.setSelected(!isSearching);
			// The tips line is shown only from two devices up; with exactly one it is filled in
			// below but stays hidden.
			searchTipsText.setVisibility(deviceCount >= 2 ? View.VISIBLE : View.GONE);
			if (deviceCount >0) {
				searchTipsText.setTextColor(getContext().getResources().getColor(R.color.color000000));
				searchTipsText.setText(getContext().getString(R.string.str_found_n_finger_cup, deviceCount));
				String text = searchTipsText.getText().toString();
				SpannableString spannableString = new SpannableString(text);

				// Colours the first occurrence of the count's digits in the formatted text, e.g.
				// 12 devices colours the two characters "12".
				int startIndex = text.indexOf(String.valueOf(deviceCount));
				if (startIndex >= 0) {
					spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color3FAC33)),
							startIndex, startIndex + String.valueOf(deviceCount).length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				searchTipsText.setText(spannableString);
			} else {
				// The result text only changes while the list is empty; otherwise it keeps its
				// last value behind the hidden empty card.
				searchResultText.setText(isSearching ? getContext().getString(R.string.str_finger_tip_can_connect) : getContext().getString(R.string.str_no_finger_cup_found));
				searchResultText.setTextColor(getContext().getResources().getColor(isSearching ? R.color.colorB2000000 : R.color.colorFC3F2A));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 展示连接失败弹窗
	 */
	private void showConnectFailed() {
		// Returns while a failure popup is already open, so repeated failures do not stack popups.
		if (connectFailedPopup != null && connectFailedPopup.isShow()) {
			return;
		}

		// The select listener is empty; closing is left to the popup itself, with drag, outside
		// touch and back press all disabled.
		connectFailedPopup = new CustomConnectFailedPopup(activity, false, new OnSelectListener() {
			@Override
			public void onSelect(int pos, String content) {

			}
		});
		new XPopup.Builder(activity).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(connectFailedPopup).show();
	}

	/**
	 * 连接设备
	 */
	public void connectDevice(DevInfoEntity devInfo) {
		try {
			activity.showLoading2(true);
			// A row marked cancelled in handleSeriesBind gets a factory-restore request instead of
			// a connect request.
			if (devInfo.getIs_cancelled() == 1) {//恢复出厂
				BleResultSender.getInstance().sendRestoreFactoryResult(activity,devInfo.getAddress(),devInfo.getName());
				return;
			}
			Logger.info("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) + ", name: " + devInfo.getName() + ", serviceUuids: " + devInfo.getServiceUuids());
			BleResultSender.getInstance().sendConnectResult(activity, 0, "connect", devInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismiss() {
		// dismiss() unregisters from the bus and then calls cancelScan() and destroy() on the BLE singleton.
		// Every exit path of this class, including successful bind and factory restore, goes
		// through here.
		super.dismiss();
		EventBus.getDefault().unregister(this);
		BleManager.getInstance().cancelScan();
		// Because the manager is destroyed here, the next show() goes through initBle again before
		// scanning.
		BleManager.getInstance().destroy();
	}

	@Override
	public void onCustomItemClick(Object item) {
		// The adapter hands back the DevInfoEntity of the tapped row.
		DevInfoEntity devInfo = (DevInfoEntity) item;
		connectDevice(devInfo);
	}


	@Override
	@OnClick({2131299497, 2131297050, 2131298097, 2131298128})
	public void onClick(View vi) {
		if (ClickUtils.isFastClick(vi)) return;
		int viewId = vi.getId();
		if (viewId == R.id.imgClose) {
			PreferencesUtils.putBoolean("KEY_NAME_CUP_BIND_PROGRSS", false);
			dismiss();
		} else if (viewId == R.id.llSearchStatus || viewId == R.id.llStartDiscovery) {
			CommonUtil.getInstance().checkBluetoothEnabled(activity, new ItemClickListener() {
				@Override
				public void onCustomItemClick(int type) {
					if (type == 1) {
						// A running scan cannot simply be restarted, so the flag is set and the
						// scan cancelled; onScanFinished sees the flag, clears the state and scans
						// again.
						if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
							PreferencesUtils.putBoolean("KEY_NAME_DEVICE_2_DIALOG", true);//标识是否重新搜索，在扫描结束回调中使用
							BleManager.getInstance().cancelScan();
						} else {
							// With no scan running, the state is cleared and the searching UI
							// shown at once, and the scan starts 200 ms later using the manager
							// set up by initBle.
							resetSearch();
							updateSearchUi(true);
							startDiscoveryText.postDelayed(new Runnable() {
								@Override
								public void run() {
									startBleScan();
								}
							}, 200);
						}
					} else {
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						activity.startActivityForResult(enableBtIntent, 1010101);
					}
				}
			});
		}
	}

	/**
	 * 开始搜索蓝牙
	 */
	@Override
	public void show() {
		if (getWindow() != null) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.width = ScreenUtils.getScreenSize(getContext())[0];
			lp.gravity = Gravity.BOTTOM;
			getWindow().setAttributes(lp);
		}
		//先显示窗口再搜索
		super.show();

		try {
			// 重置关闭标志
			isClosing = false;
			// Marks a bind flow as in progress; the close button sets it back to false.
			PreferencesUtils.putBoolean("KEY_NAME_CUP_BIND_PROGRSS", true);
			//重置搜索状态
			resetSearch();
			updateSearchUi(true);

			// Registered on every show to match the unregister in dismiss(), so onEvent only
			// receives events while the dialog is open.
			EventBus.getDefault().register(this);
			emptySearchCard.setVisibility(View.VISIBLE);
			deviceRecyclerView.setVisibility(View.GONE);

			// Initialises BLE 500 ms after showing, posted on a view so it runs on the main thread
			// once the window is up.
			startDiscoveryText.postDelayed(this::initBle, 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始蓝牙扫描
	 */
	private void startBleScan() {
		BleManager.getInstance().scan(new com.clj.fastble.callback.BleScanCallback() {
			@Override
			public void onScanStarted(final boolean success) {
				// BLE扫描已启动
				Logger.debug("Ble Scan Started：" + success);
			}

			@Override
			public void onLeScan(BleDevice bleDevice, ScanResult scanRecord) {
				final BluetoothDevice device = bleDevice.getDevice();
				List<ParcelUuid> serviceUuids = scanRecord.getScanRecord().getServiceUuids();

				// 记录广播值
				try {
					int advertisingSid = scanRecord.getAdvertisingSid();
					byte[] scanRecord1 = bleDevice.getScanRecord();
					ParcelUuid[] uuids = device.getUuids();
					Logger.debug("Address = " + device.getAddress() + "，name = " + device.getName() + "，uuids = " + Arrays.toString(uuids) + "，advertisingSid = " + advertisingSid + "，serviceUuids = " + serviceUuids + "，scanRecord = " + HexUtil.formatHexString(scanRecord1, true));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// 检查serviceUuids
				if (serviceUuids == null || serviceUuids.isEmpty()) {
					// serviceUuids为空，跳过处理
					Logger.error("serviceUuids is null or empty");
					return;
				}


				// Type 2 is BluetoothDevice.DEVICE_TYPE_LE, so classic and dual-mode devices are
				// ignored.
				if (device != null && device.getType() == 2) {
					String name = device.getName();
					String address = device.getAddress();
					// A device qualifies only with a non-empty name and address, a name
					// DeviceManager accepts as a cup, and no entry yet in foundDevices for this
					// session.
					if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && DeviceManager.getInstance().isCupDeviceName(name) && !isDeviceExisted(device)) {
						if (scannedAddresses.contains(address)) {
							return;
						}
						scannedAddresses.add(address);

						// Recorded before the server check, so repeated advertisements from the
						// same device are ignored even after the check answers.
						foundDevices.add(device);

						DevInfoEntity devInfo = new DevInfoEntity(name, address);
						devInfo.setSearchTime(System.currentTimeMillis());
						devInfo.setServiceUuidsFromParcelUuids(serviceUuids);
						devInfo.setRssi(scanRecord.getRssi());
						devInfo.setTxPowerLevel(scanRecord.getScanRecord().getTxPowerLevel());
						devInfo.setAdvName(scanRecord.getScanRecord().getDeviceName());
						devInfo.setConnectable(true);


						// 1. 转换广播的厂商数据
						android.bluetooth.le.ScanRecord rawRecord = scanRecord.getScanRecord();
						if (rawRecord != null) {
							java.util.HashMap<String, java.util.List<Integer>> mfrData = new java.util.HashMap<>();
							android.util.SparseArray<byte[]> manufacturerDataArray = rawRecord.getManufacturerSpecificData();
							if (manufacturerDataArray != null) {
								for (int i = 0; i < manufacturerDataArray.size(); i++) {
									int key = manufacturerDataArray.keyAt(i);
									byte[] value = manufacturerDataArray.valueAt(i);
									java.util.List<Integer> intList = new java.util.ArrayList<>();
									for (byte b : value) {
										// Masking with 0xFF turns signed bytes into unsigned
										// values, e.g. byte -1 becomes 255; entries are keyed by
										// the company id written as a decimal string.
										intList.add(b & 0xFF);
									}
									mfrData.put(String.valueOf(key), intList);
								}
							}
							devInfo.setManufacturerData(mfrData);

							// 2. 转换serviceData
							java.util.HashMap<String, java.util.List<Integer>> svcData = new java.util.HashMap<>();
							java.util.Map<android.os.ParcelUuid, byte[]> serviceDataMap = rawRecord.getServiceData();
							if (serviceDataMap != null) {
								for (java.util.Map.Entry<android.os.ParcelUuid, byte[]> entry : serviceDataMap.entrySet()) {
									// Service data is keyed by the full UUID string, with its
									// bytes converted the same unsigned way.
									String uuidStr = entry.getKey().getUuid().toString();
									java.util.List<Integer> intList = new java.util.ArrayList<>();
									byte[] bytes = entry.getValue();
									for (byte b : bytes) {
										intList.add(b & 0xFF);
									}
									svcData.put(uuidStr, intList);
								}
							}
							devInfo.setServiceData(svcData);
						}


						DevInfoEntity savedDevInfo = DevInfoRepository.getInstance().findFirstByAddress(address);
						// A locally saved alias is copied only when the stored record has both a
						// non-empty alias and a non-empty name.
						if (savedDevInfo != null && !savedDevInfo.getNameTwo().isEmpty() && !savedDevInfo.getName().isEmpty()) {
							devInfo.setNameTwo(savedDevInfo.getNameTwo());
						}
						Logger.info("搜到设备 = " + JsonUtils.toJson(devInfo));

						// 设备不是已连接列表,则去服务器中查询设备在其他账号是否绑定过
						// 设备已连接列表没有的情况下，检测服务器该设备是否已经绑定
						checkCupHadBind(address, new CupBindCallback() {
							@Override
							public void onCheckCupHadBindCallback(int success, boolean isHadBind) {
								// The address leaves the in-flight set whatever the answer; the
								// device stays in foundDevices, so it is not checked again until
								// the next reset.
								scannedAddresses.remove(address);
								if (success == 1) {
									// 设备未被其他账号绑定，立即更新UI显示设备
									if (!isHadBind) {
										// Guards against a duplicate row in case the same address
										// was already added; the first match returns without
										// adding.
										for (DevInfoEntity adapterDeviceInfo : deviceAdapter.getData())
											if (address.equals(adapterDeviceInfo.getAddress()))
												return;

										deviceAdapter.addData(devInfo);
										refreshListUi();
									}
								}
							}
						});
					}
				}

			}

			@Override
			public void onScanning(BleDevice bleDevice, ScanResult scanResult) {
				super.onScanning(bleDevice, scanResult);
			}

			@Override
			public void onScanFinished(final List<BleDevice> scanResultList) {
				// 扫描完成
				Logger.debug("Ble Scan Finished：" + scanResultList);
				// The flag set by onClick marks a cancel made for a restart: it is cleared, all
				// search state is emptied and a new scan starts 200 ms later. Otherwise the scan
				// ended normally, including the 12 s timeout, and the UI goes idle.
				if (PreferencesUtils.getBoolean("KEY_NAME_DEVICE_2_DIALOG", false)) {
					PreferencesUtils.putBoolean("KEY_NAME_DEVICE_2_DIALOG", false);
					deviceAdapter.setList(null);
					updateSearchUi(true);
					emptySearchCard.setVisibility(View.VISIBLE);
					deviceRecyclerView.setVisibility(View.GONE);
					foundDevices = new ArrayList<>();
					scannedAddresses.clear();

					startDiscoveryText.postDelayed(new Runnable() {
						@Override
						public void run() {
							startBleScan();
						}
					}, 200);
				} else {
					updateSearchUi(false);
				}
			}
		});
	}

	/**
	 * 从主线程更新设备列表UI
	 */
	private void refreshListUi() {
		try {
			if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
				((Activity) getContext()).runOnUiThread(this::refreshListUi);
				return;
			}
			int deviceCount = deviceAdapter.getData().size();
			// 更新UI
			updateSearchUi(true);
			if (deviceCount > 0) {//仅当有设备时才刷新列表
				emptySearchCard.setVisibility(View.GONE);
				deviceRecyclerView.setVisibility(View.VISIBLE);
				// Only the first row is re-bound here; the insert itself was already reported by
				// addData.
				deviceAdapter.notifyItemChanged(0);
			}
		} catch (Exception e) {

			Logger.error("Error updating UI after device change: " + e.getMessage());
			e.printStackTrace();
		}
	}


	/**
	 * 用户绑定设备  蓝牙结果
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent event) {
		if (!isShowing()) return;

		switch (event.getEventCode()) {
			case 10319:

				try {
					// Retries binding only while MainActivity is in front and both a last device
					// and a group result exist.
					if (!(AppManager.getAppManager().getCurrentActivity() instanceof MainActivity)) return;
					DevInfoEntity devInfo = DeviceManager.getInstance().getLastDevice();
					if (devInfo == null || groupHasEntity == null) return;
					handleSeriesBind(devInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case 10314: {
				try {
					Logger.info("CupSearchDialog-EVENT_ACTION_BLE_ACTION_RESULT 步骤1: 进入事件处理");
					// Results are ignored while DeviceActivity is in front.
					if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
						Logger.info("CupSearchDialog-步骤1-退出: 当前Activity是DeviceAll6Activity, 忽略");
						return;
					}
					activity.dismissLoadingDialog();
					Object data = event.getMessage();
					Logger.info("CupSearchDialog-步骤2: data=" + (data != null ? "非空" : "null"));
					Map<String, Object> objectMap = (Map<String, Object>) data;
					String action = (String) objectMap.get("action");
					Logger.info("CupSearchDialog-步骤3: action=" + action);
					if ("connect".equalsIgnoreCase(action)) {
						Logger.info("CupSearchDialog-步骤4: 进入 connect 分支");
						String deviceName = (String) objectMap.get("deviceName");
						String deviceAddress = (String) objectMap.get("macAddress");
						// These casts unbox, so a missing isConnected or isKeepAlive key throws;
						// the outer catch logs it and no branch runs.
						boolean isConnected = (boolean) objectMap.get("isConnected");
						int isKeepAlive = (int) objectMap.get("isKeepAlive");

						Map<String, String> resultMap = new HashMap<>();
						resultMap.put("结果", isConnected ? "成功" : "失败");
						resultMap.put("类型", isKeepAlive == 1 ? "自动连接" : "绑定");
						// Reports an analytics event that records success or failure and whether
						// this was an automatic reconnect or a bind.
						EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", resultMap);

						String errorMsg = objectMap.containsKey("msg") ? (String) objectMap.get("msg") : "";

						Logger.info("CupSearchDialog-connect: deviceName=" + deviceName + ", deviceAddress=" + AddressMaskUtils.maskMac(deviceAddress) + ", isConnected=" + isConnected + ", isKeepAlive=" + isKeepAlive + ", msg=" + errorMsg);

						if (isConnected) {
							Logger.info("CupSearchDialog-connect 步骤5: isConnected=true");
							try {
								DevInfoEntity curDevInfo = DeviceManager.getInstance().getConnectedDevice();
								Logger.info("CupSearchDialog-connect 步骤6: curDevInfo=" + (curDevInfo != null ? "非空, address=" + AddressMaskUtils.maskMac(curDevInfo.getAddress()) : "null"));
								// Without a connected device in DeviceManager, a new record is
								// built from the name and address in the event.
								if (curDevInfo == null) {
									Logger.info("CupSearchDialog-connect 步骤6-新建: curDevInfo为null, 创建新DevInfo");
									curDevInfo = new DevInfoEntity(deviceName, deviceAddress);
								}
								Logger.info("CupSearchDialog-connect 步骤6.5: curDevInfo已有值 sn=" + curDevInfo.getSn() + ", pairKey=" + (TextUtils.isEmpty(curDevInfo.getPairKey()) ? "" : "***") + ", version=" + curDevInfo.getVersion());
								// Only the keys present in the event overwrite the record, so
								// values already held for sn, pairKey, version and secretKey are
								// kept otherwise.
								if (objectMap.containsKey("deviceSn")) {
									curDevInfo.setSn((String) objectMap.get("deviceSn"));
								}
								if (objectMap.containsKey("pairKey")) {
									curDevInfo.setPairKey((String) objectMap.get("pairKey"));
								}
								if (objectMap.containsKey("version")) {
									curDevInfo.setVersion((String) objectMap.get("version"));
								}
								if (objectMap.containsKey("secretKey")) {
									curDevInfo.setSecretKey((String) objectMap.get("secretKey"));
								}
								Logger.info("CupSearchDialog-connect 步骤7: 更新后 sn=" + curDevInfo.getSn() + ", pairKey=" + (TextUtils.isEmpty(curDevInfo.getPairKey()) ? "" : "***") + ", version=" + curDevInfo.getVersion());
								curDevInfo.setCurrentConnectStatus(true);
								curDevInfo.setNameTwo(deviceName);
								DeviceManager.getInstance().setCurrentDevice(curDevInfo);
								Logger.info("CupSearchDialog-connect 步骤8: curDevInfo已更新并保存到MPrintPP2");
								ToastUtils.showText(getContext().getResources().getString(R.string.ble_connection_successful));
								Logger.info("CupSearchDialog-connect 步骤9: 显示连接成功弹窗并在dismiss后绑定设备");
								DevInfoEntity finalCurDevInfo = curDevInfo;
								// The bind starts 200 ms later with the updated record, after the
								// success toast.
								emptyDiscoveryImage.postDelayed(new Runnable() {
									@Override
									public void run() {
										handleSeriesBind(finalCurDevInfo);
									}
								}, 200);
							} catch (Exception e) {
								Logger.error("CupSearchDialog-connect 异常: " + e.getMessage());
								e.printStackTrace();
							}
						} else {
							// Failures of keep-alive reconnects are ignored; only user-started
							// connects show the message and the failure popup.
							if (isKeepAlive != 1) {
								Logger.info("CupSearchDialog-connect 步骤5-else: isConnected=false, isKeepAlive=" + isKeepAlive + ", 显示失败弹窗");
								if (!TextUtils.isEmpty(errorMsg)) {
									showToast(errorMsg);
								}
								showConnectFailed();
							} else {
								Logger.info("CupSearchDialog-connect 步骤5-else: isConnected=false, isKeepAlive=1, 保活状态不处理");
							}
						}
					} else if ("disconnect".equalsIgnoreCase(action)) {
						Logger.info("CupSearchDialog-步骤4: 进入 disconnect 分支");
						String deviceAddress = "";
						if (objectMap.containsKey("macAddress")) {
							deviceAddress = (String) objectMap.get("macAddress");
						}
						Logger.info("CupSearchDialog-disconnect: deviceAddress=" + AddressMaskUtils.maskMac(deviceAddress));

						DevInfoEntity curDevInfo = DeviceManager.getInstance().getConnectedDevice();
						Logger.info("CupSearchDialog-disconnect 步骤5: curDevInfo=" + (curDevInfo != null ? "address=" + AddressMaskUtils.maskMac(curDevInfo.getAddress()) : "null"));
						// The in-memory device is only marked disconnected when it is a cup and
						// its address matches the event.
						if (curDevInfo != null && DeviceManager.getInstance().isCupDevice(curDevInfo) && curDevInfo.getAddress().equals(deviceAddress)) {
							curDevInfo.setCurrentConnectStatus(false);
							Logger.info("CupSearchDialog-disconnect 步骤6: 匹配, MPrintPP2 curDevInfo已设为未连接");
						} else {
							Logger.info("CupSearchDialog-disconnect 步骤6: 不匹配, 跳过MPrintPP2更新");
						}
						DevInfoEntity deviceDevInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
						Logger.info("CupSearchDialog-disconnect 步骤7: SP缓存的currentDeviceInfo=" + (deviceDevInfo != null ? "address=" + AddressMaskUtils.maskMac(deviceDevInfo.getAddress()) : "null"));
						if (deviceDevInfo != null) {
							// The persisted copy is updated separately, and only when its address
							// matches, so both stores agree after a disconnect.
							if (deviceDevInfo.getAddress().equals(deviceAddress)) {
								deviceDevInfo.setCurrentConnectStatus(false);
								Logger.info("ToolsFingerprintCup- save14 device" + AddressMaskUtils.maskMac(deviceDevInfo.getAddress()));
								PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", deviceDevInfo);
								Logger.info("CupSearchDialog-disconnect 步骤8: 地址匹配, SP缓存已更新为未连接");
							} else {
								Logger.info("CupSearchDialog-disconnect 步骤8: SP缓存地址不匹配, 跳过");
							}
						}
						Logger.info("CupSearchDialog-disconnect 完成");
					} else if ("restoreFactory".equalsIgnoreCase(action)) {
						// Clears the current device, confirms the unbind, posts an event and
						// closes the dialog.
						if (DeviceManager.getInstance().hasCurrentDevice()) {
							DeviceManager.getInstance().setCurrentDevice(null);
						}
						ToastUtils.showText(getContext().getResources().getString(R.string.str_unbind_success));
						EventBus.getDefault().post(new MessageEvent(10318, true));
						dismiss();
					} else {
						Logger.info("CupSearchDialog-步骤4: 未知 action=" + action);
					}
					Logger.info("CupSearchDialog-EVENT_ACTION_BLE_ACTION_RESULT 完成");
				} catch (Exception e) {
					Logger.error("CupSearchDialog-EVENT_ACTION_BLE_ACTION_RESULT 异常: " + e.getMessage());
					e.printStackTrace();
				}
				break;
			}
			case 10315: {

				// Closes the dialog, which also stops the scan and destroys the BLE manager.
				dismiss();
				break;
			}
			case 10316: {
				try {
					if (!(AppManager.getAppManager().getCurrentActivity() instanceof MainActivity)) return;

					DevInfoEntity devInfo = DeviceManager.getInstance().getLastDevice();
					if (devInfo == null || groupHasEntity == null) return;

					// Uses the same guards as the retry branch above; the payload comes from
					// getObject, and binding proceeds unless its action is "back". Without an
					// action key nothing happens.
					Map<String, Object> objectMap = (Map<String, Object>) event.getObject();
					if (objectMap.containsKey("action")) {
						String action = (String) objectMap.get("action");

						if (!"back".equalsIgnoreCase(action)) {
							bindDevice(devInfo);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}
