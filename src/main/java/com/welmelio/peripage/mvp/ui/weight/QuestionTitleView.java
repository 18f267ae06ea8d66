/*
 * Renders one question's HTML in a WebView, with a text button that reports an analytics event and
 * opens a detail screen for the same question. update stores the question and mode, resets loaded
 * and starts a full page load. When that page finishes, loaded becomes true and later zoom changes
 * take a lighter path. Zoom is kept in preferences and changed by zoomIn, zoomOut or setFont, each
 * of which reloads through loadContent. In simple mode the HTML is rebuilt with the zoom written
 * into it; otherwise the page already shown receives the zoom through its dd script function.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongExtrapolationActivity;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.QuestionHtmlBuilder;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import click.ClickUtils;
import log.Logger;

/**
 * 用WebView显示题目内容
 */
public class QuestionTitleView extends MBaseView {

  private TextView sampleView;
  /** 题的index */
  private int position;
  /** 正在处理的网页数据 */
  private SearchQuestionsBean.DataBean dataBean;
  /** 是否简单文本 */
  private boolean simpleMode;

  private WebView webView;
  private boolean loaded;
  private WebSettings webSettings;

  private int zoom;

  public QuestionTitleView(Context context) {
    super(context);
  }

  public QuestionTitleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public QuestionTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  private void loadContent() {
    // After the first load, simple mode rebuilds and reloads the whole HTML because its size is
    // part of the markup, while full mode only calls dd in the page already shown.
    if (loaded) {
      // local configs
      zoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);

      String url = "javascript:dd(" + zoom + ")";
      if (simpleMode) {
        // The font size passed is zoom / 6, so the default 120 gives 20.
        String ndoc_val = QuestionHtmlBuilder.getInstance().buildPageHtml(dataBean, zoom / 6).trim();
        webView.loadDataWithBaseURL("file:///android_asset/", ndoc_val, "text/html", "utf-8", null);
      } else {
        webView.loadUrl(url);
      }
    } else {
      String content;
      if (simpleMode) {
        content = QuestionHtmlBuilder.getInstance().buildPageHtml(dataBean, zoom / 6).trim();
      } else {
        // Full mode builds the question HTML with a level parsed from the difficulty name.
        content = QuestionHtmlBuilder.getInstance().buildStarQuestionHtml(dataBean,
            QuestionHtmlBuilder.getInstance().parseDifficultyLevel(dataBean.getDiffName())).trim();
      }
      webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
      // Each full load installs a new client that applies the stored zoom once the page has
      // finished.
      webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);

          // This stays true until update passes new data, which starts a full load again.
          loaded = true;
          // local configs
          zoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
          String url_func = "javascript:dd(" + zoom + ")";
          webView.loadUrl(url_func);
        }
      });
    }
  }

  @Override
  public void onInit(Context context, AttributeSet attrs) {
    webView = findViewById(R.id.web_title);
    webView.setBackgroundColor(Color.TRANSPARENT);

    //修改字体
    zoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
    Logger.log("title initUI：zoom = " + zoom);


    webSettings = WebViewConfigurator.getInstance().configureAndGetSettings(context, webView);


    webSettings.setGeolocationEnabled(true);


    webSettings.setGeolocationEnabled(true);

    sampleView = findViewById(R.id.tv_sample);
    sampleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Ignores rapid repeat taps, and taps made before update has supplied a question.
        if (ClickUtils.isFastClick(v)) {
          return;
        }

        if (dataBean==null){
          return;
        }

        // The event name depends on the device category and, for any non-zero category, on the
        // stored a4DeviceType (default 2).
        if (CommonUtil.getInstance().getDeviceCategory() == 0) {

          EventReporter.getInstance().reportLanguageEvent("错题迷你_解析_更多");
        } else {

          //a4界面
          if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
            EventReporter.getInstance().reportLanguageEvent("错题A4小尺寸_解析_更多");
          } else {
            EventReporter.getInstance().reportLanguageEvent("错题A4_解析_更多");
          }
        }
        // The question content is stored in preferences before the detail activity starts.
        PreferencesUtils.putString("KEY_WIKI_SIMPLE_TEXT",dataBean.getContent());
        WrongExtrapolationActivity.launch(getContext(),
            dataBean);
  
      }
    });
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.question_title_view;
  }
  
  public int getPos() {
    return position;
  }
  
  public void update(final boolean simple, SearchQuestionsBean.DataBean data) {
    dataBean = data;
    simpleMode = simple;
    // Resetting loaded sends loadContent into the full-load branch for the new question.
    loaded = false;

    // An exception while loading is printed and dropped, so the layout setting below still runs.
    try {
      if (simpleMode) {
        sampleView.setVisibility(View.INVISIBLE);
      } else {
        sampleView.setVisibility(VISIBLE);
      }
      loadContent();
    } catch (Exception e) {
      e.printStackTrace();
    }
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  }

  /** 放大 */
  public void zoomIn() {
    // Zoom rises in steps of 5 up to 200; from the default 120 that takes 16 presses. At 200 or
    // above, nothing is saved or reloaded.
    if (zoom < 200) {
      zoom += 5;
      PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
      loadContent();
    }
    Logger.log("title setFontAdd：zoom = " + zoom);
  }
  
  /** 缩小 */
  public void zoomOut() {
    // Zoom falls in steps of 5 down to 60; at 60 or below, nothing is saved or reloaded.
    if (zoom > 60) {
      zoom -= 5;
      PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
      loadContent();
    }
    Logger.log("title setFontMinus：zoom = " + zoom);
  }
  
  /** 设定大小 */
  public void setFont(int relativeZoom) {
    // Zoom is set as an offset from 60 with no upper bound; e.g. relativeZoom 60 gives 120, the
    // default.
    zoom = 60 + relativeZoom;
    PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", zoom);
    loadContent();
    Logger.log("title setFont：zoom = " + zoom);
  }

  public void setPos(int pos) {
    this.position = pos;
  }
}
