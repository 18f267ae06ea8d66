/*
 * Connects Gson to Retrofit. For each endpoint type, one Gson instance supplies a TypeAdapter,
 * which is then used for both directions. Replies go through the separate response converter
 * class, while request bodies are serialized by an inline lambda.
 */
package com.welmelio.peripage.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter: request bodies are written as JSON, replies are read through
 * CustomizeGsonResponseBodyConverter. ApiInterceptor encrypts the request JSON and decrypts the
 * reply's data before these run.
 */
public final class CustomizeGsonConverterFactory extends Converter.Factory {

    /**
     * Every request body gets this JSON UTF-8 media type, whatever the parameter's declared type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private CustomizeGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The constructor is private, so this is the only way to get a factory. It uses a default Gson
     * with no extra adapters registered.
     */
    public static CustomizeGsonConverterFactory create() {
        return new CustomizeGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once here, when Retrofit asks for a converter, and is reused for
        // every reply of that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomizeGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The unchecked cast lets the adapter take Object. Retrofit hands the lambda the body
        // parameter declared with this same type, so the value fits the adapter.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }
}
