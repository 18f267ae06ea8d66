/*
 * Guide overlay for the feedback icon on the note page. It shows while the preference
 * "shadow_feedback_note" is true, which is also the default. onGuideOkClicked hides it, stores
 * false so it stays hidden on later setups, and posts MessageEvent 10138.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.ShadowGuideView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class NoteShadowGuideView extends ShadowGuideView {

    public NoteShadowGuideView(Context context) {
        super(context);
    }

    public NoteShadowGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteShadowGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.shadow_guide_note;
    }

    @Override
    public void setupViews() {
        boolean needShow = PreferencesUtils.getBoolean("shadow_feedback_note", true);
        // The CommonUtil singleton is initialised with this view's context on every setup, whether
        // or not the guide is shown.
        CommonUtil.getInstance().init(getContext());
        setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGuideOkClicked() {
        setVisibility(View.GONE);
        //反馈更新图标的引导更新缓存
        PreferencesUtils.putBoolean("shadow_feedback_note", false);
        //反馈的更新图标引导缓存取反广播
        EventBus.getDefault().post(new MessageEvent(10138));
    }
}
