// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

/** GET: the parameters go into the query string. */
public class GetRequest<T> extends Request<T> {

    public GetRequest(String url) {
        super(url, "GET");
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest<T> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public GetRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
