/*
 * Lets the user set a vertical count and a horizontal count, each kept between 1 and 4. Taps reach
 * onViewClick, which ignores rapid repeats, changes the matching count within those bounds and
 * then calls updateVerticalCount or updateHorizontalCount. These update methods show the number
 * and dim and disable whichever button has reached its limit. The counts start at 2 and 3 and are
 * held only in this activity's fields. initView must run before any update method, because it
 * assigns the views those methods use.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImageMultiplePartsBinding;
import com.welmelio.peripage.mvp.presenter.wrong.ImageMultiplePartsPresenter;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.IImageMultiplePartsView;
import app.di.DaggerImageMultiplePartsComponent;

public class ImageMultiplePartsActivity extends BaseBindingActivity<ImageMultiplePartsPresenter, ActivityImageMultiplePartsBinding> implements IImageMultiplePartsView {


    private TextView multipleHintText;
    private ImageView verticalMinusButton,verticalPlusButton;
    private TextView verticalCountText;
    private ImageView horizontalMinusButton;
    private TextView horizontalCountText;
    private ImageView horizontalPlusButton;
    /**
     * Initial values are 2 vertical and 3 horizontal; onViewClick keeps each within 1 to 4.
     */
    private int verticalCount = 2;
    private int horizontalCount = 3;

    public static void start(Context context) {
        Intent intent = new Intent(context, ImageMultiplePartsActivity.class);
        context.startActivity(intent);
    }
    /**
     * Refreshes the horizontal controls from horizontalCount. At 1 the minus button is dimmed to
     * 0.3 alpha and made unclickable, at 4 the plus button is, and in every other case both are
     * fully opaque and clickable. For example, a count of 4 shows "4" with minus enabled and plus
     * dimmed.
     */
    private void updateHorizontalCount() {
        horizontalCountText.setText(String.valueOf(horizontalCount));
        horizontalMinusButton.setAlpha(horizontalCount <= 1 ? 0.3f : 1f);
        horizontalMinusButton.setClickable(horizontalCount > 1);
        horizontalPlusButton.setAlpha(horizontalCount >= 4 ? 0.3f : 1f);
        horizontalPlusButton.setClickable(horizontalCount < 4);
    }

    /**
     * Mirrors updateHorizontalCount for the vertical controls, using the same limits of 1 and 4.
     */
    private void updateVerticalCount() {
        verticalCountText.setText(String.valueOf(verticalCount));
        verticalMinusButton.setAlpha(verticalCount <= 1 ? 0.3f : 1f);
        verticalMinusButton.setClickable(verticalCount > 1);
        verticalPlusButton.setAlpha(verticalCount >= 4 ? 0.3f : 1f);
        verticalPlusButton.setClickable(verticalCount < 4);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Treats rootActionbar as the title bar and switches the status-bar icons to dark.
        ImmersionBar.with(ImageMultiplePartsActivity.this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated Dagger component from the app component and this activity, then
        // injects this instance.
        DaggerImageMultiplePartsComponent
                .builder()
                .appComponent(appComponent)
                .activity(ImageMultiplePartsActivity.this)
                .build()
                .inject(ImageMultiplePartsActivity.this);
    }

    @Override
    protected void initView() {
        // 初始化视图
        multipleHintText = binding.tvMultipleHint;
        // Caches the binding's views in fields so the update methods can reach them directly.
        verticalMinusButton = binding.imgVerticalCuttingMinus;
        verticalCountText = binding.tvVerticalCuttingNum;
        verticalPlusButton = binding.imgVerticalCuttingPlus;
        horizontalMinusButton = binding.imgHorizontalCuttingMinus;
        horizontalCountText = binding.tvHorizontalCuttingNum;
        horizontalPlusButton = binding.imgHorizontalCuttingPlus;

    }

    @Override
    protected void initData() {
        // 设置点击监听器
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgVerticalCuttingMinus.setOnClickListener(this::onViewClick);
        binding.imgVerticalCuttingPlus.setOnClickListener(this::onViewClick);
        binding.imgHorizontalCuttingMinus.setOnClickListener(this::onViewClick);
        binding.imgHorizontalCuttingPlus.setOnClickListener(this::onViewClick);
    }


    @Override
    protected ActivityImageMultiplePartsBinding createViewBinding() {
        return ActivityImageMultiplePartsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgVerticalCuttingMinus:
                // The guard keeps the count at least 1 even if a click arrives at the limit, and
                // the update still runs to re-render. For example, from 2 a tap gives 1, and minus
                // is then dimmed and disabled.
                if (verticalCount > 1) {
                    verticalCount--;
                }
                updateVerticalCount();
                break;
            case R.id.imgVerticalCuttingPlus:
                // Plus stops at 4: from 3 a tap gives 4, and the plus button is then dimmed and
                // disabled.
                if (verticalCount < 4) {
                    verticalCount++;
                }
                updateVerticalCount();
                break;
            case R.id.imgHorizontalCuttingMinus:
                // Same lower bound of 1 as the vertical minus button, applied to horizontalCount.
                if (horizontalCount > 1) {
                    horizontalCount--;
                }
                updateHorizontalCount();
                break;
            case R.id.imgHorizontalCuttingPlus:
                // Same upper bound of 4 as the vertical plus button; from the starting value 3,
                // one tap reaches the limit.
                if (horizontalCount < 4) {
                    horizontalCount++;
                }
                updateHorizontalCount();
                break;

        }
    }
    @Override
    public void showLoading() {
        showLoading2(false);
    }

}
