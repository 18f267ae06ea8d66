/*
 * Shows one help answer as HTML in a WebView and lets the user rate it as useful or useless. The
 * caller opens it through start with an edit id in the intent. The answer's HTML comes from
 * preferences, not from the intent. initView copies the bound views into fields that
 * initData(Bundle) and updateFeelState then use, so those fields must be set before either runs.
 * Taps go through onViewClick to updateFeelState, which restyles the two rating buttons and, when
 * the edit id is nonzero, reports the choice to the presenter.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPrintAssistantDetailsBinding;
import com.welmelio.peripage.mvp.presenter.PrintAssistantDetailsPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import app.di.DaggerPrintAssistantDetailsComponent;

import click.ClickUtils;

import contract.PrintAssistantDetailsView;

import com.jess.arms.di.component.AppComponent;

public class PrintAssistantDetailsActivity extends BaseBindingActivity<PrintAssistantDetailsPresenter, ActivityPrintAssistantDetailsBinding>
        implements PrintAssistantDetailsView {

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView ivUseful;
    private TextView tvUseful;
    private ImageView ivUseless;
    private TextView tvUseless;
    private LinearLayout llUseless;
    private LinearLayout llUseful;
    private int editId;

    /**
     * The id travels under the key "editId"; initData(Bundle) reads the same key and falls back to
     * 0, and 0 turns off all rating reports.
     */
    public static void start(Context context, int editId) {
        Intent intent = new Intent(context, PrintAssistantDetailsActivity.class);
        intent.putExtra("editId", editId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        WebViewConfigurator.getInstance().configureAndGetSettings(this, webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar only at exactly 100 and shows it for every lower value, so a page
                // that stops short of 100 leaves the bar visible.
                if (progressBar != null) {
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Both overloads defer to the default behaviour, so links open inside this WebView rather
        // than being handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // A missing extra yields 0, which updateFeelState treats as "no id" and never sends to the
        // presenter.
        editId = getIntent().getIntExtra("editId", 0);
        String content = PreferencesUtils.getString("KEY_NAME_PRINT_QUESTION_CONTENT","");
        // An empty or absent stored answer skips loading, leaving the WebView blank while the
        // rating buttons still work.
        if (!TextUtils.isEmpty(content)) {
            // replaceAll treats "nowrap" as a regex and replaces every occurrence, so a style such
            // as "white-space:nowrap" becomes "white-space:normal" and long lines wrap in the
            // narrow view.
            content = content.replaceAll("nowrap","normal");
            webView.loadData(CommonUtil.getInstance().formatHtmlContent(content), "text/html", "utf-8");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrintAssistantDetailsComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        progressBar = binding.progressBar;
        webView = binding.webView;
        llUseless = binding.llUseless;
        ivUseless = binding.imgUseless;
        tvUseless = binding.tvUseless;
        llUseful = binding.llUseful;
        ivUseful = binding.imgUseful;
        tvUseful = binding.tvUseful;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.llUseless.setOnClickListener(this::onViewClick);
        binding.llUseful.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityPrintAssistantDetailsBinding createViewBinding() {
        return ActivityPrintAssistantDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * State 1 selects useful, state 2 selects useless, and any other value resets both icons and
     * colours without calling the presenter. Both selections are cleared first, so at most one
     * button is ever selected. Only states 1 and 2 are reported, and only with a nonzero editId.
     */
    private void updateFeelState(int state) {
        llUseful.setSelected(false);
        llUseless.setSelected(false);
        if (1 == state) {
            llUseful.setSelected(true);
            ivUseful.setImageResource(R.mipmap.print_ic_useful_sel);
            tvUseful.setTextColor(getResources().getColor(R.color.color3FAC33));
            ivUseless.setImageResource(R.mipmap.print_ic_useless_nor);
            tvUseless.setTextColor(getResources().getColor(R.color.color4C000000));
            if (0 != editId) {
                presenter.setPbFeel(1, editId);
            }
        } else if (2 == state) {
            llUseless.setSelected(true);
            ivUseful.setImageResource(R.mipmap.print_ic_useful_nor);
            tvUseful.setTextColor(getResources().getColor(R.color.color4C000000));
            ivUseless.setImageResource(R.mipmap.print_ic_useless_sel);
            tvUseless.setTextColor(getResources().getColor(R.color.coloreFE8802));
            if (0 != editId) {
                presenter.setPbFeel(2, editId);
            }
        } else {
            ivUseful.setImageResource(R.mipmap.print_ic_useful_nor);
            tvUseful.setTextColor(getResources().getColor(R.color.color4C000000));
            ivUseless.setImageResource(R.mipmap.print_ic_useless_nor);
            tvUseless.setTextColor(getResources().getColor(R.color.color4C000000));
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base class tears down the activity; the null check
        // covers an activity closed before initView assigned it.
        if (null != webView) {
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Each rating button toggles. If useful is already selected, tapping it sends 0 and clears the
     * rating without a report. If it is not selected, tapping sends 1, which selects useful,
     * clears useless and reports 1. Tapping useless works the same way with 2.
     */
    public void onViewClick(View view) {
        // Repeated taps that ClickUtils counts as too fast are dropped, so one quick double tap
        // cannot toggle a rating on and then off again.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int viewId = view.getId();
        if (R.id.close == viewId) {
            finish();
        } else if (R.id.llUseful == viewId) {
            updateFeelState(llUseful.isSelected() ? 0 : 1);
        } else if (R.id.llUseless == viewId) {
            updateFeelState(llUseless.isSelected() ? 0 : 2);
        }
    }
}
