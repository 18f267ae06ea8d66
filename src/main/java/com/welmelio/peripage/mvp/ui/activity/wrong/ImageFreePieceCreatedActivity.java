/*
 * Collects a label name and a paper size, then either opens ImageFreePieceActivity with them or
 * posts them on the EventBus. Which set of size options the screen shows depends on the device
 * type from CommonUtil and the stored a4DeviceType preference. The big-paper set (Letter, Legal,
 * A4, A5, B5) saves its choice under a4BigPaperTypePopup. The small-paper set (57/77/107mm width,
 * adaptive or custom height) keeps its choice only in the selected state of its views. initView
 * must cache the bound views before initData(Bundle) preselects options with performClick. Those
 * clicks run through onViewClick, the same handler that later reads the selected states back on
 * completion.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImageFreePieceCreatedBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceCreatedPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.di.ImageFreePieceCreatedComponent;
import contract.ImageFreePieceCreatedView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.util.KeyboardUtils;
import click.ClickUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class ImageFreePieceCreatedActivity extends BaseBindingActivity<ImageFreePieceCreatedPresenter, ActivityImageFreePieceCreatedBinding> implements ImageFreePieceCreatedView {


    /**
     * Read from the ISCREATED extra, defaulting to true. On completion it chooses between starting
     * the editor (true) and posting a MessageEvent (false).
     */
    private boolean isCreated;
    /**
     * Both touch areas get the same listener in initData(Bundle), so a tap outside the focused
     * text field hides the keyboard.
     */
    private View rootTouchArea;
    private View contentTouchArea;


    /**
     * Holds the LABELNAME extra, or the default new-image string when that extra is empty.
     * Completion reads nameInput directly and falls back to the same string there.
     */
    private String labelName = "";
    private EditText nameInput;
    private TextView widthText;
    private TextView heightText;
    /**
     * Shows the named size (Letter, A4, …) in big-paper mode and is emptied in small-paper mode.
     */
    private TextView paperSizeText;
    /**
     * Resized in dp to sketch the chosen paper. Its layout params are cast to
     * FrameLayout.LayoutParams, so the view must sit inside a FrameLayout.
     */
    private ImageView previewImage;
    /**
     * Only one of bigPaperLayout and smallPaperLayout is made visible, depending on the device
     * check in initData(Bundle).
     */
    private LinearLayout bigPaperLayout;
    private TextView letterOption;
    private TextView legalOption;
    private TextView a4Option;
    private TextView a5Option;
    private TextView b5Option;
    private LinearLayout smallPaperLayout;
    private TextView mm57Option;
    private TextView mm77Option;
    private TextView mm107Option;
    private TextView adaptiveOption;
    private TextView customOption;

    /**
     * Passes name, paper type and length as extras but no ISCREATED, so a screen opened this way
     * takes the default true and starts the editor on completion. A labelLength of -2 means
     * adaptive height; any other value preselects a custom height.
     */
    public static void start(Context context, String labelName, int labelType, int labelLength) {
        Intent intent = new Intent(context, ImageFreePieceCreatedActivity.class);
        intent.putExtra("LABELNAME", labelName);
        intent.putExtra("LABEPAPERTYPE", labelType);
        intent.putExtra("a4_print_length", labelLength);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();

        Intent intent = getIntent();
        isCreated = intent.getBooleanExtra("ISCREATED", true);
        labelName = intent.getStringExtra("LABELNAME");
        if (TextUtils.isEmpty(labelName)){
            labelName = getResources().getString(R.string.str_image_free_piece_created_new_img);
        }else {
            nameInput.setText(labelName);
        }
        // Big-paper mode needs both device type 2 and a stored a4DeviceType of 2; when nothing is
        // stored, that preference defaults to 2.
        boolean isPA4 = CommonUtil.getInstance().getDeviceType() == 2;
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        if (isPA4 && a4DeviceType == 2) {
            bigPaperLayout.setVisibility(View.VISIBLE);
            smallPaperLayout.setVisibility(View.GONE);
            // Stored codes are 1 Letter, 2 Legal, 0 A4, 4 A5 and 5 B5, matching what each click
            // handler writes. Any other value falls through to A4, and the default is 1 (Letter).
            int a4Type = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if (a4Type == 1) {
                // performClick routes through onViewClick, which also resizes the preview and
                // writes the preference back.
                letterOption.performClick();
            } else if (a4Type == 2) {
                legalOption.performClick();
            } else if (a4Type == 4) {
                a5Option.performClick();
            }else if (a4Type == 5){
                b5Option.performClick();
            } else {
                a4Option.performClick();
            }
            // The selected states and texts are set again directly, so the screen reflects a4Type
            // even when the click changed nothing. For example, a4Type 5 gives B5, 179mm by 250mm.
            letterOption.setSelected(a4Type == 1);
            legalOption.setSelected(a4Type == 2);
            a4Option.setSelected(a4Type == 0);
            a5Option.setSelected(a4Type == 4);
            b5Option.setSelected(a4Type == 5);
            paperSizeText.setText(a4Type == 1 ? "Letter" : a4Type == 2 ? "Legal" : a4Type == 4 ? "A5" : a4Type == 5 ? "B5" : "A4");
            widthText.setText(a4Type == 1 ? "216mm" : a4Type == 2 ? "216mm" : a4Type == 4 ? "148mm" : a4Type == 5 ? "179mm" : "210mm");
            heightText.setText(a4Type == 1 ? "279mm" : a4Type == 2 ? "356mm" : a4Type == 4 ? "210mm" : a4Type == 5 ? "250mm" : "297mm");
        } else {
            // A missing LABEPAPERTYPE is 0, which selects none of the three widths, yet the width
            // text still falls back to 57mm.
            int labelPaperType = getIntent().getIntExtra("LABEPAPERTYPE", 0);
            // -2 is the adaptive marker here, the same value the completion path sends when no
            // custom height is chosen.
            int print_length = getIntent().getIntExtra("a4_print_length", -2);
            bigPaperLayout.setVisibility(View.GONE);
            smallPaperLayout.setVisibility(View.VISIBLE);
            mm57Option.setSelected(labelPaperType==1);
            mm77Option.setSelected(labelPaperType==2);
            mm107Option.setSelected(labelPaperType==3);
            // Maps the selected width to its text: type 2 gives 77mm, type 3 gives 107mm, and
            // anything else gives 57mm.
            widthText.setText(mm77Option.isSelected() ? "77mm" : mm107Option.isSelected() ? "107mm" : "57mm");
            if (print_length!=-2){
                // The custom click writes "200mm" into the height text, which is then overwritten
                // below with the passed length.
                customOption.performClick();
            }else {
                adaptiveOption.performClick();
            }
            // The adaptive/custom states are forced here so they hold whatever the performClick
            // above did.
            adaptiveOption.setSelected(print_length==-2);
            customOption.setSelected(print_length!=-2);
            paperSizeText.setText("");
            // With print_length 150 this shows "150mm", which completion later parses back to 150.
            heightText.setText(adaptiveOption.isSelected() ? getResources().getString(R.string.text_print_Adaptive) : print_length+"mm");

        }

        // Returns false, so the touch is not consumed and child views still receive it after the
        // keyboard check.
        rootTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View focusedView = getCurrentFocus();
                    if (focusedView instanceof EditText) {
                        Rect outRect = new Rect();
                        focusedView.getGlobalVisibleRect(outRect);
//                        根据触点坐标判断用户点击是否在输入框内
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            // Only a down press whose raw screen point falls outside the focused
                            // EditText's visible rectangle hides the keyboard.
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Same check as the root listener, attached to the content view as well.
        contentTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View focusedView = getCurrentFocus();
                    if (focusedView instanceof EditText) {
                        Rect outRect = new Rect();
                        focusedView.getGlobalVisibleRect(outRect);
//                        根据触点坐标判断用户点击是否在输入框内
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ImageFreePieceCreatedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        rootTouchArea = binding.rootLayout;
        contentTouchArea = binding.rootContentView;
        nameInput = binding.etName;
        bigPaperLayout = binding.llA4Setting;
        letterOption = binding.tvLetter;
        legalOption = binding.tvLegal;
        a4Option = binding.tvA4;
        a5Option = binding.tvA5;
        b5Option = binding.tvB5;
        smallPaperLayout = binding.llWrongSetting;
        mm57Option = binding.tv57mm;
        mm77Option = binding.tv77mm;
        mm107Option = binding.tv107mm;
        adaptiveOption = binding.tvAdaptive;
        customOption = binding.tvCustom;
        paperSizeText=binding.tvEx;
        previewImage=binding.imgPaperType;
        widthText=binding.tvLabelWidth;
        heightText=binding.tvLabelHeight;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.tvComplete.setOnClickListener(this::onViewClick);
        binding.tvLetter.setOnClickListener(this::onViewClick);
        binding.tvLegal.setOnClickListener(this::onViewClick);
        binding.tvA4.setOnClickListener(this::onViewClick);
        binding.tvA5.setOnClickListener(this::onViewClick);
        binding.tvB5.setOnClickListener(this::onViewClick);
        binding.tv57mm.setOnClickListener(this::onViewClick);
        binding.tv77mm.setOnClickListener(this::onViewClick);
        binding.tv107mm.setOnClickListener(this::onViewClick);
        binding.tvAdaptive.setOnClickListener(this::onViewClick);
        binding.tvCustom.setOnClickListener(this::onViewClick);
    }
    @Override
    protected ActivityImageFreePieceCreatedBinding createViewBinding() {
        return ActivityImageFreePieceCreatedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    /**
     * Single handler for all clicks, including the programmatic performClick calls from
     * initData(Bundle). Each option case acts only when its option is not already selected, so
     * repeat taps do nothing.
     */
    public void onViewClick(View view) {
        // Clicks that isFastClick reports as too quick are dropped before any state changes.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Every accepted click hides the keyboard of the name field first.
        KeyboardUtils.hideSoftInput(nameInput);
        switch (view.getId()){
            case R.id.tvComplete:
                try {
                    String labelNameCompleted = nameInput.getText().toString();
                    // Defaults are paper type 1 and height -2, the adaptive marker. Big-paper mode
                    // never changes the height, so it always sends -2.
                    int actualPaperType = 1;
                    int height = -2;
                    boolean isPA41 = CommonUtil.getInstance().getDeviceType() == 2;
                    int a4DeviceType1 = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (isPA41 && a4DeviceType1 == 2) {
                        // In big-paper mode the type comes from the saved preference rather than
                        // from view state, which stays in sync because each option click writes
                        // it.
                        actualPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    } else {
                        // Small-paper width maps to a type: 77mm gives 2, 107mm gives 3, and
                        // otherwise 1.
                        actualPaperType = mm77Option.isSelected() ? 2 : mm107Option.isSelected() ? 3 : 1;
                        if (!adaptiveOption.isSelected()){
                            try {
                                // The custom height is parsed from the shown height label after
                                // stripping "mm". If parsing fails, the height falls back to 100.
                                height = Integer.parseInt(heightText.getText().toString().replace("mm","").trim());
                            }catch (Exception e){
                                e.printStackTrace();
                                height = 100;
                            }
                        }
                    }
                    int mm208;
                    int mm291;
                    int mm2080;
                    float mm2091;
                    // The width and height in px are derived from the paper's mm size on A4
                    // devices and fall back to A4 elsewhere. The dp width is rounded by adding 0.5
                    // before the int cast; these values are only logged.
                    if(CommonUtil.getInstance().isA4Device()){
                        if (actualPaperType == 1){
                            // Type 1 uses 216 by 279mm.
                            mm208 = AutoSizeUtils.mm2px(this, 216f);
                            mm291 = AutoSizeUtils.mm2px(this, 279f);
                            mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                            mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                        } else if (actualPaperType == 2){
                            // Type 2 uses 216 by 360.9mm.
                            mm208 = AutoSizeUtils.mm2px(this, 216f);
                            mm291 = AutoSizeUtils.mm2px(this, 360.9f);
                            mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                            mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                        }else if (actualPaperType == 4){
                            // Type 4 uses 148 by 210mm.
                            mm208 = AutoSizeUtils.mm2px(this, 148f);
                            mm291 = AutoSizeUtils.mm2px(this, 210f);
                            mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                            mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                        } else if (actualPaperType == 5){
                            // Type 5 uses 176 by 250mm.
                            mm208 = AutoSizeUtils.mm2px(this, 176f);
                            mm291 = AutoSizeUtils.mm2px(this, 250f);
                            mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                            mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                        } else {
                            // Type 0 and any other code use 210 by 297mm.
                            mm208 = AutoSizeUtils.mm2px(this, 210f);
                            mm291 = AutoSizeUtils.mm2px(this, 297f);
                            mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                            mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                        }
                    }else{
                        mm208 = AutoSizeUtils.mm2px(this, 210f);
                        mm291 = AutoSizeUtils.mm2px(this, 297f);
                        mm2080 = (int) (CommonUtil.getInstance().px2dp(this,mm208) + 0.5F);
                        mm2091 = CommonUtil.getInstance().px2dp(this,mm291);
                    }

                    Logger.debug("mm208px = " + mm208 + "，mm291px = " + mm291+ "，mm208dp = " + mm2080+ "，mm291dp = " + (int) (mm2091 + 0.5F));
                    // imgW is the screen width minus 32dp of margin on each side. For example,
                    // with 32dp at 96px, a 1080px screen gives 888px. It is only logged.
                    int[] size = ScreenUtils.getScreenSize(this);
                    int imgW = size[0] - AutoSizeUtils.dp2px(this, 32f) * 2;
                    Logger.debug("imgW = " + imgW);

                    if (isCreated) {
                        // An empty name is replaced by the default new-image string; the last two
                        // arguments are an empty string and 0L.
                        ImageFreePieceActivity.start(this, actualPaperType, height, TextUtils.isEmpty(labelNameCompleted) ? getResources().getString(R.string.str_image_free_piece_created_new_img) : labelNameCompleted, "", 0L);
                    } else {
                        // Posts event code 10271 with the raw name (possibly empty), the paper
                        // type and the height for a subscriber to apply.
                        EventBus.getDefault().post(new MessageEvent(10271, labelNameCompleted, actualPaperType, height));
                    }

                    // Finishing only happens if no exception occurred earlier in the block; an
                    // exception is caught below and the screen stays open.
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Closes without sending anything.
            case R.id.imgClose:
                finish();
                break;
            case R.id.tvA4:
                // Each big-paper case selects its own option and clears the other four. It then
                // sets the name and mm texts, sizes the preview at one dp per mm, and stores its
                // code under a4BigPaperTypePopup.
                if (!a4Option.isSelected()) {
                    letterOption.setSelected(false);
                    legalOption.setSelected(false);
                    a4Option.setSelected(true);
                    a5Option.setSelected(false);
                    b5Option.setSelected(false);
                    paperSizeText.setText("A4");
                    widthText.setText("210mm");
                    heightText.setText("297mm");
                    // A4 previews at 210 by 297dp and stores code 0.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    params.width = AutoSizeUtils.dp2px(this, 210f);
                    params.height = AutoSizeUtils.dp2px(this, 297f);
                    previewImage.setLayoutParams(params);
                    PreferencesUtils.putInt("a4BigPaperTypePopup", 0);
                }
                break;
            case R.id.tvLetter:
                if (!letterOption.isSelected()) {
                    letterOption.setSelected(true);
                    legalOption.setSelected(false);
                    a4Option.setSelected(false);
                    a5Option.setSelected(false);
                    b5Option.setSelected(false);
                    paperSizeText.setText("Letter");
                    widthText.setText("216mm");
                    heightText.setText("279mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    // Letter previews at 216 by 279dp and stores code 1.
                    params.width = AutoSizeUtils.dp2px(this, 216f);
                    params.height = AutoSizeUtils.dp2px(this, 279f);
                    previewImage.setLayoutParams(params);
                    PreferencesUtils.putInt("a4BigPaperTypePopup", 1);
                }
                break;
            case R.id.tvLegal:
                if (!legalOption.isSelected()) {
                    letterOption.setSelected(false);
                    legalOption.setSelected(true);
                    a4Option.setSelected(false);
                    a5Option.setSelected(false);
                    b5Option.setSelected(false);
                    paperSizeText.setText("Legal");
                    widthText.setText("216mm");
                    heightText.setText("356mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    // Legal previews at 216 by 356dp and stores code 2.
                    params.width = AutoSizeUtils.dp2px(this, 216f);
                    params.height = AutoSizeUtils.dp2px(this, 356f);
                    previewImage.setLayoutParams(params);
                    PreferencesUtils.putInt("a4BigPaperTypePopup", 2);
                }
                break;
            case R.id.tvA5:
                if (!a5Option.isSelected()) {
                    letterOption.setSelected(false);
                    legalOption.setSelected(false);
                    a4Option.setSelected(false);
                    a5Option.setSelected(true);
                    b5Option.setSelected(false);
                    paperSizeText.setText("A5");
                    widthText.setText("148mm");
                    heightText.setText("210mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    // A5 previews at 148 by 210dp and stores code 4.
                    params.width = AutoSizeUtils.dp2px(this, 148f);
                    params.height = AutoSizeUtils.dp2px(this, 210f);
                    previewImage.setLayoutParams(params);
                    PreferencesUtils.putInt("a4BigPaperTypePopup", 4);
                }
                break;
            case R.id.tvB5:
                if (!b5Option.isSelected()) {
                    letterOption.setSelected(false);
                    legalOption.setSelected(false);
                    a4Option.setSelected(false);
                    a5Option.setSelected(false);
                    b5Option.setSelected(true);
                    paperSizeText.setText("B5");
                    widthText.setText("179mm");
                    heightText.setText("250mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    // B5 previews at 179 by 250dp and stores code 5.
                    params.width = AutoSizeUtils.dp2px(this, 179f);
                    params.height = AutoSizeUtils.dp2px(this, 250f);
                    previewImage.setLayoutParams(params);
                    PreferencesUtils.putInt("a4BigPaperTypePopup", 5);
                }
                break;
            case R.id.tv57mm:
                // Width choices are not persisted; completion reads them back from the selected
                // states.
                if (!mm57Option.isSelected()){
                    mm57Option.setSelected(true);
                    mm77Option.setSelected(false);
                    mm107Option.setSelected(false);
                    paperSizeText.setText("");
                    widthText.setText("57mm");
                    // The height text keeps the adaptive string when adaptive is selected and
                    // otherwise shows the custom default of 200mm.
                    heightText.setText(adaptiveOption.isSelected() ? getResources().getString(R.string.text_print_Adaptive) : "200mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    // Preview width is the label width plus 100dp: 57mm gives 157dp, 77mm gives
                    // 177dp, 107mm gives 207dp, each at a height of 200dp.
                    params.width = AutoSizeUtils.dp2px(this, 157f);
                    params.height = AutoSizeUtils.dp2px(this, 200f);
                    previewImage.setLayoutParams(params);
                }
                break;
            case R.id.tv77mm:
                if (!mm77Option.isSelected()){
                    mm57Option.setSelected(false);
                    mm77Option.setSelected(true);
                    mm107Option.setSelected(false);
                    paperSizeText.setText("");
                    widthText.setText("77mm");
                    heightText.setText(adaptiveOption.isSelected() ? getResources().getString(R.string.text_print_Adaptive) : "200mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    params.width = AutoSizeUtils.dp2px(this, 177f);
                    params.height = AutoSizeUtils.dp2px(this, 200f);
                    previewImage.setLayoutParams(params);
                }
                break;
            case R.id.tv107mm:
                if (!mm107Option.isSelected()){
                    mm57Option.setSelected(false);
                    mm77Option.setSelected(false);
                    mm107Option.setSelected(true);
                    paperSizeText.setText("");
                    widthText.setText("107mm");
                    heightText.setText(adaptiveOption.isSelected() ? getResources().getString(R.string.text_print_Adaptive) : "200mm");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                    params.width = AutoSizeUtils.dp2px(this, 207f);
                    params.height = AutoSizeUtils.dp2px(this, 200f);
                    previewImage.setLayoutParams(params);
                }
                break;
            case R.id.tvAdaptive:
                // Switching to adaptive puts the adaptive string into the height text, so
                // completion leaves the height at -2.
                if (!adaptiveOption.isSelected()){
                    adaptiveOption.setSelected(true);
                    customOption.setSelected(false);
                    heightText.setText(R.string.text_print_Adaptive);
                    boolean isPA42 = CommonUtil.getInstance().getDeviceType() == 2;
                    int a4DeviceType2 = PreferencesUtils.getInt("a4DeviceType", 2);
                    // In big-paper mode the preview is left as the big-paper case sized it.
                    if (isPA42 && a4DeviceType2 == 2) {
                    }else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                        // Re-applies the width-based preview size, using the same 157/177/207dp
                        // mapping as the width cases.
                        float hPx = mm107Option.isSelected() ? 207f : mm77Option.isSelected() ? 177f : 157f;
                        params.width = AutoSizeUtils.dp2px(this, hPx);
                        params.height = AutoSizeUtils.dp2px(this, 200f);
                        previewImage.setLayoutParams(params);
                    }
                }
                break;
            case R.id.tvCustom:
                // Switching to custom resets the shown height to 200mm, which completion parses as
                // 200.
                if (!customOption.isSelected()){
                    adaptiveOption.setSelected(false);
                    customOption.setSelected(true);
                    heightText.setText("200mm");
                    boolean isPA42 = CommonUtil.getInstance().getDeviceType() == 2;
                    int a4DeviceType2 = PreferencesUtils.getInt("a4DeviceType", 2);
                    if (isPA42 && a4DeviceType2 == 2) {
                    }else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
                        float hPx = mm107Option.isSelected() ? 207f : mm77Option.isSelected() ? 177f : 157f;
                        params.width = AutoSizeUtils.dp2px(this, hPx);
                        params.height = AutoSizeUtils.dp2px(this, 200f);
                        previewImage.setLayoutParams(params);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }
}
