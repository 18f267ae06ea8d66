/*
 * Previews an image file before sharing it and starts the share either automatically after two
 * seconds or at once when the user taps share. The file path arrives as the "path" intent extra.
 * The bitmap is added to the share container only after layout, so its width is known. The shared
 * `sharing` flag stops the timer from starting a second share after a manual one, and onDestroy
 * deletes the image file and cancels the timer.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivitySharePreViewBinding;
import com.welmelio.peripage.mvp.presenter.wrong.SharePreViewPresenter;
import com.welmelio.peripage.util.BitmapUtils;

import app.di.SharePreViewComponent;

import contract.SharePreViewView;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import click.ClickUtils;

/**
 * Description: 分享预览.
 *
 */
public class SharePreViewActivity extends BaseBindingActivity<SharePreViewPresenter, ActivitySharePreViewBinding> implements SharePreViewView {

    private View actionBarView;
    private LinearLayout shareContainer;
    private Space imageSpace;
    private String imagePath;
    private Disposable shareDisposable;
    /**
     * Set by a manual share tap and read and cleared when the auto-share timer completes.
     */
    private boolean sharing;

    public static void start(Context context, String imagePath){
        Intent intent = new Intent(context, SharePreViewActivity.class);
        intent.putExtra("path",imagePath);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        actionBarView.setBackgroundResource(R.color.colorFFFFFF);
        imagePath = getIntent().getStringExtra("path");
        Bitmap bitmap = BitmapUtils.decodeFile(new File(imagePath));
        if (bitmap!=null){
            imageSpace.setVisibility(View.GONE);
            imageSpace.setVisibility(View.VISIBLE);
            // The spacer width is only known after layout, so the image view is built in a
            // one-shot global layout listener that removes itself at once to avoid running again
            // on later layouts.
            imageSpace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageSpace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int mWidth = imageSpace.getWidth();
                    ImageView mShowImage = new ImageView(SharePreViewActivity.this);
                    // Height keeps the bitmap's aspect ratio at the spacer's width; for example, a
                    // width of 1080 with a 600×900 bitmap gives 1080 × 900 / 600 = 1620.
                    float h = (float) mWidth * (float) bitmap.getHeight() * 1.0f / (float) bitmap.getWidth();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth,(int)h);
                    mShowImage.setLayoutParams(lp);
                    // Inserted at index 1, so it sits after the container's first child.
                    shareContainer.addView(mShowImage, 1, lp);
                    mShowImage.setImageBitmap(bitmap);
                }
            });
        }

        // Completion is delivered on the main thread, so the presenter is started from the UI
        // thread.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                shareDisposable = d;
            }

            @Override
            public void onNext(Long next) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Auto-shares only if the user has not already tapped share; the flag is then
                // reset either way.
                if(!sharing){
                    showLoading();
                    presenter.share(SharePreViewActivity.this, imagePath, shareContainer);
                }
                sharing = false;
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SharePreViewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        actionBarView = binding.actionbarLayout;
        shareContainer = binding.screenViewLayout;
        imageSpace = binding.spacer;
    }

    @Override
    protected void initData() {
        binding.cancelText.setOnClickListener(this::onViewClick);
        binding.shareText.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivitySharePreViewBinding createViewBinding() {
        return ActivitySharePreViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // The preview image is deleted when the screen goes away, so the path must not point at a
        // file that has to survive. Disposing the timer keeps a pending auto-share from firing
        // after destroy.
        if(!TextUtils.isEmpty(imagePath)){
            File file = new File(imagePath);
            if(file.exists()){
                file.delete();
            }
        }
        if(shareDisposable!=null){
            shareDisposable.dispose();
        }
        super.onDestroy();
    }

    public void onViewClick(View view) {
        if(ClickUtils.isFastClick(view))return;
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvShare:
                // Set before sharing so that the two-second timer, if still pending, skips its own
                // share.
                sharing = true;
                showLoading();
                presenter.share(this, imagePath, shareContainer);
                break;
            default:
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
