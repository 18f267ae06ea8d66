// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One HTTP request: URL, tag, headers and parameters, sent on OkGo's OkHttp client. The public
 * chaining methods live in each request class so that they return that class.
 */
public abstract class Request<T> {

    protected final String url;
    private final String method;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    /**
     * No Accept-Language, User-Agent or OkGo-wide common headers and parameters are added in this
     * stub, unlike OkGo's request constructor.
     */
    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** The body to send; null sends the parameters in the query string instead. */
    protected abstract RequestBody generateRequestBody();

    /**
     * Sends the request on the calling thread and returns OkHttp's response; the caller closes
     * it.
     */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(build(null)).execute();
    }

    /**
     * Sends the request in the background; network failures are retried OkGo's retry count
     * times, then the callback gets onSuccess or onError on the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        okhttp3.Request request;
        try {
            request = build(callback);
        } catch (Exception e) {
            deliverError(callback, e);
            return;
        }
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, 0);
    }

    private void enqueue(Call call, AbsCallback<T> callback, int attempt) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                // This stub retries any uncancelled network failure, while OkGo retries only a
                // SocketTimeoutException; a cancelled call still reaches onError here, which OkGo
                // skips.
                if (!failedCall.isCanceled() && attempt < OkGo.getInstance().getRetryCount()) {
                    enqueue(failedCall.clone(), callback, attempt + 1);
                } else {
                    deliverError(callback, e);
                }
            }

            @Override
            public void onResponse(Call doneCall, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, new IOException("network error, http response code " + code));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    Response<T> success = Response.success(body);
                    OkGo.getInstance().getDelivery().post(() -> callback.onSuccess(success));
                } catch (Throwable t) {
                    deliverError(callback, t);
                }
            }
        });
    }

    private void deliverError(AbsCallback<T> callback, Throwable t) {
        Response<T> error = Response.error(t);
        OkGo.getInstance().getDelivery().post(() -> callback.onError(error));
    }

    private okhttp3.Request build(AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = generateRequestBody();
        if (body == null) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    urlBuilder.addQueryParameter(param.getKey(), value);
                }
            }
            return builder.url(urlBuilder.build()).method(method, null).build();
        }
        return builder.url(url).method(method, callback == null ? body : countingBody(body, callback)).build();
    }

    /**
     * Wraps the body so that each written chunk reports upload progress on the main thread.
     */
    private RequestBody countingBody(RequestBody body, AbsCallback<T> callback) {
        Handler delivery = OkGo.getInstance().getDelivery();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        Progress progress = new Progress();
                        progress.totalSize = total;
                        progress.currentSize = written;
                        // Every written chunk posts an update in this stub; OkGo limits upload
                        // progress to one update per refresh interval.
                        delivery.post(() -> callback.uploadProgress(progress));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
