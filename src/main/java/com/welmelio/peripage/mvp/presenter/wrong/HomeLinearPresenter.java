/*
 * Presenter behind the linear home screen: it assembles the list of home-screen entries, asks the
 * server for the status of a connected printer, and fetches two configuration payloads through its
 * model. Building the entry list takes one of two paths. Without a signed-in user it goes straight
 * to the private builder with an AR album count of 0. With a signed-in user it first sends an AR
 * cloud album request, whose result count decides whether the AR photo entry appears. Either way,
 * the finished list reaches the caller through ItemClickListener.onCustomItemClick. The four
 * injected fields are set after construction and cleared in onDestroy, so the network and Rx
 * methods must run between those two points.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.model.entity.QuestionBasic;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import app.session.AppSession;

import callback.ItemClickListener;
import callback.HttpCallback;

import contract.ListLoadModel;
import contract.HomeLinearView;

import app.printer2.DeviceManager;

import app.storage.DevInfoRepository;

/**
 * @Description: 首页子线
 */
public class HomeLinearPresenter extends BasePresenter<ListLoadModel, HomeLinearView> {
    /**
     * Assigned by HomeLinearPresenter_MembersInjector after construction; both Rx subscriptions
     * below use it as their error sink, and onDestroy nulls it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    /**
     * Needed by getPC20DeviceStatus to read the device UUID; it is null before injection and after
     * onDestroy.
     */
    Application mApplication;

    private int bannerSize;

    public HomeLinearPresenter(ListLoadModel model, HomeLinearView rootView) {
        super(model, rootView);
    }

    /**
     * A non-empty user id sends the flow through the AR album request first. Otherwise the list is
     * built at once with a count of 0, which leaves the AR photo entry out.
     */
    public void getWrongItemList(Context context, ItemClickListener listener) {
        if (!AppSession.getInstance().getUserId().isEmpty()) {
            getCloudAlbumSize(context, listener);
        } else {
            getWrongItemList(context, 0, listener);
        }
    }

    /**
     * 获取AR云相册的数量后生成首页列表
     */
    public void getCloudAlbumSize(Context context, ItemClickListener listener) {
        HttpParams paramsUrl = new HttpParams();
        paramsUrl.put("per_page", 0);
        paramsUrl.put("page", 10);
        String url = "https://print-service.example/api/ar/cloud_album";
        // Success and error both continue into the list builder, so the listener is reached
        // whether or not the request works. Only a non-null, non-empty response list turns the AR
        // photo entry on.
        OkGoUtils.post(mRootView, url, paramsUrl, this, new HttpCallback<List<ARAlbumInfoEntity>>() {
            @Override
            public void onSuccess(List<ARAlbumInfoEntity> data) {
                getWrongItemList(context, data != null ? data.size() : 0, listener);
            }

            @Override
            public void onError(int code, String msg) {
                getWrongItemList(context, 0, listener);
            }

            @Override
            public Type getType() {
                return new TypeToken<List<ARAlbumInfoEntity>>() {
                }.getType();
            }

            // retry is left empty, so a failed album request is not repeated from here.
            @Override
            public void retry() {
            }
        });
    }

