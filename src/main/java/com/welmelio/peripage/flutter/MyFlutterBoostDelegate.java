/*
 * Bridges FlutterBoost navigation between Flutter pages and native Android code. pushFlutterRoute
 * starts a Flutter container activity, while pushNativeRoute acts as a dispatcher keyed by the
 * page name Flutter sends. Depending on that name it rewrites preference-backed data (print
 * history, saved Wi-Fi devices, label settings), posts EventBus MessageEvents with numeric codes,
 * starts native activities, or replies to Flutter through two MethodChannels. Those channels are
 * created on the first pushNativeRoute call, and that creation must happen before any code invokes
 * them. Static helpers open Flutter pages with a shared parameter map. The print history is kept
 * as JSON under "PRINTRECORD" and ordered by id according to the "PRINTRECORDDESC" flag.
 */
package com.welmelio.peripage.flutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseActivity;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.TemplatePrintEntity;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.mbrush.MbrushMangerActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LoadingDialogFactory;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WifiHelper;

import app.storage.DevInfoRepository;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ConnectCallback;
import callback.DisconnectCallback;
import callback.ItemClickListener;
import callback.DeviceListCallback;

import log.Logger;

import com.jess.arms.integration.AppManager;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import app.session.AppSession;

/**
 * One delegate instance holds the channels and the loading dialog, so their state carries over
 * from one route call to the next.
 */
public class MyFlutterBoostDelegate implements FlutterBoostDelegate {

    /**
     * Carries "dataRefresh" pushes to an open print-history page. It is created at the start of
     * pushNativeRoute, and both refreshPrintHistory and the "desc" branch invoke it without a null
     * check, so they rely on that creation having happened first.
     */
    private MethodChannel refreshPrintHistoryChannel;

    /**
     * Carries Wi-Fi device results (connect, check, disconnect, list, current SSID) back to
     * Flutter. It is created lazily on the same Dart executor as the history channel.
     */
    private MethodChannel c1Channel;

    /**
     * The loading dialog currently shown, or null when there is none. It is only read or written
     * inside the UI-thread runnables of showLoading and dismissLoading, so access is serialized on
     * the main thread.
     */
    private Dialog loadingDialog;

