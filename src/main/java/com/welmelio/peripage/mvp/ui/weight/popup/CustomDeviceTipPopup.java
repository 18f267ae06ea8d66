/*
 * Shows a full-size bottom sheet that walks the user through a device tip in one or two animated
 * steps and records in preferences that the tip should stop appearing. onCreate looks up the step
 * layouts and Lottie animations and routes both acknowledge buttons to onKnowClick. onShow picks
 * the example picture by device type. onKnowClick either finishes the tip (for device type 7, or
 * from step two) or swaps step one for step two, and onKeyDown lets the back key return from step
 * two to step one.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomDeviceTipPopup extends BaseBottomPopupView {
    private RelativeLayout firstStepsLayout;
    private ImageView refreshImage,stepsImage;
    private LottieAnimationView firstAnim;
    private LinearLayout bleLayout, secondStepsLayout;
    private LottieAnimationView secondAnim;

    public CustomDeviceTipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_device_tip_new_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // With both limits set to the app size, the sheet may fill the whole screen.
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        firstStepsLayout = findViewById(R.id.rlFirstSteps);//第一个步骤布局（隐藏显示动画）
        refreshImage = findViewById(R.id.imgRefresh);
        stepsImage = findViewById(R.id.imgSteps);
        firstAnim = findViewById(R.id.imgFirst);//第一个步骤动画
        bleLayout = findViewById(R.id.llBle);
        secondStepsLayout = findViewById(R.id.llSecondSteps);//第二个步骤动画布局
        secondAnim = findViewById(R.id.imgSecond);//第二个步骤动画
        findViewById(R.id.tvFirstKnow).setOnClickListener(this::onKnowClick);//第一个步骤朕已知晓点击
        findViewById(R.id.tvSecondKnow).setOnClickListener(this::onKnowClick);//第二个步骤朕已经知晓点击

        // Tints the refresh icon with the same green used for highlighted items.
        refreshImage.setColorFilter(getResources().getColor(R.color.color3FAC33));
        // The selected state is set once here and never cleared in this class.
        bleLayout.setSelected(true);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The picture is chosen on every show, not once in onCreate, so it follows the device type
        // current at that moment.
        if(CommonUtil.getInstance().getDeviceType() == 7){
            stepsImage.setImageResource(R.mipmap.pic_example_cup);
        }else{
            stepsImage.setImageResource(R.mipmap.pic_example);
        }
    }

    public void onKnowClick(View view) {
        int i = view.getId();
        if (i == R.id.tvFirstKnow) {
            if(CommonUtil.getInstance().getDeviceType() == 7){
                // Device type 7 has no second step, so both flags are cleared here and the sheet
                // closes at once.
                PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", false);
                PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_STROE", false);
                dismiss();
            }else{//其它设备
                // Step one is hidden immediately, while step two appears 150 ms later through a
                // delay posted on secondAnim.
                firstAnim.clearAnimation();
                firstStepsLayout.setVisibility(View.GONE);
                secondAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondAnim.playAnimation();
                        secondAnim.setVisibility(View.VISIBLE);
                        secondStepsLayout.setVisibility(View.VISIBLE);
                    }
                },150);
            }

        } else if (i == R.id.tvSecondKnow) {//不再提示
            // Unlike the type 7 path, only the show-tip flag is cleared here.
            PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", false);
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when step two is visible does this undo it: step two is hidden and step one replays
        // after the same 150 ms delay.
        if (keyCode == KeyEvent.KEYCODE_BACK &&secondStepsLayout.getVisibility() ==View.VISIBLE) {
            secondAnim.clearAnimation();
            secondAnim.setVisibility(View.GONE);
            secondStepsLayout.setVisibility(View.GONE);
            secondAnim.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstAnim.playAnimation();
                    firstStepsLayout.setVisibility(View.VISIBLE);
                }
            },150);
        }
        // Returns true for every key code, so each key event is reported as handled here.
        return true;
    }

}
