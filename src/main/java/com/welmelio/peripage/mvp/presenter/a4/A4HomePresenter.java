/*
 * Prepares data for an A4 home screen. Two methods return fixed lists of menu entries built from
 * string and icon resources, while getWrongItemList delivers a longer list through an
 * ItemClickListener callback. That longer list depends on device type, a stored preference and,
 * for a logged-in user, how many items a cloud AR album request returns, so it may arrive after a
 * network response rather than at once. ocr() fetches counts from the model and pushes them to the
 * view. The four framework fields are set by A4HomePresenter_MembersInjector and cleared in
 * onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import android.content.Context;

import callback.HttpCallback;
import callback.ItemClickListener;

import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.A4HomeEntity;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpParams;

import contract.A4HomeModel;
import contract.CommonFragmentSwapView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.printer2.DeviceManager;

import app.session.AppSession;

public class A4HomePresenter extends BasePresenter<A4HomeModel, CommonFragmentSwapView> {
    /**
     * Default access lets A4HomePresenter_MembersInjector, in the same package, assign these four
     * fields after construction. They are null until then.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    private int bannerSize;

    public A4HomePresenter(A4HomeModel model, CommonFragmentSwapView rootView) {
        super(model, rootView);
    }


    /**
     * Returns a new list of two entries on each call, scan printing first and then photo printing.
     * Each entry carries a type key, an icon, a localized name and a hint.
     */
    public List<A4HomeEntity> getA4ItemList(Context context) {
        List<A4HomeEntity> entities = new ArrayList<>();
        A4HomeEntity ent = new A4HomeEntity();
        ent.setItemType("A4_SMDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_mx_smsb_42_nor);
        ent.setItemName(context.getResources().getString(R.string.str_scan_printing));
        ent.setItemHint(context.getResources().getString(R.string.str_scan_print_hint));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_TPDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_mx_tpdy_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Photo_Print));
        ent.setItemHint(context.getResources().getString(R.string.str_photo_print_hint));
        entities.add(ent);
        return entities;
    }


    /**
     * Builds the secondary list in fixed order, and only the zip, learn-Chinese, template and
     * history entries get a hint. It yields 8 entries, or 9 when the KEY_NAME_SHOW_LEARN_CHINESE
     * preference is true; the extra entry sits between zip and template printing.
     */
    public List<A4HomeEntity> getA4ItemSList(Context context) {
        List<A4HomeEntity> entities = new ArrayList<>();
        A4HomeEntity ent = new A4HomeEntity();
        ent.setItemType("A4_CTDY");
        ent.setIconRes(R.mipmap.icon_linear_abr_subjectprint);
        ent.setItemName(context.getResources().getString(R.string.home_wrong_print));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_WSDY");
        ent.setIconRes(R.mipmap.icon_linear_photodesign);
        ent.setItemName(context.getResources().getString(R.string.str_tattoo_4_a4));
        entities.add(ent);


        ent = new A4HomeEntity();
        ent.setItemType("A4_WDDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_wddy_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Document_Print));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_TWBJ");
        ent.setIconRes(R.mipmap.icon_linear_phototext);
        ent.setItemName(context.getResources().getString(R.string.home_Notes));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_WYDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_wydy_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Website_Print));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_ZIP");
        ent.setIconRes(R.mipmap.ic_color_big_zip);
        ent.setItemName(context.getResources().getString(R.string.main_tab_zip));
        ent.setItemHint(context.getResources().getString(R.string.main_tab_zip));
        entities.add(ent);

        // The preference defaults to false, so the learn-Chinese entry stays out until true is
        // stored under this key.
        if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_LEARN_CHINESE", false)) {
            ent = new A4HomeEntity();
            ent.setItemType("A4_XXZW");
            ent.setIconRes(R.mipmap.ic_color_learn_chinese);
            ent.setItemName(context.getResources().getString(R.string.main_tab_learn_Chinese));
            ent.setItemHint(context.getResources().getString(R.string.main_tab_learn_Chinese));
            entities.add(ent);
        }

        ent = new A4HomeEntity();
        ent.setItemType("A4_MBDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_mbgc_nor);
        ent.setItemName(context.getResources().getString(R.string.str_template_printing));
        ent.setItemHint(context.getResources().getString(R.string.plp_templates_recommended));
        entities.add(ent);

        ent = new A4HomeEntity();
        ent.setItemType("A4_DYLS");
        ent.setIconRes(R.mipmap.ic_color_print_history);
        ent.setItemName(context.getResources().getString(R.string.plp_print_history));
        ent.setItemHint(context.getResources().getString(R.string.plp_print_history));
        entities.add(ent);

        return entities;
    }


    /**
     * Builds the full menu and hands it to listener.onCustomItemClick instead of returning it,
     * because it is also called from the HTTP callbacks in getCloudAlbumSize. The result has 8 to
     * 11 entries, since label edit, learn-Chinese and AR photo are each conditional. Example: a
     * logged-out user, a device for which none of the five DeviceManager checks is true, the
     * preference false and albumListSize 0 give 9 entries, with label edit included and AR photo
     * left out.
     */
    private void getWrongItemDataList(Context context, int albumListSize, final ItemClickListener listener) {
        List<WrongHomeEntity> results = new ArrayList<>();
        WrongHomeEntity ent = new WrongHomeEntity();
        ent.setItemType("WRONG_WDDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_wddy_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Document_Print));
        results.add(ent);


        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_CTDY");
        ent.setIconRes(R.mipmap.icon_linear_abr_subjectprint);
        ent.setItemName(context.getResources().getString(R.string.home_wrong_print));
        results.add(ent);

        // Label editing is added only when none of these five device checks is true. If any one of
        // them is true the entry is dropped, and every later entry moves up one place.
        if (!DeviceManager.getInstance().isP50OrP80Device() &&
                !DeviceManager.getInstance().isA40SdConnected() &&
                !DeviceManager.getInstance().isP93Device2() &&
                !DeviceManager.getInstance().isP91sDevice() &&
                !DeviceManager.getInstance().isP91Device()
        ) {
            ent = new WrongHomeEntity();
            ent.setItemType("WRONG_BQBJ");
            ent.setIconRes(R.mipmap.hw_icon_home_gn_bqbj_nor);
            ent.setItemName(context.getResources().getString(R.string.home_Label_Edit));
            results.add(ent);
        }

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_SMSB");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_smsb_nor);
        ent.setItemName(context.getResources().getString(R.string.str_scan_printing));
        results.add(ent);

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_WYDY");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_wydy_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Website_Print));
        results.add(ent);

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_ZIP");
        ent.setIconRes(R.mipmap.ic_color_big_zip);
        ent.setItemName(context.getResources().getString(R.string.main_tab_zip));
        results.add(ent);

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_MBGC");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_mbgc_nor);
        ent.setItemName(context.getResources().getString(R.string.str_template_printing));
        results.add(ent);

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_HFSF");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_hfsf_nor);
        ent.setItemName(context.getResources().getString(R.string.home_Banner_Print));
        results.add(ent);

        if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_LEARN_CHINESE", false)) {
            ent = new WrongHomeEntity();
            ent.setItemType("WRONG_XXZW");
            ent.setIconRes(R.mipmap.ic_color_learn_chinese);
            ent.setItemName(context.getResources().getString(R.string.main_tab_learn_Chinese));
            results.add(ent);
        }

        ent = new WrongHomeEntity();
        ent.setItemType("WRONG_CGX");
        ent.setIconRes(R.mipmap.hw_icon_home_gn_cgx_nor);
        ent.setItemName(context.getResources().getString(R.string.main_tab_draft));
        results.add(ent);

        // The AR photo entry comes last and is added only when the album count is above zero.
        // Logged-out users and failed requests pass 0, so they never get it.
        if (albumListSize > 0) {
            ent = new WrongHomeEntity();
            ent.setItemType("WRONG_ARZP");
            ent.setIconRes(R.mipmap.hw_icon_home_gn_arzp_nor);
            ent.setItemName(context.getResources().getString(R.string.home_ARPhoto));
            results.add(ent);
        }
        listener.onCustomItemClick(results);
    }


    /**
     * Posts to the cloud album endpoint through OkGoUtils, passing the view and this presenter
     * along with the request, and feeds the number of returned albums into getWrongItemDataList.
     * The listener is reached only from the callbacks, so this method returns before the menu
     * exists.
     */
    public void getCloudAlbumSize(final Context context, final ItemClickListener listener) {
        HttpParams params = new HttpParams();
        params.put("per_page", 0);
        params.put("page", 10);
        OkGoUtils.post(mRootView,
                "https://printer-cloud.example/api/ar/cloud_album",
                params,
                this,
                new HttpCallback<List<ARAlbumInfoEntity>>() {
                    @Override
                    public void onSuccess(List<ARAlbumInfoEntity> result) {
                        // A null result counts as zero albums, so the menu is still built, just
                        // without the AR entry.
                        getWrongItemDataList(context, result != null ? result.size() : 0, listener);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error is not shown to the user. It falls back to the zero-album menu
                        // so the listener still receives a list.
                        getWrongItemDataList(context, 0, listener);
                    }

                    @Override
                    public void retry() {
                    }

                    @Override
                    public Type getType() {
                        return new TypeToken<List<ARAlbumInfoEntity>>() {
                        }.getType();
                    }
                });
    }

    /**
     * Picks the path by login state. A non-empty user id triggers the album request, while an
     * empty one builds the menu at once with an album count of 0. Either way, the list arrives
     * through the listener.
     */
    public void getWrongItemList(final Context context, final ItemClickListener listener) {
        if (!AppSession.getInstance().getUserId().isEmpty()) {
            getCloudAlbumSize(context, listener);
        } else {
            getWrongItemDataList(context, 0, listener);
        }
    }

    /**
     * Subscribes to the model's fetchData stream using the schedulers RxUtils supplies for the
     * view, then passes the getCount() and getOcr_login_free() values to the view's onSizeChanged.
     * A null item is only logged.
     */
    public void ocr() {
        mModel.fetchData()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EasyEntity data) {
                        if (data != null) {
                            mRootView.onSizeChanged(data.getCount(), data.getOcr_login_free());
                        } else {
                            Logger.error("ocr failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the RxErrorHandler still handles every
                        // error. Only an ApiAesDecodeException also asks the view's presenter to
                        // run aecDecode.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            ((CommonFragmentSwapView)mRootView).getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Drops the injected references after the base cleanup. ocr() hands mErrorHandler to its
     * subscriber, so after this it would pass null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