    /**
     * Entries are added in display order. The device-dependent handwriting entry comes first,
     * eight fixed entries and the draft entry always appear, and five conditional entries are
     * slotted in. With no condition met the list holds 9 entries; with all of them met it holds
     * 14.
     */
    private void getWrongItemList(final Context context, int albumCount, ItemClickListener listener) {
        final List<WrongHomeEntity> list = new ArrayList<>();
        // 当前语言的Id
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        //错题部分
        WrongHomeEntity wrongHomeEntity = new WrongHomeEntity();
        // The handwriting-removal entry needs both a live connection and printer support; a
        // printer that supports it but is disconnected does not show it.
        if (DeviceManager.getInstance().isConnected() && DeviceManager.getInstance().isAutoRemoveHandWriteSupported()) {
            wrongHomeEntity.setItemType("AUTO_REMOVE_HAND_WRITE");
            wrongHomeEntity.setIconRes(R.mipmap.hw_icon_home_gn_auto_remove_hand_write_nor);
            wrongHomeEntity.setItemName(context.getResources().getString(R.string.home_auto_remove_hand_write));
            list.add(wrongHomeEntity);
            // A fresh object is needed because the same variable is filled again just below.
            // Without it, the document-print values would overwrite the entry just added and the
            // list would hold one object twice.
            wrongHomeEntity = new WrongHomeEntity();
        }

        wrongHomeEntity.setItemType("WRONG_WDDY");
        wrongHomeEntity.setIconRes(R.mipmap.hw_icon_home_gn_wddy_nor);
        wrongHomeEntity.setItemName(context.getResources().getString(R.string.home_Document_Print));
        list.add(wrongHomeEntity);
        //错题文件
        WrongHomeEntity ctdyEntity = new WrongHomeEntity();
        ctdyEntity.setItemType("WRONG_CTDY");
        ctdyEntity.setIconRes(R.mipmap.icon_linear_abr_subjectprint);
        ctdyEntity.setItemName(context.getResources().getString(R.string.home_wrong_print));
        list.add(ctdyEntity);
        //标签编辑
        WrongHomeEntity bqbjEntity = new WrongHomeEntity();
        bqbjEntity.setItemType("WRONG_BQBJ");
        bqbjEntity.setIconRes(R.mipmap.hw_icon_home_gn_bqbj_nor);
        bqbjEntity.setItemName(context.getResources().getString(R.string.home_Label_Edit));
        list.add(bqbjEntity);
        //扫描识别
        WrongHomeEntity smsbEntity = new WrongHomeEntity();
        smsbEntity.setItemType("WRONG_SMSB");
        smsbEntity.setIconRes(R.mipmap.hw_icon_home_gn_smsb_nor);
        smsbEntity.setItemName(context.getResources().getString(R.string.str_scan_printing));
        list.add(smsbEntity);
        //网页打印
        WrongHomeEntity wydyEntity = new WrongHomeEntity();
        wydyEntity.setItemType("WRONG_WYDY");
        wydyEntity.setIconRes(R.mipmap.hw_icon_home_gn_wydy_nor);
        wydyEntity.setItemName(context.getResources().getString(R.string.home_Website_Print));
        list.add(wydyEntity);
        //zip列表
        WrongHomeEntity zipEntity = new WrongHomeEntity();
        zipEntity.setItemType("WRONG_ZIP");
        zipEntity.setIconRes(R.mipmap.ic_color_big_zip);
        zipEntity.setItemName(context.getResources().getString(R.string.main_tab_zip));
        list.add(zipEntity);
        //模板列表
        WrongHomeEntity mbgcEntity = new WrongHomeEntity();
        mbgcEntity.setItemType("WRONG_MBGC");
        mbgcEntity.setIconRes(R.mipmap.hw_icon_home_gn_mbgc_nor);
        mbgcEntity.setItemName(context.getResources().getString(R.string.str_template_printing));
        list.add(mbgcEntity);
        //横幅打印
        WrongHomeEntity hfsfEntity = new WrongHomeEntity();
        hfsfEntity.setItemType("WRONG_HFSF");
        hfsfEntity.setIconRes(R.mipmap.hw_icon_home_gn_hfsf_nor);
        hfsfEntity.setItemName(context.getResources().getString(R.string.home_Banner_Print));
        list.add(hfsfEntity);
        // 学习中文
        if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_LEARN_CHINESE", false)) {
            WrongHomeEntity item = new WrongHomeEntity();
            item.setItemType("WRONG_XXZW");
            item.setIconRes(R.mipmap.ic_color_learn_chinese);
            item.setItemName(context.getResources().getString(R.string.main_tab_learn_Chinese));
            list.add(item);
        }
        //Kerry运单
        if (currentLanguageId == 6) {
            WrongHomeEntity item = new WrongHomeEntity();
            item.setItemType("WRONG_KERRY");
            item.setIconRes(R.mipmap.hw_icon_home_gn_kerry_nor);
            item.setItemName("Kerry\nexpress");
            list.add(item);
        }
        //纹身打印
        if ((!DevInfoRepository.getInstance().findP21Devices().isEmpty() && !DeviceManager.getInstance().isTattooPrintDisabled())
                || (DeviceManager.getInstance().isTattooPrintSupported() && DeviceManager.getInstance().isConnected())) {
            // Reached in either of two cases: a saved P21 device exists and tattoo printing is not
            // disabled, or the printer is connected and supports tattoo printing. The first case
            // does not need a live connection.
            WrongHomeEntity wsdyEntity = new WrongHomeEntity();
            wsdyEntity.setItemType("WRONG_WSDY");
            wsdyEntity.setIconRes(R.mipmap.icon_wsj_home_lineart);
            wsdyEntity.setItemName(context.getResources().getString(R.string.home_tattoo_printing));
            list.add(wsdyEntity);
        }
        // The draft entry is unconditional and always comes after every conditional entry except
        // AR photo.
        WrongHomeEntity cgxEntity = new WrongHomeEntity();
        cgxEntity.setItemType("WRONG_CGX");
        cgxEntity.setIconRes(R.mipmap.hw_icon_home_gn_cgx_nor);
        cgxEntity.setItemName(context.getResources().getString(R.string.main_tab_draft));
        list.add(cgxEntity);

