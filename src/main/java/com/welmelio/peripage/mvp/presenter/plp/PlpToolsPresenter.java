/*
 * Presenter for a tools screen shown from MainActivity. It loads one promotional banner into an
 * ImageView, records a banner click and then opens the banner's target, and fetches a count and a
 * flag for the view. banner() first checks the "aesDecode" preference; when that is unset it asks
 * the view's presenter to run aecDecode and sends no request. Requests carry the current language
 * id and are composed with RxUtils.applySchedulers bound to the view. Errors go to the
 * RxErrorHandler, then to hideLoading, and an ApiAesDecodeException also triggers aecDecode.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.ArmsUtils;

import contract.BannerRecordModel;
import contract.CommonFragmentView;

import com.jess.arms.integration.AppManager;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.network.ImageRequestBuilder;

public class PlpToolsPresenter extends BasePresenter<BannerRecordModel, CommonFragmentView> {
    /**
     * The members injector sets this after construction, so it is null in the constructor;
     * onDestroy clears it again.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public PlpToolsPresenter(BannerRecordModel model, CommonFragmentView rootView) {
        super(model, rootView);
    }
    public void banner(final MainActivity activity, ImageView banner) {
        // TextUtils.isEmpty treats null and a zero-length string the same, so a missing preference
        // also takes this branch.
        if (TextUtils.isEmpty(PreferencesUtils.getString("aesDecode"))) {
            mRootView.getPresenter().aecDecode();
        } else {
            int langType = LanguageManager.getInstance().getCurrentLanguageId();
            RequestEmptyBodyEntity entity = new RequestEmptyBodyEntity();
            entity.setLang_type(langType);
            mModel.requestEmpty(entity)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<PlpToolsBannerInfo>(mErrorHandler) {
                        @Override
                        public void onNext(PlpToolsBannerInfo data) {
                            // A null body only logs, so the ImageView keeps whatever image and
                            // listener it had before.
                            if (data != null) {
                                mRootView.showMessage(data.getTitle());
                                // The loader comes from the activity's app component, not from the
                                // injected mImageLoader. The same drawable is shown while loading
                                // and when loading fails.
                                ArmsUtils.obtainAppComponentFromContext(activity).imageLoader()
                                        .loadImage(activity, ImageRequestBuilder.builder()
                                                .withUrl(data.getImage_uri())
                                                .withPlaceholderRes(R.mipmap.plp_tool_bg_publicity_nor)
                                                .withErrorRes(R.mipmap.plp_tool_bg_publicity_nor)
                                                .withImageView(banner)
                                                .build());

                                // The listener captures this response's data. A later successful
                                // call replaces it, so a click always uses the latest banner.
                                banner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A click records the banner; the record callback opens the
                                        // shop on success or on a non-AES failure.
                                        bannerRecord(activity, data);
                                    }
                                });
                            } else {
                                Logger.log("getBanner failed");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // hideLoading is called here on failure; the success path does not
                            // call it.
                            mRootView.hideLoading();
                            t.printStackTrace();
                            if (t instanceof ApiAesDecodeException) {
                                mRootView.getPresenter().aecDecode();
                            }
                        }
                    });
        }
    }

    /**
     * Records the click with banner id 0 and module "index" before opening the target. Any failure
     * other than an AES one still opens the target, so recording never blocks navigation.
     */
    private void bannerRecord(MainActivity activity, PlpToolsBannerInfo bannerEntity) {
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        BannerRecordEntity entity = new BannerRecordEntity();
        entity.setLang_type(langType);
        entity.setBanner_id(0);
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
                        mRootView.hideLoading();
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
     * Public, so a caller can open a banner target directly and skip the record request. Action
     * types: 1 opens the in-app web page, 2 opens an external ACTION_VIEW handler or shows a toast
     * when none resolves, 3 calls openShop and falls back to the web page when it returns false,
     * and anything else calls openBannerShop with the same fallback.
     */
    public void gotoShop(MainActivity activity, PlpToolsBannerInfo bannerInfo) {
        try {
            int actionType = bannerInfo.getAction_type(); // 1:jump to web, 2:jump to explorer mode
            // HTML entities are unescaped before use. "&amp;" goes first, so a text like
            // "&amp;lt;" ends up as "<". Non-breaking spaces are removed, not turned into spaces.
            // A null uri throws and is swallowed by the catch below.
            String bannerPage01 = bannerInfo.getUri()
                    .replaceAll("&amp;", "&")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("&nbsp;", "")
                    .replaceAll("&quot;", "\"");
            if (actionType == 1) {
                CommonWebActivity.startActivity2(activity, bannerPage01, "", "");
            } else if (actionType == 2) {
                Uri webpage = Uri.parse(bannerPage01);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // With no activity to resolve the intent, startActivity would throw, so the user
                // gets a toast instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showText(activity.getString(R.string.str_install_a_browser_first));
                }
            } else if (actionType == 3) {
                boolean aliexpressOrAdPage01 = CommonUtil.getInstance().openShop(mApplication);
                if (!aliexpressOrAdPage01) {
                    CommonWebActivity.startActivity2(activity, bannerPage01, "", "");
                }
            } else {
                boolean shopStatus = CommonUtil.getInstance().openBannerShop(mApplication, bannerInfo);
                if (!shopStatus) {
                    CommonWebActivity.startActivity2(activity, bannerPage01, "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one EasyEntity and passes its getCount() and getOcr_login_free() values to the
     * view's onSizeChanged. A null body only logs.
     */
    public void ocr() {
        mModel.fetchBanners()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EasyEntity data) {
                        if (data != null) {
                            mRootView.onSizeChanged(data.getCount(), data.getOcr_login_free());
                        } else {
                            Logger.log("ocr failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
