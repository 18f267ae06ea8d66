/*
 * Wraps OkGo HTTP calls for the app's server API: each request method builds an OkGo request keyed
 * by a caller tag, and on completion hands the string body to handleResponse or the failure to
 * reportError. The GET method and the three POST overloads that take an IView show a loading
 * indicator first and hide it on either outcome, and attach platform, version, API-version and
 * device headers. The POST overloads also add the session token as Authorization unless
 * isNeedSetToken exempts the URL. handleResponse reads a JSON envelope, stores any returned token,
 * clears the login on an isUpdate flag, AES-decrypts and Gson-parses the data on success, and maps
 * status codes to localized error messages. A status of 400 instead fetches a new key through
 * requestNewKey and asks the callback to retry.
 */
package com.welmelio.peripage.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DesUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.IView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.session.AppSession;

import callback.HttpCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OkGoUtils {

	/**
	 * Sends body as query parameters with the common headers but never an Authorization header,
	 * unlike the post overloads; view may be null, in which case no loading indicator is shown or
	 * hidden.
	 */
	public static <T> void get(IView view, String url, HttpParams body, Object tag, HttpCallback callback) {
		if(view!=null)
			view.showLoading();
		HttpHeaders headers = new HttpHeaders();
		headers.put("platform", "android");
		headers.put("version", CommonUtil.getInstance().getAppVersion());
		headers.put("apiversion", "5.0.0");
		headers.put("devices",CommonUtil.getInstance().getDeviceInfo(MyApplication.getInstance()));
		GetRequest<String> request = OkGo.<String>get(url).tag(tag).headers(headers).params(body);
		// Both handlers hide the loading indicator before dispatching, so it is cleared whether
		// the request succeeds or fails. Any exception thrown inside a handler is only printed, so
		// it never propagates back into OkGo.
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					if(view!=null)
						view.hideLoading();
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					if(view!=null)
						view.hideLoading();
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * post请求
	 */
	@SuppressWarnings("Convert2Lambda")
	public static <T> void post(IView view, String url, Object tag, HttpCallback callback) {
		// Posts with no body fields: only the headers and the tag are set, so the request carries
		// nothing beyond the URL and the headers.
		if (view != null) {
			view.showLoading();
		}
		HttpHeaders headers = new HttpHeaders();
		headers.put("platform", "android");
		headers.put("version", CommonUtil.getInstance().getAppVersion());
		headers.put("apiversion", "5.0.0");
		headers.put("devices",CommonUtil.getInstance().getDeviceInfo(MyApplication.getInstance()));
		// The token is attached only when the session holds a non-empty one and the URL is not
		// exempt. For example, a URL containing api/user/profile matches none of the exempt
		// fragments and gets Authorization, while one containing api/user/login does not.
		if (!AppSession.getInstance().getToken().isEmpty()) {
			if (isNeedSetToken(url)) {
				String token = AppSession.getInstance().getToken();
				headers.put("Authorization", token);
			}
		}

		PostRequest<String> request = OkGo.<String>post(url).tag(tag).headers(headers);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@SuppressWarnings("Convert2Lambda")
	public static <T> void post(IView view, String url, String body, Object tag, HttpCallback callback) {
		if (view != null) {
			view.showLoading();
		}

		HttpHeaders headers = new HttpHeaders();
		headers.put("platform", "android");
		headers.put("version", CommonUtil.getInstance().getAppVersion());
		headers.put("apiversion", "5.0.0");
		headers.put("devices",CommonUtil.getInstance().getDeviceInfo(MyApplication.getInstance()));
		if (!AppSession.getInstance().getToken().isEmpty()) {
			if (isNeedSetToken(url)) {
				String token = AppSession.getInstance().getToken();
				headers.put("Authorization", token);
			}
		}
		// The string body is not sent as is: createdBody encrypts it and wraps it in a JSON object
		// before it is set as the raw request body.
		RequestBody requestBody = OkGoUtils.createdBody(body);
		PostRequest<String> request = ((PostRequest<String>)OkGo.<String>post(url).tag(tag)
				.headers(headers))
				.upRequestBody(requestBody);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@SuppressWarnings("Convert2Lambda")
	public static <T> void post(IView view, String url, HttpParams body, Object tag, HttpCallback callback) {
		// Sends body as form parameters, with the same headers and token rule as the other post
		// overloads.
		if (view != null) {
			view.showLoading();
		}

		HttpHeaders headers = new HttpHeaders();
		headers.put("platform", "android");
		headers.put("version", CommonUtil.getInstance().getAppVersion());
		headers.put("apiversion", "5.0.0");
		headers.put("devices",CommonUtil.getInstance().getDeviceInfo(MyApplication.getInstance()));
		if (!AppSession.getInstance().getToken().isEmpty()) {
			if (isNeedSetToken(url)) {
				String token = AppSession.getInstance().getToken();
				headers.put("Authorization", token);
			}
		}
		PostRequest<String> request = ((PostRequest<String>)OkGo.<String>post(url).tag(tag)
				.headers(headers))
				.params(body);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					if (view != null) {
						view.hideLoading();
					}
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Posts the JSON object as the body with no common headers, no token and no loading view, then
	 * uses the same response handling as the other calls.
	 */
	public static <T> void postJson(String url, JSONObject object, Object tag, HttpCallback callback) {
		PostRequest<String> request = OkGo.<String>post(url).tag(tag).upJson(object);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@SuppressWarnings("Convert2Lambda")
	public static <T> void put(String url, HttpParams body, Object tag, HttpCallback callback) {
		// Sends a PUT with form parameters; like postJson, it sets no common headers and no
		// Authorization header.
		PutRequest<String> request = OkGo.<String>put(url).tag(tag).params(body);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@SuppressWarnings("Convert2Lambda")
	public static <T> void upload(String url, String fieldName, File file, HttpParams params, Object tag, HttpCallback callback) {
		// The form parameters are added before the file part named fieldName, so both travel in
		// one multipart request; no headers or token are set.
		PostRequest<String> request = OkGo.<String>post(url).tag(tag).params(params).params(fieldName, file);
		request.execute(new StringCallback() {
			@Override
			public void uploadProgress(Progress progress) {
				if (callback != null) {
					callback.onUploadProgress(progress);
				}
			}

			@Override
			public void onSuccess(Response<String> response) {
				try {
					OkGoUtils.handleResponse(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				try {
					OkGoUtils.reportError(response, callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Listener for downloads, which bypass the JSON envelope: it receives raw progress, the saved
	 * File, or the request's exception.
	 */
	public interface DownloadCallback {
		void onProgress(Progress progress);
		void onSuccess(File t);
		void onError(Throwable throwable);
	}
	/**
	 * Fetches url through OkGo's FileCallback, with path as its target, and sends no headers or
	 * token. callback may be null, and exceptions thrown by the callback are printed rather than
	 * propagated.
	 */
	public static void download(String url,String path, Object tag, DownloadCallback callback) {
		GetRequest<File> request= ((GetRequest)OkGo.get(url).tag(tag));
		request.execute(new FileCallback(path) {
            @Override
            public void downloadProgress(Progress progress) {
                try
                {
                    if (callback != null)
                    {
                        callback.onProgress(progress);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            @Override
            public void onSuccess(Response<File> response) {
                try
                {
                    if (callback != null)
                    {
                        callback.onSuccess((File) response.body());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<File> response) {
                try
                {
                    if (callback != null)
                    {
                        callback.onError(response.getException());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
	}
	/**
	 * Cancels every pending request registered under tag, which is why each method passes the
	 * caller's tag to its request builder. Callers must pass the same tag object they used when
	 * sending.
	 */
	public static void cancel(Object tag) {
		OkGo.getInstance().cancelTag(tag);
	}
	/**
	 * Returns false when url contains any listed fragment, so those endpoints never get an
	 * Authorization header. Matching is by substring over the whole URL, so a fragment found
	 * anywhere in it, query string included, counts.
	 */
	private static boolean isNeedSetToken(String url)
	{
		if (url.contains("api/ccm_material/tool_banner")
				|| url.contains("api/pb/question")
				|| url.contains("api/cn_words/wCount")
				|| url.contains("api/cn_words/detail")
				|| url.contains("api/cn_words/base")
				|| url.contains("api/ar/basic")
				|| url.contains("mbrush/tattoo/wCount")
				|| url.contains("mbrush/tattoo/category")
				|| url.contains("api/business_ad/index")
				|| url.contains("api/agree/index")
				|| url.contains("api/doc/agreement")
				|| url.contains("api/basic/version")
				|| url.contains("api/basic/carousel")
				|| url.contains("api/banner")
				|| url.contains("api/activity/adv")
				|| url.contains("api/robot/ttf")
				|| url.contains("api/robot/emoticon")
				|| url.contains("api/robot/emoticons")
				|| url.contains("api/robot/text")
				|| url.contains("api/robot/texts")
				|| url.contains("api/robot/sticky")
				|| url.contains("api/robot/stickys")
				|| url.contains("api/robot/theme")
				|| url.contains("api/robot/themes")
				|| url.contains("api/user/cancel")
				|| url.contains("api/rich/user_cancel")
				|| url.contains("api/user/login")
				|| url.contains("api/setting/festival_skin")
				|| url.contains("api/basic/festival_switch")
				|| url.contains("api/basic/collect_mac")
				|| url.contains("api/xue/basic")
				|| url.contains("electron/basic/adv")
				|| url.contains("api/language")
				|| url.contains("api/language/code")
				|| url.contains("api/trigger/modues")
				|| url.contains("api/doc/google")
				|| url.contains("api/cn_words/index")
				|| url.contains("api/ccm_template/category")
				|| url.contains("api/ccm_label/detail")
				|| url.contains("api/Set/index")
				|| url.contains("api/basic/android_permiss_pop_ups")
				|| url.contains("api/ccm_label/detail")
				|| url.contains("mbrush/template/tag")
				|| url.contains("api/setting/operate_banner")
				|| url.contains("mbrush/template/skin")) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the encrypted request body. The plain string is AES-encrypted, line feeds are
	 * stripped from the ciphertext, and the result is stored as data in a RequestBodyEntity. That
	 * entity is serialized to JSON with an application/json UTF-8 media type.
	 */
	private static RequestBody createdBody(String data)
	{
		Logger.debug("data toJson = " + data);

		String aesEncode = AesUtil.encrypt(data);
		// replaceAll takes a regex, so the escaped \n matches each line feed; removing them leaves
		// the ciphertext on a single line inside the JSON string.
		aesEncode =aesEncode.replaceAll("\\n","");
		RequestBodyEntity entity = new RequestBodyEntity();
		entity.setData(aesEncode);

		// HTML escaping is turned off so characters such as = in the ciphertext are written
		// literally rather than as unicode escapes.
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(entity);

		Logger.debug("data toJson to AESDecode= " + json);

		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
	}

	/**
	 * Called when handleResponse sees status 400. It posts the device and version fields as form
	 * parameters to the key endpoint. On status 1 it reads an AesDecodeEntity from data,
	 * re-serializes it, DES-encrypts that JSON and stores it under the aesDecode preference, then
	 * asks the callback to retry. Any other status, a parse failure or a network error goes to
	 * onError instead.
	 */
	private static void requestNewKey(HttpCallback callback) {
		String deviceInfo = CommonUtil.getInstance().getDeviceInfo(MyApplication.getInstance());
		String version = CommonUtil.getInstance().getAppVersion(); // get version
		Map<String, String> param = new HashMap<String, String>();
		param.put("platform", "android");
		param.put("version", version);
		param.put("apiversion", "5.0.0");
		param.put("devices",deviceInfo);
		OkGo.<String>post("https://api.example/api/language/code").params(param).execute(new StringCallback() {
			@Override
			public void onError(Response<String> response) {
				callback.onError(0,response.getException().getMessage());
			}

			@Override
			public void onSuccess(Response<String> response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String json = jsonObject.getString("data");
                        Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
                        AesDecodeEntity aesDecode = mGson.fromJson(json,new TypeToken<AesDecodeEntity>(){}.getType());
                        // Only a non-empty key is persisted; when the key is missing, the
                        // previously stored value stays, yet retry below still runs.
                        if (aesDecode != null && !TextUtils.isEmpty(aesDecode.getKey())){
                            String mkey = mGson.toJson(aesDecode);
                            String aesDecode2 = DesUtils.encrypt(mkey);
                            PreferencesUtils.putString("aesDecode", aesDecode2);
                        }
                        callback.retry();
                    } else {
                        callback.onError(jsonObject.getInt("status"), jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    callback.onError(0, "解析密钥失败");
                }
			}
		});
	}

	//处理网络响应
	public static <T> void handleResponse(Response<String> response, HttpCallback callback) {
		// Parses the response envelope; each missing field defaults to 0 or the empty string. So a
		// body with code 200 and no status takes the success branch with status 0, and an empty
		// body reports an error before any JSON parsing.
		try {
			String result=response.body();
			if(TextUtils.isEmpty(result)){
				if(callback !=null){
					callback.onError(0,"服务端未返回数据");
				}
				return;
			}
			JSONObject jsonObject=new JSONObject(result);
			int is_update = jsonObject.has("isUpdate")?jsonObject.getInt("isUpdate"):0;
			String data= jsonObject.has("data")?jsonObject.getString("data"):"";
			int status= jsonObject.has("status")?jsonObject.getInt("status"):0;
            int code= jsonObject.has("code")?jsonObject.getInt("code"):0;
			String msg= jsonObject.has("msg")?jsonObject.getString("msg"):"";
			String message = jsonObject.has("message")?jsonObject.getString("message"):"";
			String token =  jsonObject.has("token")?jsonObject.getString("token"):"";
			// Status 400 is checked before anything else is applied, so a token or isUpdate flag
			// in the same body is ignored and only the key refresh runs.
			if (status == 400) {
				requestNewKey(callback);
				return;
			}
			// The token is saved before the isUpdate check, so if a body carries both a token and
			// isUpdate 1, the token is stored and then immediately cleared to the empty string.
			if (!TextUtils.isEmpty(token)) {
				AppSession.getInstance().setToken(token);
			}
			// Forced logout clears the device info, the per-user token preference, the session
			// user and token, and the saved userInfo, then posts MessageEvent 10130 on the default
			// EventBus. Processing continues, so the callback still receives success or error
			// afterwards.
			if (is_update==1) {//清除登录信息
				PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
				PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
				AppSession.getInstance().setUserInfo(null);
				AppSession.getInstance().setToken("");
				PreferencesUtils.saveObject("userInfo", null);
				EventBus.getDefault().post(new MessageEvent(10130));
			}
			// Either status 1 or code 200 counts as success. data is passed through
			// AesUtil.decrypt before Gson maps it to the type the callback reports.
			if (status == 1 || code == 200 ) {
				String json=AesUtil.decrypt(data);//解密数据
				Logger.info("data = "+json);
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				T t = gson.fromJson(json, callback.getType());//解析数据
				if (callback != null) {
					callback.onSuccess(t);//将解析出来的数据返回给外面
				}
			}
			else {
				// Listed status values map to localized resource strings instead of the server
				// text. The comparisons are exact, so any unlisted status falls through to the
				// text checks below.
				if ( status == 404) { //用户登录已失效
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.relogin));
					}
				} else if ( status == 100001) { //上传文件超过限制
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_exceeded_limit));
					}
				} else if ( status == 100002) { // 上传文件类型不允许
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_type_not_allowed));
					}
				} else if ( status == 100003) { // 未初始化成功
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_initialization_failed));
					}
				} else if ( status == 100004) { // 状态码错误
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_status_code_error));
					}
				} else if ( status == 100005) {
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_pic_already_exists));
					}
				} else if ( status == 100006) { // 创建失败
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_failed_2_create));
					}
				}
                else if ( status == 31000) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31000));
                    }
                }
                else if ( status == 31001) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31001));
                    }
                }
                else if ( status == 31002) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31002));
                    }
                }
                else if ( status == 31003) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31003));
                    }
                }
                else if ( status == 31004) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31004));
                    }
                }
                else if ( status == 31005) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31005));
                    }
                }
                else if ( status == 31006) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31006));
                    }
                }
                else if ( status == 31007) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31007));
                    }
                }
                else if ( status == 31008) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31008));
                    }
                }
                else if ( status == 31009) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31009));
                    }
                }
                else if ( status == 31010) {
                    if(callback !=null){
                        callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.str_code_31010));
                    }
                }
				else if (!TextUtils.isEmpty(msg) && msg.contains("user_id必须大于")) {		//需要重新登录
					if(callback !=null){
						callback.onError(status, MyApplication.getInstance().getResources().getString(R.string.login_first));
					}
				} else if (!TextUtils.isEmpty(message) && message.contains("文档已加密")) {     //不支持加密文件添加
					if(callback !=null){
						callback.onError(code, MyApplication.getInstance().getResources().getString(R.string.str_not_supported_encrypted_document));
					}
				}  else {			//其他错误信息
					// The fallback passes the server text, preferring msg and using message only
					// when msg is empty. For example, status 5 with an empty msg and message "bad"
					// gives onError(5, "bad").
					if(callback !=null){
						callback.onError(status, TextUtils.isEmpty(msg)?message:msg);
					}
				}
			}
		} catch (Exception e) {
			// Any JSON, decryption, parsing or callback exception lands here and is reported with
			// status 0 and the exception's message.
			e.printStackTrace();
			if (callback != null) {
				callback.onError(0, e.getMessage());
			}
		}
	}
	/**
	 * Every request method's onError handler routes its failed response through here to
	 * handleError.
	 */
	static void reportError(Response<String> response, OkGoCallback callback) {
		OkGoUtils.handleError(response, callback);
	}
	//处理请求错误
	private static <T> void handleError(Response<String> response, OkGoCallback<T> callback) {
		// Only the exception message is passed, with status 0, so a failed request cannot be told
		// apart by code from a server error whose status is 0.
		if (callback != null) {
			callback.onError(0,response.getException().getMessage());
		}
	}
	/**
	 * Callback contract used by reportError; onUploadProgress has an empty default, so
	 * implementers may leave it out.
	 */
	public interface OkGoCallback<T> {
		default void onUploadProgress(Progress progress) {}
		void onSuccess(T data);
		void onError(int stat, String err);
	}
}
