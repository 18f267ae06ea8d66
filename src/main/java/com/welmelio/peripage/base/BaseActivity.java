/*
 * Abstract base for the app's activities, built on Fragmentation's SupportActivity. onCreate runs
 * a fixed order: localized pull-to-refresh labels, the saved language, the subclass layout from
 * initView, ButterKnife binding, session restore from preferences, registration with AppManager,
 * and finally initData. attachBaseContext pins the font scale to 1, onResume and onPause report
 * page views through TCAgent and load OpenCV, and onDestroy undoes the binding, the presenter and
 * the registration. The activity is also the ShareSDK login listener, turning platform data into a
 * normalized onUserInfoResult call that subclasses override.
 */
package com.welmelio.peripage.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.wechat.friends.Wechat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPermissionPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tendcloud.tenddata.TCAgent;

import com.jess.arms.base.delegate.IActivity;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import app.session.AppSession;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;

import callback.ItemClickListener;

import com.jess.arms.mvp.IPresenter;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import log.Logger;

import app.cache.AppComponent;
import app.cache.ComponentKeys;

import com.jess.arms.utils.ArmsUtils;
import support.ViewFactory;

public abstract class BaseActivity<P extends IPresenter> extends SupportActivity implements IActivity, ActivityLifecycleable, PlatformActionListener {

    /**
     * When the activity is destroyed, this is released through its own onDestroy and then nulled.
     */
    protected IPresenter presenter;
    
    /**
     * Created lazily by provideCache.
     */
    private AppComponent appComponent;
    private Unbinder unbinder;
    /**
     * Shared by dismissDialog and onDestroy, which both dismiss it only while it is showing.
     */
    private Dialog dialog;
    public MyApplication app;
    /**
     * Passed unchanged as the source argument of onUserInfoResult.
     */
    private int loginSource;
    /**
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber.
     */
    private final BehaviorSubject lifecycleSubject = BehaviorSubject.create();
    private CustomPermissionPopup permissionPopup;

    /**
     * Replaces any earlier popup: a showing one is dismissed and dropped. A new one is then built
     * on the top activity from AppManager, or on this activity when there is none, so it appears
     * over whatever screen is in front. Back press, outside touch and drag are all disabled, so
     * none of them closes it.
     */
    public void showPermissionPopup(int type,ItemClickListener itemClickListener) {
        if(permissionPopup!=null){
            if(permissionPopup.isShow()){
                permissionPopup.dismiss();
            }
            permissionPopup=null;
        }
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if(topActivity!=null){
            permissionPopup = new CustomPermissionPopup(topActivity,type,itemClickListener);
            permissionPopup.setPermission(type,itemClickListener);
            new XPopup.Builder(topActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).enableDrag(false)
                    .asCustom(permissionPopup);
        }else {
            permissionPopup = new CustomPermissionPopup(BaseActivity.this,type,itemClickListener);
            permissionPopup.setPermission(type,itemClickListener);
            new XPopup.Builder(BaseActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).enableDrag(false)
                    .asCustom(permissionPopup);
        }

        if(permissionPopup!=null&&!permissionPopup.isShow()){
            permissionPopup.show();
        }
    }

    @Override
    public final Subject provideLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * The layout to set as content view, or 0 to set none.
     */
    public abstract int initView(Bundle savedInstanceState);

