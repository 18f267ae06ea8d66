/*
 * Builds the list of languages a user can pick from and preselects the one that matches the device
 * locale. The list comes from the model's loadCollectList stream, from a fixed table held in
 * memory, or from a fixed table padded with blank rows. Each loader appends to a list the caller
 * owns, then hands it to a setWheelView overload. That overload turns the locale into an entity
 * name and selects the first entry whose name matches, on either a WheelView or a
 * LanguageSetItemAdapter. collectMac separately sends the device MAC and a chosen language type
 * through the model, and outcomes are reported to the host view through onLoadMore, onRefresh or
 * onRetry.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.request.CollectMacEntity;
import com.welmelio.peripage.mvp.ui.adapter.LanguageSetItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.WheelView;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.ILanguageSetModel;
import contract.PagedPresenterHost;

public class LanguageSetPresenter extends BasePresenter<ILanguageSetModel, PagedPresenterHost> {
    /**
     * Not set by the constructor; it is assigned after construction (LanguageSetPresenter_Factory
     * injects it) and passed to both ErrorHandleSubscriber instances below, so it must be in place
     * before any request is made.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    /**
     * Read only by collectMac for the MAC lookup; after onDestroy it is null, so collectMac must
     * not run after destruction.
     */
    Application mApplication;


    /**
     * The model and view go to BasePresenter and are reached below as mModel and mRootView; the
     * four fields above are filled in separately after construction.
     */
    public LanguageSetPresenter(ILanguageSetModel model, PagedPresenterHost rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown so the destroyed presenter no
        // longer holds the Application or the helper objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shows each entity's remark on the wheel and selects the entry that matches the locale; label
     * order equals list order, so a match index in mlanguages is also the wheel index.
     */
    private void setWheelView(List<LanguageEntity> mlanguages, WheelView wheelView, Locale locale) {
        List<String> types = new ArrayList<>();
        for (LanguageEntity type : mlanguages) {
            types.add(type.getRemark());
        }
        // Offset and items are set before any selection, so setSeletion works on the new item
        // list.
        wheelView.setOffset(2);
        wheelView.setItems(types);

        String language = locale.getLanguage();
        String localeCountry = locale.getCountry();
        // map the device locale to the language name used by the entities
        String default_language = "英语";
        switch (language) {
            // Chinese is split by country: TW, HK and MO select the name paired with id 2, and
            // every other country, including an empty one, selects id 1.
            case "zh": {
                switch (localeCountry) {
                    case "TW":
                    case "HK":
                    case "MO":
                        default_language = "繁体中文";
                        break;
                    default:
                        default_language = "简体中文";
                        break;
                }
                break;
            }
            case "pt":
                default_language = "葡萄牙语";
                break;
            case "vi":
            // Several spellings map to one name, so both vi_VN and a bare "vn" language code
            // select the entry whose remark is Tiếng Việt.
            case "vn":
            case "VI":
            case "VN":
                default_language = "越南语";
                break;
            case "fr":
                default_language = "法语";
                break;
            case "ru":
                default_language = "俄语";
                break;
            case "es":
                default_language = "西班牙语";
                break;
            case "en":
                default_language = "英语";
                break;
            case "ja":
                default_language = "日语";
                break;
            case "ko":
                default_language = "韩语";
                break;
            case "th":
                default_language = "泰语";
                break;
            case "de":
                default_language = "德语";
                break;
            case "ar":
            case "ae":
            case "AR":
            case "AE":
                default_language = "阿拉伯语";
                break;
            case "it":
            case "IT":
                default_language = "意大利语";
                break;
            case "ms":
            case "my":
            case "MS":
            case "MY":
                default_language = "马来语";
                break;
            case "tl":
            case "ph":
            case "TL":
            case "PH":
                default_language = "菲律宾语";
                break;
            case "hi":
            case "HI":
                default_language = "印地语";
                break;
            // Both "in" and "id" are listed, covering either code Locale may report for
            // Indonesian.
            case "in":
            case "id":
            case "IN":
            case "ID":
                default_language = "印尼语";
                break;
        }

        // Picks the first case-insensitive match on getName. With no match nothing is selected.
        // For example, pt_BR maps to the id 11 name, which is at index 8 of the list built by
        // getLanguageList4Local.
        for (int i = 0; i < mlanguages.size(); i++) {
            if (default_language.equalsIgnoreCase(mlanguages.get(i).getName())) {
                wheelView.setSeletion(i);
                break;
            }
        }

    }


    /**
     * Network-backed loader. It appends the server entries to mlanguages, which it never clears,
     * so calling it twice on one list shows every language twice.
     */
    public void getLanguageList(List<LanguageEntity> mlanguages, WheelView wheelView, Locale locale) {
        mModel.loadCollectList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<LanguageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LanguageEntity> res) {
                        // A null response skips the wheel update and only asks the view to
                        // refresh.
                        if (res != null) {
                            List<LanguageEntity> mDataList = new ArrayList<>();
                            List<LanguageEntity> mUsedList = new ArrayList<>();
                            if (res.size() > 0) {
                                LanguageEntity saveLanguageEntity;
                                for (LanguageEntity languageEntity : res) {
                                    if ("阿拉伯语".equals(languageEntity.getName())) {
                                        saveLanguageEntity = languageEntity;
                                    }
                                    // Entities with id 1 or 2 are held back so they land after all
                                    // other entries; a server order of ids [1, 2, 3, 4] becomes
                                    // [3, 4, 1, 2].
                                    if (languageEntity.getId() == 1 || languageEntity.getId() == 2) {
                                        mUsedList.add(languageEntity);
                                    } else {
                                        mDataList.add(languageEntity);
                                    }
                                }
                            }
                            // An empty response adds nothing, but setWheelView and onLoadMore
                            // still run on whatever the caller's list already held.
                            mlanguages.addAll(mDataList);
                            mlanguages.addAll(mUsedList);
                            setWheelView(mlanguages, wheelView, locale);
                            // Success is signalled through onLoadMore only after the wheel is
                            // filled and a selection has been attempted.
                            mRootView.onLoadMore();
                        } else {
                            mRootView.onRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first, then the view is told to refresh, the same
                        // as for a null response.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onRefresh();
                        // A decode failure also triggers aecDecode on the presenter the host view
                        // exposes, which may be a different presenter from this one.
                        if (t instanceof ApiAesDecodeException) mRootView.getPresenter().aecDecode();
                    }
                });
    }

    /**
     * In-memory loader for the list adapter; it does no I/O and returns once the adapter holds the
     * list and a row is selected.
     */
    public void getLanguageList(List<LanguageEntity> mlanguages, LanguageSetItemAdapter adapter, Locale locale) {
        //增加两个item的空位置
        List<LanguageEntity> tmpEmpty = new ArrayList<>();
        // Two separate blank entities act as padding rows at each end of the list.
        LanguageEntity emptyItem = new LanguageEntity();
        tmpEmpty.add(emptyItem);
        emptyItem = new LanguageEntity();
        tmpEmpty.add(emptyItem);

        // tmpUsedList receives ids 3 to 19 and mDataList receives ids 1 and 2, so the Chinese
        // entries end up after the others, as in the network loader.
        List<LanguageEntity> tmpUsedList = new ArrayList<>();
        List<LanguageEntity> mDataList = new ArrayList<>();
        // Leading padding goes in first, so real entries start at index 2 of mlanguages.
        mlanguages.addAll(tmpEmpty);
        LanguageEntity languageEntity = new LanguageEntity();

        // Unlike getLanguageList4Local, entries here also get an empty ocr string, and the table
        // includes id 19.
        languageEntity.setId(1);
        languageEntity.setName("简体中文");
        languageEntity.setOcr("");
        languageEntity.setSort(1);
        languageEntity.setRemark("简体中文");
        languageEntity.setCreate_time(1534146684);
        mDataList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(2);
        languageEntity.setName("繁体中文");
        languageEntity.setOcr("");
        languageEntity.setSort(2);
        languageEntity.setRemark("繁體中文");
        languageEntity.setCreate_time(1586227629);
        mDataList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(3);
        languageEntity.setName("英语");
        languageEntity.setOcr("");
        languageEntity.setSort(3);
        languageEntity.setRemark("English");
        languageEntity.setCreate_time(1534146707);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(4);
        languageEntity.setName("日语");
        languageEntity.setOcr("");
        languageEntity.setSort(4);
        languageEntity.setRemark("日本語");
        languageEntity.setCreate_time(1534146764);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(5);
        languageEntity.setName("韩语");
        languageEntity.setOcr("");
        languageEntity.setSort(5);
        languageEntity.setRemark("한국어");
        languageEntity.setCreate_time(1534146798);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(6);
        languageEntity.setName("泰语");
        languageEntity.setOcr("");
        languageEntity.setSort(6);
        languageEntity.setRemark("ไทย");
        languageEntity.setCreate_time(1534146819);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(7);
        languageEntity.setName("德语");
        languageEntity.setOcr("");
        languageEntity.setSort(7);
        languageEntity.setRemark("Deutsch");
        languageEntity.setCreate_time(1586227549);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(8);
        languageEntity.setName("法语");
        languageEntity.setOcr("");
        languageEntity.setSort(8);
        languageEntity.setRemark("français");
        languageEntity.setCreate_time(1586227533);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(9);
        languageEntity.setName("俄语");
        languageEntity.setOcr("");
        languageEntity.setSort(9);
        languageEntity.setRemark("русский");
        languageEntity.setCreate_time(1586227504);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(10);
        languageEntity.setName("西班牙语");
        languageEntity.setOcr("");
        languageEntity.setSort(10);
        languageEntity.setRemark("Español");
        languageEntity.setCreate_time(1534146851);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(11);
        languageEntity.setName("葡萄牙语");
        languageEntity.setOcr("");
        languageEntity.setSort(11);
        languageEntity.setRemark("Português");
        languageEntity.setCreate_time(1534146863);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(12);
        languageEntity.setName("越南语");
        languageEntity.setOcr("");
        languageEntity.setSort(12);
        languageEntity.setRemark("Tiếng Việt");
        languageEntity.setCreate_time(1646449034);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(13);
        languageEntity.setName("印尼语");
        languageEntity.setOcr("");
        languageEntity.setSort(13);
        languageEntity.setRemark("bahasa Indonesia");
        languageEntity.setCreate_time(1646449653);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(14);
        languageEntity.setName("意大利语");
        languageEntity.setOcr("");
        languageEntity.setSort(14);
        languageEntity.setRemark("italiano");
        languageEntity.setCreate_time(1646449693);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(15);
        languageEntity.setName("马来语");
        languageEntity.setOcr("");
        languageEntity.setSort(15);
        languageEntity.setRemark("Melayu");
        languageEntity.setCreate_time(1646449733);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(16);
        languageEntity.setName("菲律宾语");
        languageEntity.setOcr("");
        languageEntity.setSort(16);
        languageEntity.setRemark("Filipino");
        languageEntity.setCreate_time(1646449771);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(17);
        languageEntity.setName("印地语");
        languageEntity.setOcr("");
        languageEntity.setSort(17);
        languageEntity.setRemark("हिंदी");
        languageEntity.setCreate_time(1677031306);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(18);
        languageEntity.setName("阿拉伯语");
        languageEntity.setOcr("");
        languageEntity.setSort(18);
        languageEntity.setRemark("بالعربية");
        languageEntity.setCreate_time(1701393703);
        tmpUsedList.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(19);
        languageEntity.setName("土耳其语");
        languageEntity.setOcr("");
        languageEntity.setSort(19);
        languageEntity.setRemark("Türkçe");
        languageEntity.setCreate_time(1740017841);
        tmpUsedList.add(languageEntity);

        // Final order: 2 blanks, ids 3–19 (17 rows), ids 1–2, then 2 blanks, for 23 rows in a list
        // that started empty.
        mlanguages.addAll(tmpUsedList);
        mlanguages.addAll(mDataList);
        // The same two blank objects are appended again, so each padding instance appears twice in
        // the list.
        mlanguages.addAll(tmpEmpty);

        // The adapter receives the list before the selection is made, so the selected position
        // refers to rows it already holds.
        adapter.setList(mlanguages);
        // The adapter type of the second argument resolves to the LanguageSetItemAdapter overload
        // of setWheelView.
        setWheelView(mlanguages, adapter, locale);
        mRootView.onLoadMore();
    }

    /**
     * Adapter counterpart of the WheelView overload with the same locale-to-name table; it selects
     * a position and scrolls to it instead of setting a wheel selection.
     */
    private void setWheelView(List<LanguageEntity> mlanguages, LanguageSetItemAdapter adapter, Locale locale) {
        List<String> types = new ArrayList<>();
        for (LanguageEntity type : mlanguages) {
            types.add(type.getRemark());
        }

        String language = locale.getLanguage();
        String localeCountry = locale.getCountry();
        // map the device locale to the language name used by the entities
        String default_language = "英语";
        switch (language) {
            // As in the WheelView overload: TW, HK and MO select the id 2 name, and any other
            // Chinese locale selects id 1.
            case "zh": {
                switch (localeCountry) {
                    case "TW":
                    case "HK":
                    case "MO":
                        default_language = "繁体中文";
                        break;
                    default:
                        default_language = "简体中文";
                        break;
                }
                break;
            }
            case "pt":
                default_language = "葡萄牙语";
                break;
            case "vi":
            case "vn":
            case "VI":
            case "VN":
                default_language = "越南语";
                break;
            case "fr":
                default_language = "法语";
                break;
            case "ru":
                default_language = "俄语";
                break;
            case "es":
                default_language = "西班牙语";
                break;
            case "en":
                default_language = "英语";
                break;
            case "ja":
                default_language = "日语";
                break;
            case "ko":
                default_language = "韩语";
                break;
            case "th":
                default_language = "泰语";
                break;
            case "de":
                default_language = "德语";
                break;
            case "ar":
            case "ae":
            case "AR":
            case "AE":
                default_language = "阿拉伯语";
                break;
            case "it":
            case "IT":
                default_language = "意大利语";
                break;
            case "ms":
            case "my":
            case "MS":
            case "MY":
                default_language = "马来语";
                break;
            case "tl":
            case "ph":
            case "TL":
            case "PH":
                default_language = "菲律宾语";
                break;
            case "hi":
            case "HI":
                default_language = "印地语";
                break;
            case "in":
            case "id":
            case "IN":
            case "ID":
                default_language = "印尼语";
                break;
        }

        // Indices include the two leading blank rows. For example, ko_KR maps to id 5 at index 4,
        // and zh_CN maps to id 1 at index 19 in the 23-row list.
        for (int i = 0; i < mlanguages.size(); i++) {
            if (default_language.equalsIgnoreCase(mlanguages.get(i).getName())) {
                adapter.setSelectedPosition(i);
                // RecyclerView.smoothScrollToPosition stops once the target row is visible, so
                // aiming two rows past the match also brings the two rows below it into view.
                adapter.getRecyclerView().smoothScrollToPosition(i + 2);
                break;
            }
        }

    }

    /**
     * Reports the device MAC together with lang_type through the model; the view's onRetry runs on
     * each emitted result.
     */
    public void collectMac(int lang_type) {
        CollectMacEntity macEntity = new CollectMacEntity();
        // The MAC is looked up with the injected Application, which must already be set.
        macEntity.setMac_no(CommonUtil.getInstance().getMacAddress(mApplication));
        macEntity.setLang_type(lang_type);
        mModel.collectMac(macEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Boolean> resources) {
                        mRootView.onRetry();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // Failure handling matches getLanguageList: the base handler runs, the
                        // view refreshes, and a decode failure triggers aecDecode.
                        mRootView.onRefresh();
                        if (t instanceof ApiAesDecodeException) mRootView.getPresenter().aecDecode();
                    }
                });
    }

    /**
     * Synchronous loader that needs no network: it appends ids 3 to 18 and then ids 1 and 2 to the
     * caller's list without clearing it.
     */
    public void getLanguageList4Local(List<LanguageEntity> mlanguages, WheelView wheelView, Locale locale) {
        // Entries built here set no ocr value and leave out id 19, unlike the adapter loader.
        LanguageEntity languageEntity = new LanguageEntity();
        languageEntity.setId(3);
        languageEntity.setName("英语");
        languageEntity.setSort(3);
        languageEntity.setRemark("English");
        languageEntity.setCreate_time(1534146707);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(4);
        languageEntity.setName("日语");
        languageEntity.setSort(4);
        languageEntity.setRemark("日本語");
        languageEntity.setCreate_time(1534146764);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(5);
        languageEntity.setName("韩语");
        languageEntity.setSort(5);
        languageEntity.setRemark("한국어");
        languageEntity.setCreate_time(1534146798);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(6);
        languageEntity.setName("泰语");
        languageEntity.setSort(6);
        languageEntity.setRemark("ไทย");
        languageEntity.setCreate_time(1534146819);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(7);
        languageEntity.setName("德语");
        languageEntity.setSort(7);
        languageEntity.setRemark("Deutsch");
        languageEntity.setCreate_time(1586227549);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(8);
        languageEntity.setName("法语");
        languageEntity.setSort(8);
        languageEntity.setRemark("français");
        languageEntity.setCreate_time(1586227533);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(9);
        languageEntity.setName("俄语");
        languageEntity.setSort(9);
        languageEntity.setRemark("русский");
        languageEntity.setCreate_time(1586227504);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(10);
        languageEntity.setName("西班牙语");
        languageEntity.setSort(10);
        languageEntity.setRemark("Español");
        languageEntity.setCreate_time(1534146851);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(11);
        languageEntity.setName("葡萄牙语");
        languageEntity.setSort(11);
        languageEntity.setRemark("Português");
        languageEntity.setCreate_time(1534146863);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(12);
        languageEntity.setName("越南语");
        languageEntity.setSort(12);
        languageEntity.setRemark("Tiếng Việt");
        languageEntity.setCreate_time(1646449034);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(13);
        languageEntity.setName("印尼语");
        languageEntity.setSort(13);
        languageEntity.setRemark("bahasa Indonesia");
        languageEntity.setCreate_time(1646449653);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(14);
        languageEntity.setName("意大利语");
        languageEntity.setSort(14);
        languageEntity.setRemark("italiano");
        languageEntity.setCreate_time(1646449693);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(15);
        languageEntity.setName("马来语");
        languageEntity.setSort(15);
        languageEntity.setRemark("Melayu");
        languageEntity.setCreate_time(1646449733);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(16);
        languageEntity.setName("菲律宾语");
        languageEntity.setSort(16);
        languageEntity.setRemark("Filipino");
        languageEntity.setCreate_time(1646449771);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(17);
        languageEntity.setName("印地语");
        languageEntity.setSort(17);
        languageEntity.setRemark("हिंदी");
        languageEntity.setCreate_time(1677031306);
        mlanguages.add(languageEntity);

        languageEntity = new LanguageEntity();
        languageEntity.setId(18);
        languageEntity.setName("阿拉伯语");
        languageEntity.setSort(18);
        languageEntity.setRemark("بالعربية");
        languageEntity.setCreate_time(1701393703);
        mlanguages.add(languageEntity);


        // The Chinese entries are added last, giving the same order the network loader produces
        // from server data.
        languageEntity = new LanguageEntity();
        languageEntity.setId(1);
        languageEntity.setName("简体中文");
        languageEntity.setSort(1);
        languageEntity.setRemark("简体中文");
        languageEntity.setCreate_time(1534146684);
        mlanguages.add(languageEntity);
        languageEntity = new LanguageEntity();
        languageEntity.setId(2);
        languageEntity.setName("繁体中文");
        languageEntity.setSort(2);
        languageEntity.setRemark("繁體中文");
        languageEntity.setCreate_time(1586227629);
        mlanguages.add(languageEntity);

        // Index 0 holds id 3, so a locale with no matching case selects index 0 through the id 3
        // fallback name.
        setWheelView(mlanguages, wheelView, locale);
        mRootView.onLoadMore();
    }
}
