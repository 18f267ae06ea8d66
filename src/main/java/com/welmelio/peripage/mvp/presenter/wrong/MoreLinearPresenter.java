/*
 * Presents the more-links screen. getBusinessAd loads cooperation content for the current language
 * into the view. jump2MoreLink turns a package name and server URL into a view intent, using one
 * builder per platform, and launches it only when some activity can handle it. onGoogleLoginClick
 * starts Google sign-in, and login sends a third-party profile and saves the returned user. Both
 * network calls pass through RxUtils.applySchedulers with the injected RxErrorHandler, and an
 * ApiAesDecodeException also makes the view's common fragment presenter run aecDecode. The four
 * package-private fields are filled by MoreLinearPresenter_MembersInjector after construction, so
 * they are null inside the constructor, and onDestroy clears them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import app.session.AppSession;

import contract.MoreLinearView;
import contract.CooperationModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MoreLinearPresenter extends BasePresenter<CooperationModel, MoreLinearView> {
    /**
     * Page id appended to both Facebook app URI forms built in newFacebookProfileIntent.
     */
    private static final String mFacebookPageId = "examplebrand";
    /**
     * Built lazily by signInClient on the first sign-in request and reused after that.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Injected after construction; every ErrorHandleSubscriber here is created with it, so
     * injection must have run before any request is made.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public MoreLinearPresenter(CooperationModel model, MoreLinearView rootView) {
        super(model, rootView);
    }
    /**
     * Sends the id of the current app language, so the view receives cooperation content for the
     * selected language.
     */
    public void getBusinessAd(){
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        BusinessCooperationBean bean = new BusinessCooperationBean();
        bean.setLang_type(lang_type);
        mModel.submitCooperation(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BusinessCooperationEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BusinessCooperationEntity data) {
                        // A null payload is only logged and the view is left unchanged.
                        if(data !=null){
                            mRootView.showCooperation(data);
                        } else {
                            Logger.debug("login failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler first; the decode
                        // check below runs in addition to it.
                        super.onError(t);
                        t.printStackTrace();
                        if(t instanceof ApiAesDecodeException){
                            mRootView.getCommonFragmentPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * open the site url of the social media.
     * first check if the app installed on user's device,
     * then check the url saved by the sharePreference,
     * last used the url from our server.
     * @param iPackageName the package name of the app
     * @param iAPIUrl the site url
     */
    private Intent newFacebookProfileIntent(Context context,String iPackageName,String iAPIUrl) {
        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        String
                mUrl = "",
                name = PreferencesUtils.getString("facebook_uri","");
        try {
            PackageInfo localPackageInfo = localPackageManager.getPackageInfo(iPackageName, 0);
            // facebook detected
            if (localPackageInfo.versionCode >= 3002850) {
                mUrl = "fb://facewebmodal/f?href=https://www.facebook.com/" + mFacebookPageId;
            } else {
                mUrl = "fb://page/" + mFacebookPageId;
            }
            // The stored facebook_uri overrides the app URI only when the app is installed;
            // otherwise the catch below uses the server URL.
            if(!TextUtils.isEmpty(name)){
                mUrl = name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
            mUrl = iAPIUrl;
            // activity will launch web url
        }
        localIntent.setData(Uri.parse(mUrl));
        // If no installed activity can handle the chosen URI, the server URL replaces it.
        if (localIntent.resolveActivity(context.getPackageManager()) == null) {
            localIntent.setData(Uri.parse(iAPIUrl));
        }
        return localIntent;
    }

    private Intent newTwitterProfileIntent(Context context, String packageName, String iAPIUrl){
        String
                mUrl = iAPIUrl,
                name = PreferencesUtils.getString("twitter_uri","");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if(!name.isEmpty()){
                mUrl = name;
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if(packageInfo!= null){
                if(TextUtils.isEmpty(mUrl)){
                    mUrl = "twitter://user?user_id=1234567890123456789";
                }
                intent.setData(Uri.parse(mUrl));
                // Only this app intent carries FLAG_ACTIVITY_NEW_TASK; the fallback intents below
                // have no flags.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } else {
                return new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // App not installed: a plain view intent with the preference or server URL, which
            // jump2MoreLink then checks for a handler.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        }

    }

    /**
     * The preference URL wins over the server URL. When Instagram is installed, an empty URL
     * becomes the built-in profile link and setPackage pins the intent to the app.
     */
    private Intent newInstagramProfileIntent(Context context,String packageName,String iAPIUrl){
        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        String name = PreferencesUtils.getString("instagram_uri","");
        String mUrl = iAPIUrl;
        if(!name.isEmpty()){
            mUrl = name;
        }
        try {
            //first,check the app is installed
            if (localPackageManager.getPackageInfo(packageName, 0) != null) {
                // find instagram
                if(TextUtils.isEmpty(mUrl)){
                    mUrl = "http://instagram.com/_u/examplebrand";
                }
                localIntent.setData(Uri.parse(mUrl));
                localIntent.setPackage(packageName);
                return localIntent;
            }
        } catch (Exception e) {
            // The broad catch also covers NameNotFoundException for an absent app; control then
            // falls through to an unpinned intent that any handler may take.
            e.printStackTrace();
        }
        localIntent.setData(Uri.parse(mUrl));
        return localIntent;
    }

    /**
     * Follows the same order as the Instagram builder. When the app is installed, the intent also
     * names a seller store activity inside it explicitly, so the URL opens on that screen.
     */
    private Intent newAliexpressProfileIntent(Context context,String packageName,String iAPIUrl){
        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        String name = PreferencesUtils.getString("aliexpress_uri","");
        String mUrl = iAPIUrl;
        if(!name.isEmpty()){
            mUrl = name;
        }
        try {
            //first,check the app is installed
            if (localPackageManager.getPackageInfo(packageName, 0) != null) {
                // find aliexpress, open the store page
                localIntent.setClassName(packageName,"com.aliexpress.module.module_store.SellerStoreActivity");
                // Only when both the preference and the server URL are empty is the fixed store
                // page link used.
                if(TextUtils.isEmpty(mUrl)){
                    mUrl = "https://sale.aliexpress.com/storev3/wireless-store-index.htm?shopId=1000001&sellerId=200000002&pageId=0&pagePath=index.htm&_wx_tpl=https%3A%2F%2Fsale.aliexpress.com%2Fstorev3%2Fwireless-store-index.js%3Fwh_weex%3Dtrue%26shopId%3D1000001%26sellerId%3D200000002%26pageId%3D0%26pagePath%3Dindex.htm";
                }
                Uri uri = Uri.parse(mUrl);
                localIntent.setData(uri);
                localIntent.setPackage(packageName);
                return localIntent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        localIntent.setData(Uri.parse(mUrl));
        return localIntent;
    }

    /**
     * Same pattern as the Instagram builder: preference, then server URL, then the built-in
     * channel link only for an installed app with no URL, pinned to the app package.
     */
    private Intent newYoutubeProfileIntent(Context context,String packageName,String iAPIUrl){
        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        String name = PreferencesUtils.getString("youtube_uri","");
        String mUrl = iAPIUrl;
        if(!name.isEmpty()){
            mUrl = name;
        }
        try {
            //first,check the app is installed
            if (localPackageManager.getPackageInfo(packageName, 0) != null) {
                // find youtube
                if(TextUtils.isEmpty(mUrl)){
                    mUrl = "https://www.youtube.com/c/examplebrand";
                }
                localIntent.setData(Uri.parse(mUrl));
                localIntent.setPackage(packageName);
                return localIntent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        localIntent.setData(Uri.parse(mUrl));
        return localIntent;
    }

    /**
     * Dispatches on exact package name. Any name other than the four listed, null included, goes
     * to the Aliexpress builder.
     */
    public void  jump2MoreLink(Activity activity, String packageName,String url){
        Intent intent;
        if("com.facebook.katana".equals(packageName)){
            intent = newFacebookProfileIntent(activity,packageName, url);
        } else if("com.twitter.android".equals(packageName)){
            intent = newTwitterProfileIntent(activity,packageName,url);
        } else if("com.instagram.android".equals(packageName)){
            intent = newInstagramProfileIntent(activity,packageName,url);
        } else if("com.google.android.youtube".equals(packageName)){
            intent = newYoutubeProfileIntent(activity,packageName,url);
        } else {
            intent = newAliexpressProfileIntent(activity,packageName,url);
        }

        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            // resolveActivity returns null when no installed activity accepts the intent. Starting
            // it anyway would throw ActivityNotFoundException, so a toast asks the user to install
            // a browser instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                ToastUtils.show(activity.getString(R.string.str_install_a_browser_first));
            }
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after BasePresenter's own teardown; any later subscription
        // would get a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void onGoogleLoginClick(Activity activity) {
        // The sign-in result comes back to this activity's onActivityResult with request code
        // 1012, which the activity must match.
        activity.startActivityForResult(getGoogleIntent(activity), 1012);
    }

    /**
     * Builds the client on first use, so mGoogleSignInClient is set by the time of the return.
     */
    private Intent getGoogleIntent(Context context){
        if(mGoogleSignInClient == null){
            signInClient(context);
        }
        return mGoogleSignInClient.getSignInIntent();
    }

    private void signInClient(Context context){
        if(mGoogleSignInClient == null){
            // Asks for the email address and an ID token issued for the given server client id.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(context,gso);
        }
    }

    //login three party
    public void login(String screenName, String headUri, final int gender, String unionId, int source) {
        // Copies the third-party profile fields into the request unchanged.
        LoginRequestEntity entity = new LoginRequestEntity();
        entity.setScreen_name(screenName);
        entity.setHead_uri(headUri);
        entity.setSource(source);
        entity.setGender(gender);
        entity.setUnionid(unionId);

        mModel.login(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoEntity data) {
                        Logger.debug("data= " + data);
                        if(data != null){
                            try {
                                // If the server returns no profile image but the caller passed
                                // one, headUri is kept so the stored user still has an avatar.
                                if(TextUtils.isEmpty(data.getProfile_image_url()) && !TextUtils.isEmpty(headUri)){
                                    data.setProfile_image_url(headUri);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            // The user is set in the session first and then persisted under
                            // userInfo. The token key is built from the session's user id read
                            // afterwards; for example, id 42 gives key userTOKEN42.
                            AppSession.getInstance().setUserInfo(data);
                            PreferencesUtils.putObject("userInfo",data);
                            //用户id，用于获取user对应的token
                            PreferencesUtils.putString("userTOKEN"+AppSession.getInstance().getUserId(),AppSession.getInstance().getToken());
                            // Signals the view only on success; a null payload is just logged.
                            mRootView.onRefreshComplete();
                        } else {
                            Logger.debug("login failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if(t instanceof ApiAesDecodeException){
                            mRootView.getCommonFragmentPresenter().aecDecode();
                        }
                    }
                });
    }
}
