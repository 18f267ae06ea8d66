/*
 * Shows a summary panel of the current label settings (frame, length, background and orientation)
 * and keeps it up to date from EventBus events. Length, frame and background arrive as
 * MessageEvents, and orientation arrives as a PlpFragmentEvent. Tapping a summary item posts
 * "action_fuction_id" with a function name, so that another component can open the matching
 * editor. Orientation is toggled in place on orientationBean and broadcast as a PlpFragmentEvent.
 * Save and print post their function names only after a confirmation dialog reports true.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.DaggerEditorSettingComponent;

import callback.ItemClickListener;

import contract.EditorSettingView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorSettingBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.PlpFragmentEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorSettingLengthBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorSettingOrientationBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorSettingPresenter;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorSettingFragment extends BaseBindingFragment<EditorSettingPresenter, FragmentEditorSettingBinding> implements EditorSettingView {

    private ImageView frameIcon;
    private ImageView backgroundIcon;
    private ImageView orientationIcon;
    private TextView frameText;
    private TextView lengthText;
    private TextView backgroundText;
    private TextView orientationText;
    private EditorSettingLengthBean lengthBean;
    private EditorSettingOrientationBean orientationBean;
    /**
     * This default of 25 appears only in the initial length text. Both length tags overwrite it
     * with the received bean's length.
     */
    private int lengthSize = 25; //长度

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvevt(PlpFragmentEvent event) {
        String tagId = event.getTagId();
        Object obj = event.getMessage();
        switch (tagId) {
            case "action_get_setting_orientation":

                // The received bean is kept, so later taps on the orientation row toggle that same
                // instance.
                if (obj instanceof EditorSettingOrientationBean) {
                    orientationBean = (EditorSettingOrientationBean) obj;

                    if (orientationBean != null) {
                        if (orientationBean.isRotate()) {
                            orientationIcon.setSelected(true);
                            orientationText.setText(getString(R.string.plp_vertical));
                        } else {
                            orientationIcon.setSelected(false);
                            orientationText.setText(getString(R.string.plp_horizontal));
                        }
                    }

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvevt(MessageEvent event) {
        String tagId = event.getTagId();
        Object obj = event.getMessage();
        switch (tagId) {

            case "action_setting_length_finish":
            case "action_get_setting_length":  // 匹配 tagId，更新长度文本，保存长度信息
                // A finished edit and an initial load are handled alike: the stored bean and the
                // length label follow whichever arrives last.
                if (obj instanceof EditorSettingLengthBean) {
                    lengthBean = (EditorSettingLengthBean) obj;
                    lengthSize = lengthBean.getLengthSize();
                    // The manual or automatic string template gets the length as its format
                    // argument. For example, a bean with lengthType true and size 40 selects the
                    // manual template with 40.
                    if (lengthBean.isLengthType()) {
                        lengthText.setText(getString(R.string.plp_editor_long_manual,  lengthSize) );
                    } else {
                        lengthText.setText(getString(R.string.plp_editor_long_auto, lengthSize ));
                    }
                }
                break;

            case "action_get_setting_frame": //设置边框内容

                if (obj instanceof EditorFrameBean){
                    EditorFrameBean frameBean = (EditorFrameBean) obj;
                    // A frame id of 0 shows "none" text and the default icon; any other id shows
                    // the "yes" text and the selected icon.
                    if (frameBean.getId()==0){
                        frameText.setText(getString(R.string.plp_None));
                        frameIcon.setImageResource(R.mipmap.plp_editor_ic_frame_def);
                    }else{
                        frameText.setText(getString(R.string.dialog_yes));
                        frameIcon.setImageResource(R.mipmap.plp_editor_ic_frame_sel);
                    }
                }
                break;

            case "action_get_setting_bg":

                if (obj instanceof EditorBGBean){
                    EditorBGBean bgBean = (EditorBGBean) obj;
                    int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                    if (bgBean != null && (!TextUtils.isEmpty(bgBean.getBg_uri()))){
                        // Language ids 1 and 2 show the bean's title, and other ids show its ocr
                        // field. The image is loaded from bg_uri.
                        backgroundText.setText(languageId == 1 || languageId == 2 ? bgBean.getTitle(): bgBean.getOcr());
                        ImageLoader2.loadImageSafe(getActivity(), bgBean.getBg_uri(), backgroundIcon);
                    }else {
                        // Without a bg_uri, only the text falls back, to a fixed literal for ids 1
                        // and 2 or the white string resource otherwise. The icon keeps whatever it
                        // last showed.
                        backgroundText.setText( languageId == 1 || languageId == 2 ?"象牙白": getResources().getString(R.string.plp_editor_white) );
                    }
                }
                break;
        }



    }


    public static EditorSettingFragment newInstance() {
        return new EditorSettingFragment();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Fresh beans are created so that the orientation toggle has a non-null bean before any
        // event arrives. This method needs the views from initView() to be set already.
        lengthBean = new EditorSettingLengthBean();
        orientationBean = new EditorSettingOrientationBean();
        lengthText.setText(getString(R.string.plp_editor_long_auto, lengthSize));
    }

    @Override
    protected void initView() {

        frameIcon = binding.ivFrame;
        backgroundIcon = binding.ivSrc;
        orientationIcon = binding.ivOrientation;
        frameText = binding.tvFrameDetail;
        lengthText = binding.tvLengthDetail;
        backgroundText = binding.tvBackgroundDetail;
        orientationText = binding.tvOrientationDetail;
    }

    @Override
    protected void initData() {
        binding.ivFrame.setOnClickListener(this::onButtonClick);
        binding.ivLength.setOnClickListener(this::onButtonClick);
        binding.rlBackground.setOnClickListener(this::onButtonClick);
        binding.llOrientation.setOnClickListener(this::onButtonClick);

        binding.tvSave.setOnClickListener(this::onButtonClick);
        binding.tvPrint.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void onLazyInit() {

    }

    @Override
    protected FragmentEditorSettingBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return  FragmentEditorSettingBinding.inflate(getLayoutInflater());
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_frame:

                // Every item posts the same "action_fuction_id" tag, and the message string names
                // the function to open.
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_FRAME" )); // 边框
                break;
            case R.id.iv_length:

                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_LENGTH" )); // 长度
                break;
            case R.id.rlBackground:

                // 背景图
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_BACKGROUND" ));
                break;
            case R.id.llOrientation:

                // 切换横向/纵向打印
                if (orientationBean != null) {
                    if (orientationBean.isRotate()) {
                        orientationText.setText(getString(R.string.plp_vertical));
                    } else {
                        orientationText.setText(getString(R.string.plp_horizontal));
                    }
                    orientationIcon.setSelected(!orientationBean.isRotate());
                    orientationBean.setRotate(!orientationBean.isRotate());
                    // This is the same tag that onEvevt(PlpFragmentEvent) handles, and that
                    // handler sets the icon and text from the posted bean.
                    EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation",orientationBean));
                }
                break;

            case R.id.tv_save:// 保存
                // The event is posted only when the dialog callback receives true; otherwise
                // nothing happens.
                DialogUtils.getInstance().showDialog(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean bb) {
                        if (bb) EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_SAVE"));
                    }
                });

                break;

            case R.id.tv_print:// 立即打印
                DialogUtils.getInstance().showDialog(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean bb) {
                        if (bb)EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SETTING_PRINT"));
                    }
                });

                break;

        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module made with this fragment,
        // then injects this fragment.
        DaggerEditorSettingComponent.builder()
                .appComponent(appComponent)
                .editorSettingModule(this)
                .build()
                .inject(this);
    }


}
