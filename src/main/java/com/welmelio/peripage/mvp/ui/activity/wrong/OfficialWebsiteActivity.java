/*
 * Shows a web page inside an in-app WebView, loading a URL read from the "website_uri" preference
 * with the device MAC address appended as a uuid query parameter. initView binds the views, and
 * onCreate then uses them, so tvTitle and webView must already be set when super.onCreate returns.
 * onCreate also wires the progress bar and the link routing. Back key and close button both go
 * through handleBack, which picks between WebView history and closing the screen based on the
 * webType extra.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityOfficialWebsiteBinding;
import com.welmelio.peripage.mvp.presenter.wrong.OfficialWebsitePresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import app.di.DaggerOfficialWebsiteComponent;

import click.ClickUtils;

import contract.OfficialWebsiteView;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

public class OfficialWebsiteActivity extends BaseBindingActivity<OfficialWebsitePresenter, ActivityOfficialWebsiteBinding> implements OfficialWebsiteView {

    private View contentView;
    /**
     * The type is stored as "webType"; handleBack treats only value 2 specially, closing the
     * screen at once instead of walking back through page history.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, OfficialWebsiteActivity.class);
        intent.putExtra("webType", type);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText(getString(R.string.home_Website_Print));
        tvTitle.setTextColor(getResources().getColor(R.color.color000000));
        // contentView is the action bar bound in initView, so this paints the bar white.
        contentView.setBackgroundResource(R.color.colorFFFFFF);

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerOfficialWebsiteComponent.builder()
                .appComponent(appComponent)
                .officialWebsiteView(this)
                .build()
                .inject(this);

    }

    @Override
    protected void initView() {
        this.contentView=((ActivityOfficialWebsiteBinding)binding).rootActionbar;
        this.tvTitle=((ActivityOfficialWebsiteBinding)binding).tvTitle;
        this.webView=((ActivityOfficialWebsiteBinding)binding).webView;
        this.progressBar=((ActivityOfficialWebsiteBinding)binding).progressBar;
    }

    @Override
    protected void initData() {
        ((ActivityOfficialWebsiteBinding)binding).close.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityOfficialWebsiteBinding createViewBinding() {
        return ActivityOfficialWebsiteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refresh() {

    }

    private TextView tvTitle;
    private WebView webView;
    /**
     * Read from the intent in onCreate, defaulting to 4 when the extra is missing.
     */
    private int webType;

    /**
     * 通过外部浏览器打开网页
     *
     * @param url 网页url
     */
    public void openExternalUrl(String url) {
        // A null URL is ignored, and exceptions from startActivity, such as no app able to handle
        // the link, are only printed.
        if (url == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches without the extra get 4, which behaves like any value other than 2.
        webType=getIntent().getIntExtra("webType",4);
        tvTitle.setText(R.string.home_Website_Print);
        WebViewConfigurator.getInstance().configureAndGetSettings(this, webView);
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at exactly 100; at 60, for example, it stays visible and
                // filled to 60.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with "sinaweibo" are handed to openExternalUrl and kept out of
                // the WebView.
                if (url.startsWith("sinaweibo")) {
                    openExternalUrl(url);
                    return true;
                }
                // Other non-http(s) schemes, such as tel: or mailto:, open in whatever app
                // resolves them, or show a toast when none does; returning true stops the WebView
                // from trying to load them itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showText(getString(R.string.str_install_a_browser_first));
                    }
                    return true;
                } else {
                    // http and https links stay inside this WebView.
                    view.loadUrl(url);
                    return false;
                }
            }
        });
        String str = PreferencesUtils.getString("website_uri", "");
        Logger.log("str = " + str);
        String mac = com.welmelio.peripage.util.CommonUtil.getInstance().getMacAddress(app);

        Logger.log("mac = " + mac);

        // With an empty preference nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(str)) {

            StringBuilder stringBuilder = new StringBuilder(str);

            if (str.contains("?")) {
                stringBuilder.append("&uuid=");
            } else {
                stringBuilder.append("?uuid=");
            }
            stringBuilder.append(mac);

            Logger.log("url = " + stringBuilder);
            webView.loadUrl(stringBuilder.toString());
        }
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBack, and any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Returning true stops the default back handling from also finishing the activity.
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-applies the current language whenever the screen goes to the background.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        LanguageManager.getInstance().setLanguage(this, languageId, false);
    }

    public void onViewClick(View view) {
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId()==R.id.close) {
            handleBack();
        }
    }

    private void handleBack() {
        if (webType == 2) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else
            finish();
    }
}
