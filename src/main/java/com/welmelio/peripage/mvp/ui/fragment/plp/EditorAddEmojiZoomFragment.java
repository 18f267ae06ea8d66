/*
 * Provides a slider that resizes an emoji element in the editor. An event tagged
 * "action_get_add_emoji" hands over the element being edited, and the slider is set to its current
 * size. While the user drags, the new size is written into that same object, which is then posted
 * back with "action_set_emoji_content". The content field links the two paths, so the listener
 * writes into whatever object the last event supplied.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddEmojiZoomBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiZoomPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.util.LanguageManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;

import app.di.EditorEmojiZoomComponentImpl;

import contract.EditorAddEmojiZoomView;

public class EditorAddEmojiZoomFragment extends BaseBindingFragment<EditorAddEmojiZoomPresenter, FragmentEditorAddEmojiZoomBinding> implements EditorAddEmojiZoomView {

    private IndicatorSeekBar seekBar;
    private EditorContentBean content;

    public static EditorAddEmojiZoomFragment newInstance() {
        EditorAddEmojiZoomFragment fragment = new EditorAddEmojiZoomFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        seekBar = binding.zoomSeekBarAr;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initData(Bundle state) {
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // The indicator shows the raw progress value followed by a percent sign, for example
        // "40%".
        seekBar.setIndicatorTextFormat("${PROGRESS}%");
        // The slider is mirrored only when the current language id equals 18; every other id keeps
        // the default direction.
        seekBar.setR2L(languageId == 18);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                // Sizes are clamped to a minimum of 25, so progress 10 stores 25.0 and progress 40
                // stores 40.0.
                if (progress <= 25){
                    content.setEmojiSize(25.0F);
                }else {
                    content.setEmojiSize(progress);
                }

                // The same object is changed in place and re-posted on every seek step, so
                // listeners receive each intermediate size.
                EventBus.getDefault()
                        .post(new MessageEvent("action_set_emoji_content", content));
            }
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }

    @Override
    protected FragmentEditorAddEmojiZoomBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorAddEmojiZoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited activity field is cast to the editor activity, so hosting this fragment in
        // any other activity throws ClassCastException here.
        activity = (PlpEditorActivity)getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGetTextWithTag(MessageEvent event){
        String tagId = event.getTagId();
        // A switch on a String throws NullPointerException when the tag is null; tags other than
        // the one listed are ignored.
        switch (tagId) {
            case "action_get_add_emoji":
                Object object = event.getMessage();
                if (object instanceof EditorContentBean){
                    content = (EditorContentBean)object;
                    float textWidth = content.getEmojiSize();
                    // The float size is truncated for the slider, so 32.7 shows as 32.
                    seekBar.setProgress((int)textWidth);
                }
                break;
        }
    }
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dependency injection wires the presenter and this view from the application component.
        EditorEmojiZoomComponentImpl.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }
}
