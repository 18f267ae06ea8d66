/*
 * Shows a centred dialog after a print finishes. The dialog has a message chosen by errorType that
 * ends in a tappable help link, buttons to go home or print again, and an optional advertisement
 * card. Each time it is shown, onShow posts a request for ad data, and the callback decodes the
 * reply into advPaper and shows or hides the card. Tapping the ad image later reads advPaper to
 * report an analytics event and open its purchase link. Taps reach the caller through the
 * ItemClickListener as code 0 (home), 1 (print again) or 2 (help link), and each of those paths
 * then dismisses the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import app.printer2.DeviceManager;

import app.session.AppSession;

import click.ClickUtils;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ItemClickListener;

import com.lzy.okgo.model.Response;

public class CustomPrintCompletePopup extends BaseCenterPopupView {
  private TextView problemText;
  private TextView againText;
  private CardView adCard;
  private ImageView adImage;
  /**
   * Optional, and every use is null-checked, so taps still dismiss the dialog when no listener was
   * set.
   */
  private ItemClickListener itemClickListener;
  /**
   * Filled only by a successful ad reply in getAdvPaper. It stays null until then, and while it is
   * null tapping the ad opens nothing.
   */
  private AdvPaperEntity advPaper;

  /**
   * Drives the message text, the ad pop_type and the analytics event. 18 and 1 each get their own
   * message, 1 also sends pop_type 4 instead of 3 and picks the label-print event, and 5 changes
   * the print-again label.
   */
  private int errorType;

  public CustomPrintCompletePopup(Context context, int errorType, boolean isShowHack) {
    super(context);
    this.errorType = errorType;
  }

  /**
   * Asks the server for an ad to show in the card. The request runs asynchronously, so the card
   * keeps its layout visibility until one of the callbacks sets it.
   */
  private void getAdvPaper() {
    int langType = LanguageManager.getInstance().getCurrentLanguageId();

    HttpHeaders headers = new HttpHeaders();
    headers.put("platform", "android"); // 平台
    headers.put("version", CommonUtil.getInstance().getVersionName()); // APP客户端的版本号
    headers.put("apiversion", "5.0.0"); // 服务端接口版本号
    headers.put("devices", CommonUtil.getInstance().getDeviceInfo(getContext()));
    headers.put("Authorization", AppSession.getInstance().getToken());

    Map<String, Object> params = new HashMap<>();
    params.put("lang_type", langType);
    // Example: errorType 1 sends pop_type 4, and every other errorType, 18 included, sends 3.
    params.put("pop_type", errorType == 1 ? 4 : 3);
    params.put("dev_type", CommonUtil.getInstance().getDeviceType());
    String json = new Gson().toJson(params);

    RequestBody body = buildRequestBody(json);
    PostRequest<String> request =
        OkGo.post("https://global.vendor.example/api/adv_paper/lists")
            .headers(headers)
            .upRequestBody(body)
            .tag(this);
    request.execute(
        new StringCallback() {
          @Override
          public void onError(Response response) {
            super.onError(response);
            Logger.log("ADV_PAPER_LISTS-onError：response = " + response.body());
            // Wrapped so that an exception while hiding the card cannot escape the network
            // callback.
            try {
              adCard.setVisibility(View.GONE);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onSuccess(Response response) {
            try {
              Logger.log("ADV_PAPER_LISTS-onSuccess：response = " + response.body());
              String result = (String) response.body();
              // Each failed check below hides the card and returns. The card is shown only for a
              // non-empty body with status 1, whose data decrypts to a non-empty string and parses
              // to an entity with at least one of the two buy URIs.
              if (TextUtils.isEmpty(result)) {
                adCard.setVisibility(View.GONE);
                return;
              }
              JSONObject jsonObject = new JSONObject(result);
              int status = jsonObject.getInt("status");
              if (status != 1) {
                adCard.setVisibility(View.GONE);
                return;
              }
              String dataStr = jsonObject.getString("data");
              // The data field arrives encrypted and is decrypted before it is parsed.
              String data = AesUtil.decrypt(dataStr);
              Logger.log("ADV_PAPER_LISTS-onSuccess：data = " + data);
              if (TextUtils.isEmpty(data)) {
                adCard.setVisibility(View.GONE);
                return;
              }

              advPaper = JsonUtils.parseObject(data, AdvPaperEntity.class);
              if (advPaper == null
                  || (TextUtils.isEmpty(advPaper.getBuy_uri())
                      && TextUtils.isEmpty(advPaper.getApp_buy_uri()))) {
                adCard.setVisibility(View.GONE);
                return;
              }

              // The card becomes visible before its image is loaded, and the image is fetched in
              // the second try block.
              adCard.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
              e.printStackTrace();
              try {
                adCard.setVisibility(View.GONE);
              } catch (Exception ex) {
                ex.printStackTrace();
              }
              return;
            }
            try {
              // The reply can arrive after the user has closed the dialog, so no image is loaded
              // into a dismissed view.
              if (isDismiss()) {
                return;
              }

              if (getContext() != null) {
                ImageLoader2.loadImageSafe(getContext(), advPaper.getImage_uri(), adImage);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();

    problemText = findViewById(R.id.tvProblem);
    againText = findViewById(R.id.tvAgain);

    adCard = findViewById(R.id.cvAdvertisement);
    adImage = findViewById(R.id.imgAdvertisement);

    // All buttons route to onClick, which dispatches on the view id.
    findViewById(R.id.imgClose).setOnClickListener(this::onClick);
    findViewById(R.id.tvGoHome).setOnClickListener(this::onClick);
    findViewById(R.id.imgHome).setOnClickListener(this::onClick);
    againText.setOnClickListener(this::onClick);
    adImage.setOnClickListener(this::onClick);

    // Builds the message as explanation text followed by the link text, then colours the link part
    // and makes it clickable.
    String clickHere = getResources().getString(R.string.str_click_here_2_resolve);
    String text;
    if (errorType == 18) {
      text =
          String.format(
              "%s%s",
              getResources().getString(R.string.str_too_small_printing_blurry), clickHere);
    } else if (errorType == 1) {
      text =
          String.format(
              "%s%s",
              getResources().getString(R.string.str_unable2align_poor_printing_effect), clickHere);
    } else {
      text =
          String.format(
              "%s%s",
              getResources().getString(R.string.str_poor_printing_effect), clickHere);
    }
    SpannableString spannableString = new SpannableString(text);
    // indexOf returns the first match. The text always ends with clickHere, so a match always
    // exists.
    int start = text.indexOf(clickHere);
    int end = start + clickHere.length();
    spannableString.setSpan(
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            // Drops taps that ClickUtils judges too fast, so code 2 is not reported twice.
            if (ClickUtils.isFastClick(widget)) {
              return;
            }
            if (itemClickListener != null) {
              itemClickListener.onCustomItemClick(2);
            }
            CustomPrintCompletePopup.this.dismiss();
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color1692F7));
            ds.setUnderlineText(true);
          }
        },
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Colours everything before the link, with end-exclusive ranges. With a 30-char explanation
    // and a 10-char link, this span covers 0–30 and the link span covers 30–40.
    spannableString.setSpan(
        new ForegroundColorSpan(getContext().getResources().getColor(R.color.color000000)),
        0, // 设置字体颜色的起始位置
        start, // 设置字体颜色的结束位置
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(
        new ForegroundColorSpan(getContext().getResources().getColor(R.color.color000000)),
        end, // 设置字体颜色的起始位置
        text.length(), // 设置字体颜色的结束位置
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    problemText.setText(spannableString);
    // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
    problemText.setMovementMethod(LinkMovementMethod.getInstance());
    // errorType 5 shows the print-other-picture wording, and all other values show the generic
    // one.
    againText.setText(
        getResources()
            .getString(
                errorType == 5 ? R.string.str_print_other_pic : R.string.str_print_other));
  }

  @Override
  protected void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onShow() {
    super.onShow();

    // Runs on every show, so reopening the same dialog sends a new request. Exceptions while
    // building it are caught, and the card keeps its current state.
    try {
      getAdvPaper();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fast repeated taps are dropped before dispatch.
   */
  public void onClick(View view) {
    if (ClickUtils.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.imgClose:
        CustomPrintCompletePopup.this.dismiss();
        break;
      case R.id.tvGoHome:
      case R.id.imgHome:
        try {
          // Notifies the Flutter side first. A failure there is only logged, so the listener call
          // and dismiss still run.
          FlutterBoost.instance().sendEventToFlutter("finishAll", null);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Listener code 0 and the dismiss run 200 ms later, after the Flutter event has been sent.
        problemText.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                if (itemClickListener != null) {
                  itemClickListener.onCustomItemClick(0);
                }
                CustomPrintCompletePopup.this.dismiss();
              }
            },
            200);
        break;
      case R.id.tvAgain:
        if (itemClickListener != null) {
          itemClickListener.onCustomItemClick(1);
        }
        CustomPrintCompletePopup.this.dismiss();
        break;
      case R.id.imgAdvertisement:
        try {
          CommonUtil.getInstance().recordAdClick(getContext(), 2);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Chooses the analytics event name by connected device. On A40 series, productId 5 keeps
        // the default, and otherwise the stored a4DeviceType (2 by default) picks between two
        // names. PB series keeps the default, and any other device picks by errorType: 1 versus
        // the rest.
        int productId = CommonUtil.getInstance().getProductId();
        int a4DevType = PreferencesUtils.getInt("a4DeviceType", 2);
        String event = "buy_商业标签机_打印完成";
        if (DeviceManager.getInstance().isCurrentA40Series()) {
          if (productId == 5) {
            // 商业标签打印机
            event = "buy_商业标签机_打印完成";
          } else {
            if (a4DevType == 2) {
              // A4打印机
              event = "buy_A4打印机_打印完成";
            } else {
              // A4小纸宽
              event = "buy_A4小纸宽_标签打印_打印完成";
            }
          }
        } else if (DeviceManager.getInstance().isPbSeriesConnected()) {
          // the business label event stays
        } else {
          if (errorType == 1) {
            // 标签打印
            event = "buy_迷你_标签打印_打印完成";
          } else {
            // 迷你打印机
            event = "buy_迷你打印机_打印完成";
          }
        }
        // event is set and reassigned only to non-empty literals, so this check always passes.
        if (!TextUtils.isEmpty(event)) {
          EventReporter.getInstance().reportLanguageEvent(event);
        }
        // advPaper may still be null if the ad request failed or has not returned. In that case
        // only the ad click and the event are recorded.
        if (advPaper != null) {
          String appBuyUri = CommonUtil.getInstance().getBuyUri("", advPaper);
          CommonUtil.getInstance().openBuyUri(getContext(), appBuyUri, "");
        }
        break;
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_custom_print_complete_popup;
  }

  @Override
  protected int getMaxWidth() {
    // Caps the dialog width at the app width.
    return XPopupUtils.getAppWidth(getContext());
  }

  /**
   * Must be set before the user taps for codes 0–2 to reach the caller.
   */
  public void setOnCustomItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
