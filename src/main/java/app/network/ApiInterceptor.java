/*
 * Rewrites outgoing requests and incoming responses for the app's API traffic. Before a request is
 * sent, its body is read as JSON and filled with the current language id when empty. It is then
 * AES-encrypted and wrapped in a data field, except on a fixed list of upload, device-command and
 * other paths that are sent unchanged; print_preview bodies are rebuilt unencrypted. After a
 * response arrives, device-command replies are rewrapped as JSON. Other replies have their data
 * field decrypted and parsed in place, and status 404 clears the stored login session.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.RsaDecryptor;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.IOException;

import com.jess.arms.http.GlobalHttpHandler;
import log.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import app.session.AppSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一处理网络请求与结果的拦截器
 */
public class ApiInterceptor implements GlobalHttpHandler {
    private Context context;

    public ApiInterceptor(Context paramContext) {
        context = paramContext;

    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        RequestBody requestBody = request.body();
        // The encoded path decides the branch below. The checks use contains, so a listed fragment
        // anywhere in the path matches.
        String encodePath = request.url().encodedPath();
        //需要加密的API
        if ((requestBody != null) && (!encodePath.contains("api/language/code")) && !encodePath.contains("api/file/oss") && !encodePath.contains("api/ar/images") && !encodePath.contains("api/ar/files") && !encodePath.contains("openapi/v1/picture/upload_file") && !encodePath.contains("openapi/v1/file/upload_aliyun_doc") && !encodePath.contains("openapi/v1/picture/doc_scan") && !encodePath.contains("openapi/v1/file/print_preview") && !encodePath.contains("cgi-bin/cmd") && !encodePath.contains("electron/user/bind")) {
            // Encrypted branch: the body is copied into an okio Buffer so it can be read as UTF-8
            // text. If writeTo throws, the trace is printed and whatever was buffered is used.
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String requestJson = buffer.readUtf8();
            Logger.log("url = " + request.url() + "\nobject = " + requestJson);
            buffer.close();

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            Gson gson = new Gson();

            // An empty body is replaced by JSON carrying only lang_type, the current language id,
            // so even an empty request sends the language.
            if (TextUtils.isEmpty(requestJson)) {
                int languageCode = LanguageManager.getInstance().getCurrentLanguageId();
                RequestEmptyBodyEntity requestEmptyBodyEntity = new RequestEmptyBodyEntity();
                requestEmptyBodyEntity.setLang_type(languageCode);
                requestJson = gson.toJson(requestEmptyBodyEntity);
            }

            if (!TextUtils.isEmpty(requestJson)) {
                // Line breaks are removed from the AES output before it is set through setData.
                // The wrapper entity is then serialized by Gson as the new JSON body.
                String encryDataStr = AesUtil.encrypt(requestJson).replaceAll("\\n", "");

                RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
                requestBodyEntity.setData(encryDataStr);

                RequestBody requestBodyStr = RequestBody.create(mediaType, gson.toJson(requestBodyEntity));
                try {
                    // Content-Type and Content-Length are taken from the new body because its
                    // length differs from the original, and the original method is kept.
                    // Accept-Encoding identity stops OkHttp from adding its own gzip header. If
                    // contentLength throws, the trace is printed and the unmodified request is
                    // returned.
                    request = request
                            .newBuilder()
                            .header("Accept-Encoding", "identity")
                            .header("Content-Type", requestBodyStr.contentType().toString())
                            .header("Content-Length", String.valueOf(requestBodyStr.contentLength()))
                            .method(request.method(), requestBodyStr)
                            .build();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return request;
            } else {
                return request
                        .newBuilder()
                        .header("Accept-Encoding", "identity")
                        .build();
            }

        }
        // print_preview 不需要加密
        else if (encodePath.contains("openapi/v1/file/print_preview")) {

            // print_preview is excluded from encryption above, so its body arrives here. It is
            // read and defaulted the same way but sent as plain JSON.
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String requestJson = buffer.readUtf8();
            Logger.log("url = " + request.url() + "\nobject = " + requestJson);
            buffer.close();

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            Gson gson = new Gson();

            if (TextUtils.isEmpty(requestJson)) {
                int languageCode = LanguageManager.getInstance().getCurrentLanguageId();
                RequestEmptyBodyEntity requestEmptyBodyEntity = new RequestEmptyBodyEntity();
                requestEmptyBodyEntity.setLang_type(languageCode);
                requestJson = gson.toJson(requestEmptyBodyEntity);
            }
            if (!TextUtils.isEmpty(requestJson)) {
                RequestBody requestBodyStr = RequestBody.create(mediaType, requestJson);
                try {
                    request = request
                            .newBuilder()
                            .header("Accept-Encoding", "identity")
                            .header("Content-Type", requestBodyStr.contentType().toString())
                            .header("Content-Length", String.valueOf(requestBodyStr.contentLength()))
                            .method(request.method(), requestBodyStr)
                            .build();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return request;
            } else {
                return request
                        .newBuilder()
                        .header("Accept-Encoding", "identity")
                        .build();
            }

        } else if (encodePath.contains("cgi-bin/cmd")) {
            // Device-command requests are neither read nor rewritten; only the encoding header is
            // added.
            return request
                    .newBuilder()
                    .header("Accept-Encoding", "identity")
                    .build();
        }
        // Reached by bodiless requests on other paths and by the remaining excluded paths; only
        // the encoding header is added.
        return request
                .newBuilder()
                .header("Accept-Encoding", "identity")
                .build();
    }

    @Override
    public Response onHttpResultResponse(String postObject, Interceptor.Chain chain, Response response) {
        // The branch is chosen by the encoded path, while the serial-number check below tests the
        // whole URL string, including any query.
        HttpUrl requestUrl = response.request().url();
        String decodeUrl = requestUrl.encodedPath();
        //设备命令的请求链接 单独处理
        if (decodeUrl.contains("cgi-bin/cmd")) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // A serial-number reply is wrapped into a one-field JSON object; for example, a body
            // of X1 becomes {"sn":"X1"}.
            if (requestUrl.toString().contains("opt/sn")) {
                if (TextUtils.isEmpty(postObject) || response.body() == null) {
                    return response;
                }
                // 将设备返回的序列号包装为 {"sn":"..."}
                ResponseBody requestBody = ResponseBody.create(mediaType, "{\"sn\":\"" + postObject + "\"}");

                BufferedSource responseBody = requestBody.source();
                // RealResponseBody gets a content length of -1, meaning unknown, and is labelled
                // application/json whatever the device sent.
                RealResponseBody realResponseBody = new RealResponseBody("application/json; charset=utf-8", -1, responseBody);
                return response
                        .newBuilder()
                        .body(realResponseBody)
                        .build();
            }
            if (TextUtils.isEmpty(postObject) || response.body() == null) {
                return response;
            }
            // 设备返回的原始数据直接作为响应体
            ResponseBody requestBody = ResponseBody.create(mediaType, postObject);

            BufferedSource responseBody = requestBody.source();
            RealResponseBody realResponseBody = new RealResponseBody("application/json; charset=utf-8", -1, responseBody);
            return response
                    .newBuilder()
                    .body(realResponseBody)
                    .build();

        } else {
            try {
                if (TextUtils.isEmpty(postObject) || response.body() == null) {
                    return response;
                }
                // postObject is parsed as a JSON object. Text that is not valid JSON throws and
                // reaches the catch below, which returns the original response.
                JSONObject object = new JSONObject(postObject);
                // The status comes from status, otherwise from code, and defaults to 400 when
                // neither exists. A status of 400 skips all rewriting, so the reply passes through
                // with its data unchanged.
                int status = 400;
                if (object.has("status")) {
                    status = object.getInt("status");
                } else if (object.has("code")) {
                    status = object.getInt("code");
                }
                if (status != 400) {
                    // A reply without data, such as a 404 for an expired token, reads as an
                    // empty string, which AES-decrypts to an empty string. language/code replies
                    // are RSA-decrypted and all others AES-decrypted.
                    String responseObject = object.optString("data");
                    // Decryption runs before the feedback and 404 checks. If it throws, those
                    // branches are skipped and the original response is returned.
                    String decryDataStr = decodeUrl.contains("api/language/code") ? RsaDecryptor.decryptWithEmbeddedKey(responseObject) : AesUtil.decrypt(responseObject);
                    if (decodeUrl.contains("api/feedback/accept")) {
                        // For feedback acceptance, the decrypted value is discarded and data is
                        // replaced by the msg string. getString throws if msg is missing, which
                        // also falls back to the original response.
                        object.put("data", object.getString("msg"));
                        Logger.log("url = " + requestUrl + "\nobject = " + object.toString());
                        BufferedSource body = ResponseBody.create(response.body().contentType(), object.toString()).source();
                        RealResponseBody jsonBody = new RealResponseBody("application/json; charset=utf-8", -1, body);
                        return response
                                .newBuilder()
                                .body(jsonBody)
                                .build();
                    } else if (status == 404) {
                        //token失效需要处理,重新登录
                        String token = AppSession.getInstance().getToken();
                        // The session is cleared only while a token is still held, so later 404
                        // replies do not repeat the toast or event. The stored device info, the
                        // per-user token preference, the in-memory user and token, and the saved
                        // userInfo are all reset. The response itself is returned unchanged.
                        if (!token.isEmpty()) {
                            PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                            PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
                            AppSession.getInstance().setUserInfo(null);
                            AppSession.getInstance().setToken("");
                            PreferencesUtils.putObject("userInfo", null);
                            // The toast and the MessageEvent with code 10130 are handed to the UI
                            // thread; the session fields above are already cleared before they
                            // run.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.relogin));
                                    EventBus.getDefault().post(new MessageEvent(10130));
                                }
                            });
                        }
                    } else if (!TextUtils.isEmpty(decryDataStr)) {
                        // Decrypted text is tried first as a JSON array, then as an object, so
                        // data holds parsed JSON instead of a string. For example, [1,2] becomes
                        // an array and {"a":1} an object. Text that is neither throws, and the
                        // original response is returned.
                        try {
                            JSONArray jsonArray = new JSONArray(decryDataStr);
                            object.put("data", jsonArray);
                        } catch (JSONException e) {
                            Logger.log("url = " + requestUrl + "\nvalue = " + decryDataStr);
                            object.put("data", new JSONObject(decryDataStr));
                        }
                        Logger.log("url = " + requestUrl + "\nobject = " + object.toString());
                        // The new body keeps the original media type in ResponseBody.create, while
                        // RealResponseBody is labelled application/json with an unknown length.
                        BufferedSource body = ResponseBody.create(response.body().contentType(), object.toString()).source();
                        RealResponseBody jsonBody = new RealResponseBody("application/json; charset=utf-8", -1, body);
                        return response
                                .newBuilder()
                                .body(jsonBody)
                                .build();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for status 400, for 404, for an empty decrypted string and after any caught
        // exception.
        return response;
    }
}
