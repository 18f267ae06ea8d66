/*
 * Shows an instruction page in the BaseWebActivity web view. onCreate reads the "web_url" extra as
 * a key rather than a URL. It asks commonPresenter.doc for the matching document, with first
 * argument 0 for "deviceError" and 1 for the listed keys, or loads a fixed page directly for
 * "device4Url". Unknown keys load nothing. The presenter's answer arrives in onDocLoaded, which
 * loads either the returned URI or the returned HTML content, adding the current language for the
 * "owner" key.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DocEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.OperationalVideoPresenter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;

import app.di.DaggerOperationalVideoComponent;

import contract.CallbackView;
import contract.OperationalVideoView;

import com.jess.arms.di.component.AppComponent;

public class OperationalVideoActivity extends BaseWebActivity<OperationalVideoPresenter> implements OperationalVideoView, CallbackView {

    private String urlType;


    /**
     * type is stored under "web_url" and is matched against the keys in onCreate's switch.
     */
    public static void launch(Context context, String title, String type) {
        Intent intent = new Intent(context, OperationalVideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("web_url", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOperationalVideoComponent.builder()
                .appComponent(appComponent)
                .callbackView(this)
                .operationalVideoView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle state) {
        // The base view setup runs first so titleView is available before the title is set.
        super.initView(state);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the operation-video string.
        titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.mine_Operation_video) : title);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is reported every time this screen is created.
        EventReporter.getInstance().reportLanguageEvent("click_Video");
        urlType = getIntent().getStringExtra("web_url");
        // The emptiness check also keeps a null key out of the switch, where switching on a null
        // String would throw.
        if (!TextUtils.isEmpty(urlType)) {
            switch (urlType) {
                case "deviceError":
                    commonPresenter.doc(0,urlType);
                    break;
                case "text_print":
                case "ar_image":
                case "banner":
                case "device":
                case "a4_text_print":
                case "note":
                case "scan":
                case "text":
                case "owner":
                case "webpage_print":
                case "a4_scan":
                    commonPresenter.doc(1,urlType);
                    break;
                case "device4Url":
                    loadUrl("https://mp.weixin.qq.com/s?__biz=MzUyMjU2MjQxMg==&mid=100012260&idx=1&sn=12cf18ca65fda571c8bba01dbcceb539&scene=19#wechat_redirect");
                    break;
            }
        }
    }

    @Override
    public void onDocLoaded(DocEntity data) {
        // A null result is ignored, leaving the page as it was.
        if (data != null) {
            String uri = data.getUri();
            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
            if (!TextUtils.isEmpty(uri)) {
                if ("owner".equals(urlType)) {
                    if (!uri.contains("?")) {
                        uri = uri + "?";
                    } else {
                        uri = uri + "&";
                    }
                    uri = uri + "lang_type=" + languageId;
                }
                loadUrl(uri);
            } else {
                // When the result has no URI, its content is shown as HTML, with the same language
                // suffix appended to the text for "owner".
                String content = data.getContent();
                if ("owner".equals(urlType)) {
                    if (!content.contains("?")) {
                        content = content + "?";
                    } else {
                        content = content + "&";
                    }
                    content = content + "lang_type=" + languageId;
                }
                loadHtml(content);
            }
        }
    }

    /**
     * Used in onCreate's switch, so it must be set before that code runs.
     */
    CommonPresenter commonPresenter;
}
