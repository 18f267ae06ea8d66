/*
 * Guide overlay for the "more" page, built by overriding getLayout, setupViews and
 * onGuideOkClicked from ShadowGuideView. It shows only while the preference
 * "shadow_language_guide_device" is true, which is also the default, and it runs in two steps:
 * tvFeedbackOk swaps the first panel for the language panel, and tvGuideOk hides both. setupViews
 * also fills two sample menu rows for the overlay to display. onGuideOkClicked hides the view,
 * stores false so the guide stays hidden on later setups, and posts MessageEvent 10152.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.CommonMoreItemLinearView;
import com.welmelio.peripage.mvp.ui.weight.ShadowGuideView;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class MoreShadowGuideView extends ShadowGuideView {

    public MoreShadowGuideView(Context context) {
        super(context);
    }

    public MoreShadowGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreShadowGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.shadow_guide_more;
    }



    @Override
    public void setupViews() {
        boolean needShow = PreferencesUtils.getBoolean("shadow_language_guide_device", true);
        setVisibility(needShow ? View.VISIBLE : View.GONE);
        // First step: the first guide panel is replaced by the language guide panel.
        findViewById(R.id.tvFeedbackOk).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                findViewById(R.id.llShadowGuide).setVisibility(View.GONE);
                findViewById(R.id.llLanguageShadowGuide).setVisibility(View.VISIBLE);
            }
        });
        // Hides both panels but leaves this view visible and the stored flag unchanged; only
        // onGuideOkClicked clears the flag.
        findViewById(R.id.tvGuideOk).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                findViewById(R.id.llShadowGuide).setVisibility(View.GONE);
                findViewById(R.id.llLanguageShadowGuide).setVisibility(View.GONE);
            }
        });
        // Both rows get background style 1, a title, an icon and no divider line. Only the
        // language row turns its subtitle on and shows the saved language's remark in it.
        CommonMoreItemLinearView itemLanguage = findViewById(R.id.itemLanguage);
        itemLanguage.setRootViewBg(1);
        itemLanguage.setTitle(getResources().getString(R.string.mine_Language));
        // Before a language is saved (first start) the subtitle is empty, as in MoreLinearFragment.
        LanguageEntity languageEntity = (LanguageEntity) PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        itemLanguage.setSubtitle(true, languageEntity != null ? languageEntity.getRemark() : "");
        itemLanguage.setIcon(R.mipmap.hw_icon_mine_yuyan_24);
        itemLanguage.setLineVisibility(false);

        CommonMoreItemLinearView itemFeedback = findViewById(R.id.itemFeedback);
        itemFeedback.setRootViewBg(1);
        itemFeedback.setTitle(getResources().getString(R.string.mine_Feedback));
        itemFeedback.setSubtitle(false, "");
        itemFeedback.setIcon(R.mipmap.hw_icon_mine_fankui_24);
        itemFeedback.setLineVisibility(false);
    }

    @Override
    public void onGuideOkClicked(){
        // Once false is stored, setupViews sets this view to GONE on every later setup.
        setVisibility(View.GONE);
        //更新引导显示缓存
        PreferencesUtils.putBoolean("shadow_language_guide_device",false);
        //引导取反广播
        EventBus.getDefault().post(new MessageEvent(10152));
    }
}
