/*
 * Retrofit converter that reads the whole response body as text and parses it once as an
 * HttpResponse. It then parses the same text through the supplied type adapter to build the
 * result, closing the body afterwards.
 */
package com.welmelio.peripage.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomizeGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomizeGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept to allow both parses.
        String response = value.string();
        HttpResponse jsonBean = gson.fromJson(response, HttpResponse.class);
        if (jsonBean != null) {
            jsonBean.getStatus();
        }
        // The finally closes the body even when the adapter throws on bad JSON.
        try {
            return adapter.fromJson(response);
        } finally {
            value.close();
        }
    }
}
