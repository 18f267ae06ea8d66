/*
 * Gson deserializer that returns null for any JSON array and passes every other element, null
 * included, back to the context to deserialize as the requested type.
 */
package com.welmelio.peripage.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class NullIfArrayDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonArray()) {
            return context.deserialize(json, typeOfT);
        }
        // For example, [] received here yields null.
        return null;
    }

}