    /**
     * 获取公共参数
     */
    public static HashMap getCommonParams(Context context) {
        // Every value is filled inside one try block, so an exception stops the filling and the
        // partly built map is still returned. For example, if context is not an Activity, the cast
        // for screenSizeInches throws, and only Authorization, version, clientId and deviceType
        // are present.
        HashMap params = new HashMap();
        try {
            params.put("Authorization", AppSession.getInstance().getToken());
            params.put("version", CommonUtil.getInstance().getVersionName());
            params.put("clientId", CommonUtil.getInstance().getClientId(context));
            params.put("deviceType", CommonUtil.getInstance().getDeviceType());
            params.put("screenSizeInches", CommonUtil.getInstance().getScreenSizeInches((Activity) context));
            // ScreenUtils returns the size in pixels, with index 0 as width and index 1 as height.
            // Both are converted to dp before they are sent to Flutter.
            params.put("screenWidth", CommonUtil.getInstance().pixelToDp(context, ScreenUtils.getScreenSize(context)[0]));
            params.put("screenHeight", CommonUtil.getInstance().pixelToDp(context, ScreenUtils.getScreenSize(context)[1]));
            params.put("paddingTop", ScreenUtils.getStatusBarHeight());
            params.put("aesKey",CommonUtil.getInstance().getAesKey());
            params.put("aesIv",CommonUtil.getInstance().getAesIv());
            // langType is sent as a String, while the other values keep the types their getters
            // return.
            params.put("langType", String.valueOf(MyApplication.getInstance().getLanguageId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Loads the stored history, orders it by id, and opens the Flutter "printHistory" page with
     * the list as a JSON string.
     */
    public static void openPrintHistory(Context context) {
        String data = PreferencesUtils.getString("PRINTRECORD", "");
        // The default of true means the history is shown newest-id-first when the preference has
        // never been written.
        boolean isDesc = PreferencesUtils.getBoolean("PRINTRECORDDESC", true);
        //排序字段
        int isOrderBy = isDesc ? 1 : 0;
        List<CacheRecordBean> jsonList = JsonUtils.parseList(data, CacheRecordBean.class);
        // A null result from parseList (no or unparsable stored data) becomes an empty list, so
        // the sort and the serialization still run and send an empty JSON array.
        if (jsonList == null) {
            jsonList = new ArrayList<>();
        }
        Collections.sort(jsonList, new Comparator<CacheRecordBean>() {
            @Override
            public int compare(CacheRecordBean o1, CacheRecordBean o2) {
                // The comparator uses the sign of the id difference. For ids 3 and 7 in descending
                // mode, it returns 7 - 3 = 4 > 0, so 3 sorts after 7, giving the order 7, 3.
                if (isOrderBy == 1) {
                    return o2.getId() - o1.getId();
                } else {
                    return o1.getId() - o2.getId();
                }
            }
        });
        // The list is sent as a JSON string under "entity", not as a list object, so the Flutter
        // side has to decode it.
        String jsonRecord = new Gson().toJson(jsonList);
        HashMap paramsResult = new HashMap();
        paramsResult.put("entity", jsonRecord);
        paramsResult.put("isDesc", isOrderBy);
        paramsResult.put("langType", MyApplication.getInstance().getLanguageId() + "");
        FlutterBoost.instance().open("printHistory", paramsResult);
    }

    /*
     * 打开预览图
     * 首次预览的文件地址，或者直接传入字符串内容，只需要传一个参数即可
     */
    public static void openPreviewPage(Context context, int type, String content, String path) {
        // Starts from the common parameters and then overwrites the screen keys. screenSizeInches
        // is recomputed from FlutterBoost's current activity, while width and height are
        // recomputed from context in dp exactly as before.
        HashMap params = getCommonParams( context);
        params.put("type", type);
        params.put("screenSizeInches", CommonUtil.getInstance().getScreenSizeInches(FlutterBoost.instance().currentActivity()));
        params.put("screenWidth", CommonUtil.getInstance().pixelToDp(context, ScreenUtils.getScreenSize(context)[0]));
        params.put("screenHeight", CommonUtil.getInstance().pixelToDp(context, ScreenUtils.getScreenSize(context)[1]));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int densityDpi = displayMetrics.densityDpi;

        Logger.info("屏幕尺寸2：宽度 = " + widthPixels + "高度 = " + heightPixels + "密度 = " + densityDpi);
        // Each of content and path is added only when non-empty, so the preview page receives
        // whichever of the two the caller supplied.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(path)) {
            params.put("path", path);
        }
        FlutterBoost.instance().open("previewPage", params);
    }

    /**
     * Performs the same read, sort and open steps as openPrintHistory, with the same payload keys
     * and the same "printHistory" page.
     */
    public static void openSortedPrintHistory(Context context) {
        String data = PreferencesUtils.getString("PRINTRECORD", "");
        boolean isDesc = PreferencesUtils.getBoolean("PRINTRECORDDESC", true);
        //排序字段
        int isOrderBy = isDesc ? 1 : 0;
        List<CacheRecordBean> jsonList = JsonUtils.parseList(data, CacheRecordBean.class);
        if (jsonList == null) {
            jsonList = new ArrayList<>();
        }
        Collections.sort(jsonList, new Comparator<CacheRecordBean>() {
            @Override
            public int compare(CacheRecordBean o1, CacheRecordBean o2) {
                if (isOrderBy == 1) {
                    return o2.getId() - o1.getId();
                } else {
                    return o1.getId() - o2.getId();
                }
            }
        });
        String jsonRecord = new Gson().toJson(jsonList);
        HashMap paramsResult = new HashMap();
        paramsResult.put("entity", jsonRecord);
        paramsResult.put("isDesc", isOrderBy);
        paramsResult.put("langType", MyApplication.getInstance().getLanguageId() + "");
        FlutterBoost.instance().open("printHistory", paramsResult);
    }


    /**
     * Opens "mouldPage" with the common parameters only, so it has the same
     * context-must-be-an-Activity requirement as getCommonParams.
     */
    public static void openMouldPage(Context context) {
        HashMap params = getCommonParams(context);
        FlutterBoost.instance().open("mouldPage", params);
    }

    /**
     * Builds the same payload as openPrintHistory but pushes it with "dataRefresh" to a history
     * page that is already open instead of opening a new one. Its only caller is the deletePicture
     * branch, which runs after the channel exists.
     */
    private void refreshPrintHistory(String reset) {
        String data = PreferencesUtils.getString("PRINTRECORD", "");
        List<CacheRecordBean> jsonList = JsonUtils.parseList(data, CacheRecordBean.class);
        if (jsonList == null) {
            jsonList = new ArrayList<>();
        }

        //排序字段
        boolean desc = PreferencesUtils.getBoolean("PRINTRECORDDESC", true);

        int isOrderBy = desc ? 1 : 0;

        // The sort is skipped on an empty list; the payload then carries an empty JSON array.
        if (jsonList.size() > 0) {
            Collections.sort(jsonList, new Comparator<CacheRecordBean>() {
                @Override
                public int compare(CacheRecordBean o1, CacheRecordBean o2) {
                    if (isOrderBy == 1) {
                        //倒序
                        return o2.getId() - o1.getId();
                    } else {
                        return o1.getId() - o2.getId();
                    }
                }
            });
        }
        HashMap paramsResult = new HashMap();
        String jsonRecord = new Gson().toJson(jsonList);
        paramsResult.put("entity", jsonRecord);
        paramsResult.put("isDesc", isOrderBy);
        paramsResult.put("langType", MyApplication.getInstance().getLanguageId() + "");
        // reset is the "type" string sent with deletePicture. Only the exact value "1" adds reset:
        // 1 to the payload.
        if ("1".equals(reset)) {
            paramsResult.put("reset", 1);
        }
        refreshPrintHistoryChannel.invokeMethod("dataRefresh", paramsResult);
    }


    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // Opaque routes use FlutterBoostActivity, and other routes use TransparencyPageActivity.
        // The background mode below is chosen from the same flag, so the container class and the
        // background mode always match.
        Class containerClaz = options.opaque() ? FlutterBoostActivity.class : TransparencyPageActivity.class;
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(containerClaz)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .backgroundMode(options.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
                        : FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .url(options.pageName())
                .urlParams(options.arguments())
                .build(FlutterBoost.instance().currentActivity());
        // The intent is both built from and started by FlutterBoost's current activity, so a
        // current activity must exist when Flutter pushes a route.
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // Dispatches on the page name through one if-else chain. Each name runs one branch, and an
        // unknown name does nothing apart from the logging.
        String url = options.pageName();
        Map arguments = options.arguments();

        // Both channels are created here, before any branch runs, which is what lets later code
        // use refreshPrintHistoryChannel without checking it.
        if (refreshPrintHistoryChannel == null) {
            refreshPrintHistoryChannel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "refreshPrintHistory");
        }

        if (c1Channel == null) {
            c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
        }

        Logger.verbose("openPageByUrl：" + url);
        // The copy keeps the password out of the log line only; the original arguments map still
        // holds wifiPwd for the c1Connect branch. The arguments map must not be null, because the
        // HashMap copy constructor throws on null.
        Map loggedArguments = new HashMap(arguments);
        // 不在日志中输出Wi-Fi密码
        loggedArguments.remove("wifiPwd");
        Logger.verbose("params：" + loggedArguments.toString());
        // deletePicture keeps every stored record that is not contained in the list Flutter sends,
        // saves the survivors and then refreshes the open history page. Matching relies on
        // CacheRecordBean's equals.
        if ("deletePicture".equals(url)) {
            String entity = (String) arguments.get("entity");
            String type = (String) arguments.get("type");
            Type listType = new TypeToken<ArrayList<CacheRecordBean>>() {
            }.getType();
            List<CacheRecordBean> fromJson = new Gson().fromJson(entity, listType);

            String data = PreferencesUtils.getString("PRINTRECORD", "");
            List<CacheRecordBean> jsonList = JsonUtils.parseList(data, CacheRecordBean.class);
            List<CacheRecordBean> cacheRecordBeans = new ArrayList<>();
            // If either list is null, the loop throws, the exception is caught, and whatever was
            // collected up to that point is saved. If it fails on the first record, an empty list
            // is saved.
            try {
                for (CacheRecordBean record : jsonList) {
                    if (!fromJson.contains(record)) {
                        cacheRecordBeans.add(record);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String jsonRecord = JsonUtils.toJson(cacheRecordBeans);
            PreferencesUtils.putString("PRINTRECORD", jsonRecord);

            // The result intent returns status 1 and echoes the type as "native_page_url" to
            // whichever activity FlutterBoost currently considers on top.
            Intent intent = new Intent();
            HashMap result = new HashMap();
            result.put("status", 1);
            intent.putExtra("native_page_url", type);
            intent.putExtra("ActivityResult", result);
            FlutterBoost.instance().currentActivity().setResult(Activity.RESULT_OK, intent);
            // The refresh is queued on the calling thread's Looper, so it runs after this dispatch
            // returns and after the shortened list has been written to preferences.
            new Handler().post(() -> refreshPrintHistory(type));
        } else if ("buriedPoint".equals(url)) {
            String msg = (String) arguments.get("msg");
            //埋点
            EventReporter.getInstance().reportLanguageEvent(msg);
        } else if ("tokenFailure".equals(url)) {
            //Token失效
            if (!AppSession.getInstance().getToken().isEmpty()) {
                PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                //清空当前Token
                PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
                //清空userInfo
                AppSession.getInstance().setUserInfo(null);
                AppSession.getInstance().setToken("");
                PreferencesUtils.putObject("userInfo", null);
                // The toast and the relogin event are posted from the UI thread because this route
                // call can arrive on another thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.relogin));
                        EventBus.getDefault().post(new MessageEvent(10130));
                    }
                });
            }

        } else if ("login".equals(url)) {
            // This branch and the other event-only branches just forward the request to native
            // subscribers through EventBus. The numeric code tells the subscriber which action is
            // meant.
            EventBus.getDefault().post(new MessageEvent(10177));
        } else if ("mouldLogin".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10180));
        } else if ("bannerDetail".equals(url)) {
            String objectJson = (String) arguments.get("data");
            EventBus.getDefault().post(new MessageEvent(10178, objectJson));
        } else if ("goBuy".equals(url)) {
            String urlParamString = (String) arguments.get("data");

            String titleParamString = (String) arguments.get("title");
            CommonWebActivity.startActivity2(FlutterBoost.instance().currentActivity(),urlParamString, titleParamString, "");
        } else if ("print".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10179, arguments));
        } else if ("goScan".equals(url)) {
            //扫一扫
            com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    //权限都【同意】
                    HashMap<String, Object> parmGet = new HashMap<>();
                    FlutterBoostRouteOptions options2 = new FlutterBoostRouteOptions.Builder()
                            .pageName("scanBindPage")
                            .arguments(parmGet)
                            .build();
                    FlutterBoost.instance().open(options2);
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    //权限都【拒绝】
                    Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
                    if (currentActivity instanceof BaseBindingActivity) {
                        ((BaseBindingActivity) currentActivity).showPermissionPopup(1, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isBindSuccess) {
                                if (isBindSuccess) {
                                    // A true result from the popup sends the user to the app's
                                    // system settings. Returning from there only logs the result
                                    // intent.
                                    com.qw.soul.permission.SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                        @Override
                                        public void onBackFromAppDetail(Intent data) {
                                            Logger.info("data = " + data);
                                        }
                                    });
                                }
                            }
                        });
                    } else if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).showPermissionPopup(1, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isBindSuccess) {
                                if (isBindSuccess) {
                                    com.qw.soul.permission.SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                        @Override
                                        public void onBackFromAppDetail(Intent data) {
                                            Logger.info("data = " + data);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });

        } else if ("againPrint".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10189, arguments));
        } else if ("manage".equals(url)) {
            boolean status = (boolean) arguments.get("status");
        } else if ("desc".equals(url)) {
            // Persists the chosen order first, so later opens and refreshes use it, then re-sorts
            // the stored history and pushes it with "dataRefresh". The payload matches
            // refreshPrintHistory's but never includes reset.
            boolean desc = (boolean) arguments.get("isDesc");
            PreferencesUtils.putBoolean("PRINTRECORDDESC", desc);
            String data = PreferencesUtils.getString("PRINTRECORD", "");
            List<CacheRecordBean> jsonList = JsonUtils.parseList(data, CacheRecordBean.class);
            if (jsonList == null) {
                jsonList = new ArrayList<>();
            }
            //排序字段
            int isOrderBy = desc ? 1 : 0;
            if (jsonList.size() > 0) {
                Collections.sort(jsonList, new Comparator<CacheRecordBean>() {
                    @Override
                    public int compare(CacheRecordBean o1, CacheRecordBean o2) {
                        if (isOrderBy == 1) {
                            //倒序
                            return o2.getId() - o1.getId();

                        } else {
                            return o1.getId() - o2.getId();
                        }
                    }
                });
            }
            HashMap paramsResult = new HashMap();
            String jsonRecord = new Gson().toJson(jsonList);
            paramsResult.put("entity", jsonRecord);
            paramsResult.put("isDesc", isOrderBy);
            paramsResult.put("langType", MyApplication.getInstance().getLanguageId() + "");
            refreshPrintHistoryChannel.invokeMethod("dataRefresh", paramsResult);
        } else if ("templatePrint".equals(url)) {
            //模版打印埋点
            EventReporter.getInstance().reportLanguageEvent("A4_模版打印_打印");
            try {
                String data = (String) arguments.get("data");
                Gson gson = new Gson();
                TemplatePrintEntity entity = gson.fromJson(data, TemplatePrintEntity.class);
                if (entity != null) {
                    // printFileType 1 posts the entity with the int 1. Any other type posts the
                    // file's extension instead, and that value stays null when no extension can be
                    // derived.
                    if (entity.getPrintFileType() == 1) {
                        EventBus.getDefault().post(new MessageEvent(10186, entity, 1));
                    } else {
                        String filePath = entity.getA4Letter().getFilePath();
                        String fileType = null;
                        int index = filePath.lastIndexOf(".");
                        // Requires a dot after the first character and at least one character
                        // after it. For example, "doc.v2.pdf" gives "pdf", while "file." and
                        // ".pdf" both leave fileType null.
                        if (index > 0 && index + 1 < filePath.length()) {
                            fileType = filePath.substring(index + 1);
                        }
                        EventBus.getDefault().post(new MessageEvent(10186, entity, fileType));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("loading".equals(url)) {
            // On device type 3, showing or hiding is delegated to an EventBus subscriber, and only
            // when isShow is present. Other device types handle the dialog here, where a missing
            // isShow unboxes null and throws.
            if (CommonUtil.getInstance().getDeviceType() == 3) {
                if (arguments.get("isShow") != null) {
                    Boolean isShow = (Boolean) arguments.get("isShow");
                    if (isShow) {
                        //显示Loading
                    } else {
                        //隐藏
                    }
                    EventBus.getDefault().post(new MessageEvent(10181, isShow));
                }
            } else {
                if ((Boolean) arguments.get("isShow")) {
                    //显示Loading
                    showLoading(FlutterBoost.instance().currentActivity(), false);
                } else {
                    //隐藏
                    dismissLoading();
                }
            }

        } else if ("c1Connect".equals(url)) {
            // wifiSSID, wifiBSSID and wifiPwd are read as Strings, and status is unboxed to a
            // boolean, so a missing status throws before the connection starts.
            String ssid = (String) arguments.get("wifiSSID");
            String bssid = (String) arguments.get("wifiBSSID");
            String pwd = (String) arguments.get("wifiPwd");
            boolean isCheck = (boolean) arguments.get("status");
            Logger.debug("C1连接开始,wifiName : " + ssid + " wifi BSSID " + bssid);
            WifiHelper.getInstance().connectWifi(FlutterBoost.instance().currentActivity(), ssid, bssid, pwd, isCheck, new ConnectCallback() {
                @Override
                public void onConnectStatusResult(int status) {
                    HashMap params = new HashMap();
                    params.put("connectStatus", status);
                    if (c1Channel == null) {
                        c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
                    }
                    // 连接成功后把该设备标记为最近连接并排到最前
                    if (status == 1) {
                        String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
                        if (!TextUtils.isEmpty(data)) {
                            List<MbrushDeviceEntity> devices = JsonUtils.parseList(data, MbrushDeviceEntity.class);
                            if (devices != null && devices.size() > 0) {
                                for (int i = 0; i < devices.size(); i++) {
                                    if (devices.get(i).getSsid().equals(ssid)) {
                                        devices.get(i).setLastConnect(true);
                                    } else {
                                        devices.get(i).setLastConnect(false);
                                    }
                                }
                                // The comparator only separates the last-connected device from the
                                // rest and returns 0 otherwise. Since List.sort is stable, the
                                // other devices keep their order; connecting to C in [A, B, C]
                                // gives [C, A, B].
                                devices.sort((o1, o2) -> {
                                    if (o1.isLastConnect() ^ o2.isLastConnect()) {
                                        return o1.isLastConnect() ? -1 : 1;
                                    }
                                    return 0;
                                });
                                String json = JsonUtils.toJson(devices);
                                PreferencesUtils.putString("KEY_MBRUSH_DEVICE_DATA", json);
                            }
                        }
                    }
                    // The result goes out on the UI thread after 200 ms, because MethodChannel
                    // calls must run on the platform thread. The log line below is therefore
                    // written before Flutter receives the status.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            c1Channel.invokeMethod("connectResult", params);
                        }
                    }, 200L);
                    Logger.debug("C1连接返回,wifiName : " + ssid + ",连接状态：" + status);
                }
            });

        } else if ("checkConnectStatus".equals(url)) {
            // Asks WifiHelper to check the named network and answers with "checkConnectResult".
            // The analytics event is reported as soon as the check starts, not when the callback
            // arrives.
            String ssid = (String) arguments.get("wifiSSID");
            Logger.debug("C1连接开始检查,wifiName : " + ssid);
            WifiHelper.getInstance().connectIfNeeded(FlutterBoost.instance().currentActivity(), ssid, new ConnectCallback() {
                @Override
                public void onConnectStatusResult(int status) {
                    HashMap params = new HashMap();
                    params.put("checkConnectStatus", status);
                    if (c1Channel == null) {
                        c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
                    }
                    c1Channel.invokeMethod("checkConnectResult", params);
                    Logger.debug("C1连接开始检查结束,wifiName : " + ssid + ",连接状态：" + status);
                }
            });
            EventReporter.getInstance().reportLanguageEvent("C1-连接异常-检查手机网络状态");
        } else if ("disConnect".equals(url)) {
            // Disconnects from the named network and answers with "disConnectResult" and the
            // helper's status code.
            String ssid = (String) arguments.get("wifiSSID");
            Logger.debug("C1断开连接,wifiName : " + ssid);
            WifiHelper.getInstance().disconnectWifi(FlutterBoost.instance().currentActivity(), ssid, new DisconnectCallback() {
                @Override
                public void onDisconnectStatusResult(int status) {
                    HashMap params = new HashMap();
                    params.put("disconnectStatus", status);
                    if (c1Channel == null) {
                        c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
                    }
                    c1Channel.invokeMethod("disConnectResult", params);
                    Logger.debug("C1断开连接,wifiName : " + ",断开状态：" + status);
                }
            });
        } else if ("getWifiList".equals(url)) {
            Logger.debug("C1开始获取列表");
            // Sends the saved devices as a JSON string under "wifiList", so Flutter decodes the
            // string rather than receiving a list.
            WifiHelper.getInstance().getSavedDevices(new DeviceListCallback() {
                @Override
                public void onGetC1ListResult(List<MbrushDeviceEntity> ssidList) {
                    HashMap params = new HashMap();
                    params.put("wifiList", new Gson().toJson(ssidList));
                    if (c1Channel == null) {
                        c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
                    }
                    c1Channel.invokeMethod("getWifiListResult", params);
                    Logger.debug("C1开始获取结束,WIFI 列表：" + new Gson().toJson(ssidList));
                }
            });
        } else if ("goFeedback".equals(url)) {
            Logger.debug("C1 去反馈");
            FlutterBoost.instance().currentActivity().startActivity(new Intent(FlutterBoost.instance().currentActivity(), FeedbackActivity.class));
            EventReporter.getInstance().reportLanguageEvent("C1_连接异常_反馈问题");
        } else if ("goWifiSetting".equals(url)) {
            Logger.debug("C1 去wifi设置");
            Intent intent = new Intent();
            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            FlutterBoost.instance().currentActivity().startActivity(intent);
            EventReporter.getInstance().reportLanguageEvent("C1-连接异常-去手机设置");
        } else if ("getCurrentWifiName".equals(url)) {
            // Answers synchronously, in the same call, with the SSID the helper reports for the
            // current activity.
            String currentSsid = WifiHelper.getInstance().getCurrentSsid(FlutterBoost.instance().currentActivity());
            HashMap params = new HashMap();
            params.put("wifiName", currentSsid);
            if (c1Channel == null) {
                c1Channel = new MethodChannel(MyApplication.flutterEngine.getDartExecutor(), "com.ailide.apartmentsabc.c1");
            }
            c1Channel.invokeMethod("getWifiNameResult", params);
            Logger.debug("C1开始获取结束,WIFI 列表：" + new Gson().toJson(params));
        } else if ("c1Setting".equals(url)) {
            // Opens the manager screen for the first saved device whose SSID equals the requested
            // one. If no device matches or nothing is stored, nothing opens.
            String ssid = (String) arguments.get("wifiSSID");
            String data = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
            if (!TextUtils.isEmpty(data)) {
                List<MbrushDeviceEntity> jsonList = JsonUtils.parseList(data, MbrushDeviceEntity.class);
                if (jsonList != null && jsonList.size() > 0) {
                    for (int i = 0; i < jsonList.size(); i++) {
                        if (jsonList.get(i).getSsid().equals(ssid)) {
                            MbrushMangerActivity.start(FlutterBoost.instance().currentActivity(), jsonList.get(i));
                            break;
                        }
                    }
                }
            }

        } else if ("c1AddDriver".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10202));
        } else if ("C1OpenGallery".equals(url)) {
            FlutterPluginActivity.startWithType(FlutterBoost.instance().currentActivity(), "C1OpenGallery");

        }
        // 商业标签机流程编辑页面
        else if ("businessLabelItem".equals(url)) {
            // x, y and labelPaperType must be Integers in the arguments; a missing one unboxes
            // null and throws before anything is stored.
            String screenData = (String) arguments.get("data");
            String labelType = (String) arguments.get("labelName");
            int labelPaperType = (Integer) arguments.get("labelPaperType");
            int labelWidth = (Integer) arguments.get("x");
            int labelHeight = (Integer) arguments.get("y");

            // 判断是新建还是编辑
            boolean isNew;
            long id;
            // A present draftsId means the draft is being edited. It is turned into text before
            // parsing, so Integer, Long and numeric String values all work; for example, 42
            // becomes "42" and then 42L. Without it the label is new with id 0.
            if (arguments.get("draftsId") != null) {
                isNew = false;
                id = Long.parseLong(String.format("%s", arguments.get("draftsId")));
            } else {
                isNew = true;
                id = 0;
            }

            // 纸张类型不合法时默认为2
            if (!(labelPaperType == 1 || labelPaperType == 2 || labelPaperType == 3)) {
                labelPaperType = 2;
            }

            // The label geometry and data are written to preferences before the editor starts. The
            // column count is fixed at 1 with spacing 0, and the shape is fixed as rectangle.
            PreferencesUtils.putInt("KEY_NAME_LABEL_WIDTH", labelWidth);
            PreferencesUtils.putInt("KEY_NAME_LABEL_HEIGHT", labelHeight);
            PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_NUMBER", 1);
            PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_SPACING", 0);
            PreferencesUtils.putString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
            PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", labelPaperType);
            PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
            PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", screenData);
            PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");

            BusinessLabelEditActivity.start(FlutterBoost.instance().currentActivity(), labelWidth, labelHeight, labelType, labelPaperType, id, isNew);
        }
        // 业务标签编辑
        else if ("businessLabelByEdit".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10229, arguments));
        }
        // 业务标签检查
        else if ("businessLabelCheek".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10230, arguments));
        }
        // 业务标签图标
        else if ("businessLabelIcon".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10231, arguments));
        }
        // pdf智能裁切
        else if ("pdfSmartCut".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10261, arguments));
        }
        // pdf打印转OCR
        else if ("pdfPrintToOCR".equals(url)) {
            String path = (String) arguments.get("path");
            EventBus.getDefault().post(new MessageEvent(10262, path));
        }
        // pdf打印转编辑器
        else if ("pdfPrintToEditor".equals(url)) {
            String path = (String) arguments.get("path");
            EventBus.getDefault().post(new MessageEvent(10263, path));
        }
        // pdf打印事件
        else if ("pdfPrintAction".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10264, arguments));
        }
        // 拍照打印
        else if ("courseOpenCamera".equals(url)) {
            FlutterPluginActivity.startWithType(FlutterBoost.instance().currentActivity(), "courseOpenCamera");
        }
        // a4图片直接打印
        else if ("a4GraphicPrint".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10265, arguments));
        } else if ("selectAlbumPicture".equals(url)) {
            // maxNum must be an Integer and caps how many album pictures the plugin activity may
            // return.
            int maxNum = (Integer) arguments.get("maxNum");
            FlutterPluginActivity.start(FlutterBoost.instance().currentActivity(), maxNum, "selectAlbumPicture");
        } else if ("businessPdfPrintAction".equals(url) || "sheetPdfPrintAction".equals(url)) {
            // 商业标签机pdf文件打印发送到原生接收
            EventBus.getDefault().post(new MessageEvent(10274, arguments));
        } else if ("businessPhotoPrintAction".equals(url) || "sheetPhotoPrintAction".equals(url)) {
            // 商业标签机图片打印发送到原生接收
            EventBus.getDefault().post(new MessageEvent(10275, arguments));
        } else if ("imageEditor".equals(url)) {
            // 图片编辑
            EventBus.getDefault().post(new MessageEvent(10283, arguments));
        } else if ("getThresholdImage".equals(url)) {
            // 阈值图片处理
            EventBus.getDefault().post(new MessageEvent(10284, arguments));
        }
        // 打开FAQ帮助指导
        else if ("openFAQ".equals(url)) {
            String deviceCode = (String) arguments.get("tag");
            PrintAssistantActivity.start(FlutterBoost.instance().currentActivity(), deviceCode);
        }
        // 埋点
        else if ("talkingDataEvent".equals(url)) {
            // An event is handled one of four ways. A HashMap msg gets a "source" added for the
            // two image-print ids. Any other Map gets it for those ids and the two PDF-edit ids.
            // For a non-map or missing msg, the same four ids are reported with a map holding only
            // "source", and every other id is reported by name only. Any exception is caught and
            // nothing is reported.
            try {
                String eventId = (String) arguments.get("eventId");
                Object msg = arguments.get("msg");
                if (msg != null) {
                    if (msg instanceof HashMap) {
                        HashMap mMsg = (HashMap) arguments.get("msg");
                        if ("sybq_ptdy_dy".equals(eventId) || "商业标签机_图片打印_打印".equals(eventId)) {
                            // "source" is PB40 only when the stored business device type is 1. Any
                            // other value, including the default 0, gives PB20.
                            int type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                            // 获取打印机型号
                            mMsg.put("source", type == 1 ? "PB40" : "PB20");
                        }
                        EventReporter.getInstance().reportEvent(eventId, mMsg);
                    } else if (msg instanceof Map) {
                        Map mMsg = (Map) arguments.get("msg");
                        if ("sybq_ptdy_dy".equals(eventId) || "商业标签机_图片打印_打印".equals(eventId) || "sybq_pdf_bj".equals(eventId) || "商业标签机_PDF打印_编辑".equals(eventId)) {
                            int type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                            // 获取打印机型号
                            mMsg.put("source", type == 1 ? "PB40" : "PB20");
                        }
                        EventReporter.getInstance().reportEvent(eventId, mMsg);
                    } else if ("sybq_ptdy_dy".equals(eventId) || "商业标签机_图片打印_打印".equals(eventId) || "sybq_pdf_bj".equals(eventId) || "商业标签机_PDF打印_编辑".equals(eventId)) {
                        int type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                        // 获取打印机型号
                        HashMap params = new HashMap();
                        params.put("source", type == 1 ? "PB40" : "PB20");
                        EventReporter.getInstance().reportEvent(eventId, params);
                    } else {
                        EventReporter.getInstance().reportLanguageEvent(eventId);
                    }
                } else {
                    if ("sybq_ptdy_dy".equals(eventId) || "商业标签机_图片打印_打印".equals(eventId) || "sybq_pdf_bj".equals(eventId) || "商业标签机_PDF打印_编辑".equals(eventId)) {
                        int type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                        // 获取打印机型号
                        HashMap params = new HashMap();
                        params.put("source", type == 1 ? "PB40" : "PB20");
                        EventReporter.getInstance().reportEvent(eventId, params);
                    } else {
                        EventReporter.getInstance().reportLanguageEvent(eventId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 蓝牙操作结果
        else if ("bleActionResult".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10314, arguments));
        } else if ("getWaterIsNoRemindToday".equals(url)) {
            // The stored value is the date on which "no remind" was chosen. It matches only on
            // that same day, so the flag lapses on the next day without being cleared. The reply
            // is sent as a FlutterBoost event, not through a channel.
            String noRemindHistory = PreferencesUtils.getString("SP_KEY_NO_REMIND_TODAY_HISTORY", "");
            boolean isNoRemindToday = CommonUtil.formatCurrentDate("yyyy-MM-dd").equals(noRemindHistory);
            HashMap<String, Object> params = new HashMap<>();
            params.put("noRemindToday", isNoRemindToday);
            params.put("defaultChecked", PreferencesUtils.getBoolean("SP_KEY_NO_REMIND_CHECKBOX_DEFAULT", true));
            FlutterBoost.instance().sendEventToFlutter("getWaterIsNoRemindTodayResult", params);
        } else if ("setWaterIsNoRemindToday".equals(url)) {
            boolean noRemindToday = (boolean) arguments.get("noRemindToday");
            boolean defaultChecked = (boolean) arguments.get("defaultChecked");
            // When noRemindToday is false, the stored date is left unchanged, so a date already
            // saved for today still reads as no-remind until the day ends.
            if (noRemindToday) {
                PreferencesUtils.putString("SP_KEY_NO_REMIND_TODAY_HISTORY", CommonUtil.formatCurrentDate("yyyy-MM-dd"));

            }
            PreferencesUtils.putBoolean("SP_KEY_NO_REMIND_CHECKBOX_DEFAULT", defaultChecked);
        } else if ("updateDeviceName".equals(url)) {
            String nameTwo = (String) arguments.get("nameTwo");
            if (!TextUtils.isEmpty(nameTwo)) {
                // 1. 获取当前设备信息
                DevInfoEntity info = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                if (info != null) {
                    // 2. 修改指定字段
                    info.setNameTwo(nameTwo);
                    // 3. 把修改后的完整对象再存回去
                    PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", info);
                    DevInfoRepository.getInstance().updateName(info);
                    Logger.debug("updateDeviceName: nameTwo=" + nameTwo + ", address=" + AddressMaskUtils.maskMac(info.getAddress()));
                    // The event is sticky, so a subscriber that registers after this post still
                    // receives the renamed device.
                    EventBus.getDefault().postSticky(new MessageEvent(10036, info));
                }
            }
        } else if ("waterConnectBle".equals(url)) {
            EventBus.getDefault().post(new MessageEvent(10320, arguments));
        }
    }

    /**
     * Dismisses and clears the dialog on the UI thread. When nothing is showing, the call does
     * nothing and loadingDialog is left as it was. The outer try covers only the scheduling of the
     * runnable.
     */
    public void dismissLoading() {
        try {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the UI thread, this closes any dialog still showing and replaces it with a new one from
     * the factory. At most one dialog is tracked, and dismissLoading closes the latest one.
     */
    public void showLoading(Activity activity, boolean isCanceledOnTouchOutside) {
        try {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    loadingDialog = LoadingDialogFactory.createProgressDialog(activity);
                    loadingDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
