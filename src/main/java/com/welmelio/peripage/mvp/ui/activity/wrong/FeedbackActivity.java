/*
 * Collects a feedback report (a problem or suggestion, or a connection-failure report), with a
 * product model, a description, contact text and up to three images, and submits it through
 * FeedbackPresenter.commit. The static starters put the extras "feedback_type", "print_mode_type"
 * and "serializable_data" that initData(Bundle) reads to pick the mode and prefill the model.
 * Picked or captured images go to CommonPresenter.compress, and onListUpdated hands the resulting
 * list to the presenter. The submit image's selected state acts as the enable flag:
 * refreshSubmitState sets it and onViewClick checks it. initData(Bundle) uses the view fields, so
 * initView must have assigned them first.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityFeedbackBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FeedbackPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomProductModelPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.FeedbackView;

import com.jess.arms.integration.AppManager;

import app.di.FeedbackComponentImpl;

import log.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;

/**
 * Screen and view callback target: FeedbackView and CallbackView let the presenters call back into
 * it, and the adapter's item-click listener removes a tapped image.
 */
public class FeedbackActivity extends BaseBindingActivity<FeedbackPresenter, ActivityFeedbackBinding>
        implements FeedbackView, CallbackView, ImageAdapter.CustomItemClickListener {
    @Inject
    CommonPresenter commonPresenter;
    @Inject
    ImageAdapter imageAdapter;
    /**
     * The size of this list drives the image limit: the picker may add 3 minus its size, and the
     * add-image footer is hidden once it reaches 3.
     */
    @Inject
    List selectedImages;

    // 视图组件
    private View rootView;
    private TextView titleText;
    private EditText contactEdit;
    private EditText descriptionEdit;
    private TextView counterText;
    private TextView productText;
    private TextView problemTypeText;
    private TextView suggestionTypeText;
    private ImageView submitButton;
    private RecyclerView imageRecyclerView;
    private LinearLayout problemLayout;
    private LinearLayout connectFailedHintLayout;
    private LinearLayout connectFailedContactLayout;
    private TextView optionalContentText;
    private View footerView;

    // 状态变量
    private boolean feedbackMode; // 连接故障反馈模式
    /**
     * Passed as the first argument to commit; feedback mode forces 2, and the two type buttons
     * switch between 0 and 1.
     */
    private int feedbackKind = 0; // 0: 问题, 1: 建议, 2: 反馈
    /**
     * Stays -1 when the launch intent has no "print_mode_type" extra, and is passed to commit
     * unchanged.
     */
    private int printModeType = -1;
    /**
     * Only its id is used on submit; when it is null, 0L is sent instead.
     */
    private DevInfoEntity devInfo;
    /**
     * Submit stays disabled until this is non-null with a non-null product id.
     */
    private ProductPopupClickEvent selectedProduct;
    /**
     * The model popup, kept so onProductChoose and onDestroy can dismiss it.
     */
    private BasePopupView popupView;

    // 公共启动方法
    public static void startWithFeedbackType(Context context, boolean feedbackType) {
        // Sets only the mode flag, so print_mode_type falls back to -1 and no product is
        // prefilled.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        context.startActivity(intent);
    }

    /**
     * Without "feedback_type" the screen opens in normal mode, but the model is still prefilled
     * from devInfo.
     */
    public static void startWithDevInfo(Context context, DevInfoEntity devInfo) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("serializable_data", devInfo);
        context.startActivity(intent);
    }

    public static void startWithTypeAndDevInfo(Context context, boolean feedbackType, DevInfoEntity devInfo) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        intent.putExtra("serializable_data", devInfo);
        context.startActivity(intent);
    }

    /**
     * The print mode is carried through to commit without changing the UI.
     */
    public static void startWithModeType(Context context, boolean feedbackType, int printModeType) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        intent.putExtra("print_mode_type", printModeType);
        context.startActivity(intent);
    }

    public static void startWithModeAndDevInfo(Context context, boolean feedbackType, int printModeType, DevInfoEntity devInfo) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("feedback_type", feedbackType);
        intent.putExtra("print_mode_type", printModeType);
        intent.putExtra("serializable_data", devInfo);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras, prefills the model from device info, shows or hides views by mode,
     * then attaches the image list and the text watchers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).fitsSystemWindows(false).init();
        EventReporter.getInstance().reportLanguageEvent("click_Feedback");

        // 处理传入的Intent
        Intent intent = getIntent();
        // A missing extra means normal mode, where a feedback type and a description are required.
        feedbackMode = intent.getBooleanExtra("feedback_type", false);
        printModeType = intent.getIntExtra("print_mode_type", -1);
        Serializable serializable = intent.getSerializableExtra("serializable_data");

        // Only a DevInfoEntity triggers the report and the prefill; if getProductEvent returns
        // null, the model stays unselected and must be picked by hand.
        if (serializable != null && serializable instanceof DevInfoEntity) {
            // 上报「蓝牙连接故障排查」模块-反馈问题
            Map countEventMap = new HashMap<>();
            countEventMap.put("function", "反馈问题");
            EventReporter.getInstance().reportEvent("蓝牙连接故障排查", countEventMap);

            devInfo = (DevInfoEntity) serializable;
            selectedProduct = CommonUtil.getInstance().getProductEvent(devInfo);
            if (selectedProduct != null) {
                productText.setSelected(true);
                productText.setText(selectedProduct.getProductName());
                // Silent recheck, so no toast appears at launch even if other fields are still
                // missing.
                refreshSubmitState(false);
            }
        }

        titleText.setText(getString(R.string.mine_Feedback));
        titleText.setTextColor(getResources().getColor(R.color.color000000));

        rootView.setBackgroundResource(R.color.colorFFFFFF);

        // 根据反馈模式设置UI
        optionalContentText.setVisibility(feedbackMode ? View.VISIBLE : View.GONE);
        connectFailedHintLayout.setVisibility(feedbackMode ? View.VISIBLE : View.GONE);
        problemLayout.setVisibility(feedbackMode ? View.GONE : View.VISIBLE);
        contactEdit.setVisibility(feedbackMode ? View.GONE : View.VISIBLE);
        contactEdit.setInputType(feedbackMode ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_TEXT);

        // In feedback mode the kind is fixed to 2, and refreshSubmitState skips the type check, so
        // no type button is needed.
        if (feedbackMode) {
            feedbackKind = 2;
        } else {
            // Normal mode starts with submit disabled until a type, a model and a description are
            // present.
            submitButton.setSelected(false);
            submitButton.setVisibility(View.VISIBLE);
        }

        // 初始化RecyclerView
        setupImageAdapter();

        // 设置监听器
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed text, so typing "  ab " shows 2/2000; the counter only displays
                // the length and does not block input.
                int length = s.toString().trim().length();
                counterText.setText(length + "/2000");
                // Every edit rechecks the submit state without toasts, so the button tracks
                // whether the description is empty.
                refreshSubmitState(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        descriptionEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed, to hide the keyboard; returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) // 软键盘点击完成时触发
                {
                    // 点击软键盘中的完成，将软键盘隐藏
                    CommonUtil.getInstance().hideKeyboard(FeedbackActivity.this);
                    return true;
                }

                return false;
            }
        });

        contactEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The contact text is not one of the checks, so this recheck only reflects the
                // other fields' current state.
                refreshSubmitState(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets up a horizontal image strip whose footer is the add-image button, and registers this
     * activity for item clicks.
     */
    private void setupImageAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setAdapter(imageAdapter);

        // 添加图片按钮
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_view_add_img, null);
        // The footer is kept in a field so onListUpdated and onCustomItemClick can re-add the same
        // view after it is removed at the three-image limit.
        imageAdapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops repeated taps on the same view id, which would otherwise open stacked
                // permission requests and popups.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // 选择图片
                CommonUtil.getInstance().requestPhotoPermission(FeedbackActivity.this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int pos) {
                        CustomSelectedPhotoPopup selectedPhotoPopup = new CustomSelectedPhotoPopup(FeedbackActivity.this,
                                new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int pos) {
                                        // Option 0 opens the album limited to the remaining slots,
                                        // so with one image already chosen at most 2 more can be
                                        // picked.
                                        if (pos == 0) {
                                            // 从相册选择
                                            ImagePickerHelper.getInstance().startPicker(FeedbackActivity.this, 3 - selectedImages.size(), new ImagePickerHelper.PickListener() {
                                                @Override
                                                public void onImagesPicked(List imagePaths) {
                                                    Logger.log("imagePaths = " + imagePaths);
                                                    // An empty pick is ignored; otherwise the raw path
                                                    // list is copied into a List<String> before
                                                    // compressing.
                                                    if (!imagePaths.isEmpty()) {
                                                        List<String> list = new ArrayList<>(imagePaths);
                                                        // 压缩所选图片
                                                        commonPresenter.compress(list);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {
                                                }

                                                @Override
                                                public void onError(String message) {
                                                }
                                            });
                                        } else if (pos == 1) {
                                            // 拍照
                                            PermissionHelper.getInstance().requestCameraPermission(FeedbackActivity.this, new ItemClickListener() {
                                                @Override
                                                public void onCustomItemClick(boolean success) {
                                                    if (success) {
                                                        ImagePickerHelper.getInstance().startCamera(FeedbackActivity.this, new ImagePickerHelper.PickListener() {
                                                            @Override
                                                            public void onImagesPicked(List imagePaths) {
                                                                Logger.log("imagePaths = " + imagePaths);
                                                                if (!imagePaths.isEmpty()) {
                                                                    List<String> list = new ArrayList<>(imagePaths);
                                                                    // 压缩所选图片
                                                                    commonPresenter.compress(list);
                                                                }
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                            }

                                                            @Override
                                                            public void onError(String message) {
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });

                        // Outside taps, back presses and dragging are all disabled, so the chooser
                        // closes only through its own controls.
                        new XPopup.Builder(FeedbackActivity.this)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .enableDrag(false)
                                .asCustom(selectedPhotoPopup).show();
                    }
                });
            }
        });
        imageAdapter.setListener(this);
    }

    /**
     * Forwards the current list to the presenter, then shows or hides the add footer by the
     * three-image limit.
     */
    @Override
    public void onListUpdated(List currentList) {
        Logger.log("已选图片：" + imageAdapter.getData().size() + "/3");
        // 交给 Presenter 处理压缩结果
        presenter.onCompressSuccess(currentList);

        // Example: after a third image, the footer is removed; after dropping back to 2, the block
        // below adds it again.
        if (selectedImages.size() == 3) {
            imageAdapter.removeAllFooterView();
        } else {
            // Checking the footer count prevents adding the same footer view twice.
            if (imageAdapter.getFooterLayoutCount() == 0) {
                imageAdapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
            }
        }
    }

    /**
     * Removes the tapped image and refreshes the strip, restoring the add footer if it was hidden.
     */
    @Override
    public void onCustomItemClick(View view, int position) {
        // Adapter data entries are File objects; the same instance is removed from selectedImages.
        File file = (File) imageAdapter.getData().get(position);
        selectedImages.remove(file);
        imageAdapter.notifyDataSetChanged();
        if (selectedImages.size() == 3) {
            imageAdapter.removeAllFooterView();
        } else {
            if (imageAdapter.getFooterLayoutCount() == 0) {
                imageAdapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
            }
        }
    }

    /**
     * Checks the type, then the model, then the description in that order. The first failure
     * clears the submit flag and, if asked, shows one toast for that failure only. Example: in
     * normal mode with Problem chosen but no model, only the select-model toast appears.
     */
    private void refreshSubmitState(boolean showErrorMessage) {
        if (!feedbackMode && !problemTypeText.isSelected() && !suggestionTypeText.isSelected()) {
            if (showErrorMessage) {
                ToastUtils.showText(getString(R.string.str_select_feedback_type));
            }
            submitButton.setSelected(false);
            return;
        }

        // A product event without an id counts as no model chosen.
        if (selectedProduct == null || selectedProduct.getProductId() == null) {
            if (showErrorMessage) {
                ToastUtils.showText(getString(R.string.feedback_select_models));
            }
            submitButton.setSelected(false);
            return;
        }

        // The description is required only in normal mode; feedback mode can be submitted with it
        // empty.
        if (!feedbackMode && TextUtils.isEmpty(descriptionEdit.getText().toString().trim())) {
            if (showErrorMessage) {
                ToastUtils.showText(getResources().getString(R.string.mine_describe_questions));
            }
            submitButton.setSelected(false);
            return;
        }

        // Reached only when every check for the current mode passes.
        submitButton.setSelected(true);
    }

    /**
     * Injects the injected fields, with this activity serving as both the feedback view and the
     * common view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FeedbackComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build().inject(this);
    }

    /**
     * Maps binding views to fields; the submit control is the action bar's right image.
     */
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        submitButton = binding.imgRight;
        titleText = binding.tvTitle;
        descriptionEdit = binding.etInputContent;
        contactEdit = binding.etContact;
        counterText = binding.tvInputNum;
        productText = binding.tvSelectModels;
        problemTypeText = binding.tvProblem;
        suggestionTypeText = binding.tvSuggestion;
        imageRecyclerView = binding.recyclerView;
        problemLayout = binding.llFeedbackView;
        connectFailedHintLayout = binding.llConnectedFailedHintView;
        connectFailedContactLayout = binding.llConnectedFailedContactView;
        optionalContentText = binding.tvOptionalContent;
    }

    /**
     * Every clickable view goes to onViewClick; a tap on the root only hides the keyboard, since
     * no switch case matches it.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.root.setOnClickListener(this::onViewClick);
        binding.imgRight.setOnClickListener(this::onViewClick);
        binding.tvSelectModels.setOnClickListener(this::onViewClick);
        binding.tvSuggestion.setOnClickListener(this::onViewClick);
        binding.tvProblem.setOnClickListener(this::onViewClick);
    }

    /**
     * Gives the presenter this activity instance.
     */
    @Override
    public FeedbackActivity getActivity9() {
        return this;
    }

    @Override
    public CommonPresenter getCommonPresenter() {
        return commonPresenter;
    }

    /**
     * Called on reload to dismiss the loading dialog.
     */
    @Override
    public void onReload() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityFeedbackBinding createViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * In feedback mode shows a success toast after 3000 ms, closes DeviceCheckHomeActivity and
     * posts MessageEvent 10269; otherwise it shows the returned text. Both paths finish this
     * screen.
     */
    @Override
    public void onFeedbackCommitted(String result) {
        if (feedbackMode) {
            ToastUtils.showTextDelayed(getResources().getString(R.string.str_connect_failed_feedback_successful), 3000L);
            AppManager.getAppManager().killActivity(DeviceCheckHomeActivity.class);
            EventBus.getDefault().post(new MessageEvent(10269));
        } else {
            ToastUtils.showText(result);
        }
        finish();
    }

    /**
     * Request codes 1001 and 1002 go to ImagePickerHelper and stop there; 188 is the
     * PictureSelector result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
            return;
        }

        if (requestCode == 188) {
            // 图片选择结果回调
            CommonUtil.getInstance().onPictureSelectorResult(FeedbackActivity.this);
            // Cancelled results or a null intent are ignored after the selector callback has been
            // notified.
            if (data != null && resultCode == RESULT_OK) {
                List<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
                if (resultList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (LocalMedia media : resultList) {
                        // Prefers the real path and falls back to getPath when it is empty, so
                        // each selected item adds one path.
                        String path = media.getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = media.getPath();
                        }

                        list.add(path);
                    }

                    // 压缩所选图片
                    commonPresenter.compress(list);
                }
            }
        }
    }

    /**
     * Dismisses a visible model popup and clears references, and detaches the adapter's
     * child-click listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupView != null && popupView.isShow())
            popupView.dismiss();
        popupView = null;
        selectedProduct = null;
        if (imageAdapter != null) {
            imageAdapter.setOnItemChildClickListener(null);
        }
        imageAdapter = null;
        commonPresenter = null;
    }

    /**
     * Runs on the main thread because it updates views; it stores the chosen model, closes the
     * model popup and rechecks submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductChoose(ProductPopupClickEvent event) {
        if (event != null) {
            selectedProduct = event;
            productText.setSelected(true);
            productText.setText(event.getProductName());
            popupView.dismiss();
            refreshSubmitState(false);
        }
    }

    /**
     * Ignores fast repeat clicks and hides the keyboard before handling any click.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        CommonUtil.getInstance().hideKeyboard(FeedbackActivity.this);
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgRight:
                // The recheck runs with messages on, so a blocked submit tells the user which
                // field is missing.
                refreshSubmitState(true);
                if (submitButton.isSelected()) {
                    // Sends the kind, the print mode, the device id (0L without devInfo), and the
                    // trimmed contact, model name and description.
                    presenter.commit(feedbackKind, printModeType, devInfo != null ? devInfo.getId() : 0L, contactEdit.getText().toString().trim(), productText.getText().toString().trim(), descriptionEdit.getText().toString().trim());
                }
                break;
            case R.id.tvProblem:
                // The type buttons act as a pair: selecting one deselects the other and sets the
                // kind.
                feedbackKind = 0;
                problemTypeText.setSelected(true);
                suggestionTypeText.setSelected(false);
                refreshSubmitState(false);
                break;
            case R.id.tvSuggestion:
                feedbackKind = 1;
                problemTypeText.setSelected(false);
                suggestionTypeText.setSelected(true);
                refreshSubmitState(false);
                break;
            case R.id.tvSelectModels:
                // Asks the presenter for the product list; the model popup itself is built in
                // showProductPopup.
                presenter.machine(0);
                break;
        }
    }

    /**
     * Builds the model popup with the current selection; in feedback mode, names equal to "c1" or
     * "d2s" in any letter case are left out of the list.
     */
    @Override
    public void showProductPopup(List entity) {
        CustomProductModelPopup base;
        if (feedbackMode) {
            List<ProductSelectEntity> entityList = new ArrayList<>();
            for (ProductSelectEntity productSelectEntity : (List<ProductSelectEntity>) entity) {
                if (!productSelectEntity.getName().equalsIgnoreCase("c1")
                        && !productSelectEntity.getName().equalsIgnoreCase("d2s")) {
                    entityList.add(productSelectEntity);
                }
            }
            base = new CustomProductModelPopup(this, selectedProduct, entityList);
        } else {
            base = new CustomProductModelPopup(this, selectedProduct, entity);
        }

        // Storing the shown popup lets a later selection or onDestroy dismiss it.
        popupView = new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(base).show();
    }

    /**
     * Shows the loading indicator through showLoading2 with false.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }
}
