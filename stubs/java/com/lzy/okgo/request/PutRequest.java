// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.BodyRequest;

/** PUT with the parameters as a form (multipart when files are among them). */
public class PutRequest<T> extends BodyRequest<T> {

    public PutRequest(String url) {
        super(url, "PUT");
    }

    public PutRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PutRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }
}
