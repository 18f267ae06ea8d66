/*
 * Turns a failed network call into a snackbar message. Business and parsing exceptions are ignored
 * here, while connection, timeout and HTTP errors get specific text. Any other Throwable shows the
 * generic unknown-error string. Each error's message is logged under the Catch-Error tag first.
 */
package app.network;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.ApiNullException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;
import com.jess.arms.utils.ArmsUtils;
import tracing.Tracer;

/***
 * 统一处理网络请求的异常
 */
public class NetworkErrorHandler implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        //和服务器连接异常
        Tracer.tag("Catch-Error").log(t.getMessage());
        // The generic text is the fallback for throwables that match no branch below.
        String netWorkMsg = context.getResources().getString(R.string.networkUnknowError);

        // These return before the snackbar, so this handler shows the user nothing for them.
        if (t instanceof ApiNullException
                || t instanceof ApiException
                || t instanceof ApiAesDecodeException
                || t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            // 业务及解析异常不在此提示
            return;
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            netWorkMsg = context.getResources().getString(R.string.networkUnUse);
        } else if (t instanceof SocketTimeoutException) {
            netWorkMsg = context.getResources().getString(R.string.networkTimeOut);
        } else if (t instanceof HttpException) {
            netWorkMsg = getHttpErrorMessage((HttpException) t);
        }
        ArmsUtils.snackbarText(netWorkMsg);


    }

    /**
     * Maps 500, 404, 403 and 307 to fixed Chinese texts. Any other status, such as 502, falls back
     * to the HttpException's own message.
     */
    private String getHttpErrorMessage(HttpException error) {
        if (error.code() == 500) {
            return "服务器发生错误";
        }
        if (error.code() == 404) {
            return "请求地址不存在";
        }
        if (error.code() == 403) {
            return "请求被服务器拒绝";
        }
        if (error.code() == 307) {
            return "请求被重定向到其他页面";
        }
        return error.message();
    }
}
