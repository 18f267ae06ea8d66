/*
 * load hands one blocking OkHttp call to ThreadUtils.execute and reports the body text through the
 * callback; loadHtml is an alias for it.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.app.MyApplication;

import callback.StringCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a web page's HTML off the main thread, so a screen can rewrite it before showing it.
 * The callback runs on the worker thread with the page, or "" when it could not be loaded.
 */
public abstract class WebPageLoader {

    public static void load(String url, StringCallback callback) {
        ThreadUtils.execute(() -> {
            String html = "";
            // Uses the application's shared client when there is one, and a new default client
            // otherwise.
            OkHttpClient client = MyApplication.getInstance().getHttpClient();
            Request request = new Request.Builder().url(url).build();
            try (Response response = (client != null ? client : new OkHttpClient()).newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx response leaves html empty, just as an exception does.
                if (response.isSuccessful() && body != null) {
                    html = body.string();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached whether the call succeeded or threw inside the try, so a failed fetch still
            // reports back.
            callback.onResult(html);
        });
    }

    public static void loadHtml(String url, StringCallback callback) {
        load(url, callback);
    }
}
