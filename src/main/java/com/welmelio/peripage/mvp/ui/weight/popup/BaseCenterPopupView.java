/*
 * Abstract base for centered dialogs. onCreate adds the shared decor-view setup, and
 * buildRequestBody turns a raw string into an encrypted JSON request body for OkHttp.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.lxj.xpopup.core.CenterPopupView;

import log.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseCenterPopupView extends CenterPopupView {
    public BaseCenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonUtil.getInstance().setupDecorView(getWindowDecorView());
    }

    /**
     * Encrypts data with AesUtil and strips newlines from the result. It then stores the result in
     * a RequestBodyEntity's data field and serializes that entity with Gson into a UTF-8 JSON
     * body.
     */
    protected RequestBody buildRequestBody(String data) {
        Logger.debug("data toJson：" + data);
        String aesData = AesUtil.encrypt(data);
        // The regex matches newline characters, so any line breaks in the encrypted string are
        // removed before it goes into the JSON.
        aesData = aesData.replaceAll("\\n", "");
        RequestBodyEntity entity = new RequestBodyEntity();
        entity.setData(aesData);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(entity);
        Logger.debug("data toJson to AESDecode = " + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