    /**
     * Forces fontScale to 1 so text does not grow or shrink with the system font size.
     * applyOverrideConfiguration is only accepted before the activity's resources are first used,
     * which is why this runs from attachBaseContext.
     */
    private void resetFontScale(Context context) {
        if (context == null)
            return;
        Configuration configuration = context.getResources().getConfiguration();
        Logger.info("fontScale = " + configuration.fontScale);
        configuration.fontScale = (float) 1;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise the dismissal is posted
     * to the UI thread, so callers on any thread can use it, and the field is cleared so a second
     * call finds nothing to dismiss.
     */
    public void dismissDialog() {
        if (!isDestroyed() && !isFinishing()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Must follow super, which installs the base context, and must precede any resource
        // access.
        resetFontScale(newBase);
    }

    /**
     * Synchronized so that concurrent first calls build only one component. If creation throws,
     * null is returned and the next call tries again.
     */
    @Override
    public synchronized AppComponent provideCache() {
        if (appComponent == null)
            try {
                appComponent = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().create(ComponentKeys.SMALL);
            }catch (Exception e){
                e.printStackTrace();
            }
        return appComponent;
    }

    /**
     * Empty hook for subclasses. onComplete calls it with non-null strings and with gender 0 for
     * unknown, 1 for "m" and 2 for "f".
     */
    public void onUserInfoResult(String name, String iconUrl, int gender, String uid, int source) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Posted to the UI thread so the toast is shown there, whatever thread delivers the
        // callback.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showText(getResources().getString(R.string.login_cancel));
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // A WeChat or Google result that comes without a data map is not reported; showUser is
        // requested instead to fetch the profile. Any other result is read from the platform's DB
        // and the map.
        if (platform != null && platform.getDb() != null) {
            if (platform.getDb().getPlatformNname().equals(Wechat.NAME) && hashMap == null) {
                ShareSDK.getPlatform(Wechat.NAME).showUser(null);
            } else if (platform.getDb().getPlatformNname().equals(GooglePlus.NAME) && hashMap == null) {
                Logger.info("====================");
                ShareSDK.getPlatform(GooglePlus.NAME).showUser(null);
            } else {
                PlatformDb platDB = platform.getDb();//获取数平台数据DB
                //通过DB获取各种数据
                String nickName = platDB.getUserName();
                String iconUrl = platDB.getUserIcon();
                String gender = platDB.getUserGender();
                String uid = "";
                // The user id comes from a different place per platform. WeChat takes unionid from
                // the map. Google takes id from the map and replaces the DB icon with its picture.
                // Other platforms use the DB user id. The Google reads are wrapped, so a failed
                // cast keeps the earlier value.
                if (platDB.getPlatformNname().equals(Wechat.NAME)) {
                    uid = (String) hashMap.get("unionid");
                } else if (platDB.getPlatformNname().equals(GooglePlus.NAME)) {
                    try {
                        iconUrl = (String) hashMap.get("picture");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        uid = (String) hashMap.get("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    uid = platDB.getUserId();
                }

                Logger.info("nickName = " + nickName + "，iconurl = " + iconUrl + "，gender = " + gender + "，uid = " + uid);
                // Null or empty values become "", so onUserInfoResult never receives null strings.
                if (TextUtils.isEmpty(uid)) {
                    uid = "";
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = "";
                }
                if (TextUtils.isEmpty(gender)) {
                    gender = "";
                }
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "";
                }
                AppSession.getInstance().setChannel(iconUrl);
                // Gender codes: "m" gives 1, "f" gives 2, and anything else, including "", gives
                // 0.
                int genderInt = 0;
                if ("m".equals(gender)) {
                    genderInt = 1;
                } else if ("f".equals(gender)) {
                    genderInt = 2;
                }
                onUserInfoResult(nickName, iconUrl, genderInt, uid, loginSource);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must be called before any WebView is created in order to take effect, hence it comes
            // first; failures are ignored.
            WebView.enableSlowWholeDocumentDraw();
        }catch (Exception e){
            e.printStackTrace();
        }
        // These labels are static fields shared by every refresh header and footer, so each new
        // activity resets them from resources in its current locale.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.str_refresh_xialakeyishuaxin);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.str_refresh_zhengzaishuaxin);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.str_refresh_zhengzaijiazhai);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.str_refresh_shifangshuaxin);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.str_refresh_shuanxinwancheng);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.str_refresh_shuaxinshibai);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.str_refresh_shangcigengxin);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.str_refresh_shanglajiazhaigengduo);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.str_refresh_shifanglijijiazhai);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.str_refresh_zhengzaishuaxin);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.str_refresh_zhengzaijiazhai);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.str_refresh_jiazhaiwancheng);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.loadFailed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.str_refresh_quanbujiazhaiwancheng);
        View decorView = getWindow().getDecorView();
        CommonUtil.getInstance().setupDecorView(decorView);
        // Reapplies the language saved under "languageEntity", if there is one, before the layout
        // is set.
        LanguageEntity languageEntity = (LanguageEntity) PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        if (languageEntity != null) {
            int languageId = languageEntity.getId();
            LanguageManager.getInstance().setLanguage(this, languageId, false);
        }
        try {
            // initView runs before ButterKnife.bind because binding looks up views in the content
            // view. A return of 0 leaves setting the layout to the subclass. Exceptions here are
            // only logged, so creation goes on.
            int layoutResID = initView(savedInstanceState);
            if (layoutResID != 0) //如果initView返回0,框架则不会调用setContentView()
            {
                setContentView(layoutResID);//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            unbinder = ButterKnife.bind(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        app = MyApplication.getInstance();
        // Restores the user only when the session has none. The token is read under "userTOKEN"
        // plus the user id, with "" when it is absent.
        if (AppSession.getInstance().getUserInfo() == null) {
            UserInfoEntity userInfo = (UserInfoEntity) PreferencesUtils.getObject("userInfo", UserInfoEntity.class);
            if (userInfo != null) {
                AppSession.getInstance().setUserInfo(userInfo);
                String token = PreferencesUtils.getString("userTOKEN" + userInfo.getId(), "");
                AppSession.getInstance().setToken(token);
            }
        }

        // Registered before the check below; a finishing instance is removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and skips
        // initData.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Runs last, so subclasses see the layout, the bindings and the restored session.
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = ViewFactory.createView(name, context, attrs);
        return view != null ? view : super.onCreateView(name, context, attrs);
    }

    
    /**
     * Unbinds views unless binding failed or gave the empty binder, releases the presenter,
     * dismisses a dialog that is showing and unregisters from AppManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();
        this.unbinder = null;
        if (presenter != null) presenter.onDestroy();//释放资源
        this.presenter = null;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * The platform name is read before posting. The toast is a dedicated hint when the message
     * contains the forbidden-service text. Otherwise it is "<name> <login failed>", where an empty
     * or "default" name leaves only a leading space before the failure text.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        String name = platform.getName();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = throwable.getMessage();
                if(message != null && message.contains("Service is forbidden currently")){
                    ToastUtils.showText(getResources().getString(R.string.mine_authorized_google_server_hint));
                }else {
                    ToastUtils.showText(String.format("%s %s", (TextUtils.isEmpty(name) || "default".equalsIgnoreCase(name)) ? "" : name, getResources().getString(R.string.login_failed)));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only event code 10146 has an effect here, closing the dialog.
        if (messageEvent.getEventCode() == 10146) {
            dismissDialog();
        }
    }
    
    /**
     * Page start and end are keyed by the subclass's simple name, so each screen is reported on
     * its own.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, getClass().getSimpleName());
        // initDebug succeeds when the OpenCV native library is packaged with the app; otherwise
        // initAsync asks the OpenCV Manager for version "3.0.0". Both paths end in
        // mOpenCVLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            Logger.log("OpenCV Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, mOpenCVLoaderCallback);
        } else {
            Logger.log("OpenCV library found inside package. Using it!");
            mOpenCVLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * Bound to this activity. Success is only logged, and every other status goes to
     * BaseLoaderCallback's default handling.
     */
    private BaseLoaderCallback mOpenCVLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    Logger.debug("OpenCV loaded successfully");
                    break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };
    
    /**
     * Adds nothing to SupportActivity's back handling.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
}
