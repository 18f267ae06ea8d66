/*
 * Drives the home screen. It fetches banner ads, a machine series list and two feature switches
 * through IHomeModel, saves the derived flags with PreferencesUtils, and passes results to
 * ListSelectView. Each network entry point first checks the stored "aesDecode" preference; when it
 * is empty, the entry point calls mCommonPresenter.aecDecode() and sends no request. Banner data
 * from either the regular source or the cup source is turned into HomeBanneEntity items by
 * convertBannerList, and initBanner binds them to the Banner widget. A banner click is recorded by
 * bannerRecord, and then gotoShop opens the banner's target.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppSession;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.CupHomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.HomeBanneBaseEntity;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSwitchEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.PermissionPromptEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseSwitchBean;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooBasicEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.HomeDeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HomeBannerAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberLocalizer;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.SignUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import contract.ListSelectView;
import contract.IHomeModel;

import com.jess.arms.integration.AppManager;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The injected fields are package-private and are set by HomePresenter_Factory only after the
 * constructor has run, so they are still null inside the constructor.
 */
public class HomePresenter extends BasePresenter<IHomeModel, ListSelectView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Called whenever the "aesDecode" preference is empty or a request fails with
     * ApiAesDecodeException.
     */
    CommonFragmentPresenter mCommonPresenter;

    /**
     * Item count of the last list passed to initBanner. It stays 0 until a banner load reaches
     * initBanner, and getBannerSize reads it.
     */
    private int bannerSize;

    public HomePresenter(IHomeModel model, ListSelectView rootView) {
        super(model, rootView);
    }

    /**
     * Loads only the regular banner source and never makes the cup-banner choice. A null list
     * gives showResultList(null), while an empty list still reaches initBanner with zero items.
     */
    public void banner(MainActivity activity, final Banner banner) {
        if (TextUtils.isEmpty(PreferencesUtils.getString("aesDecode"))) {
            mCommonPresenter.aecDecode();
        } else {
            int machineType = CommonUtil.getInstance().getMachineType();
            Logger.debug("machineType = " + machineType);
            int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
            CommonEasyEntity requestEntity = new CommonEasyEntity();
            requestEntity.setLang_type(languagePos);
            // The position is one more than the machine type, e.g. machine type 2 requests
            // position 3. getBanner and getCupBanner build the same request.
            requestEntity.setPosition(machineType + 1);
            mModel.requestRecords(requestEntity)
                    .compose(RxUtils.applySchedulers2(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<HomeBanneEntity>>(mErrorHandler) {
                        @Override
                        public void onNext(List<HomeBanneEntity> data) {
                            if (data != null) {
                                List<HomeBanneEntity> banners = convertBannerList(data, false);
                                initBanner(activity, banner, banners);
                            } else {
                                Logger.debug("getAdvertise failed");
                                mRootView.showResultList(null);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError passes the error to the RxErrorHandler first. The view
                            // is then told there are no results, and a decode failure also
                            // triggers aecDecode. This method does not retry the request itself.
                            super.onError(t);
                            t.printStackTrace();
                            mRootView.showResultList(null);
                            if (t instanceof ApiAesDecodeException) {
                                mCommonPresenter.aecDecode();
                            }
                        }
                    });
        }
    }

    /**
     * Reloads banners only, choosing the source with shouldUseCupBanner. The same boolean goes to
     * convertBannerList, so its instanceof filter matches the element type that the chosen source
     * emits.
     */
    public void refreshBanner(MainActivity activity, final Banner banner) {
        if (TextUtils.isEmpty(PreferencesUtils.getString("aesDecode"))) {
            mCommonPresenter.aecDecode();
            return;
        }
        boolean useCupBanner = shouldUseCupBanner();
        Logger.debug("refreshBanner useCupBanner = " + useCupBanner);
        Observable<List<HomeBanneBaseEntity>> bannerObservable = useCupBanner ? getCupBanner() : getBanner();
        bannerObservable.subscribe(new ErrorHandleSubscriber<List<HomeBanneBaseEntity>>(mErrorHandler) {
            @Override
            public void onNext(List<HomeBanneBaseEntity> data) {
                // Conversion and binding run inside try, so a failure here reports an empty result
                // through showResultList(null) instead of reaching onError.
                try {
                    List<HomeBanneEntity> banners = convertBannerList(data, useCupBanner);
                    initBanner(activity, banner, banners);
                } catch (Exception e) {
                    mRootView.showResultList(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showResultList(null);
                if (t instanceof ApiAesDecodeException) {
                    mCommonPresenter.aecDecode();
                }
            }
        });
    }

    /**
     * Loads the machine list, the banners and two switches in one zip. zip emits one combined
     * value only after all four observables have emitted. An error from any of them goes to
     * onError, which clears both the page list and the result list.
     */
    public void getMachineAndBanner(MainActivity activity, final Banner banner) {
        if (TextUtils.isEmpty(PreferencesUtils.getString("aesDecode"))) {
            mCommonPresenter.aecDecode();
            return;
        }
        boolean useCupBanner = shouldUseCupBanner();
        Logger.debug("getMachineAndBanner useCupBanner = " + useCupBanner);
        Observable<List<HomeBanneBaseEntity>> bannerObservable = useCupBanner ? getCupBanner() : getBanner();
        // The four results are packed into a map under string keys. The keys read back in onNext
        // must match these exactly, and the casts there depend on the order of the zip arguments.
        Observable.zip(getMachine(), bannerObservable, learnChineseSwitch(), getPermissionPrompt(), new Function4<List<ProductSelectEntity>, List<HomeBanneBaseEntity>, LearnChineseSwitchEntity, PermissionPromptEntity, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(List<ProductSelectEntity> electronBasicEntities, List<HomeBanneBaseEntity> gctStatusEntities, LearnChineseSwitchEntity learnChineseSwitchEntity, PermissionPromptEntity promptEntitySwitch) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("getMachine", electronBasicEntities);
                map.put("getBanner", gctStatusEntities);
                map.put("learnChineseSwitch", learnChineseSwitchEntity);
                map.put("promptEntitySwitch", promptEntitySwitch);
                return map;
            }
        })
                .subscribe(new ErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Each of the four blocks has its own try, so one failure leaves the other
                        // three running. For example, a null machine list throws in the loop and
                        // gives showPageList(null), but the banners are still bound.
                        try {
                            List<ProductSelectEntity> response = (List<ProductSelectEntity>) map.get("getMachine");
                            ElectronBasicEntity electronBasicEntity = new ElectronBasicEntity();
                            // Series names are matched ignoring case. Two branches set C1_display,
                            // so the last matching entry in the list decides its value. Entries
                            // with no matching series are skipped but still reach showPageList.
                            for (ProductSelectEntity entity : response) {
                                if ("D2".equalsIgnoreCase(entity.getSeries())) {
                                    electronBasicEntity.setElectron_enable(entity.getStatus());
                                    electronBasicEntity.setElectron_new_icon(entity.getNew_icon());
                                } else if ("C1".equalsIgnoreCase(entity.getSeries())) {
                                    electronBasicEntity.setC1_display(entity.getStatus());
                                    electronBasicEntity.setC1_new_icon(entity.getNew_icon());
                                } else if ("纹身机".equalsIgnoreCase(entity.getSeries())) {
                                    TattooBasicEntity tattooBasicEntity = new TattooBasicEntity();
                                    tattooBasicEntity.setTattoo_new_icon(entity.getNew_icon());
                                    // The tattoo entry is saved at once under its own key,
                                    // separate from the electronBasic object written after the
                                    // loop.
                                    PreferencesUtils.putObject("KEY_TATTOO_BASIC", tattooBasicEntity);
                                } else if ("指纹杯".equalsIgnoreCase(entity.getSeries())) {
                                    electronBasicEntity.setC1_display(entity.getStatus());
                                    electronBasicEntity.setNew_fingerprint_icon(entity.getNew_icon());
                                }
                            }
                            // Written even when no series matched, as a freshly constructed entity
                            // with no setters called.
                            PreferencesUtils.putObject("electronBasic", electronBasicEntity);
                            mRootView.showPageList(response);
                        } catch (Exception e) {
                            mRootView.showPageList(null);
                            e.printStackTrace();
                        }

                        try {
                            List<HomeBanneBaseEntity> data = (List<HomeBanneBaseEntity>) map.get("getBanner");
                            List<HomeBanneEntity> banners = convertBannerList(data, useCupBanner);
                            initBanner(activity, banner, banners);
                        } catch (Exception e) {
                            mRootView.showResultList(null);
                            e.printStackTrace();
                        }

                        try {
                            LearnChineseSwitchEntity response = (LearnChineseSwitchEntity) map.get("learnChineseSwitch");
                            if (response != null) {
                                // Only a hand_enable of 1 stores true; 0 or any other value stores
                                // false. A null response leaves the stored flag unchanged.
                                PreferencesUtils.putBoolean("KEY_NAME_SHOW_LEARN_CHINESE", response.getHand_enable() == 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            PermissionPromptEntity response = (PermissionPromptEntity) map.get("promptEntitySwitch");
                            if (response != null) {
                                // The same rule as above: an is_enable of 1 stores true, any other
                                // value stores false, and null skips the write.
                                PreferencesUtils.putBoolean("KEY_NAME_SHOW_LOCATION_PERMISSION_PROMPT", response.getIs_enable() == 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPageList(null);
                        mRootView.showResultList(null);
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /** 获取当前机型的广告数据 **/
    private Observable getBanner() {
        // Returns a raw Observable whose items are List<HomeBanneBaseEntity>. The map copies the
        // HomeBanneEntity list into a base-typed list so that both banner sources share one
        // element type.
        int machineType = CommonUtil.getInstance().getMachineType();
        Logger.debug("machineType = " + machineType);
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity requestEntity = new CommonEasyEntity();
        requestEntity.setLang_type(languagePos);
        requestEntity.setPosition(machineType + 1);
        Observable<List<HomeBanneBaseEntity>> observable = mModel.requestRecords(requestEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .map(new Function<List<HomeBanneEntity>, List<HomeBanneBaseEntity>>() {
                    @Override
                    public List<HomeBanneBaseEntity> apply(List<HomeBanneEntity> data) throws Exception {
                        List<HomeBanneBaseEntity> bannerList = new ArrayList<>();
                        if (data != null) {
                            bannerList.addAll(data);
                        }
                        return bannerList;
                    }
                });
        return observable;
    }


    /** 指纹杯需要的广告数据 **/
    private Observable<List<HomeBanneBaseEntity>> getCupBanner() {
        int machineType = CommonUtil.getInstance().getMachineType();
        Logger.debug("machineType = " + machineType);
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity requestEntity = new CommonEasyEntity();
        requestEntity.setLang_type(languagePos);
        requestEntity.setPosition(machineType + 1);
        // requestMachineList emits a single CupHomeBanneEntity. It is wrapped into a one-element
        // list, or an empty list for null, so the result has the same type as getBanner's.
        Observable<List<HomeBanneBaseEntity>> bannerObservable = mModel.requestMachineList(requestEntity)
                .compose(RxUtils.applySchedulers2(mRootView))
                .map(new Function<CupHomeBanneEntity, List<HomeBanneBaseEntity>>() {
                    @Override
                    public List<HomeBanneBaseEntity> apply(CupHomeBanneEntity data) {
                        List<HomeBanneBaseEntity> bannerList = new ArrayList<>();
                        if (data != null) {
                            bannerList.add(data);
                        }
                        return bannerList;
                    }
                });
        return bannerObservable;
    }


    /**
     * Returns a raw Observable. Its items reach getMachineAndBanner's Function4 as
     * List<ProductSelectEntity> through an unchecked assignment.
     */
    private Observable getMachine() {
        MachineEntity requestEntity = new MachineEntity();
        requestEntity.setSeries(0);
        return mModel.saveMachine(requestEntity)
                .compose(RxUtils.applySchedulers2(mRootView));
    }


    @Deprecated
    private Observable getPermissionPrompt() {
        // Still used by the zip in getMachineAndBanner. Its PermissionPromptEntity result sets the
        // location-permission prompt flag.
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity requestEntity = new CommonEasyEntity();
        requestEntity.setLang_type(languagePos);
        return mModel.requestStats(requestEntity)
                .compose(RxUtils.applySchedulers2(mRootView));
    }

    /** 保温杯机型在用户未登录或没有绑定设备时使用杯子的广告数据 **/
    private boolean shouldUseCupBanner() {
        // True only for machine type 7, and then only when no user id is set or no DevInfoEntity
        // is stored under KEY_CUP_CURRENT_DEVICE_INFO. For example, machine type 7 with a
        // logged-in user and a stored device gives false, and every other machine type gives
        // false.
        boolean useCupBanner = false;
        int machineType = CommonUtil.getInstance().getMachineType();
        if (machineType == 7) {
            if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                // 用户没有登录
                useCupBanner = true;
            } else {
                DevInfoEntity currentDevice = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                if (currentDevice == null) {
                    // 当前没有绑定的设备
                    useCupBanner = true;
                }
            }
        }
        return useCupBanner;
    }

    private List<HomeBanneEntity> convertBannerList(List<? extends HomeBanneBaseEntity> data, boolean useCupBanner) {
        List<HomeBanneEntity> bannerList = new ArrayList<>();

        // Null or empty input returns a new empty list, never null, so initBanner can always call
        // size().
        if (data == null || data.isEmpty()) {
            return bannerList;
        }

        // 根据是否使用指纹杯的UI，对不同的数据进行拆解
        if (useCupBanner) {
            // Each cup entry becomes a new HomeBanneEntity with only uri and image_uri copied,
            // from buy_uri and adv_image_uri. Entries of any other type are skipped.
            for (HomeBanneBaseEntity entity : data) {
                if (!(entity instanceof CupHomeBanneEntity)) {
                    continue;
                }
                CupHomeBanneEntity cupHomeBanneEntity = (CupHomeBanneEntity) entity;
                HomeBanneEntity uiUseEntity = new HomeBanneEntity();
                uiUseEntity.setUri(cupHomeBanneEntity.getBuy_uri());
                uiUseEntity.setImage_uri(cupHomeBanneEntity.getAdv_image_uri());
                bannerList.add(uiUseEntity);
            }
        } else {
            // Regular entries are added as the same objects, not copies. Items of any other type
            // are dropped.
            for (HomeBanneBaseEntity entity : data) {
                if (!(entity instanceof HomeBanneEntity)) {
                    continue;
                }
                HomeBanneEntity uiUseEntity = (HomeBanneEntity) entity;
                bannerList.add(uiUseEntity);
            }
        }

        return bannerList;
    }

    private void initBanner(MainActivity activity, Banner banner, List<HomeBanneEntity> bannerList) {
        // Auto-loop runs only with more than one item, e.g. 3 banners give bannerSize 3 with
        // looping on, while 0 or 1 leave it off.
        bannerSize = bannerList.size();
        banner.isAutoLoop(bannerSize > 1);
        mRootView.showResultList(bannerList);
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(bannerList);
        // A new adapter is built on every call, and the click listener is attached to the same
        // chain.
        banner.setAdapter(homeBannerAdapter, true)
                .addBannerLifecycleObserver(activity)
                .setIndicator(new RectangleIndicator(activity))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Taps that ClickUtils treats as too fast for this position are ignored.
                        // With no network a toast is shown and the click ends before any event is
                        // reported or recorded.
                        if (ClickUtils.isFastClick(position)) {
                            return;
                        }

                        if (!CommonUtil.getInstance().isNetworkAvailable(activity)) {
                            ToastUtils.showText(activity.getResources().getString(R.string.networkUnUse));
                            return;
                        }

                        if (data instanceof HomeBanneEntity) {
                            // The reported event name depends only on the machine type. Types not
                            // listed here, 0 included, fall to the last branch.
                            int machineType = CommonUtil.getInstance().getMachineType();
                            if (machineType == 1) {
                                EventReporter.getInstance().reportLanguageEvent("标签机_banner");
                            } else if (machineType == 2) {
                                EventReporter.getInstance().reportLanguageEvent("A4打印机_banner");
                            } else if (machineType == 7) {
                                EventReporter.getInstance().reportLanguageEvent("保温杯_购买设备");
                            } else if (machineType == 3) {
                                EventReporter.getInstance().reportLanguageEvent("翻译笔_banner");
                            } else if (machineType == 4) {
                                EventReporter.getInstance().reportLanguageEvent("迷你彩色打印机_banner");
                            } else {
                                EventReporter.getInstance().reportLanguageEvent("迷你打印机_banner");
                            }

                            HomeBanneEntity entity = (HomeBanneEntity) data;
                            // Navigation happens only through bannerRecord, so the record request
                            // always runs before gotoShop.
                            bannerRecord(activity, entity);
                        }
                    }
                });
    }

    /**
     * Records the click with module "index" and the banner id, then navigates. gotoShop runs on
     * success and also on any error except ApiAesDecodeException, so a failed record does not stop
     * the user. A decode failure calls aecDecode and does not navigate.
     */
    private void bannerRecord(MainActivity activity, final HomeBanneEntity bannerEntity) {
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        BannerRecordEntity requestEntity = new BannerRecordEntity();
        requestEntity.setLang_type(languagePos);
        requestEntity.setBanner_id(bannerEntity.getId());
        requestEntity.setModule("index");
        mModel.recordBanner(requestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> data) {
                        Logger.debug("data = " + data);
                        gotoShop(activity, bannerEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        } else {
                            gotoShop(activity, bannerEntity);
                        }
                    }
                });
    }

    /**
     * Chooses by action type. 1 opens the built URL with openWebPage, 2 sends it to an external
     * ACTION_VIEW activity, and 3 calls handleSpecialAction. Any other value first tries
     * tryOpenBannerTarget and falls back to openWebPage when that returns false. Exceptions from
     * any branch are printed and swallowed.
     */
    private void gotoShop(MainActivity activity, HomeBanneEntity entity) {
        try {
            int actionType = entity.getAction_type();
            if (actionType == 1) {
                String uri = CommonUtil.getInstance().getBannerUrl("", entity);
                // 网页
                CommonUtil.getInstance().openWebPage(activity, uri, "");
            } else if (actionType == 2) {
                // 浏览器
                String uri = CommonUtil.getInstance().getBannerUrl("", entity);
                Uri webpage = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // resolveActivity returns null when no installed app can handle the URI.
                // startActivity would then throw, so a toast is shown instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showText(activity.getString(R.string.str_install_a_browser_first));
                }
            } else if (actionType == 3) {
                CommonUtil.getInstance().handleSpecialAction(mApplication);
            } else {
                if (!CommonUtil.getInstance().tryOpenBannerTarget(mApplication, entity)) {
                    String uri = CommonUtil.getInstance().getBannerUrl("", entity);
                    // 网页
                    CommonUtil.getInstance().openWebPage(activity, uri, "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onStorePermissionApply(MainActivity activity, boolean isSuccess) {
        PermissionHelper.getInstance().initDatabase(activity, isSuccess, mRootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown. Any later call that builds an
        // ErrorHandleSubscriber or reads mApplication would get null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * After delay ms on the UI thread, scrolls the device list toward the item whose machine type
     * equals the current one.
     */
    public void doDeviceIndexMove(final RecyclerView recyclerView, HomeDeviceItemAdapter itemAdapter, int delay) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    Logger.debug("findLastVisibleItemPosition = " + findLastVisibleItemPosition);

                    int machineType = CommonUtil.getInstance().getMachineType();
                    // Stays 0 when no item matches, which leads to a scroll to the start.
                    int devicePosition = 0;
                    List<HomeDeviceItemEntity> data = itemAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        HomeDeviceItemEntity item = data.get(i);
                        if (item.getMachineType() == machineType) {
                            devicePosition = i;
                            break;
                        }
                    }
                    Logger.debug("devicePosition = " + devicePosition);

                    int scrollPosition = devicePosition;
                    // Worked cases with last visible position 3: a device at index 5 scrolls to
                    // the final index, one at index 2 scrolls to 0, and one at index 0 stays at 0.
                    // Indexes 1 to 3 always snap to 0 unless they lie beyond the visible range.
                    if (devicePosition > findLastVisibleItemPosition) {
                        scrollPosition = itemAdapter.getData().size() - 1;
                    } else if (devicePosition == 1 || devicePosition == 2 || devicePosition == 3) {
                        scrollPosition = 0;
                    }
                    // The scroll is posted only when the adapter has items. The cast and the
                    // layout manager calls sit inside try, so a layout manager that is not linear,
                    // or is missing, is printed and ignored.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                        int finalScrollPosition = scrollPosition;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The whole adapter is refreshed after the scroll is started, so
                                // every item is rebound.
                                recyclerView.smoothScrollToPosition(finalScrollPosition);
                                itemAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    /**
     * Returns 0 until initBanner has run.
     */
    public int getBannerSize() {
        return bannerSize;
    }

    /**
     * Builds a signed request holding lang_type, a timestamp in seconds, and a sign that SignUtils
     * computes over "language_timestamp". The digits in that string are first passed through
     * NumberLocalizer.
     */
    public Observable learnChineseSwitch() {
        LearnChineseSwitchBean requestBean = new LearnChineseSwitchBean();
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languagePos));
        Logger.debug("languagePos = " + languagePos + "，languageAFStr = " + languageAFStr);
        requestBean.setLang_type(languagePos);
        // The value is in seconds, because the milliseconds are divided by 1000.
        long timeMillis = System.currentTimeMillis() / 1000;
        String intAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(timeMillis));
        Logger.debug("timeMillis = " + timeMillis + "，intAFStr = " + intAFStr);
        requestBean.setTimestamp(timeMillis);

        // For language 2 and timestamp 1000, format1 is "2_1000", and format uses the same pattern
        // with the localized digit strings. Only the sign of format goes into the request; format1
        // and its sign are only logged.
        String format1 = String.format("%s_%s", languagePos, timeMillis);
        String format = String.format("%s_%s", languageAFStr, intAFStr);
        Logger.debug("format1 = " + format1 + "，format = " + format);

        String chineseSign1 = SignUtils.signString(format1);
        String chineseSign = SignUtils.signString(format);
        Logger.debug("chineseSign1 = " + chineseSign1 + "，chineseSign = " + chineseSign);
        requestBean.setSign(chineseSign);
        return mModel.switchLearnMode(requestBean).compose(RxUtils.applySchedulers2(mRootView));
    }
}
