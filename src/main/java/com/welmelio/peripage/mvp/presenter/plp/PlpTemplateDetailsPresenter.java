/*
 * Presenter for a template details screen. It fetches one template's details and pages of
 * recommended templates, sets up an image banner, and sends a banner or store link to an in-app
 * web page, an external browser or a store app. Each request carries the current language id, is
 * composed with RxUtils.applySchedulers bound to the view, and passes its result to the view on
 * success. Errors go first to the injected RxErrorHandler, and an ApiAesDecodeException also makes
 * the view's presenter run aecDecode. The injected fields are set after construction and cleared
 * in onDestroy, so the methods are meant to run between those two points.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpDetailsBannerAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import contract.IPlpTemplateDetailsModel;
import contract.TemplateDetailsView;

import com.jess.arms.integration.AppManager;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PlpTemplateDetailsPresenter extends BasePresenter<IPlpTemplateDetailsModel, TemplateDetailsView> {
    /**
     * The members injector sets this after construction, so it is still null inside the
     * constructor. It is package-private so that injector, in the same package, can assign it
     * directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    /**
     * The application context passed to the CommonUtil shop helpers in gotoShop; it becomes null
     * after onDestroy.
     */
    Application mApplication;

    public PlpTemplateDetailsPresenter(IPlpTemplateDetailsModel model, TemplateDetailsView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the template id with the current language id and passes the bean to
     * showTemplateDetails. On failure the view gets no details call.
     */
    public void getTemplateDetail(int id) {
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        TemplateDetailEntity entity = new TemplateDetailEntity();
        entity.setTemplate_id(id);
        entity.setLang_type(langType);
        mModel.loadTemplateDetail(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TemplateDetailsBean>(mErrorHandler) {
                    @Override
                    public void onNext(TemplateDetailsBean data) {
                        Logger.log("data = " + data);
                        mRootView.showTemplateDetails(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler before the AES case
                        // is checked, so the handler sees every error, including the AES one.
                        super.onError(t);
                        t.printStackTrace();
                        // Only an AES decode failure triggers aecDecode; any other error is just
                        // printed here.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * index is sent unchanged as the page number, so the caller decides the paging base. Each
     * response list goes straight to showTemplates.
     */
    public void getTemplateRecommend(int index) {
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        TemplateRecommendEntity entity = new TemplateRecommendEntity();
        entity.setPage(index);
        entity.setLang_type(langType);
        mModel.loadRecommendTemplates(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TemplateRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TemplateRecommendBean> data) {
                        Logger.log("data = " + data);
                        mRootView.showTemplates(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Auto-looping is on only for two or more items, so a single banner or an empty list stays
     * still; a null list throws at size(). The lifecycle observer ties the banner to the
     * activity's lifecycle.
     */
    public void iniBanner(final PlpTemplateDetailsActivity activity, Banner banner, final List<PlpToolsBannerInfo> bannerInfo) {
        banner.isAutoLoop(bannerInfo.size() > 1);
        banner.setAdapter(new PlpDetailsBannerAdapter(bannerInfo), true)
                .addBannerLifecycleObserver(activity)//add lifecycle
                .setIndicator(new RectangleIndicator(activity))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Banner clicks are not handled here.
                    }
                });
    }

    /**
     * Records the banner with a fixed id and module "index", then opens its target. A non-AES
     * failure still opens the target, so recording never blocks navigation; an AES failure only
     * triggers aecDecode.
     */
    private void bannerRecord(PlpTemplateDetailsActivity activity, PlpToolsBannerInfo bannerEntity) {
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        BannerRecordEntity entity = new BannerRecordEntity();
        entity.setLang_type(langType);
        entity.setBanner_id(1);
        entity.setModule("index");
        mModel.recordBanner(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> data) {
                        Logger.log("data = " + data);
                        gotoShop(activity, bannerEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        } else {
                            gotoShop(activity, bannerEntity);
                        }
                    }
                });
    }

    /**
     * Branches on the action type. 1 opens the uri in CommonWebActivity, 2 hands it to any app
     * that handles ACTION_VIEW, 3 opens the shop through CommonUtil, and any other value tries
     * openBannerShop and falls back to the in-app page when that returns false. Any exception,
     * such as one from a null bannerInfo, is printed and swallowed, so nothing opens.
     */
    private void gotoShop(PlpTemplateDetailsActivity activity, PlpToolsBannerInfo bannerInfo) {
        try {
            int actionType = bannerInfo.getAction_type(); // 1:jump to web, 2:jump to explorer mode
            if (actionType == 1) {
                CommonWebActivity.startActivity2(activity, bannerInfo.getUri(), "", "");
            } else if (actionType == 2) {
                Uri webpage = Uri.parse(bannerInfo.getUri());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // resolveActivity returns null when no installed activity can handle the view
                // intent. startActivity would then throw, so a toast is shown instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showText(activity.getString(R.string.str_install_a_browser_first));
                }
            } else if (actionType == 3) {
                // The boolean from openShop is not checked here, so no web fallback follows this
                // branch.
                CommonUtil.getInstance().openShop(mApplication);
            } else {
                boolean shopStatus = CommonUtil.getInstance().openBannerShop(mApplication, bannerInfo);
                if (!shopStatus) {
                    CommonWebActivity.startActivity2(activity, bannerInfo.getUri(), "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store screen in the given package's app when that package is installed; otherwise
     * it loads url in CommonWebActivity.
     */
    public void jump2AliexpressLink(PlpTemplateDetailsActivity activity, String packName, String url) {
        Intent intent = newAliexpressProfileIntent(activity, packName, url);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            CommonWebActivity.startActivity2(activity, url, "", "");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. The catch
     * leaves intent null, and that null tells the caller to fall back. When the package is found,
     * the intent names a fixed activity class and a fixed page, and setPackage keeps it inside
     * that package.
     */
    private Intent newAliexpressProfileIntent(Context context, String packageName, String url) {
        PackageManager pm = context.getPackageManager();
        Intent intent = null;
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0); //Check if package exists or not
            if (info != null) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setClassName(packageName, "com.aliexpress.module.module_store.SellerStoreActivity");
                intent.setData(Uri.parse("https://sale.aliexpress.com/storev3/wireless-store-index.htm?shopId=5875431&sellerId=243380212&pageId=0&pagePath=index.htm&_wx_tpl=https%3A%2F%2Fsale.aliexpress.com%2Fstorev3%2Fwireless-store-index.js%3Fwh_weex%3Dtrue%26shopId%3D5875431%26sellerId%3D243380212%26pageId%3D0%26pagePath%3Dindex.htm"));
                intent.setPackage(packageName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return intent;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the injected references are dropped so the presenter
        // no longer holds the application or the handlers.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
