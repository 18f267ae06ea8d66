// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request with a body: the one set by upRequestBody or upJson, otherwise the parameters as a
 * multipart body when files are among them, or as a form.
 */
public abstract class BodyRequest<T> extends Request<T> {

    protected RequestBody requestBody;

    protected BodyRequest(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        // Multipart is chosen only when files are present in this stub; OkGo also builds one after
        // isMultipart(true).
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    form.add(param.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) {
                multipart.addFormDataPart(param.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> param : params.fileParamsMap.entrySet()) {
            for (File file : param.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
