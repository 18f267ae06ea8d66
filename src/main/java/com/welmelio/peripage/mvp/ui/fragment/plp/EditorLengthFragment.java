/*
 * Provides a panel for the label length and alignment settings, keeping three values in fields:
 * whether length is manual (lengthType), the length (lengthSize) and the alignment (alignType). A
 * switch shows or hides the manual-length controls. Plus and minus buttons step the length within
 * 10..3000, and three buttons pick LEFT, CENTER or RIGHT alignment. Finish checks the range,
 * copies the three values into an EditorSettingLengthBean and posts it on EventBus as
 * "action_setting_length_finish", while cancel posts "action_cancel". An incoming
 * "action_get_setting_length" event loads a bean back into the same fields and controls.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.di.EditorLengthComponent;

import contract2.EditorLengthView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorLengthBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorSettingLengthBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorLengthPresenter;
import com.welmelio.peripage.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.util.KeyboardUtils;

public class EditorLengthFragment extends BaseBindingFragment<EditorLengthPresenter, FragmentEditorLengthBinding> implements EditorLengthView {

    private Switch lengthSwitch;
    private LinearLayout lengthContainer;
    private ImageView reduceButton;
    private EditText lengthInput;
    private ImageView addButton;
    private ImageView alignLeftButton;
    private ImageView alignCenterButton;
    private ImageView alignRightButton;

    private boolean lengthType;  // 是否手动长度
    /**
     * The value 10 serves as the default, as the fallback when the input is emptied, and as the
     * floor kept by the minus button and the finish check; 3000 is the ceiling.
     */
    private int lengthSize = 10; // 长度
    private String alignType = "LEFT"; // 对齐方式：LEFT-左对齐 CENTER-中对齐 RIGHT-右对齐
    /**
     * One bean instance is filled on each finish. After an "action_get_setting_length" event it is
     * replaced by the received bean, so later finishes write into the sender's object.
     */
    private EditorSettingLengthBean lengthSetting = new EditorSettingLengthBean();

    public static EditorLengthFragment newInstance() {
        return new EditorLengthFragment();
    }

    /**
     * 更新对齐方式UI
     * @param position 0-左对齐 1中对齐 2右对齐
     */
    private void updateAlignButtons(int position) {
        // 先全部重置为未选中状态
        alignLeftButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_d8d8d8_ffffff_8);
        alignCenterButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_d8d8d8_ffffff_8);
        alignRightButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_d8d8d8_ffffff_8);

        // 根据position设置选中状态
        switch (position) {
            // Any position other than 0, 1 or 2 leaves every button unselected and alignType
            // unchanged.
            case 0:
                alignType = "LEFT";
                alignLeftButton.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
                break;
            case 1:
                alignType = "CENTER";
                alignCenterButton.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
                break;
            case 2:
                alignType = "RIGHT";
                alignRightButton.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff_8);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This method dereferences the views assigned in initView(), so initView() must already
        // have run.
        updateAlignButtons(0);
        // 开关切换监听
        lengthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // lengthType only follows the switch through this listener, including changes made
                // by setChecked() in updateTextWithTag().
                if (isChecked) {
                    lengthContainer.setVisibility(View.VISIBLE);
                    lengthType = true;
                } else {
                    lengthContainer.setVisibility(View.GONE);
                    lengthType = false;
                }
            }
        });

        // 监听文本变化
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is re-read and parsed on each change, so typed values bypass the
                // button bounds until finish checks them. For example, typing "5" gives lengthSize
                // 5.
                String content = lengthInput.getText().toString();

                if (!TextUtils.isEmpty(content)) {
                    lengthSize = Integer.parseInt(content);
                } else {
                    lengthSize = 10;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        lengthInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is shown on any touch. Returning false lets the EditText still take
                // focus and place the cursor normally.
                lengthInput.setCursorVisible(true);
                return false;
            }

        });

        lengthInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // On the keyboard's Done action, the keyboard is closed and the cursor hidden.
                // Returning false keeps the default Done handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //关闭键盘
                    if (manager.isActive()) {//isActive若返回true，则表示输入法打开
                        manager.hideSoftInputFromWindow(lengthInput.getApplicationWindowToken(), 0);
                    }
                    lengthInput.setCursorVisible(false);  // 隐藏光标
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        lengthSwitch = binding.toolSwitch;              // 长度开关
        lengthContainer = binding.llSwitchOnOff;       // 长度容器（开关布局）
        reduceButton = binding.ivReduce;              // 减少按钮
        lengthInput = binding.tvLength;                 // 输入框
        addButton = binding.ivAdd;                      // 增加按钮

        alignLeftButton = binding.ivAlignLeftIcon;      // 左对齐按钮
        alignCenterButton = binding.ivAlignCenterIcon; // 中对齐按钮
        alignRightButton = binding.ivAlignRightIcon;      // 右对齐按钮

    }

    @Override
    protected void initData() {
        binding.tvCancel.setOnClickListener(this::onButtonClick);
        binding.tvFrameCancel.setOnClickListener(this::onButtonClick);
        binding.tvFinish.setOnClickListener(this::onButtonClick);
        binding.tvFrameFinish.setOnClickListener(this::onButtonClick);

        binding.ivReduce.setOnClickListener(this::onButtonClick);
        binding.ivAdd.setOnClickListener(this::onButtonClick);

        binding.ivAlignLeftIcon.setOnClickListener(this::onButtonClick);
        binding.ivAlignCenterIcon.setOnClickListener(this::onButtonClick);
        binding.ivAlignRightIcon.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void onLazyInit() {

    }

    @Override
    protected FragmentEditorLengthBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without the container, so the binding's root is not attached to
        // the parent here.
        return FragmentEditorLengthBinding.inflate(getLayoutInflater());
    }

    public void onButtonClick(View view) {
        InputMethodManager manager ;
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_frame_cancel:
                // The panel sends only the cancel tag with an empty message; any values changed
                // here are not sent.
                KeyboardUtils.hideSoftInput(lengthInput);
                EventBus.getDefault().post(new MessageEvent("action_cancel",""));
                break;
            case R.id.iv_reduce:
                // Both step buttons close the keyboard and hide the cursor before stepping, so the
                // field shows only the stepped value.
                manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //关闭键盘
                if (manager.isActive()) {//isActive若返回true，则表示输入法打开
                    manager.hideSoftInputFromWindow(lengthInput.getApplicationWindowToken(), 0);
                }
                lengthInput.setCursorVisible(false);

                addButton.setAlpha(1f);

                // From 11, a tap gives 10 and sets the text to "10". A further tap finds
                // lengthSize not above 10 and only dims the minus button to 0.3. Tapping plus
                // restores it to full alpha.
                if (lengthSize > 10) {
                    lengthSize--;
                    // setText fires onTextChanged, which parses the same number back into
                    // lengthSize.
                    lengthInput.setText(lengthSize + "");
                }else {
                    reduceButton.setAlpha(0.3f);
                }
                break;
            case R.id.iv_add:
                manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //关闭键盘
                if (manager.isActive()) {//isActive若返回true，则表示输入法打开
                    manager.hideSoftInputFromWindow(lengthInput.getApplicationWindowToken(), 0);
                }
                reduceButton.setAlpha(1f);
                lengthInput.setCursorVisible(false);
                // At 2999 a tap gives 3000. At 3000 the plus button is dimmed to 0.3 instead,
                // until a minus tap resets its alpha.
                if (lengthSize < 3000) {
                    lengthSize++;
                    lengthInput.setText(lengthSize + "");
                }else {
                    addButton.setAlpha(0.3f);
                }
                break;

            case R.id.iv_align_left_icon: // 左对齐

                updateAlignButtons(0);

                break;
            case R.id.iv_align_center_icon: // 中对齐

                updateAlignButtons(1);

                break;
            case R.id.iv_align_right_icon: // 右对齐

                updateAlignButtons(2);

                break;

            case R.id.tv_finish:
            case R.id.tv_frame_finish:

                // This catches typed values outside the range. For example, 5 or 3500 shows the
                // range toast and returns before the keyboard is hidden or anything is posted.
                if (lengthSize < 10 || lengthSize > 3000) {
                    ToastUtils.showText(getResources().getString(R.string.plp_length_range));
                    return;
                }

                KeyboardUtils.hideSoftInput(lengthInput);

                // The bean is filled only after validation, so the posted bean always holds a
                // length from 10 to 3000.
                lengthSetting.setLengthType(lengthType);
                lengthSetting.setLengthSize(lengthSize);
                lengthSetting.setLengAlignType(alignType);

                // 长度设置完成，发送长度数据
                EventBus.getDefault().post(new MessageEvent("action_setting_length_finish", lengthSetting));
                break;

        }

    }



    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent event) {

        String tagId = event.getTagId();
        // Only the "action_get_setting_length" tag is handled here; every other MessageEvent tag
        // is ignored.
        switch (tagId) {
            case "action_get_setting_length":
                Object msg = event.getMessage();
                if (msg instanceof EditorSettingLengthBean){

                    lengthSetting = (EditorSettingLengthBean) msg;
                    if (lengthSetting.isLengthType()){
                        // setChecked runs the switch listener when the state changes, and that
                        // listener sets lengthType and the visibility of the manual-length
                        // container.
                        lengthSwitch.setChecked(true);
                    }else{

                        lengthSwitch.setChecked(false);
                    }

                    lengthSize = lengthSetting.getLengthSize();
                    // Writing the text also passes through the TextWatcher, which stores the same
                    // length again.
                    lengthInput.setText(lengthSize + "");

                    // The alignment is matched ignoring case. Any string other than LEFT or CENTER
                    // selects right alignment.
                    if (lengthSetting.getLengAlignType().equalsIgnoreCase("LEFT")){
                        updateAlignButtons(0);
                    }else if (lengthSetting.getLengAlignType().equalsIgnoreCase("CENTER")){
                        updateAlignButtons(1);
                    }else{
                        updateAlignButtons(2);
                    }


                }

                break;

        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, then
        // injects this fragment.
        EditorLengthComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
