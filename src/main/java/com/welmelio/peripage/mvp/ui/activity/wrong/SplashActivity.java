/*
 * Launch screen that sizes its bottom image to the screen width, waits one second, then restores
 * the saved session and routes to the next screen. A stored user record and its per-user token are
 * loaded into AppSession using the same "userTOKEN" plus user id key that logout clears. With no
 * saved language it opens language setup, otherwise the beginner tutorial or the main screen, and
 * it always finishes itself afterwards.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivitySplashBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.presenter.wrong.SplashPresenter;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import app.di.DaggerSplashComponent;
import app.session.AppSession;

import contract.LicenseView;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Description: 启动页面.
 *
 */
public class SplashActivity extends BaseBindingActivity<SplashPresenter, ActivitySplashBinding> implements LicenseView {

    private ImageView logoView;
    private Disposable splashDisposable;
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();

        int screenWidth = ScreenUtils.getScreenSize(this)[0];
        // Height is the width scaled by 484/750; for example, a width of 1080 gives 1080 / 750 ×
        // 484 = 696.96, which is truncated to 696.
        int screenHeight = (int) (screenWidth/750f*484);
        Logger.debug("width = "+(int) (screenWidth/750f*750)+", height = "+screenHeight);
        logoView.getLayoutParams().height = screenHeight;
        // Clears this flag on every launch.
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_STORE_HINT", false);
        Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                splashDisposable = d;
            }

            @Override
            public void onNext(Long next) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The token is looked up only when a user record was saved, because its key needs
                // that user's id.
                UserInfoEntity entity = (UserInfoEntity) PreferencesUtils.getObject("userInfo", UserInfoEntity.class);
                if(entity!=null){
                    AppSession.getInstance().setUserInfo(entity);
                    String authorization = PreferencesUtils.getString("userTOKEN"+entity.getId(),"");
                    AppSession.getInstance().setToken(authorization);
                }
                LanguageEntity languageEntity = (LanguageEntity) PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
                // A missing language record or an empty name both send the user to language setup
                // first.
                if(languageEntity==null ||TextUtils.isEmpty(languageEntity.getName())){
                    LanguageSetActivity.start(SplashActivity.this);
                }else{
                    // Defaults to true, so the tutorial shows until something stores false for
                    // this key.
                    boolean shouldShow = PreferencesUtils.getBoolean("KEY_BEGINNER_TUTORIAL", true);
                    if(shouldShow){
                        BeginnerTutorialActivity.start(SplashActivity.this);
                    }else{
                        MainActivity.launch(SplashActivity.this);
                    }
                }
                // Finishes on every branch, so back navigation never returns to the splash.
                finish();
            }
        });
    }

    @Override
    public void onSplashComplete(){

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        logoView = binding.bottomImage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivitySplashBinding createViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops the delayed routing from running after the activity is
        // destroyed.
        if(splashDisposable!=null){
            splashDisposable.dispose();
        }
    }
}
