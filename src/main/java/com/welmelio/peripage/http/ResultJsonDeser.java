/*
 * Gson deserializer that turns a JSON object with success, exception and data fields into an
 * HttpResponse. When success is false, only the exception text is set. When data is absent or an
 * empty string, the response is returned empty; otherwise data is deserialized into the response's
 * type argument. A non-object element yields an empty HttpResponse.
 */
package com.welmelio.peripage.http;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultJsonDeser implements JsonDeserializer<HttpResponse<?>> {
    @Override
    public HttpResponse<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HttpResponse resultResponse = new HttpResponse<>();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            if (!success) {
                resultResponse.setException(jsonObject.get("exception").getAsString());
                return resultResponse;
            }
            JsonElement data = jsonObject.get("data");
            if (data == null || TextUtils.isEmpty(data.toString()) || data.toString().equals("\"\"")) {
                return resultResponse;
            }
            // typeOfT must be parameterized, e.g. HttpResponse<User>, so that index 0 gives User.
            Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            Object dataObject = context.deserialize(jsonObject.get("data"), type);
            resultResponse.setData(dataObject);
        }
        return resultResponse;
    }
}