        // albumCount is 0 for signed-out users and whenever the album request fails, so this entry
        // appears only after a successful request that returned at least one album.
        if (albumCount > 0) {
            //AR 照片
            WrongHomeEntity arzpEntity = new WrongHomeEntity();
            arzpEntity.setItemType("WRONG_ARZP");
            arzpEntity.setIconRes(R.mipmap.hw_icon_home_gn_arzp_nor);
            arzpEntity.setItemName(context.getResources().getString(R.string.home_ARPhoto));
            list.add(arzpEntity);
        }
        // The list is handed back through the click callback rather than a view method, so the
        // caller decides how to display it.
        listener.onCustomItemClick(list);
    }

    /**
     * 请求后台拿到是否有学习中文模块的配置
     */
    public void getLearningIsShow() {
        // mErrorHandler must already be injected, because the subscriber is constructed with it.
        // RxUtils.applySchedulers is given the root view before the subscription starts.
        mModel.loadFirstPage()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<QuestionBasic>(mErrorHandler) {
                    @Override
                    public void onNext(QuestionBasic list) {
                        // A null payload is only logged, so the view receives no callback in that
                        // case.
                        if (list != null)
                            mRootView.showQuestion(list);
                        else Logger.log("get SwitchImage failed");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first. An ApiAesDecodeException then also asks the
                        // fragment presenter to handle it through aecDecode.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getFragmentPresenter().aecDecode();
                        }
                    }
                });

    }

    /**
     * 获取PC2.0 的设备状态
     *
     * @param bean     连接的设备
     * @param listener 回调
     */
    public void getPC20DeviceStatus(DevInfoEntity bean, ItemClickListener listener) {
        // 组装数据
        Map<String, Object> map = new HashMap<>();
        // Some fields are sent twice under a second key name (device_address, device_sn). A null
        // bean yields empty strings for the device fields, except the BLE MAC, which falls back to
        // the fixed placeholder below.
        String uuid = CommonUtil.getInstance().getDeviceUuid(mApplication);
        map.put("mobileUuid", uuid);
        map.put("mobileType", Build.MANUFACTURER);
        map.put("mobileOs", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
        map.put("bluetoothName", bean != null ? bean.getName() : "");
        String macs = bean != null ? bean.getMacAddress().toUpperCase() : "";
        // 6. 设备的 BLE Mac
        // 7. 设备的 EDR Mac
        if (macs.length() > 20) {
            map.put("deviceBleMac", macs.substring(18));

            map.put("deviceEdrMac", macs.substring(0, 17));
            map.put("device_address", macs.substring(0, 17));
        } else {
            map.put("deviceBleMac", "00:00:00:00:00:00");
            map.put("deviceEdrMac", macs);
            map.put("device_address", macs);
        }

        // 8. 蓝牙版本号
        map.put("bluetoothVersion", bean != null ? bean.getBtVersion() : "");
        // 9. 设备版本号
        map.put("deviceVersion", bean != null ? bean.getVersion() : "");
        // 10. 设备 SN
        map.put("deviceSn", bean != null ? bean.getSn() : "");
        map.put("device_sn", bean != null ? bean.getSn() : "");

        // 11. 设备型号
        map.put("deviceType", bean != null ? bean.getPrinterModel() : "");
        // 12.当前时间 格式:yyyy-MM-dd HH:mm:ss
        String currentDate;
        // A formatting failure does not stop the request; currentDate is then sent as an empty
        // string.
        try {
            currentDate = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } catch (IllegalArgumentException e) {
            currentDate = "";
            e.printStackTrace();
        }
        map.put("currentDate", currentDate);
        // 13 保留字段,先填写为""
        map.put("other", "");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String params = gson.toJson(map);
        OkGoUtils.post(mRootView, "https://print-service.example/pc/device/status", params, this, new HttpCallback<PC20DeviceStatus>() {
            @Override
            public void onSuccess(PC20DeviceStatus data) {
                // The response is parsed into the type returned by getType before it reaches the
                // listener.
                listener.onCustomItemClick(data);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log("errorCode = " + code + ", errorMsg = " + msg);
                // On failure the listener receives null, so callers must treat a null status as a
                // failed lookup.
                listener.onCustomItemClick(null);
            }

            @Override
            public Type getType() {
                return new TypeToken<PC20DeviceStatus>() {
                }.getType();
            }

            @Override
            public void retry() {
            }
        });
    }

    /**
     *  加载OCR接口数据
     */
    public void ocr() {
        // Uses the same error path as getLearningIsShow. A non-null result passes its count and
        // its ocr_login_free value to the view.
        mModel.loadNextPage()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EasyEntity easyEntity) {
                        if (easyEntity != null) {
                            mRootView.onPageChanged(easyEntity.getCount(), easyEntity.getOcr_login_free());
                        } else Logger.log("ocr failed");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getFragmentPresenter().aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the injected references are dropped. A request
        // method called after this point finds a null error handler or application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
