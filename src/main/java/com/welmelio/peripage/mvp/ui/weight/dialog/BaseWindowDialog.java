/*
 * Base class for the app's dialogs that builds the dialog from the constructor: it sets the
 * subclass's layout, optionally turns the window into a full-width bottom sheet, then calls the
 * subclass's initViews. Because this runs inside the super constructor, subclass overrides of
 * getLayoutId, isBottomSheetStyle and initViews execute before the subclass's own field
 * initializers, so they must not rely on those fields. It also offers a shared network helper that
 * encrypts a JSON body, posts it for the ad-paper list, and reports the parsed entity, or null on
 * any failure, through an ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WindowInsetsHelper;
import com.lzy.okgo.model.HttpHeaders;

import com.lzy.okgo.callback.StringCallback;
import com.jess.arms.integration.AppManager;
import callback.ItemClickListener;
import log.Logger;
import com.lzy.okgo.OkGo;
import app.printer2.DeviceManager;
import com.lzy.okgo.model.Response;
import app.session.AppSession;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWindowDialog extends Dialog {

    // 检测是否支持边缘到边缘
    public static final boolean isAndroid15Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM; // Android 15的API等级是35

    /**
     * Uses the customDialog style; the other constructor lets a subclass pass its own theme. Both
     * run initDialog immediately.
     */
    public BaseWindowDialog(Context context) {
        super(context, R.style.customDialog);
        initDialog();
    }

    public BaseWindowDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    /**
     * Defers the margin change by 100 ms through the decor view's message queue, so it runs after
     * the constructor has finished rather than during it. A null window throws inside the try and
     * is only printed.
     */
    private void postAdjustBottomMargin() {
        try {
            Window window = getWindow();
            BaseWindowDialog THIS = this;
            window.getDecorView().postDelayed(() -> {
                THIS.adjustBottomMargin();
            },100);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the content view up by the navigation bar height, for example a 126 px bar gives
     * bottomMargin = 126. It changes nothing when the height is 0 or when the content's layout
     * params are not MarginLayoutParams.
     */
    private void applyNavigationBarMargin() {
        try {
            int navBarHeight = getNavigationBarHeight();
            if (navBarHeight <= 0) return;
            // 应用margin到底部
            Window window = getWindow();
            if (window == null) return;

            // 使用ViewGroup.LayoutParams的margin
            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams =
                            (ViewGroup.MarginLayoutParams) params;
                    marginParams.bottomMargin = navBarHeight;
                    contentView.setLayoutParams(marginParams);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setContentView must come before initViews, otherwise findViewById in subclasses returns
     * null. A layout id of 0 skips inflation, leaving initViews to work without a layout.
     */
    private void initDialog() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        if(isBottomSheetStyle()) {
            setupWindow();
        }
        initViews(); // 初始化视图
    }

    private void adjustBottomMargin(){
        //动态margin
        applyNavigationBarMargin();
    }

    /**
     * Anchors the window to the bottom at full width, lets it extend into short-edge cutouts on
     * API 28+, and resizes for the soft keyboard. The system UI flags let content lay out behind
     * the navigation bar, which is why a bottom margin is added afterwards on qualifying devices.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setAttributes(params);

        // 设置边缘到边缘模式
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(flags);

        boolean isSupported = WindowInsetsHelper.INSTANCE.hasDisplayCutout(getContext());
        Logger.info("isEdgeToEdgeSupported = "+isAndroid15Plus+"，" + "isSupported = "+isSupported);
        if (isAndroid15Plus && isSupported) {
            postAdjustBottomMargin();
        }
    }

    protected RequestBody buildRequestBody(String content){
        Logger.debug("data toJson"+content);
        content = AesUtil.encrypt(content).replaceAll("\\n","");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        requestBodyEntity.setData(content); // 加密
        content = new GsonBuilder().disableHtmlEscaping().create().toJson(requestBodyEntity);
        Logger.debug("data toJson to AESDecode= "+content);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return requestBody;
    }

    /**
     * @param type 弹窗类型 1：开盖，2：缺纸
     */
    protected void requestAdvPaperList(final int type, ItemClickListener callback) {
        // The current language id is sent as lang_type so the server can return localized content.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();

        final String url = "https://api.printer.example/api/adv_paper/lists";

        //设置请求参数
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getAppVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(getContext()));
        headers.put("Authorization", AppSession.getInstance().getToken());

        Map<String, Object> params = new HashMap<>();
        params.put("lang_type", languageId);
        Activity activity = AppManager.getAppManager().findActivity(LabelPrintActivity.class);
        int devType = CommonUtil.getInstance().getConnectedDeviceType();
        // pop_type is forced to 4 when LabelPrintActivity is on the activity stack, when device
        // type 5 is an A40 device, or when a PB-series printer is connected. Otherwise it is the
        // caller's type, for example 2 stays 2 with a non-PB mini printer and no label activity.
        params.put("pop_type",(activity != null ||
                ( devType == 5 && DeviceManager.getInstance().isA40Device())
                || DeviceManager.getInstance().isPbSeriesConnected())?4:type);
        params.put("dev_type", CommonUtil.getInstance().getDevType());

        RequestBody requestBody = buildRequestBody(new Gson().toJson(params));

        // Tagging with this dialog lets OkGo cancel the request by tag. The callback may still
        // fire after the dialog is dismissed.
        OkGo.<String>post(url)
                .headers(headers)
                .upRequestBody(requestBody)
                .tag(this)
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> apiResponse) {
                // Only one path yields an entity: status == 1, a non-empty decrypted data string,
                // and a non-null parse result. Every other branch, including a JSONException,
                // passes null, so callers treat null as nothing to show.
                try {
                    Logger.info("ADV_PAPER_LISTS-onSuccess："+"response = "+ apiResponse.body());
                    String json = apiResponse.body();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String data = jsonObject.getString("data");
                            data = AesUtil.decrypt(data);
                            Logger.info("ADV_PAPER_LISTS-onSuccess："+"data = "+data);
                            if (!TextUtils.isEmpty(data)) {
                                AdvPaperEntity advPaperEntity = JsonUtils.parseObject(data,
                                        AdvPaperEntity.class);
                                if (advPaperEntity != null) {
                                    if(callback != null) callback.onCustomItemClick(advPaperEntity);
                                } else {
                                    if(callback != null) callback.onCustomItemClick(null);
                                }
                            } else {
                                if(callback != null) callback.onCustomItemClick(null);
                            }
                        } else {
                            if(callback != null) callback.onCustomItemClick(null);
                        }
                    } else {
                        if(callback != null) callback.onCustomItemClick(null);
                    }
                } catch (JSONException e) {
                    if(callback != null) callback.onCustomItemClick(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> apiResponse) {
                super.onError(apiResponse);
                Logger.info("ADV_PAPER_LISTS-onError："+"response = "+ apiResponse.body());
                if(callback != null) callback.onCustomItemClick(null);

            }

        });

    }

    /**
     * Reads the platform's navigation_bar_height dimension. It returns 0 when the resource id is
     * not found or an exception occurs, and that 0 makes applyNavigationBarMargin a no-op.
     */
    public int getNavigationBarHeight() {
        int navBarHeight = 0;
        try {
            Context context = getContext();
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                navBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return navBarHeight;
    }


    // 子类实现：返回布局 ID
    public abstract int getLayoutId();

    // 子类实现：初始化视图
    public abstract void initViews();

    /**
     * Returning true enables setupWindow. Since this is queried from the constructor, an override
     * must not depend on subclass fields.
     */
    public boolean isBottomSheetStyle() {
        return false;
    }

    /**
     * Null or empty text shows no toast.
     */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on the first show, after the constructor, so the decor view handed to
        // setupDecorView already holds the inflated layout.
        super.onCreate(savedInstanceState);
        final View root = getWindow().getDecorView();
        CommonUtil.getInstance().setupDecorView(root);
    }

}
